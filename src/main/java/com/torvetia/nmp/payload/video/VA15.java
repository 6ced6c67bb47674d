/*
 * Avro specific record with three values: a video test instance id, a fragment id and an event
 * time. The writer and reader are built once from the schema and used by writeExternal and
 * readExternal. They read and write the values by schema position through get and put, where 0 is
 * the instance id, 1 the fragment id and 2 the time. Builder copies held values into a fresh
 * record.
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
 * representation of an Avro VA15 message with a video test instance id, a fragment identifier and an event time
 */
@org.apache.avro.specific.AvroGenerated
public class VA15 extends org.apache.avro.specific.SpecificRecordBase {
  /**
   * The declaration order here fixes the indexes 0 to 2 used by get, put and build.
   */
  public static final org.apache.avro.Schema schema = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"VA15\",\"namespace\":\"com.torvetia.nmp.payload.video\",\"fields\":[{\"name\":\"dwVideoTestInstanceId\",\"type\":\"int\"},{\"name\":\"dwFragmentIdentifier\",\"type\":\"int\"},{\"name\":\"qwEventTime\",\"type\":\"long\"}]}");
  private static SpecificData specificData = new SpecificData();
  private int videoTestInstanceId;
  private int fragmentIdentifier;
  private long eventTime;

  private static final DatumWriter<VA15> writer;
  private static final DatumReader<VA15> reader;

  static {
    new BinaryMessageEncoder<VA15>(specificData, schema);
    new BinaryMessageDecoder<VA15>(specificData, schema);
    // Created once at class load and shared across all instances.
    writer = specificData.createDatumWriter(schema);
    reader = specificData.createDatumReader(schema);
  }

  public org.apache.avro.Schema getSchema() {
    return schema;
  }

  // Used by DatumWriter. Applications should not call.
  public Object get(int field) {
    // The long at index 2 is returned as a boxed Long.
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
    // Casts must match the schema types, and null throws NullPointerException on unboxing, because
    // all three fields are primitive.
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
    // Overwrites the three fields in place from a headerless Avro body.
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // Writes the two ints and then the long as zig-zag varints; a fragment id of -1 encodes as the
    // single byte 0x01.
    writer.write(this, SpecificData.getEncoder(out));
  }

  /**
   * RecordBuilder for VA15 instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<VA15> {

    private int videoTestInstanceId;
    private int fragmentIdentifier;
    private long eventTime;

    /** Creates a new Builder */
    private Builder() {
      super(VA15.schema);
    }

    @Override
    public VA15 build() {
      try {
        VA15 record = new VA15();
        // A set flag selects the builder's value, otherwise the schema default. No default exists
        // here, so an unset field ends in AvroMissingFieldException.
        record.videoTestInstanceId = fieldSetFlags()[0] ? this.videoTestInstanceId : (Integer) defaultValue(fields()[0]);
        record.fragmentIdentifier = fieldSetFlags()[1] ? this.fragmentIdentifier : (Integer) defaultValue(fields()[1]);
        record.eventTime = fieldSetFlags()[2] ? this.eventTime : (Long) defaultValue(fields()[2]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        // Other exceptions come back wrapped in AvroRuntimeException.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
