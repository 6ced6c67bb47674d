/*
 * Holds one Avro record of a signal int, a raw technology int and a TECHNOLOGY enum, and
 * serializes it through the Externalizable hooks. The static block builds a datum writer and
 * reader from the parsed schema. writeExternal and readExternal hand this instance to them, and
 * they move field values through get and put by position. The nested Builder fills a fresh
 * instance, falling back to schema defaults for fields it did not set.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.AvroMissingFieldException;
import org.apache.avro.AvroRuntimeException;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class UI08 extends org.apache.avro.specific.SpecificRecordBase {

  /**
   * This field order (signal, rawTechnology, technology) fixes the indices used by get, put and
   * the Builder's flags. The TECHNOLOGY enum is declared inline here, so its Java constants must
   * keep this symbol order.
   */
  public static final org.apache.avro.Schema schema = new org.apache.avro.Schema.Parser().parse(
          "{\"type\":\"record\",\"name\":\"UI08\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"signal\",\"type\":\"int\"},{\"name\":\"rawTechnology\",\"type\":\"int\"},{\"name\":\"technology\",\"type\":{\"type\":\"enum\",\"name\":\"TECHNOLOGY\",\"symbols\":[\"IQ_TECHNOLOGY_UNKNOWN\",\"IQ_TECHNOLOGY_OTHER\",\"IQ_TECHNOLOGY_1X\",\"IQ_TECHNOLOGY_EVDO\",\"IQ_TECHNOLOGY_GERAN_GPRS\",\"IQ_TECHNOLOGY_GERAN_EGPRS\",\"IQ_TECHNOLOGY_UTRAN\",\"IQ_TECHNOLOGY_HSPA\",\"IQ_TECHNOLOGY_EVDOA\",\"IQ_TECHNOLOGY_WIMAX\",\"IQ_TECHNOLOGY_LTE\",\"IQ_TECHNOLOGY_IDEN\",\"IQ_TECHNOLOGY_EHRPD\",\"IQ_TECHNOLOGY_GSM\",\"IQ_TECHNOLOGY_TD_SCDMA\",\"IQ_TECHNOLOGY_IWLAN\",\"IQ_TECHNOLOGY_LTE_CA\",\"IQ_TECHNOLOGY_NR\"]}}]}");

  public int getRawTechnology() {
    return rawTechnology;
  }

  public void setRawTechnology(int rawTechnology) {
    this.rawTechnology = rawTechnology;
  }

  public void setTechnology(TECHNOLOGY rawInfo) {
    this.technology = rawInfo;
  }

  public org.apache.avro.Schema getSchema() {
    return schema;
  }

  public int getSignal() {
    return signal;
  }

  public void setSignal(int signal) {
    this.signal = signal;
  }

  private static org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
  private static final org.apache.avro.io.DatumWriter<UI08> WRITER$;
  private static final org.apache.avro.io.DatumReader<UI08> READER$;

  static {
    // the message encoder and decoder are built but not kept
    new org.apache.avro.message.BinaryMessageEncoder<UI08>(specificData, schema);
    new org.apache.avro.message.BinaryMessageDecoder<UI08>(specificData, schema);
    // Static initializers run top to bottom, so schema and specificData are already set here.
    // Moving either below this block would leave it null when the writer and reader are built.
    WRITER$ = (org.apache.avro.io.DatumWriter<UI08>)specificData.createDatumWriter(schema);
    READER$ = (org.apache.avro.io.DatumReader<UI08>)specificData.createDatumReader(schema);
  }

  private int signal;
  private int rawTechnology;
  private TECHNOLOGY technology;

  @Override
  public java.lang.Object get(int field$) {
    switch (field$) {
      case 0:
        return signal;
      case 1:
        return rawTechnology;
      case 2:
        return technology;
      default:
        throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * The datum reader calls this once per decoded field. A null for index 0 or 1 throws
   * NullPointerException on unboxing, and a value of the wrong type throws ClassCastException.
   */
  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
      case 0:
        signal = (Integer) (Integer)value$;
        break;
      case 1:
        rawTechnology = (Integer) (Integer)value$;
        break;
      case 2:
        technology = (TECHNOLOGY)(TECHNOLOGY) value$;
        break;
      default:
        throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
  @Override
  @SuppressWarnings(value = "unchecked")
  public void readExternal(java.io.ObjectInput in)
          throws java.io.IOException {
    // Decodes into this same object, overwriting all three fields in schema order.
    READER$.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(java.io.ObjectOutput out)
          throws java.io.IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<UI08> {

    private int signal;
    private int rawTechnology;
    private TECHNOLOGY technology;

    private Builder() {
      super(UI08.schema);
    }

    @Override
    public UI08 build() {
      try {
        UI08 record = new UI08();
        // Each field takes the Builder's value when its flag is set, otherwise the schema default.
        // AvroMissingFieldException passes through unchanged; any other failure, such as a null
        // default unboxed into an int, is wrapped in AvroRuntimeException.
        record.signal = fieldSetFlags()[0] ? this.signal : (java.lang.Integer) defaultValue(fields()[0]);
        record.rawTechnology = fieldSetFlags()[1] ? this.rawTechnology : (java.lang.Integer) defaultValue(fields()[1]);
        record.technology = fieldSetFlags()[2] ? this.technology : (TECHNOLOGY) defaultValue(fields()[2]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }
}
