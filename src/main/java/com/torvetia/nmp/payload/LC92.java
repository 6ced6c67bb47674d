/*
 * Represents one eight-field integer record for Avro's specific API, with conversion to and from
 * Avro binary. The schema's field order is the contract: get and put map indexes 0 to 7 onto
 * fields, and the static writer and reader depend on those calls to serialize. The Builder fills a
 * new instance by index from its own values or schema defaults. writeExternal and readExternal
 * route Java object streams through the same writer and reader, so both sides share SCHEMA$.
 * SubscriptionIndex alone cannot be null.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class LC92 extends org.apache.avro.specific.SpecificRecordBase {
  /**
   * The encoded order is 0 SubscriptionIndex, 1 TowerIndex, 2 Arfcn, 3 Bsic, 4 Cid, 5 Lac, 6 Mcc,
   * 7 Mnc, and get and put must keep the same mapping. Each nullable field is a union whose branch
   * 0 is null, so a null costs one 0x00 byte. A value is branch 1 then a zig-zag varint, so Lac -1
   * becomes 0x02 0x01 and Lac 1 becomes 0x02 0x02.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"LC92\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"TowerIndex\",\"type\":[\"null\",\"int\"]},{\"name\":\"Arfcn\",\"type\":[\"null\",\"int\"]},{\"name\":\"Bsic\",\"type\":[\"null\",\"int\"]},{\"name\":\"Cid\",\"type\":[\"null\",\"int\"]},{\"name\":\"Lac\",\"type\":[\"null\",\"int\"]},{\"name\":\"Mcc\",\"type\":[\"null\",\"int\"]},{\"name\":\"Mnc\",\"type\":[\"null\",\"int\"]}]}");

  private static SpecificData MODEL$ = new SpecificData();

  // Encoder and decoder are built but not kept.
  static {
    new BinaryMessageEncoder<LC92>(MODEL$, SCHEMA$);
    new BinaryMessageDecoder<LC92>(MODEL$, SCHEMA$);
  }

  /**
   * A primitive int for the schema's only required field; it defaults to 0 in Java.
   */
  private int SubscriptionIndex;
  /**
   * The following seven fields may be null, as their unions permit.
   */
  private java.lang.Integer TowerIndex;
  private java.lang.Integer Arfcn;
  private java.lang.Integer Bsic;
  private java.lang.Integer Cid;
  private java.lang.Integer Lac;
  private java.lang.Integer Mcc;
  private java.lang.Integer Mnc;

  public java.lang.Integer getArfcn() {
    return Arfcn;
  }

  public void setSubscriptionIndex(int value) {
    this.SubscriptionIndex = value;
  }

  public void setArfcn(java.lang.Integer value) {
    this.Arfcn = value;
  }

  public java.lang.Integer getBsic() {
    return Bsic;
  }

  public void setBsic(java.lang.Integer value) {
    this.Bsic = value;
  }

  public java.lang.Integer getCid() {
    return Cid;
  }

  public void setCid(java.lang.Integer value) {
    this.Cid = value;
  }

  public java.lang.Integer getLac() {
    return Lac;
  }

  public void setLac(java.lang.Integer value) {
    this.Lac = value;
  }

  public java.lang.Integer getMcc() {
    return Mcc;
  }

  public void setMcc(java.lang.Integer value) {
    this.Mcc = value;
  }

  public java.lang.Integer getMnc() {
    return Mnc;
  }

  public void setMnc(java.lang.Integer value) {
    this.Mnc = value;
  }

  public int getSubscriptionIndex() {
    return SubscriptionIndex;
  }

  public void setTowerIndex(java.lang.Integer value) {
    this.TowerIndex = value;
  }

  /**
   * Positional read for the writer, valid for indexes 0 to 7 only; anything else throws
   * AvroRuntimeException. The primitive at index 0 is autoboxed.
   */
  @Override
  public java.lang.Object get(int field) {
    switch (field) {
      case 0: return SubscriptionIndex;
      case 1: return TowerIndex;
      case 2: return Arfcn;
      case 3: return Bsic;
      case 4: return Cid;
      case 5: return Lac;
      case 6: return Mcc;
      case 7: return Mnc;
      default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  public org.apache.avro.Schema getSchema() {
    return SCHEMA$;
  }

  /**
   * Positional write for the reader. Values must be Integer or the cast throws ClassCastException.
   * A null for index 0 throws NullPointerException on unboxing, and the other indexes store null
   * as is.
   */
  @Override
  public void put(int field, java.lang.Object value) {
    switch (field) {
      case 0: SubscriptionIndex = (java.lang.Integer) value; break;
      case 1: TowerIndex = (java.lang.Integer) value; break;
      case 2: Arfcn = (java.lang.Integer) value; break;
      case 3: Bsic = (java.lang.Integer) value; break;
      case 4: Cid = (java.lang.Integer) value; break;
      case 5: Lac = (java.lang.Integer) value; break;
      case 6: Mcc = (java.lang.Integer) value; break;
      case 7: Mnc = (java.lang.Integer) value; break;
      default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Holds candidate values alongside the base class's per-field set flags; build reads those flags
   * to pick each value or fall back to the schema default.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<LC92> {

    private int SubscriptionIndex;
    private java.lang.Integer TowerIndex;
    private java.lang.Integer Arfcn;
    private java.lang.Integer Bsic;
    private java.lang.Integer Cid;
    private java.lang.Integer Lac;
    private java.lang.Integer Mcc;
    private java.lang.Integer Mnc;

    private Builder() {
      super(SCHEMA$);
    }

    @Override
    public LC92 build() {
      try {
        LC92 record = new LC92();
        // SCHEMA$ gives no field a default, so an unflagged field's outcome is decided by
        // defaultValue's treatment of a missing default.
        record.SubscriptionIndex = fieldSetFlags()[0] ? this.SubscriptionIndex : (java.lang.Integer) defaultValue(fields()[0]);
        record.TowerIndex = fieldSetFlags()[1] ? this.TowerIndex : (java.lang.Integer) defaultValue(fields()[1]);
        record.Arfcn = fieldSetFlags()[2] ? this.Arfcn : (java.lang.Integer) defaultValue(fields()[2]);
        record.Bsic = fieldSetFlags()[3] ? this.Bsic : (java.lang.Integer) defaultValue(fields()[3]);
        record.Cid = fieldSetFlags()[4] ? this.Cid : (java.lang.Integer) defaultValue(fields()[4]);
        record.Lac = fieldSetFlags()[5] ? this.Lac : (java.lang.Integer) defaultValue(fields()[5]);
        record.Mcc = fieldSetFlags()[6] ? this.Mcc : (java.lang.Integer) defaultValue(fields()[6]);
        record.Mnc = fieldSetFlags()[7] ? this.Mnc : (java.lang.Integer) defaultValue(fields()[7]);
        return record;
      } catch (org.apache.avro.AvroMissingFieldException e) {
        throw e;
      } catch (java.lang.Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  /**
   * Built once from MODEL$ and SCHEMA$ and shared across instances. Writer and reader use the same
   * schema, so input must have been written with exactly these eight fields in this order.
   */
  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumWriter<LC92>
    WRITER$ = (org.apache.avro.io.DatumWriter<LC92>)MODEL$.createDatumWriter(SCHEMA$);

  /**
   * Emits the fields as Avro binary into the object stream in schema order.
   */
  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumReader<LC92>
    READER$ = (org.apache.avro.io.DatumReader<LC92>)MODEL$.createDatumReader(SCHEMA$);

  /**
   * Fills this instance directly from the stream, overwriting all eight fields in schema order.
   */
  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
