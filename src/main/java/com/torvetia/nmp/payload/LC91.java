/*
 * Carries one eight-field integer record for Avro's specific API and converts it to and from Avro
 * binary. get and put reach fields by their index in SCHEMA$, and the static DatumWriter and
 * DatumReader drive serialization through exactly those calls. The Builder assembles a fresh
 * instance by the same indexes. writeExternal and readExternal apply the shared writer and reader
 * to Java object streams, both bound to the one schema. Only SubscriptionIndex is non-nullable.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class LC91 extends org.apache.avro.specific.SpecificRecordBase {
  /**
   * Binary output follows this list with no names attached: index 0 SubscriptionIndex, 1
   * TowerIndex, 2 Cid, 3 Lac, 4 Mcc, 5 Mnc, 6 Psc, 7 Uarfcn. Reordering here without reordering
   * get and put would misplace values. Nullable fields are null-first unions. Mcc 300 encodes as
   * branch byte 0x02, then zig-zag 600 as the varint 0xD8 0x04 (88 with the continue bit, then 4).
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"LC91\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"TowerIndex\",\"type\":[\"null\",\"int\"]},{\"name\":\"Cid\",\"type\":[\"null\",\"int\"]},{\"name\":\"Lac\",\"type\":[\"null\",\"int\"]},{\"name\":\"Mcc\",\"type\":[\"null\",\"int\"]},{\"name\":\"Mnc\",\"type\":[\"null\",\"int\"]},{\"name\":\"Psc\",\"type\":[\"null\",\"int\"]},{\"name\":\"Uarfcn\",\"type\":[\"null\",\"int\"]}]}");

  private static SpecificData MODEL$ = new SpecificData();

  // Encoder and decoder are built but not kept.
  static {
    new BinaryMessageEncoder<LC91>(MODEL$, SCHEMA$);
    new BinaryMessageDecoder<LC91>(MODEL$, SCHEMA$);
  }

  /**
   * A primitive field for the schema's required int; it is 0 until set.
   */
  private int SubscriptionIndex;
  /**
   * The remaining seven fields may be null, in line with their union types.
   */
  private java.lang.Integer TowerIndex;
  private java.lang.Integer Cid;
  private java.lang.Integer Lac;
  private java.lang.Integer Mcc;
  private java.lang.Integer Mnc;
  private java.lang.Integer Psc;
  private java.lang.Integer Uarfcn;

  public java.lang.Integer getCid() {
    return Cid;
  }

  public void setSubscriptionIndex(int value) {
    this.SubscriptionIndex = value;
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

  public java.lang.Integer getPsc() {
    return Psc;
  }

  public void setPsc(java.lang.Integer value) {
    this.Psc = value;
  }

  public int getSubscriptionIndex() {
    return SubscriptionIndex;
  }

  public void setTowerIndex(java.lang.Integer value) {
    this.TowerIndex = value;
  }

  public java.lang.Integer getUarfcn() {
    return Uarfcn;
  }

  public void setUarfcn(java.lang.Integer value) {
    this.Uarfcn = value;
  }

  /**
   * Used by the Avro writer to fetch each field by position. Only 0 to 7 are valid; other indexes
   * throw AvroRuntimeException. Index 0 boxes the primitive before returning it.
   */
  @Override
  public java.lang.Object get(int field) {
    switch (field) {
      case 0: return SubscriptionIndex;
      case 1: return TowerIndex;
      case 2: return Cid;
      case 3: return Lac;
      case 4: return Mcc;
      case 5: return Mnc;
      case 6: return Psc;
      case 7: return Uarfcn;
      default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  public org.apache.avro.Schema getSchema() {
    return SCHEMA$;
  }

  /**
   * Used by the reader to store each decoded value by position. The Integer cast rejects other
   * types with ClassCastException. Passing null for index 0 fails with NullPointerException when
   * unboxed into the int, while 1 to 7 take null.
   */
  @Override
  public void put(int field, java.lang.Object value) {
    switch (field) {
      case 0: SubscriptionIndex = (java.lang.Integer) value; break;
      case 1: TowerIndex = (java.lang.Integer) value; break;
      case 2: Cid = (java.lang.Integer) value; break;
      case 3: Lac = (java.lang.Integer) value; break;
      case 4: Mcc = (java.lang.Integer) value; break;
      case 5: Mnc = (java.lang.Integer) value; break;
      case 6: Psc = (java.lang.Integer) value; break;
      case 7: Uarfcn = (java.lang.Integer) value; break;
      default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Relies on the set flags in SpecificRecordBuilderBase to choose, per field, between its own
   * stored value and the schema default when build runs.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<LC91> {

    private int SubscriptionIndex;
    private java.lang.Integer TowerIndex;
    private java.lang.Integer Cid;
    private java.lang.Integer Lac;
    private java.lang.Integer Mcc;
    private java.lang.Integer Mnc;
    private java.lang.Integer Psc;
    private java.lang.Integer Uarfcn;

    private Builder() {
      super(SCHEMA$);
    }

    @Override
    public LC91 build() {
      try {
        LC91 record = new LC91();
        // With no defaults declared in SCHEMA$, an unflagged field's result rests on
        // defaultValue's handling of a field lacking one.
        record.SubscriptionIndex = fieldSetFlags()[0] ? this.SubscriptionIndex : (java.lang.Integer) defaultValue(fields()[0]);
        record.TowerIndex = fieldSetFlags()[1] ? this.TowerIndex : (java.lang.Integer) defaultValue(fields()[1]);
        record.Cid = fieldSetFlags()[2] ? this.Cid : (java.lang.Integer) defaultValue(fields()[2]);
        record.Lac = fieldSetFlags()[3] ? this.Lac : (java.lang.Integer) defaultValue(fields()[3]);
        record.Mcc = fieldSetFlags()[4] ? this.Mcc : (java.lang.Integer) defaultValue(fields()[4]);
        record.Mnc = fieldSetFlags()[5] ? this.Mnc : (java.lang.Integer) defaultValue(fields()[5]);
        record.Psc = fieldSetFlags()[6] ? this.Psc : (java.lang.Integer) defaultValue(fields()[6]);
        record.Uarfcn = fieldSetFlags()[7] ? this.Uarfcn : (java.lang.Integer) defaultValue(fields()[7]);
        return record;
      } catch (org.apache.avro.AvroMissingFieldException e) {
        throw e;
      } catch (java.lang.Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  /**
   * Created once from the shared model and schema and used by every instance. Reader and writer
   * share SCHEMA$, so only bytes written with this exact field list decode correctly.
   */
  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumWriter<LC91>
    WRITER$ = (org.apache.avro.io.DatumWriter<LC91>)MODEL$.createDatumWriter(SCHEMA$);

  /**
   * Serializes the eight fields in schema order into the object stream as Avro binary.
   */
  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumReader<LC91>
    READER$ = (org.apache.avro.io.DatumReader<LC91>)MODEL$.createDatumReader(SCHEMA$);

  /**
   * Reads straight into this object, replacing every field in schema order, with no merging of
   * earlier values.
   */
  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
