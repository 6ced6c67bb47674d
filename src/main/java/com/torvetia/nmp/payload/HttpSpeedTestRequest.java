/*
 * Carries a speed test request as an Avro specific record with two fields. The first is a
 * Credentials value that the schema allows to be null or one of two credential records. The second
 * is a SpeedTestParameters record. get and put expose the fields by schema position to the shared
 * datum writer and reader used by writeExternal and readExternal. The nested Builder takes the
 * parameters either as a stored value or from a nested builder. When a field is missing inside the
 * nested record, the Builder reports it under the Parameters path.
 */
package com.torvetia.nmp.payload;

import com.torvetia.nmp.payload.httpspeedtest.SpeedTestParameters;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.avro.AvroMissingFieldException;
import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.io.DatumReader;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

/**
 * Speed test request
 */
@AvroGenerated
public class HttpSpeedTestRequest extends SpecificRecordBase {
  /**
   * Field 0 is a union of null, UserPassCredential and TokenCredential, each credential holding
   * two strings. Field 1 is the nested SpeedTestParameters record, whose TestDirection enum has
   * the symbols Upload and Download. The avro.java.string property maps every string to
   * java.lang.String.
   */
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"HttpSpeedTestRequest\"," +
          "\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"Credentials\",\"type\":[\"null\"," +
          "{\"type\":\"record\",\"name\":\"UserPassCredential\"," +
          "\"namespace\":\"com.torvetia.nmp.payload.httpspeedtest\",\"fields\":[{\"name\":\"User\",\"type\":" +
          "{\"type\":\"string\",\"avro.java.string\":\"String\"}},{\"name\":\"Pass\",\"type\":{\"type\":\"string\"," +
          "\"avro.java.string\":\"String\"}}]},{\"type\":\"record\",\"name\":\"TokenCredential\"," +
          "\"namespace\":\"com.torvetia.nmp.payload.httpspeedtest\",\"fields\":[{\"name\":\"Header\",\"type\":" +
          "{\"type\":\"string\",\"avro.java.string\":\"String\"}},{\"name\":\"Token\",\"type\":{\"type\":\"string\"," +
          "\"avro.java.string\":\"String\"}}]}]},{\"name\":\"Parameters\",\"type\":{\"type\":\"record\"," +
          "\"name\":\"SpeedTestParameters\",\"namespace\":\"com.torvetia.nmp.payload.httpspeedtest\",\"fields\":" +
          "[{\"name\":\"ServerName\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}},{\"name\":" +
          "\"MaxDurationTime\",\"type\":\"int\"},{\"name\":\"MaxSetupTime\",\"type\":\"int\"},{\"name\":" +
          "\"ReportInterval\",\"type\":\"int\"},{\"name\":\"FileSize\",\"type\":\"long\"},{\"name\":\"ThreadCount\"," +
          "\"type\":\"int\"},{\"name\":\"TestDirection\",\"type\":{\"type\":\"enum\",\"name\":\"SpeedTestDirection\"," +
          "\"symbols\":[\"Upload\",\"Download\"]}}]}}]}");
  private static SpecificData MODEL$ = new SpecificData();
  private static final DatumWriter<HttpSpeedTestRequest> WRITER$;
  private static final DatumReader<HttpSpeedTestRequest> READER$;

  static {
    new BinaryMessageEncoder<>(MODEL$, SCHEMA$);
    new BinaryMessageDecoder<>(MODEL$, SCHEMA$);
    WRITER$ = MODEL$.createDatumWriter(SCHEMA$);
    READER$ = MODEL$.createDatumReader(SCHEMA$);
  }

  /**
   * Typed as Object because it holds whichever union branch was decoded, or null. Callers must
   * check its runtime type before casting.
   */
  private Object Credentials;
  private SpeedTestParameters Parameters;

  /**
   * Return the credentials
   *
   * @return credentials
   */
  public Object getCredentials() {
    // Hands back the stored value as is, which may be null when the request carries no
    // credentials.
    return Credentials;
  }

  /**
   * Sets the speed test parameters
   *
   * @param parameters speedTestParameters
   */
  public void setParameters(SpeedTestParameters parameters) {
    this.Parameters = parameters;
  }

  /**
   * Returns the speed test parameters
   *
   * @return SpeedTestParameters
   */
  public SpeedTestParameters getParameters() {
    return Parameters;
  }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public Object get(int field$) {
    // An index other than 0 or 1 matches no case, leaves the switch and reaches the throw below.
    switch (field$) {
      case 0:
        return Credentials;
      case 1:
        return Parameters;
      default:
    }
    throw new AvroRuntimeException("Bad index");
  }

  @Override
  public Schema getSchema() {
    return SCHEMA$;
  }

  @Override
  public void put(int field$, Object value$) {
    switch (field$) {
      case 0:
        // Any value, null included, is accepted, matching the union's null branch. Parameters, by
        // contrast, must be a SpeedTestParameters or the cast fails.
        Credentials = (java.lang.Object) value$;
        break;
      case 1:
        Parameters = (SpeedTestParameters) value$;
        break;
      default:
        throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Reads into this instance and replaces both fields. The credential branch found in the stream
    // decides what Credentials holds afterwards.
    READER$.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Builder for HttpSpeedTestRequest payload
   */
  public static class Builder extends SpecificRecordBuilderBase<HttpSpeedTestRequest> {

    private Object Credentials;
    private SpeedTestParameters Parameters;
    private SpeedTestParameters.Builder ParametersBuilder;

    /**
     * Creates a new Builder
     */
    private Builder() {
      super(SCHEMA$);
    }

    @Override
    public HttpSpeedTestRequest build() {
      try {
        HttpSpeedTestRequest record = new HttpSpeedTestRequest();
        record.Credentials = fieldSetFlags()[0] ? this.Credentials : (java.lang.Object) defaultValue(fields()[0]);
        // When a nested builder is present, it wins over both the stored Parameters value and its
        // set flag.
        if (ParametersBuilder != null) {
          try {
            record.Parameters = this.ParametersBuilder.build();
          } catch (AvroMissingFieldException e) {
            // Adds Parameters as the parent field, so the exception names the full path to the
            // missing nested field before it is rethrown.
            e.addParentField(record.getSchema().getField("Parameters"));
            throw e;
          }
        } else {
          // With no nested builder, the stored value is used if its flag is set; otherwise the
          // schema default is used.
          record.Parameters =
                  fieldSetFlags()[1] ? this.Parameters : (SpeedTestParameters) defaultValue(fields()[1]);
        }
        return record;
      } catch (AvroMissingFieldException e) {
        // Rethrown unchanged so the field path built above reaches the caller, while any other
        // failure is wrapped below.
        throw e;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }

}
