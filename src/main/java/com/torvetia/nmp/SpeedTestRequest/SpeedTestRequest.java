package com.torvetia.nmp.SpeedTestRequest;

import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.SpecificData;

/** Describes a request to perform a speed test */
@org.apache.avro.specific.AvroGenerated
public class SpeedTestRequest extends org.apache.avro.specific.SpecificRecordBase {
  /**
   * Field order in this schema fixes the indices used by get, put and build, and the order fields
   * are written. The nested enum must list its symbols in the same order as SpeedTestDirection.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"SpeedTestRequest\",\"namespace\":\"com.torvetia.nmp.SpeedTestRequest\",\"fields\":[{\"name\":\"ServerName\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}},{\"name\":\"ServerPort\",\"type\":\"int\"},{\"name\":\"TestDuration\",\"type\":\"int\"},{\"name\":\"ReportInterval\",\"type\":\"int\"},{\"name\":\"TestDirection\",\"type\":{\"type\":\"enum\",\"name\":\"SpeedTestDirection\",\"symbols\":[\"Upload\",\"Download\"]}},{\"name\":\"TestId\",\"type\":\"long\"}]}");

  /**
   * This one model backs the encoder, decoder, writer and reader below.
   */
  private static SpecificData MODEL$ = new SpecificData();

  private static final BinaryMessageEncoder<SpeedTestRequest> ENCODER =
      new BinaryMessageEncoder<SpeedTestRequest>(MODEL$, SCHEMA$);
  private static final BinaryMessageDecoder<SpeedTestRequest> DECODER =
      new BinaryMessageDecoder<SpeedTestRequest>(MODEL$, SCHEMA$);

  /** name of the server under test. */
  private String ServerName;
  /** Server port for speed test. */
  private int ServerPort;
  /** Duration of the speed test */
  private int TestDuration;
  /** Interval between reported data points */
  private int ReportInterval;
  /** Direction in which to perform the speed test */
  private SpeedTestDirection TestDirection;
  /** Id assigned to this test */
  private long TestId;

  @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call.
  @Override
  public Object get(int field$) {
    // Indices 0 to 5 follow the schema field order. Primitive fields come back boxed.
    switch (field$) {
    case 0: return ServerName;
    case 1: return ServerPort;
    case 2: return TestDuration;
    case 3: return ReportInterval;
    case 4: return TestDirection;
    case 5: return TestId;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, Object value$) {
    // These casts unbox, so a null for ServerPort, TestDuration, ReportInterval or TestId throws
    // NullPointerException. A value of the wrong boxed type, such as an Integer for TestId, throws
    // ClassCastException.
    switch (field$) {
    case 0: ServerName = (String)value$; break;
    case 1: ServerPort = (Integer)value$; break;
    case 2: TestDuration = (Integer)value$; break;
    case 3: ReportInterval = (Integer)value$; break;
    case 4: TestDirection = (SpeedTestDirection)value$; break;
    case 5: TestId = (Long)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /** RecordBuilder for SpeedTestRequest instances. */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<SpeedTestRequest> {

    /** name of the server under test. */
    private String ServerName;
    /** Server port for speed test. */
    private int ServerPort;
    /** Duration of the speed test */
    private int TestDuration;
    /** Interval between reported data points */
    private int ReportInterval;
    /** Direction in which to perform the speed test */
    private SpeedTestDirection TestDirection;
    /** Id assigned to this test */
    private long TestId;

    /** Creates a new Builder */
    private Builder() {
      super(SCHEMA$);
    }

    @Override
    @SuppressWarnings("unchecked")
    public SpeedTestRequest build() {
      // Each field takes the builder's value only if its set flag is true. Otherwise it takes the
      // schema default.
      try {
        SpeedTestRequest record = new SpeedTestRequest();
        record.ServerName = fieldSetFlags()[0] ? this.ServerName : (String) defaultValue(fields()[0]);
        record.ServerPort = fieldSetFlags()[1] ? this.ServerPort : (Integer) defaultValue(fields()[1]);
        record.TestDuration = fieldSetFlags()[2] ? this.TestDuration : (Integer) defaultValue(fields()[2]);
        record.ReportInterval = fieldSetFlags()[3] ? this.ReportInterval : (Integer) defaultValue(fields()[3]);
        record.TestDirection = fieldSetFlags()[4] ? this.TestDirection : (SpeedTestDirection) defaultValue(fields()[4]);
        record.TestId = fieldSetFlags()[5] ? this.TestId : (Long) defaultValue(fields()[5]);
        return record;
      } catch (org.apache.avro.AvroMissingFieldException e) {
        // Rethrown unwrapped so callers can still see which field was missing. Any other failure
        // is wrapped in AvroRuntimeException.
        throw e;
      } catch (Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumWriter<SpeedTestRequest>
    WRITER$ = (org.apache.avro.io.DatumWriter<SpeedTestRequest>)MODEL$.createDatumWriter(SCHEMA$);

  /**
   * Plain Avro binary carries no schema, so data written here can only be read back by
   * readExternal with this same schema.
   */
  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumReader<SpeedTestRequest>
    READER$ = (org.apache.avro.io.DatumReader<SpeedTestRequest>)MODEL$.createDatumReader(SCHEMA$);

  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
