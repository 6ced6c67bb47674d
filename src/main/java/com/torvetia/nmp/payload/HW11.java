/*
 * Holds a Voltage and a Temperature int as an Avro specific record and converts it to and from
 * Avro binary. The parsed schema fixes the field order. get and put address the fields by that
 * position, and the shared datum writer and reader use them in writeExternal and readExternal.
 * Values arrive through the setters, through put, or through the nested Builder.
 */
package com.torvetia.nmp.payload;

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
 * HW11 Payload avro
 */
@AvroGenerated
public class HW11 extends SpecificRecordBase {
  /**
   * Schema order sets the indices used by get, put and the Builder: Voltage is 0 and Temperature
   * is 1. Neither field declares a default.
   */
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"HW11\",\"namespace\":\"com" +
          ".torvetia.nmp.payload\",\"fields\":[{\"name\":\"Voltage\",\"type\":\"int\"},{\"name\":\"Temperature\",\"type\":\"int\"}]}");
  private static SpecificData MODEL$ = new SpecificData();
  private static final DatumWriter<HW11> WRITER$;
  private static final DatumReader<HW11> READER$;

  static {
    new BinaryMessageEncoder<>(MODEL$, SCHEMA$);
    new BinaryMessageDecoder<>(MODEL$, SCHEMA$);
    // One writer and one reader are built from the schema and shared by every instance, so
    // readExternal and writeExternal create none per call.
    WRITER$ = MODEL$.createDatumWriter(SCHEMA$);
    READER$ = MODEL$.createDatumReader(SCHEMA$);
  }

  private int Voltage;
  private int Temperature;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public HW11() {
  }

  /**
   * Sets the temperature
   *
   * @param temperature temperature to set
   */
  public void setTemperature(int temperature) {
    this.Temperature = temperature;
  }

  /**
   * Sets the voltage
   *
   * @param voltage voltage to set
   */
  public void setVoltage(int voltage) {
    this.Voltage = voltage;
  }

  @Override
  public Object get(int field$) {
    // Returns the field boxed as Integer. For example, get(1) after setTemperature(25) yields 25,
    // and any index besides 0 or 1 throws.
    switch (field$) {
      case 0:
        return Voltage;
      case 1:
        return Temperature;
      default:
        throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  public Schema getSchema() {
    return SCHEMA$;
  }

  @Override
  public void put(int field$, Object value$) {
    switch (field$) {
      case 0:
        // The value is unboxed into an int, so a null value$ throws NullPointerException and a
        // Long throws ClassCastException.
        Voltage = (Integer) value$;
        break;
      case 1:
        Temperature = (Integer) value$;
        break;
      default:
        throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Decodes Avro binary from the stream into this same instance, overwriting both fields in
    // schema order.
    READER$.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Builder for HW11 payload
   */
  public static class Builder extends SpecificRecordBuilderBase<HW11> {

    private int Voltage;
    private int Temperature;

    /**
     * Creates a new Builder
     */
    private Builder() {
      super(SCHEMA$);
    }

    @Override
    public HW11 build() {
      try {
        HW11 record = new HW11();
        // An unset field falls back to defaultValue. An AvroMissingFieldException from that lookup
        // passes through unchanged, and any other failure is wrapped in AvroRuntimeException.
        record.Voltage = fieldSetFlags()[0] ? this.Voltage : (java.lang.Integer) defaultValue(fields()[0]);
        record.Temperature = fieldSetFlags()[1] ? this.Temperature : (java.lang.Integer) defaultValue(fields()[1]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }

}
