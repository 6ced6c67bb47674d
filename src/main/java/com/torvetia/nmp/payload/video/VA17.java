/*
 * Avro specific record of three values: test instance id, fragment id and event time. Its
 * schema-built writer and reader are shared by the class and back writeExternal and readExternal.
 * Values flow through get and put by position 0 to 2, which ties each Java field to a schema field
 * by order alone. Builder turns its held values into a record.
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
 * <h1>VA17</h1>
 * Represents an Apache Avro VA17 message with a video test instance id, a fragment identifier and an event time
 */
@org.apache.avro.specific.AvroGenerated
public class VA17 extends org.apache.avro.specific.SpecificRecordBase {
  /**
   * Order in this schema sets the indexes that get, put and build switch on.
   */
  public static final org.apache.avro.Schema schema = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"VA17\",\"namespace\":\"com.torvetia.nmp.payload.video\",\"fields\":[{\"name\":\"dwVideoTestInstanceId\",\"type\":\"int\"},{\"name\":\"dwFragmentIdentifier\",\"type\":\"int\"},{\"name\":\"qwEventTime\",\"type\":\"long\"}]}");
  private static SpecificData specificData = new SpecificData();
  private int videoTestInstanceId;
  private int fragmentIdentifier;
  private long eventTime;

  private static final DatumWriter<VA17> writer;
  private static final DatumReader<VA17> reader;

  static {
    new BinaryMessageEncoder<VA17>(specificData, schema);
    new BinaryMessageDecoder<VA17>(specificData, schema);
    // One writer and one reader exist for the whole class.
    writer = specificData.createDatumWriter(schema);
    reader = specificData.createDatumReader(schema);
  }

  public org.apache.avro.Schema getSchema() {
    return schema;
  }

  // Used by DatumWriter. Applications should not call.
  public Object get(int field) {
    // The primitives are boxed on return; index 2 gives a Long.
    switch (field) {
    case 0:
      return videoTestInstanceId;
    case 1:
      return fragmentIdentifier;
    case 2:
      return eventTime;
    default:
      throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  // Used by DatumReader. Applications should not call.
  @SuppressWarnings(value = "unchecked")
  public void put(int field, Object value) {
    // A wrong type throws ClassCastException, and a null value throws NullPointerException when
    // unboxed.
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
    default:
      throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Reads a headerless Avro body and overwrites this object's fields in order.
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // Writes the three values as zig-zag varints; a fragment id of 63 fits in one byte, 0x7E,
    // while 64 needs two.
    writer.write(this, SpecificData.getEncoder(out));
  }

  /**
   * RecordBuilder for VA17 instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<VA17> {

    private int videoTestInstanceId;
    private int fragmentIdentifier;
    private long eventTime;

    /** Creates a new Builder */
    private Builder() {
      super(VA17.schema);
    }

    @Override
    public VA17 build() {
      try {
        VA17 record = new VA17();
        // Held values are used only when flagged as set. The fallback default does not exist in
        // this schema, so AvroMissingFieldException results.
        record.videoTestInstanceId = fieldSetFlags()[0] ? this.videoTestInstanceId : (Integer) defaultValue(fields()[0]);
        record.fragmentIdentifier = fieldSetFlags()[1] ? this.fragmentIdentifier : (Integer) defaultValue(fields()[1]);
        record.eventTime = fieldSetFlags()[2] ? this.eventTime : (Long) defaultValue(fields()[2]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        // Failures other than a missing field are wrapped in AvroRuntimeException.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
