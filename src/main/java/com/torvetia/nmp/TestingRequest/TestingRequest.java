/*
 * Avro specific record with a long Iteration and a boolean PackageWritten, described by the schema
 * in SCHEMA$. Avro's writer reads fields through get and its reader fills them through put, both
 * by schema position. Builder assembles a record from set fields or schema defaults, and Java
 * externalization runs through the same Avro writer and reader.
 */
package com.torvetia.nmp.TestingRequest;

import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class TestingRequest extends org.apache.avro.specific.SpecificRecordBase {
  /**
   * Field order here fixes indices 0 and 1 used by get, put and the Builder.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"TestingRequest\",\"namespace\":\"com.torvetia.nmp.TestingRequest\",\"fields\":[{\"name\":\"Iteration\",\"type\":\"long\"},{\"name\":\"PackageWritten\",\"type\":\"boolean\"}]}");

  private static SpecificData MODEL$ = new SpecificData();

  private static final BinaryMessageEncoder<TestingRequest> ENCODER =
      new BinaryMessageEncoder<TestingRequest>(MODEL$, SCHEMA$);

  private static final BinaryMessageDecoder<TestingRequest> DECODER =
      new BinaryMessageDecoder<TestingRequest>(MODEL$, SCHEMA$);

  private long Iteration;
  private boolean PackageWritten;

  @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  @Override
  public Object get(int field$) {
    switch (field$) {
    case 0: return Iteration;
    case 1: return PackageWritten;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, Object value$) {
    switch (field$) {
    // The cast unboxes, so a null or wrongly typed value throws rather than being stored.
    case 0: Iteration = (Long)value$; break;
    case 1: PackageWritten = (Boolean)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<TestingRequest> {

    private long Iteration;
    private boolean PackageWritten;

    private Builder() {
      super(SCHEMA$);
    }

    @Override
    public TestingRequest build() {
      try {
        TestingRequest record = new TestingRequest();
        // An unset field takes the schema default, but this schema declares none for either field.
        record.Iteration = fieldSetFlags()[0] ? this.Iteration : (Long) defaultValue(fields()[0]);
        record.PackageWritten = fieldSetFlags()[1] ? this.PackageWritten : (Boolean) defaultValue(fields()[1]);
        return record;
      } catch (org.apache.avro.AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  /**
   * Built once from MODEL$ and SCHEMA$ and shared by every instance, like READER$.
   */
  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumWriter<TestingRequest>
    WRITER$ = (org.apache.avro.io.DatumWriter<TestingRequest>)MODEL$.createDatumWriter(SCHEMA$);

  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumReader<TestingRequest>
    READER$ = (org.apache.avro.io.DatumReader<TestingRequest>)MODEL$.createDatumReader(SCHEMA$);

  /**
   * Passing this as the reuse target decodes values into the existing object.
   */
  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
