/*
 * Holds a header string and a token string as a two-field Avro record, both required with no
 * defaults. Values reach an instance through put, which Avro's reader calls by schema position,
 * and leave through the getters or through get when Avro writes it; readExternal and writeExternal
 * move it to and from Avro binary.
 */
package com.torvetia.nmp.payload.httpspeedtest;

import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class TokenCredential extends org.apache.avro.specific.SpecificRecordBase  {
  public static final org.apache.avro.Schema schema = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"TokenCredential\",\"namespace\":\"com.torvetia.nmp.payload.httpspeedtest\",\"fields\":[{\"name\":\"Header\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}},{\"name\":\"Token\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}}]}");
  private static org.apache.avro.specific.SpecificData serializerData = new org.apache.avro.specific.SpecificData();

  // Message encoder and decoder are built but not kept
  static {
    new org.apache.avro.message.BinaryMessageEncoder<>(serializerData, schema);
    new org.apache.avro.message.BinaryMessageDecoder<>(serializerData, schema);
  }

  /**
   * Must follow serializerData so that field is initialized before these are created.
   */
  private static final org.apache.avro.io.DatumWriter<TokenCredential> writer = serializerData.createDatumWriter(schema);
  private static final org.apache.avro.io.DatumReader<TokenCredential> reader = serializerData.createDatumReader(schema);

  private java.lang.String Header;
  private java.lang.String Token;


  public java.lang.String getHeader() {
      return Header;
  }

  public java.lang.String getToken() {
      return Token;
  }


  /**
   * build() takes a field from the builder only when its set flag is on; otherwise it asks the
   * schema for a default, and since neither field has one, Avro's defaultValue throws
   * AvroMissingFieldException, which is rethrown unwrapped.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<TokenCredential> {

    private java.lang.String Header;
    private java.lang.String Token;

    private Builder() {
      super(TokenCredential.schema);
    }

    public TokenCredential build() {
      try {
        TokenCredential record = new TokenCredential();
        record.Header = fieldSetFlags()[0] ? this.Header : (java.lang.String) defaultValue(fields()[0]);
        record.Token = fieldSetFlags()[1] ? this.Token : (java.lang.String) defaultValue(fields()[1]);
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
   * Position 0 is Header and 1 is Token, following the schema; other indexes throw.
   */
  @Override public java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return Header;
    case 1: return Token;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Stores decoded strings by position; a non-String value throws ClassCastException.
   */
  @Override
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
    case 0: Header = (java.lang.String)value$; break;
    case 1: Token = (java.lang.String)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Decodes both strings, Header first, into this instance.
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Encodes Header then Token as Avro strings; neither schema field has a null branch.
    writer.write(this, SpecificData.getEncoder(out));
  }

}
