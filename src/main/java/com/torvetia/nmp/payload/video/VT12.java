/*
 * Holds one Avro record pairing an int test-instance id with a resolution string, and serializes
 * it in Avro binary form through the Externalizable hooks of SpecificRecordBase. The schema parsed
 * at class load drives the static DatumWriter and DatumReader. Those call get and put by position,
 * 0 for the id and 1 for the resolution. readExternal overwrites the current instance, and the
 * nested Builder assembles an instance from set values or schema defaults.
 */
package com.torvetia.nmp.payload.video;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.avro.AvroMissingFieldException;
import org.apache.avro.AvroRuntimeException;
import org.apache.avro.io.DatumReader;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class VT12 extends org.apache.avro.specific.SpecificRecordBase {
  /**
   * The field order in this schema fixes the positions used by get, put and the builder's fields()
   * array; the string is marked to map to java.lang.String, matching the cast in put.
   */
  public static final org.apache.avro.Schema recordSchema = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"VT12\",\"namespace\":\"com.torvetia.nmp.payload.video\",\"fields\":[{\"name\":\"dwVideoTestInstanceId\",\"type\":\"int\"},{\"name\":\"szResolution\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}}]}");
  private static SpecificData specificData = new SpecificData();

  // The message encoder and decoder are created but not kept.
  static {
    new BinaryMessageEncoder<VT12>(specificData, recordSchema);
    new BinaryMessageDecoder<VT12>(specificData, recordSchema);
  }

  /**
   * Every instance shares one writer and one reader, built from the same SpecificData and schema.
   */
  private static final DatumWriter<VT12>
    writer = specificData.createDatumWriter(recordSchema);
  private static final DatumReader<VT12>
    reader = specificData.createDatumReader(recordSchema);

  private int videoTestInstanceId;
  private java.lang.String resolution;

  public VT12() {}

  /**
   * Positional access used by the DatumWriter; any index other than 0 or 1 throws
   * AvroRuntimeException.
   */
  public java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return videoTestInstanceId;
    case 1: return resolution;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  public org.apache.avro.Schema getSchema() { return recordSchema; }
  // Used by DatumReader.  Applications should not call.
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
    // The id is a primitive int, so the value is unboxed here and a null value throws
    // NullPointerException.
    case 0: videoTestInstanceId = (java.lang.Integer)value$; break;
    case 1: resolution = (java.lang.String)value$; break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Decodes from the object stream into this instance, overwriting both fields.
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    writer.write(this, SpecificData.getEncoder(out));
  }

  /**
   * RecordBuilder for VT12 instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<VT12> {

    private int videoTestInstanceId;
    private java.lang.String resolution;

    /** Creates a new Builder */
    private Builder() {
      super(VT12.recordSchema);
    }

    @Override
    @SuppressWarnings("unchecked")
    public VT12 build() {
      try {
        VT12 record = new VT12();
        // Each field takes the builder's value when its set flag is on, otherwise the schema
        // default; AvroMissingFieldException passes through unchanged while any other failure is
        // wrapped in AvroRuntimeException.
        record.videoTestInstanceId = fieldSetFlags()[0] ? this.videoTestInstanceId : (java.lang.Integer) defaultValue(fields()[0]);
        record.resolution = fieldSetFlags()[1] ? this.resolution : (java.lang.String) defaultValue(fields()[1]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (java.lang.Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
