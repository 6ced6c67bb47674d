/*
 * Models one record of nine nullable-or-required integers plus an optional integer list for Avro's
 * specific API, and converts it to and from Avro binary. get and put expose fields by their
 * SCHEMA$ index; the static writer and reader go through those calls and need nothing else from
 * the class. The Builder builds an instance by the same indexes. writeExternal and readExternal
 * pass Java object streams through the shared writer and reader. Field declaration and accessor
 * order in the class differs from the schema, and only the get and put indexes must match it.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class LC93 extends org.apache.avro.specific.SpecificRecordBase {
  /**
   * Wire order is 0 SubscriptionIndex, 1 TowerIndex, 2 Bandwidth, 3 Ci, 4 Earfcn, 5 Mcc, 6 Mnc, 7
   * Pci, 8 Tac, 9 Bands. Bands is a null-first union around an array of plain int. A non-null list
   * [3, 7] encodes as branch 0x02, block count 2 as 0x04, items 0x06 and 0x0E, then the 0x00 end
   * marker. An empty list is 0x02 0x00, and a null Bands is 0x00 alone.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"LC93\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"TowerIndex\",\"type\":[\"null\",\"int\"]},{\"name\":\"Bandwidth\",\"type\":[\"null\",\"int\"]},{\"name\":\"Ci\",\"type\":[\"null\",\"int\"]},{\"name\":\"Earfcn\",\"type\":[\"null\",\"int\"]},{\"name\":\"Mcc\",\"type\":[\"null\",\"int\"]},{\"name\":\"Mnc\",\"type\":[\"null\",\"int\"]},{\"name\":\"Pci\",\"type\":[\"null\",\"int\"]},{\"name\":\"Tac\",\"type\":[\"null\",\"int\"]},{\"name\":\"Bands\",\"type\":[\"null\",{\"type\":\"array\",\"items\":\"int\"}]}]}");

  private static SpecificData MODEL$ = new SpecificData();

  // Encoder and decoder are built but not kept.
  static {
    new BinaryMessageEncoder<LC93>(MODEL$, SCHEMA$);
    new BinaryMessageDecoder<LC93>(MODEL$, SCHEMA$);
  }

  /**
   * A primitive int for the required schema field; it is 0 until assigned.
   */
  private int SubscriptionIndex;
  private java.lang.Integer TowerIndex;
  private java.lang.Integer Bandwidth;
  private java.lang.Integer Ci;
  private java.lang.Integer Earfcn;
  private java.lang.Integer Mcc;
  private java.lang.Integer Mnc;
  private java.lang.Integer Pci;
  /**
   * Nullable like the seven fields before it. Tac sits at index 8 even though its getter is
   * declared further down.
   */
  private java.lang.Integer Tac;
  /**
   * Array items are plain int with no null branch, so the list itself may be null but its elements
   * have no null encoding.
   */
  private java.util.List<java.lang.Integer> Bands;

  public java.lang.Integer getBandwidth() {
    return Bandwidth;
  }

  public void setSubscriptionIndex(int value) {
    this.SubscriptionIndex = value;
  }

  public void setBandwidth(java.lang.Integer value) {
    this.Bandwidth = value;
  }

  /**
   * Stores the caller's list reference directly, so later changes to that list show up in this
   * record.
   */
  public void setBands(java.util.List<java.lang.Integer> value) {
    this.Bands = value;
  }

  public java.lang.Integer getCi() {
    return Ci;
  }

  public void setCi(java.lang.Integer value) {
    this.Ci = value;
  }

  public java.lang.Integer getEarfcn() {
    return Earfcn;
  }

  public void setEarfcn(java.lang.Integer value) {
    this.Earfcn = value;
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

  public java.lang.Integer getPci() {
    return Pci;
  }

  public void setPci(java.lang.Integer value) {
    this.Pci = value;
  }

  public int getSubscriptionIndex() {
    return SubscriptionIndex;
  }

  public void setTac(java.lang.Integer value) {
    this.Tac = value;
  }

  /**
   * Positional read for the writer, covering indexes 0 to 9. Index 9 returns the list reference
   * itself. Other indexes throw AvroRuntimeException.
   */
  @Override
  public java.lang.Object get(int field) {
    switch (field) {
      case 0: return SubscriptionIndex;
      case 1: return TowerIndex;
      case 2: return Bandwidth;
      case 3: return Ci;
      case 4: return Earfcn;
      case 5: return Mcc;
      case 6: return Mnc;
      case 7: return Pci;
      case 8: return Tac;
      case 9: return Bands;
      default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  public org.apache.avro.Schema getSchema() {
    return SCHEMA$;
  }

  public java.lang.Integer getTac() {
    return Tac;
  }

  public void setTowerIndex(java.lang.Integer value) {
    this.TowerIndex = value;
  }

  /**
   * The list cast at index 9 is unchecked, so a list holding non-Integer elements is accepted here
   * and only fails when an element is later used as an Integer.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void put(int field, java.lang.Object value) {
    switch (field) {
      // Any value that is not an Integer throws ClassCastException. A null value here throws
      // NullPointerException on unboxing into the primitive, while indexes 1 to 9 accept null.
      case 0: SubscriptionIndex = (java.lang.Integer) value; break;
      case 1: TowerIndex = (java.lang.Integer) value; break;
      case 2: Bandwidth = (java.lang.Integer) value; break;
      case 3: Ci = (java.lang.Integer) value; break;
      case 4: Earfcn = (java.lang.Integer) value; break;
      case 5: Mcc = (java.lang.Integer) value; break;
      case 6: Mnc = (java.lang.Integer) value; break;
      case 7: Pci = (java.lang.Integer) value; break;
      case 8: Tac = (java.lang.Integer) value; break;
      case 9: Bands = (java.util.List<java.lang.Integer>) value; break;
      default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Pairs its own value copies with the base class's set flags; build picks each value or the
   * schema default by position.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<LC93> {

    private int SubscriptionIndex;
    private java.lang.Integer TowerIndex;
    private java.lang.Integer Bandwidth;
    private java.lang.Integer Ci;
    private java.lang.Integer Earfcn;
    private java.lang.Integer Mcc;
    private java.lang.Integer Mnc;
    private java.lang.Integer Pci;
    private java.lang.Integer Tac;
    private java.util.List<java.lang.Integer> Bands;

    private Builder() {
      super(SCHEMA$);
    }

    @SuppressWarnings("unchecked")
    @Override
    public LC93 build() {
      try {
        LC93 record = new LC93();
        record.SubscriptionIndex = fieldSetFlags()[0] ? this.SubscriptionIndex : (java.lang.Integer) defaultValue(fields()[0]);
        record.TowerIndex = fieldSetFlags()[1] ? this.TowerIndex : (java.lang.Integer) defaultValue(fields()[1]);
        record.Bandwidth = fieldSetFlags()[2] ? this.Bandwidth : (java.lang.Integer) defaultValue(fields()[2]);
        record.Ci = fieldSetFlags()[3] ? this.Ci : (java.lang.Integer) defaultValue(fields()[3]);
        record.Earfcn = fieldSetFlags()[4] ? this.Earfcn : (java.lang.Integer) defaultValue(fields()[4]);
        record.Mcc = fieldSetFlags()[5] ? this.Mcc : (java.lang.Integer) defaultValue(fields()[5]);
        record.Mnc = fieldSetFlags()[6] ? this.Mnc : (java.lang.Integer) defaultValue(fields()[6]);
        record.Pci = fieldSetFlags()[7] ? this.Pci : (java.lang.Integer) defaultValue(fields()[7]);
        record.Tac = fieldSetFlags()[8] ? this.Tac : (java.lang.Integer) defaultValue(fields()[8]);
        // As with every field here, the schema declares no default, so an unflagged Bands depends
        // on defaultValue. The list cast carries the same unchecked caveat as in put.
        record.Bands = fieldSetFlags()[9] ? this.Bands : (java.util.List<java.lang.Integer>) defaultValue(fields()[9]);
        return record;
      } catch (org.apache.avro.AvroMissingFieldException e) {
        throw e;
      } catch (java.lang.Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  /**
   * Created once from MODEL$ and SCHEMA$ and shared by all instances. With the same schema on both
   * sides, the bytes read must match these ten fields exactly.
   */
  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumWriter<LC93>
    WRITER$ = (org.apache.avro.io.DatumWriter<LC93>)MODEL$.createDatumWriter(SCHEMA$);

  /**
   * Writes all ten fields in schema order as Avro binary, including Bands as a blocked array or a
   * bare null branch.
   */
  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumReader<LC93>
    READER$ = (org.apache.avro.io.DatumReader<LC93>)MODEL$.createDatumReader(SCHEMA$);

  /**
   * Decodes into this instance, replacing each of the ten fields in schema order.
   */
  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
