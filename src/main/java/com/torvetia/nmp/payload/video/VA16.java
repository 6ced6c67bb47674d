/*
 * Avro specific record holding a video test instance id, a fragment id and an event time. A single
 * writer and reader, built from the schema at class load, serve writeExternal and readExternal.
 * They go through get and put by schema position 0 to 2 rather than by field name. Builder builds
 * a record from the values it was given.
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
 * representation of an Avro VA16 message with a video test instance id, a fragment identifier and an event time
 */
@org.apache.avro.specific.AvroGenerated
public class VA16 extends org.apache.avro.specific.SpecificRecordBase {
  /**
   * Field order in this schema is the index contract for get, put and build.
   */
  public static final org.apache.avro.Schema schema = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"VA16\",\"namespace\":\"com.torvetia.nmp.payload.video\",\"fields\":[{\"name\":\"dwVideoTestInstanceId\",\"type\":\"int\"},{\"name\":\"dwFragmentIdentifier\",\"type\":\"int\"},{\"name\":\"qwEventTime\",\"type\":\"long\"}]}");
  private static SpecificData specificData = new SpecificData();
  private int videoTestInstanceId;
  private int fragmentIdentifier;
  private long eventTime;

  private static final DatumWriter<VA16> writer;
  private static final DatumReader<VA16> reader;

  static {
    new BinaryMessageEncoder<VA16>(specificData, schema);
    new BinaryMessageDecoder<VA16>(specificData, schema);
    // Built once and shared by every instance of the class.
    writer = specificData.createDatumWriter(schema);
    reader = specificData.createDatumReader(schema);
  }

  public org.apache.avro.Schema getSchema() {
    return schema;
  }

  // Used by DatumWriter. Applications should not call.
  public Object get(int field) {
    // Index 0 and 1 return boxed Integers and index 2 a boxed Long.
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
    // Each cast must fit the schema type at that index; null fails on unboxing with
    // NullPointerException.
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
    // Decodes straight into this object, replacing its three fields in schema order.
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // Emits the fields as zig-zag varints in schema order; an event time of 0 costs one byte,
    // 0x00.
    writer.write(this, SpecificData.getEncoder(out));
  }

  /**
   * RecordBuilder for VA16 instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<VA16> {

    private int videoTestInstanceId;
    private int fragmentIdentifier;
    private long eventTime;

    /** Creates a new Builder */
    private Builder() {
      super(VA16.schema);
    }

    @Override
    public VA16 build() {
      try {
        VA16 record = new VA16();
        // Flags decide between the held value and the schema default. This schema declares no
        // defaults, so an unset field raises AvroMissingFieldException.
        record.videoTestInstanceId = fieldSetFlags()[0] ? this.videoTestInstanceId : (Integer) defaultValue(fields()[0]);
        record.fragmentIdentifier = fieldSetFlags()[1] ? this.fragmentIdentifier : (Integer) defaultValue(fields()[1]);
        record.eventTime = fieldSetFlags()[2] ? this.eventTime : (Long) defaultValue(fields()[2]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        // Any other failure is wrapped in AvroRuntimeException.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
