/*
 * Avro specific record for one video fragment event, holding a test instance id, a fragment id, an
 * event time, a fragment size and a fragment URL. A writer and reader are built once from the
 * schema and serve writeExternal and readExternal. They move values through get and put by schema
 * position 0 to 4, not by name, so the Java field names need not match the schema's names. Builder
 * assembles a new record from the values it holds.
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
 * representation of an Avro VA13 message containing video fragment url event data
 */
@org.apache.avro.specific.AvroGenerated
public class VA13 extends org.apache.avro.specific.SpecificRecordBase {
  /**
   * Field order here fixes the indexes used by get, put and build. Because of avro.java.string,
   * the reader yields java.lang.String, which put casts to.
   */
  public static final org.apache.avro.Schema schema = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"VA13\",\"namespace\":\"com.torvetia.nmp.payload.video\",\"fields\":[{\"name\":\"dwVideoTestInstanceId\",\"type\":\"int\"},{\"name\":\"dwFragmentIdentifier\",\"type\":\"int\"},{\"name\":\"qwEventTime\",\"type\":\"long\"},{\"name\":\"dwFragmentSize\",\"type\":\"int\"},{\"name\":\"szFragmentUrl\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}}]}");
  private static SpecificData specificData = new SpecificData();
  private int videoTestInstanceId;
  private int fragmentIdentifier;
  private long eventTime;
  private int fragmentSize;
  private String fragmentUrl;

  private static final DatumWriter<VA13> writer;
  private static final DatumReader<VA13> reader;

  static {
    new BinaryMessageEncoder<VA13>(specificData, schema);
    new BinaryMessageDecoder<VA13>(specificData, schema);
    // Both are created once for the class and shared by every instance.
    writer = specificData.createDatumWriter(schema);
    reader = specificData.createDatumReader(schema);
  }

  public org.apache.avro.Schema getSchema() {
    return schema;
  }

  // Used by DatumWriter. Applications should not call.
  public Object get(int field) {
    // Ints and the long come back boxed; index 2, for example, returns a Long.
    switch (field) {
    case 0:
      return videoTestInstanceId;
    case 1:
      return fragmentIdentifier;
    case 2:
      return eventTime;
    case 3:
      return fragmentSize;
    case 4:
      return fragmentUrl;
    default:
      throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  // Used by DatumReader. Applications should not call.
  @SuppressWarnings(value = "unchecked")
  public void put(int field, Object value) {
    // A value of another type fails the cast with ClassCastException, and null at indexes 0 to 3
    // throws NullPointerException when unboxed.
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
      fragmentSize = (int) value;
      break;
    case 4:
      fragmentUrl = (String) value;
      break;
    default:
      throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Fills this object in place, reading fields in schema order from a plain Avro body that has
    // no schema header.
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // Writes the five fields back to back in Avro binary. An id of 5 becomes the single zig-zag
    // byte 0x0A, and a four-byte URL is preceded by its length, written as 0x08.
    writer.write(this, SpecificData.getEncoder(out));
  }

  /**
   * RecordBuilder for VA13 instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<VA13> {

    private int videoTestInstanceId;
    private int fragmentIdentifier;
    private long eventTime;
    private int fragmentSize;
    private String fragmentUrl;

    /** Creates a new Builder */
    private Builder() {
      super(VA13.schema);
    }

    @Override
    public VA13 build() {
      try {
        VA13 record = new VA13();
        // Each value comes from the builder only if its set flag is true, otherwise from the
        // schema default. No field here declares a default, so an unset field makes defaultValue
        // throw AvroMissingFieldException.
        record.videoTestInstanceId = fieldSetFlags()[0] ? this.videoTestInstanceId : (Integer) defaultValue(fields()[0]);
        record.fragmentIdentifier = fieldSetFlags()[1] ? this.fragmentIdentifier : (Integer) defaultValue(fields()[1]);
        record.eventTime = fieldSetFlags()[2] ? this.eventTime : (Long) defaultValue(fields()[2]);
        record.fragmentSize = fieldSetFlags()[3] ? this.fragmentSize : (Integer) defaultValue(fields()[3]);
        record.fragmentUrl = fieldSetFlags()[4] ? this.fragmentUrl : (String) defaultValue(fields()[4]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
