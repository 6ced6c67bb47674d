/*
 * Carries the outcome of a speed test as an Avro record: a pass or fail flag, a reason code and an
 * optional error message. Instances are filled by the record's own setters, by the Builder, or by
 * Avro's reader calling put; readExternal and writeExternal move them to and from Avro binary
 * through the static reader and writer. Positions 0 to 2 in get, put and the Builder follow the
 * schema's field order.
 */
package com.torvetia.nmp.payload.httpspeedtest;

import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class TestResult extends org.apache.avro.specific.SpecificRecordBase  {
  /**
   * Embeds its own copy of the TEST_RESULT and RESULT_REASON symbol lists, which must keep those
   * enums' constant order; ErrorMsg is a union of null and string, so it alone may hold null, yet
   * with no default it still has to be set in the Builder.
   */
  public static final org.apache.avro.Schema schema = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"TestResult\",\"namespace\":\"com.torvetia.nmp.payload.httpspeedtest\",\"fields\":[{\"name\":\"Result\",\"type\":{\"type\":\"enum\",\"name\":\"TEST_RESULT\",\"symbols\":[\"FAILED\",\"SUCCESS\"]}},{\"name\":\"Reason\",\"type\":{\"type\":\"enum\",\"name\":\"RESULT_REASON\",\"symbols\":[\"SUCCESS_TRANSFER_COMPLETED\",\"SUCCESS_MAX_TIME\",\"UNKNOWN_ERROR\",\"FAILED_NOSERVICE\",\"FAILED_OPEN_INPUT_STREAM\",\"FAILED_OPEN_OUTPUT_STREAM\",\"FAILED_MAXSETUP\",\"FAILED_TIMEOUT\",\"FAILED_RESPONSE_CODE_NOT_FOUND\",\"FAILED_INVALID_RESPONSE_CODE\",\"IO_ERROR_FAILED_INIT\",\"IO_ERROR_FAILED_OPEN_STREAM\"]}},{\"name\":\"ErrorMsg\",\"type\":[\"null\",{\"type\":\"string\",\"avro.java.string\":\"String\"}]}]}");
  private static org.apache.avro.specific.SpecificData serializerData = new org.apache.avro.specific.SpecificData();

  // Message encoder and decoder are built but not kept
  static {
    new org.apache.avro.message.BinaryMessageEncoder<>(serializerData, schema);
    new org.apache.avro.message.BinaryMessageDecoder<>(serializerData, schema);
  }

  /**
   * Must follow serializerData, which static initialization order would otherwise leave null here.
   */
  private static final org.apache.avro.io.DatumWriter<TestResult> writer = serializerData.createDatumWriter(schema);
  private static final org.apache.avro.io.DatumReader<TestResult> reader = serializerData.createDatumReader(schema);

  private com.torvetia.nmp.payload.httpspeedtest.TEST_RESULT Result;
  private com.torvetia.nmp.payload.httpspeedtest.RESULT_REASON Reason;
  private java.lang.String ErrorMsg;
  public com.torvetia.nmp.payload.httpspeedtest.RESULT_REASON getReason(){return this.Reason;}

  /**
   * These record setters assign without the validation or set flags the Builder applies.
   */
  public void setReason(com.torvetia.nmp.payload.httpspeedtest.RESULT_REASON reason) {this.Reason=reason;}
  
  public void setResult(com.torvetia.nmp.payload.httpspeedtest.TEST_RESULT result) { this.Result = result; }

  public void setErrorMsg(java.lang.String ErrorMsg) { this.ErrorMsg = ErrorMsg;}


  /**
   * Avro's builder factories. A generated record that holds this one as a field (AT22) calls them
   * for its nested builder.
   */
  public static Builder newBuilder() { return new Builder(); }
  public static Builder newBuilder(Builder other) { return other == null ? new Builder() : new Builder(other); }
  /**
   * A null argument gives an empty builder; a record copy marks all three fields set, so a null
   * ErrorMsg carries over rather than counting as missing.
   */
  public static Builder newBuilder(TestResult other) { return other == null ? new Builder() : new Builder(other); }

  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<TestResult> {

    private com.torvetia.nmp.payload.httpspeedtest.TEST_RESULT Result;
    private com.torvetia.nmp.payload.httpspeedtest.RESULT_REASON Reason;
    private java.lang.String ErrorMsg;

    private Builder() {
      super(TestResult.schema);
    }

    private Builder(Builder other) {
      super(other);
      Result = other.Result;
      Reason = other.Reason;
      ErrorMsg = other.ErrorMsg;
    }

    private Builder(TestResult other) {
      super(TestResult.schema);
      Result = other.Result;
      Reason = other.Reason;
      ErrorMsg = other.ErrorMsg;
      java.util.Arrays.fill(fieldSetFlags(), true);
    }

    public Builder setResult(com.torvetia.nmp.payload.httpspeedtest.TEST_RESULT value) { validate(fields()[0], value); this.Result = value; fieldSetFlags()[0] = true; return this; }
    public Builder setReason(com.torvetia.nmp.payload.httpspeedtest.RESULT_REASON value) { validate(fields()[1], value); this.Reason = value; fieldSetFlags()[1] = true; return this; }
    /**
     * Null passes validation here because the ErrorMsg union includes null; setResult and
     * setReason reject it.
     */
    public Builder setErrorMsg(java.lang.String value) { validate(fields()[2], value); this.ErrorMsg = value; fieldSetFlags()[2] = true; return this; }

    /**
     * Example: setting only Result and Reason leaves flag 2 false, so defaultValue for ErrorMsg
     * throws AvroMissingFieldException, which escapes unwrapped; other failures surface as
     * AvroRuntimeException.
     */
    public TestResult build() {
      try {
        TestResult record = new TestResult();
        record.Result = fieldSetFlags()[0] ? this.Result : (com.torvetia.nmp.payload.httpspeedtest.TEST_RESULT) defaultValue(fields()[0]);
        record.Reason = fieldSetFlags()[1] ? this.Reason : (com.torvetia.nmp.payload.httpspeedtest.RESULT_REASON) defaultValue(fields()[1]);
        record.ErrorMsg = fieldSetFlags()[2] ? this.ErrorMsg : (java.lang.String) defaultValue(fields()[2]);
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
   * Positions are 0 Result, 1 Reason, 2 ErrorMsg; any other index throws.
   */
  @Override public java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return Result;
    case 1: return Reason;
    case 2: return ErrorMsg;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * A value of the wrong type throws ClassCastException; null is stored as is, since no field here
   * is primitive.
   */
  @Override
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
    case 0: Result = (com.torvetia.nmp.payload.httpspeedtest.TEST_RESULT)value$; break;
    case 1: Reason = (com.torvetia.nmp.payload.httpspeedtest.RESULT_REASON)value$; break;
    case 2: ErrorMsg = (java.lang.String)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Reads Avro binary into this instance, replacing all three fields.
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Writes fields in schema order; ErrorMsg goes out as a union branch index, 0 for null or 1
    // followed by the string.
    writer.write(this, SpecificData.getEncoder(out));
  }

}
