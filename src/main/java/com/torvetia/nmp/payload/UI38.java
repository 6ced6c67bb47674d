/*
 * Carries a single int screen brightness as an Avro record that serializes itself through
 * Externalizable hooks. A datum writer and reader built once in the static block move the value
 * through get and put at position 0. A nested Builder creates instances with schema defaults for
 * unset fields.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.AvroMissingFieldException;
import org.apache.avro.AvroRuntimeException;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class UI38 extends org.apache.avro.specific.SpecificRecordBase {

  public static final org.apache.avro.Schema schema = new org.apache.avro.Schema.Parser().parse(
          "{\"type\":\"record\",\"name\":\"UI38\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"screenBrightness\",\"type\":\"int\"}]}");

  public UI38() {
  }

  public void setScreenBrightness(int screenBrightness) {
    this.screenBrightness = screenBrightness;
  }

  private static org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
  private static final org.apache.avro.io.DatumWriter<UI38> WRITER$;
  private static final org.apache.avro.io.DatumReader<UI38> READER$;

  static {
    // the message encoder and decoder are built but not kept
    new org.apache.avro.message.BinaryMessageEncoder<UI38>(specificData, schema);
    new org.apache.avro.message.BinaryMessageDecoder<UI38>(specificData, schema);
    // Follows the schema and specificData declarations, which static initialization in textual
    // order requires.
    WRITER$ = (org.apache.avro.io.DatumWriter<UI38>)specificData.createDatumWriter(schema);
    READER$ = (org.apache.avro.io.DatumReader<UI38>)specificData.createDatumReader(schema);
  }

  private int screenBrightness;

  @Override
  public java.lang.Object get(int field$) {
    switch (field$) {
      case 0: return screenBrightness;
      default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  public org.apache.avro.Schema getSchema() {
    return schema;
  }

  /**
   * Only index 0 is valid. A null value throws NullPointerException when unboxed into the int
   * field, and a non-Integer throws ClassCastException.
   */
  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
      case 0:
        screenBrightness = (Integer) value$;
        break;
      default:
        throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  @SuppressWarnings(value = "unchecked")
  public void readExternal(java.io.ObjectInput in)
          throws java.io.IOException {
    // Reads into this instance rather than a new one, replacing screenBrightness.
    READER$.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(java.io.ObjectOutput out)
          throws java.io.IOException {
    // Encodes screenBrightness as an Avro int, a zigzag varint, so a brightness of 100 becomes 200
    // after zigzag and takes two bytes.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<UI38> {

    private int screenBrightness;

    private Builder() {
      super(UI38.schema);
    }

    @Override
    public UI38 build() {
      try {
        UI38 record = new UI38();
        // Takes the Builder's value when flag 0 is set, else the schema default.
        // AvroMissingFieldException is rethrown as is, and other exceptions are wrapped in
        // AvroRuntimeException.
        record.screenBrightness = fieldSetFlags()[0] ? this.screenBrightness : (java.lang.Integer) defaultValue(fields()[0]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }
}
