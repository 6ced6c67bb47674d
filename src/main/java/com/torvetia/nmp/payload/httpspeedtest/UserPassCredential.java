/*
 * Holds a user string and a password string as a two-field Avro record, both required with no
 * schema defaults. Avro's reader fills an instance through put by schema position, and its writer
 * reads it back through get; the getters expose the same two values. readExternal and
 * writeExternal convert to and from Avro binary with the static reader and writer.
 */
package com.torvetia.nmp.payload.httpspeedtest;

import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class UserPassCredential extends org.apache.avro.specific.SpecificRecordBase  {
  public static final org.apache.avro.Schema schema = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"UserPassCredential\",\"namespace\":\"com.torvetia.nmp.payload.httpspeedtest\",\"fields\":[{\"name\":\"User\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}},{\"name\":\"Pass\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}}]}");
  private static org.apache.avro.specific.SpecificData serializerData = new org.apache.avro.specific.SpecificData();

  // Message encoder and decoder are built but not kept
  static {
    new org.apache.avro.message.BinaryMessageEncoder<>(serializerData, schema);
    new org.apache.avro.message.BinaryMessageDecoder<>(serializerData, schema);
  }

  /**
   * Kept below serializerData because static initializers run in declaration order and need it
   * already built.
   */
  private static final org.apache.avro.io.DatumWriter<UserPassCredential> writer = serializerData.createDatumWriter(schema);
  private static final org.apache.avro.io.DatumReader<UserPassCredential> reader = serializerData.createDatumReader(schema);

  private java.lang.String User;
  private java.lang.String Pass;



  public java.lang.String getPass() {
      return Pass;
  }

  public java.lang.String getUser() {
      return User;
  }


  /**
   * When build() finds a field's set flag off it falls back to the schema default; neither field
   * declares one, so Avro's defaultValue throws AvroMissingFieldException, which passes through
   * unchanged while other errors become AvroRuntimeException.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<UserPassCredential> {

    private java.lang.String User;
    private java.lang.String Pass;

    private Builder() {
      super(UserPassCredential.schema);
    }

    public UserPassCredential build() {
      try {
        UserPassCredential record = new UserPassCredential();
        record.User = fieldSetFlags()[0] ? this.User : (java.lang.String) defaultValue(fields()[0]);
        record.Pass = fieldSetFlags()[1] ? this.Pass : (java.lang.String) defaultValue(fields()[1]);
        return record;
      } catch (org.apache.avro.AvroMissingFieldException e) {
        throw e;
      } catch (java.lang.Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  @Override public org.apache.avro.Schema getSchema() { return schema; }
  /**
   * Index 0 returns User and 1 returns Pass, matching the schema; any other index throws.
   */
  @Override public java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return User;
    case 1: return Pass;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Casts each decoded value to String by position; another type throws ClassCastException.
   */
  @Override
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
    case 0: User = (java.lang.String)value$; break;
    case 1: Pass = (java.lang.String)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fills User then Pass from the Avro binary in the object stream.
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Writes User then Pass as Avro strings; the schema gives neither a null branch.
    writer.write(this, SpecificData.getEncoder(out));
  }

}
