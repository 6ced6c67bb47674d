/*
 * Holds the settings for one HTTP speed test as an Avro record: target server, time limits, report
 * interval, file size, thread count and direction. Values arrive through the Builder, which
 * validates each field and records which were set, or through put, which Avro's reader calls by
 * schema position; the record's two own setters assign directly. readExternal and writeExternal
 * move an instance to and from Avro binary via the static reader and writer. Positions 0 to 6 in
 * get, put, the Builder setters and build follow the schema's field order.
 */
package com.torvetia.nmp.payload.httpspeedtest;

import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class SpeedTestParameters extends org.apache.avro.specific.SpecificRecordBase  {
  /**
   * The schema gives no field a default, so every field must be set before build() succeeds;
   * ServerName maps to java.lang.String because of the avro.java.string property.
   */
  public static final org.apache.avro.Schema schema = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"SpeedTestParameters\",\"namespace\":\"com.torvetia.nmp.payload.httpspeedtest\",\"fields\":[{\"name\":\"ServerName\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}},{\"name\":\"MaxDurationTime\",\"type\":\"int\"},{\"name\":\"MaxSetupTime\",\"type\":\"int\"},{\"name\":\"ReportInterval\",\"type\":\"int\"},{\"name\":\"FileSize\",\"type\":\"long\"},{\"name\":\"ThreadCount\",\"type\":\"int\"},{\"name\":\"TestDirection\",\"type\":{\"type\":\"enum\",\"name\":\"SpeedTestDirection\",\"symbols\":[\"Upload\",\"Download\"]}}]}");
  private static org.apache.avro.specific.SpecificData serializerData = new org.apache.avro.specific.SpecificData();

  // Message encoder and decoder are built but not kept
  static {
    new org.apache.avro.message.BinaryMessageEncoder<>(serializerData, schema);
    new org.apache.avro.message.BinaryMessageDecoder<>(serializerData, schema);
  }

  /**
   * These must stay after serializerData: static fields initialize top to bottom, and moving them
   * above it would call createDatumWriter on null during class loading.
   */
  private static final org.apache.avro.io.DatumWriter<SpeedTestParameters> writer = serializerData.createDatumWriter(schema);
  private static final org.apache.avro.io.DatumReader<SpeedTestParameters> reader = serializerData.createDatumReader(schema);

  private java.lang.String ServerName;
  private int MaxDurationTime;
  private int MaxSetupTime;
  private int ReportInterval;
  private long FileSize;
  private int ThreadCount;
  private com.torvetia.nmp.payload.httpspeedtest.SpeedTestDirection TestDirection;
  
  public long getFileSize() {
      return FileSize;
  }
  
  /**
   * Assigns directly, skipping the Builder's schema validation and set flags, so a null direction
   * is accepted here instead of being rejected when set.
   */
  public void setTestDirection(SpeedTestDirection testDir) {
	  this.TestDirection = testDir;	  
  }
  public void setServerName(String serverName) {
	    this.ServerName = serverName;	  
	  }  

  public int getMaxDurationTime() {
      return MaxDurationTime;
  }

  public int getMaxSetupTime() {
      return MaxSetupTime;
  }

  public int getReportInterval() {
      return ReportInterval;
  }

  public java.lang.String getServerName() {
      return ServerName;
  }


  public com.torvetia.nmp.payload.httpspeedtest.SpeedTestDirection getTestDirection() {
      return TestDirection;
  }

  public int getThreadCount() {
      return ThreadCount;
  }


  /**
   * Avro's builder factories. A generated record that holds this one as a field (AT21) calls them
   * for its nested builder.
   */
  public static Builder newBuilder() { return new Builder(); }
  /**
   * A null argument yields an empty builder instead of failing; otherwise the copy keeps the other
   * builder's values and set flags.
   */
  public static Builder newBuilder(Builder other) { return other == null ? new Builder() : new Builder(other); }
  /**
   * Copying from a record marks every field as set, so build() reproduces it even where a field is
   * null.
   */
  public static Builder newBuilder(SpeedTestParameters other) { return other == null ? new Builder() : new Builder(other); }

  /**
   * Keeps its own copy of each field beside the base class's per-field set flags; build() takes a
   * field from here only when its flag is true.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<SpeedTestParameters> {

    private java.lang.String ServerName;
    private int MaxDurationTime;
    private int MaxSetupTime;
    private int ReportInterval;
    private long FileSize;
    private int ThreadCount;
    private com.torvetia.nmp.payload.httpspeedtest.SpeedTestDirection TestDirection;
    
    private Builder() {
      super(SpeedTestParameters.schema);
    }

    private Builder(Builder other) {
      super(other);
      ServerName = other.ServerName;
      MaxDurationTime = other.MaxDurationTime;
      MaxSetupTime = other.MaxSetupTime;
      ReportInterval = other.ReportInterval;
      FileSize = other.FileSize;
      ThreadCount = other.ThreadCount;
      TestDirection = other.TestDirection;
    }

    private Builder(SpeedTestParameters other) {
      super(SpeedTestParameters.schema);
      ServerName = other.ServerName;
      MaxDurationTime = other.MaxDurationTime;
      MaxSetupTime = other.MaxSetupTime;
      ReportInterval = other.ReportInterval;
      FileSize = other.FileSize;
      ThreadCount = other.ThreadCount;
      TestDirection = other.TestDirection;
      // Marks all seven fields set so build() uses these copied values rather than asking the
      // schema for defaults it lacks.
      java.util.Arrays.fill(fieldSetFlags(), true);
    }

    /**
     * Each setter validates against the schema field at its index, stores the value, then flags
     * that index set; validate rejects a null ServerName or TestDirection because neither field
     * allows null.
     */
    public Builder setServerName(java.lang.String value) { validate(fields()[0], value); this.ServerName = value; fieldSetFlags()[0] = true; return this; }
    public Builder setMaxDurationTime(int value) { validate(fields()[1], value); this.MaxDurationTime = value; fieldSetFlags()[1] = true; return this; }
    public Builder setMaxSetupTime(int value) { validate(fields()[2], value); this.MaxSetupTime = value; fieldSetFlags()[2] = true; return this; }
    public Builder setReportInterval(int value) { validate(fields()[3], value); this.ReportInterval = value; fieldSetFlags()[3] = true; return this; }
    public Builder setFileSize(long value) { validate(fields()[4], value); this.FileSize = value; fieldSetFlags()[4] = true; return this; }
    public Builder setThreadCount(int value) { validate(fields()[5], value); this.ThreadCount = value; fieldSetFlags()[5] = true; return this; }
    public Builder setTestDirection(com.torvetia.nmp.payload.httpspeedtest.SpeedTestDirection value) { validate(fields()[6], value); this.TestDirection = value; fieldSetFlags()[6] = true; return this; }

    /**
     * Example: a builder with only ServerName set passes field 0, then defaultValue for
     * MaxDurationTime throws AvroMissingFieldException, as the field has no default; that
     * exception is rethrown unchanged, while any other failure is wrapped in AvroRuntimeException.
     */
    public SpeedTestParameters build() {
      try {
        SpeedTestParameters record = new SpeedTestParameters();
        record.ServerName = fieldSetFlags()[0] ? this.ServerName : (java.lang.String) defaultValue(fields()[0]);
        record.MaxDurationTime = fieldSetFlags()[1] ? this.MaxDurationTime : (java.lang.Integer) defaultValue(fields()[1]);
        record.MaxSetupTime = fieldSetFlags()[2] ? this.MaxSetupTime : (java.lang.Integer) defaultValue(fields()[2]);
        record.ReportInterval = fieldSetFlags()[3] ? this.ReportInterval : (java.lang.Integer) defaultValue(fields()[3]);
        record.FileSize = fieldSetFlags()[4] ? this.FileSize : (java.lang.Long) defaultValue(fields()[4]);
        record.ThreadCount = fieldSetFlags()[5] ? this.ThreadCount : (java.lang.Integer) defaultValue(fields()[5]);
        record.TestDirection = fieldSetFlags()[6] ? this.TestDirection : (com.torvetia.nmp.payload.httpspeedtest.SpeedTestDirection) defaultValue(fields()[6]);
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
   * Avro's writer reads fields through this by schema position; int and long fields come back
   * boxed, and an index outside 0 to 6 throws.
   */
  @Override public java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return ServerName;
    case 1: return MaxDurationTime;
    case 2: return MaxSetupTime;
    case 3: return ReportInterval;
    case 4: return FileSize;
    case 5: return ThreadCount;
    case 6: return TestDirection;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Avro's reader stores decoded values through this by position; the casts unbox the int and long
   * fields, so a null there throws NullPointerException and a wrong type throws
   * ClassCastException.
   */
  @Override
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
    case 0: ServerName = (java.lang.String)value$; break;
    case 1: MaxDurationTime = (java.lang.Integer)value$; break;
    case 2: MaxSetupTime = (java.lang.Integer)value$; break;
    case 3: ReportInterval = (java.lang.Integer)value$; break;
    case 4: FileSize = (java.lang.Long)value$; break;
    case 5: ThreadCount = (java.lang.Integer)value$; break;
    case 6: TestDirection = (com.torvetia.nmp.payload.httpspeedtest.SpeedTestDirection)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Decodes Avro binary from the object stream straight into this instance, overwriting each
    // field in schema order.
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Encodes all seven fields in schema order; readExternal must use the same schema for the
    // bytes to line up.
    writer.write(this, SpecificData.getEncoder(out));
  }

}
