/*
 * Avro specific record for a fragment loading event: test instance id, fragment id, event time and
 * an amount loaded. A class-wide writer and reader, made from the parsed schema, back
 * writeExternal and readExternal. They reach the four values only through get and put at positions
 * 0 to 3, so schema order, not field names, links the two. Builder creates a record from its held
 * values.
 */
package com.torvetia.nmp.payload.video;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.avro.AvroMissingFieldException;
import org.apache.avro.io.DatumReader;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.SpecificData;

/**
 * representation of an Avro VA14 message containing video fragment loading event data
 */
@org.apache.avro.specific.AvroGenerated
public class VA14 extends org.apache.avro.specific.SpecificRecordBase {
  /**
   * The position of each field here is the index that get, put and build rely on; adding or
   * reordering fields means updating all three switches.
   */
  public static final org.apache.avro.Schema schema = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"VA14\",\"namespace\":\"com.torvetia.nmp.payload.video\",\"fields\":[{\"name\":\"dwVideoTestInstanceId\",\"type\":\"int\"},{\"name\":\"dwFragmentIdentifier\",\"type\":\"int\"},{\"name\":\"qwEventTime\",\"type\":\"long\"},{\"name\":\"dwAmountLoaded\",\"type\":\"int\"}]}");
  private static SpecificData specificData = new SpecificData();
  private int videoTestInstanceId;
  private int fragmentIdentifier;
  private long eventTime;
  private int amountLoaded;

  private static final DatumWriter<VA14> writer;
  private static final DatumReader<VA14> reader;

  static {
    new BinaryMessageEncoder<VA14>(specificData, schema);
    new BinaryMessageDecoder<VA14>(specificData, schema);
    // Made once when the class loads and reused by every instance.
    writer = specificData.createDatumWriter(schema);
    reader = specificData.createDatumReader(schema);
  }

  public org.apache.avro.Schema getSchema() {
    return schema;
  }

  // Used by DatumWriter. Applications should not call.
  public Object get(int field) {
    // Values are returned boxed, so index 3 yields an Integer for amountLoaded.
    switch (field) {
    case 0:
      return videoTestInstanceId;
    case 1:
      return fragmentIdentifier;
    case 2:
      return eventTime;
    case 3:
      return amountLoaded;
    default:
      throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  // Used by DatumReader. Applications should not call.
  @SuppressWarnings(value = "unchecked")
  public void put(int field, Object value) {
    // A mistyped value throws ClassCastException, and a null throws NullPointerException on
    // unboxing, since every field here is primitive.
    switch (field) {
    case 0:
      videoTestInstanceId = (int) value;
      break;
    case 1:
      fragmentIdentifier = (int) value;
      break;
    case 2:
      eventTime = (long) value;
      break;
    case 3:
      amountLoaded = (int) value;
      break;
    default:
      throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Reads an Avro body without a header into this object, overwriting all four fields in order.
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // Encodes the four fields in order. An amount of 100 becomes the two varint bytes 0xC8 0x01
    // after zig-zag doubling to 200.
    writer.write(this, SpecificData.getEncoder(out));
  }

  /**
   * RecordBuilder for VA14 instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<VA14> {

    private int videoTestInstanceId;
    private int fragmentIdentifier;
    private long eventTime;
    private int amountLoaded;

    /** Creates a new Builder */
    private Builder() {
      super(VA14.schema);
    }

    @Override
    public VA14 build() {
      try {
        VA14 record = new VA14();
        // An unset flag makes the code fall back to the schema default. None is declared here, so
        // defaultValue throws AvroMissingFieldException.
        record.videoTestInstanceId = fieldSetFlags()[0] ? this.videoTestInstanceId : (Integer) defaultValue(fields()[0]);
        record.fragmentIdentifier = fieldSetFlags()[1] ? this.fragmentIdentifier : (Integer) defaultValue(fields()[1]);
        record.eventTime = fieldSetFlags()[2] ? this.eventTime : (Long) defaultValue(fields()[2]);
        record.amountLoaded = fieldSetFlags()[3] ? this.amountLoaded : (Integer) defaultValue(fields()[3]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        // Failures other than a missing field are rethrown wrapped in AvroRuntimeException.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
