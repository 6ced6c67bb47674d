/*
 * Stores an install id, name, description and version of an application as an Avro record of one
 * long and three strings. Setters fill the fields, and writeExternal and readExternal hand the
 * instance to a datum writer and reader built once from the schema. Those read and write the
 * fields through get and put by index. The nested Builder assembles an instance, using schema
 * defaults for unset fields.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.AvroMissingFieldException;
import org.apache.avro.AvroRuntimeException;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class UI4B extends org.apache.avro.specific.SpecificRecordBase {

  /**
   * The avro.java.string property makes decoded strings java.lang.String instead of Utf8, which is
   * what the String casts in put expect. None of the string fields is a union with null, so each
   * needs a non-null value before writeExternal.
   */
  public static final org.apache.avro.Schema schema = new org.apache.avro.Schema.Parser().parse(
          "{\"type\":\"record\",\"name\":\"UI4B\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"installAppId\",\"type\":\"long\"},{\"name\":\"appName\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}},{\"name\":\"appDescription\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}},{\"name\":\"appVersion\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}}]}");

  public UI4B() {
  }

  public void setInstallAppId(long installAppId) {
    this.installAppId = installAppId;
  }

  public void setAppDescription(String appDescription) {
    this.appDescription = appDescription;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  private static org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
  private static final org.apache.avro.io.DatumWriter<UI4B> WRITER$;
  private static final org.apache.avro.io.DatumReader<UI4B> READER$;

  static {
    // the message encoder and decoder are built but not kept
    new org.apache.avro.message.BinaryMessageEncoder<UI4B>(specificData, schema);
    new org.apache.avro.message.BinaryMessageDecoder<UI4B>(specificData, schema);
    WRITER$ = (org.apache.avro.io.DatumWriter<UI4B>)specificData.createDatumWriter(schema);
    // Created after schema and specificData, as static initializers run in textual order.
    READER$ = (org.apache.avro.io.DatumReader<UI4B>)specificData.createDatumReader(schema);
  }

  private long installAppId;
  private java.lang.String appName;
  private java.lang.String appDescription;
  private java.lang.String appVersion;

  @Override
  public java.lang.Object get(int field$) {
    switch (field$) {
      case 0: return installAppId;
      case 1: return appName;
      case 2: return appDescription;
      case 3: return appVersion;
      default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  public org.apache.avro.Schema getSchema() {
    return schema;
  }

  /**
   * A null for index 0 throws NullPointerException on unboxing into the long. An Integer there
   * throws ClassCastException, since it is not a Long.
   */
  @Override
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
      case 0:
        installAppId = (Long) value$;
        break;
      case 1:
        appName = (String) value$;
        break;
      case 2:
        appDescription = (String) value$;
        break;
      case 3:
        appVersion = (String) value$;
        break;
      default:
        throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
  @Override
  @SuppressWarnings(value = "unchecked")
  public void readExternal(java.io.ObjectInput in)
          throws java.io.IOException {
    READER$.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(java.io.ObjectOutput out)
          throws java.io.IOException {
    // Writes installAppId as a zigzag varint and each string as a byte length followed by its
    // UTF-8 bytes, in schema order. An appName of "abc" takes one length byte (3 zigzags to 6)
    // plus three data bytes.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<UI4B> {

    private long installAppId;
    private java.lang.String appName;
    private java.lang.String appDescription;
    private java.lang.String appVersion;

    private Builder() {
      super(UI4B.schema);
    }

    @Override
    public UI4B build() {
      try {
        UI4B record = new UI4B();
        // Each field takes the Builder's value if flagged as set, else the schema default.
        // AvroMissingFieldException is rethrown unchanged, and any other exception is wrapped in
        // AvroRuntimeException.
        record.installAppId = fieldSetFlags()[0] ? this.installAppId : (java.lang.Long) defaultValue(fields()[0]);
        record.appName = fieldSetFlags()[1] ? this.appName : (java.lang.String) defaultValue(fields()[1]);
        record.appDescription = fieldSetFlags()[2] ? this.appDescription : (java.lang.String) defaultValue(fields()[2]);
        record.appVersion = fieldSetFlags()[3] ? this.appVersion : (java.lang.String) defaultValue(fields()[3]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }
}
