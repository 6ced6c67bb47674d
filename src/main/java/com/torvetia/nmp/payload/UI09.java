/*
 * Wraps a single int battery percentage as an Avro record that serializes itself through
 * Externalizable hooks, using a datum writer and reader built once in the static block. A nested
 * Builder produces instances with schema defaults for unset fields.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.AvroMissingFieldException;
import org.apache.avro.AvroRuntimeException;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class UI09 extends org.apache.avro.specific.SpecificRecordBase {

  /**
   * The schema names the field battery_percent while the Java field is batteryPercent. get and put
   * address it only by position 0, so the two names need not match.
   */
  public static final org.apache.avro.Schema schema = new org.apache.avro.Schema.Parser().parse(
          "{\"type\":\"record\",\"name\":\"UI09\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"battery_percent\",\"type\":\"int\"}]}");

  public UI09() {
  }

  public void setBatteryPercent(int batteryPercent) {
    this.batteryPercent = batteryPercent;
  }

  private static org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
  private static final org.apache.avro.io.DatumWriter<UI09> WRITER$;
  private static final org.apache.avro.io.DatumReader<UI09> READER$;

  static {
    // the message encoder and decoder are built but not kept
    new org.apache.avro.message.BinaryMessageEncoder<UI09>(specificData, schema);
    new org.apache.avro.message.BinaryMessageDecoder<UI09>(specificData, schema);
    // Runs after schema and specificData are initialized, because static initializers execute in
    // textual order.
    WRITER$ = (org.apache.avro.io.DatumWriter<UI09>)specificData.createDatumWriter(schema);
    READER$ = (org.apache.avro.io.DatumReader<UI09>)specificData.createDatumReader(schema);
  }

  private int batteryPercent;

  @Override
  public java.lang.Object get(int field$) {
    switch (field$) {
      case 0: return batteryPercent;
      default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  public org.apache.avro.Schema getSchema() {
    return schema;
  }

  /**
   * Index 0 is the only valid position. A null value throws NullPointerException when unboxed into
   * the int field, and a non-Integer throws ClassCastException.
   */
  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
      case 0:
        batteryPercent = (Integer) value$;
        break;
      default:
        throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
  @Override
  @SuppressWarnings(value = "unchecked")
  public void readExternal(java.io.ObjectInput in)
          throws java.io.IOException {
    // Reads into this instance rather than a new one, replacing batteryPercent.
    READER$.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(java.io.ObjectOutput out)
          throws java.io.IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<UI09> {

    private int batteryPercent;

    private Builder() {
      super(UI09.schema);
    }

    @Override
    public UI09 build() {
      try {
        UI09 record = new UI09();
        // The schema declares no default for battery_percent, so an unset Builder has nothing to
        // fall back on. Whatever fails then reaches the caller either as AvroMissingFieldException
        // or wrapped in AvroRuntimeException.
        record.batteryPercent = fieldSetFlags()[0] ? this.batteryPercent : (java.lang.Integer) defaultValue(fields()[0]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }
}
