/*
 * Holds one seven-field integer record for Avro's specific API and moves it to and from Avro
 * binary. SCHEMA$ fixes the field order, and get and put address fields by that position, which is
 * how the shared static writer and reader walk an instance. The Builder fills a new instance from
 * the same positions. writeExternal and readExternal run that writer and reader over Java object
 * streams, so one schema governs both directions. SubscriptionIndex is the one field the schema
 * does not allow to be null.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class LC90 extends org.apache.avro.specific.SpecificRecordBase {
  /**
   * Field order here is the wire order, because Avro binary carries no field names: position 0 is
   * SubscriptionIndex, 1 is TowerIndex, and so on to 6, BasestationId, matching the get and put
   * cases. Each nullable field is a union with null first. A null is written as branch 0 alone,
   * one 0x00 byte, and a value as branch 1 followed by a zig-zag varint. TowerIndex 5 becomes 0x02
   * 0x0A, while the plain int SubscriptionIndex 3 is just 0x06.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"LC90\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"TowerIndex\",\"type\":[\"null\",\"int\"]},{\"name\":\"Longitude\",\"type\":[\"null\",\"int\"]},{\"name\":\"Latitude\",\"type\":[\"null\",\"int\"]},{\"name\":\"NetworkId\",\"type\":[\"null\",\"int\"]},{\"name\":\"SystemId\",\"type\":[\"null\",\"int\"]},{\"name\":\"BasestationId\",\"type\":[\"null\",\"int\"]}]}");

  private static SpecificData MODEL$ = new SpecificData();

  // Encoder and decoder are built but not kept.
  static {
    new BinaryMessageEncoder<LC90>(MODEL$, SCHEMA$);
    new BinaryMessageDecoder<LC90>(MODEL$, SCHEMA$);
  }

  /**
   * A primitive int matches the schema's non-union int and reads as 0 until it is set.
   */
  private int SubscriptionIndex;
  /**
   * These six fields may hold null, matching the null branch of their unions.
   */
  private java.lang.Integer TowerIndex;
  private java.lang.Integer Longitude;
  private java.lang.Integer Latitude;
  private java.lang.Integer NetworkId;
  private java.lang.Integer SystemId;
  private java.lang.Integer BasestationId;

  public java.lang.Integer getBasestationId() {
    return BasestationId;
  }

  public void setSubscriptionIndex(int value) {
    this.SubscriptionIndex = value;
  }

  public void setBasestationId(java.lang.Integer value) {
    this.BasestationId = value;
  }

  public java.lang.Integer getLatitude() {
    return Latitude;
  }

  public void setLatitude(java.lang.Integer value) {
    this.Latitude = value;
  }

  public java.lang.Integer getLongitude() {
    return Longitude;
  }

  public void setLongitude(java.lang.Integer value) {
    this.Longitude = value;
  }

  public java.lang.Integer getNetworkId() {
    return NetworkId;
  }

  public void setNetworkId(java.lang.Integer value) {
    this.NetworkId = value;
  }

  public int getSubscriptionIndex() {
    return SubscriptionIndex;
  }

  public void setSystemId(java.lang.Integer value) {
    this.SystemId = value;
  }

  public java.lang.Integer getSystemId() {
    return SystemId;
  }

  public void setTowerIndex(java.lang.Integer value) {
    this.TowerIndex = value;
  }

  /**
   * Positional accessor that the Avro writer uses. The index must be 0 to 6 in SCHEMA$ order, and
   * any other index throws AvroRuntimeException. Case 0 returns the primitive boxed as an Integer.
   */
  @Override
  public java.lang.Object get(int field) {
    switch (field) {
      case 0: return SubscriptionIndex;
      case 1: return TowerIndex;
      case 2: return Longitude;
      case 3: return Latitude;
      case 4: return NetworkId;
      case 5: return SystemId;
      case 6: return BasestationId;
      default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  public org.apache.avro.Schema getSchema() {
    return SCHEMA$;
  }

  /**
   * Positional mutator that the reader uses while decoding. Every value is cast to Integer, so any
   * other type throws ClassCastException. A null at index 0 throws NullPointerException on
   * unboxing into the primitive field, while indexes 1 to 6 accept null.
   */
  @Override
  public void put(int field, java.lang.Object value) {
    switch (field) {
      case 0: SubscriptionIndex = (java.lang.Integer) value; break;
      case 1: TowerIndex = (java.lang.Integer) value; break;
      case 2: Longitude = (java.lang.Integer) value; break;
      case 3: Latitude = (java.lang.Integer) value; break;
      case 4: NetworkId = (java.lang.Integer) value; break;
      case 5: SystemId = (java.lang.Integer) value; break;
      case 6: BasestationId = (java.lang.Integer) value; break;
      default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * The base class keeps a set flag for each field; this class holds its own copies of the values.
   * build takes a flagged value, or else whatever defaultValue gives for that schema position.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<LC90> {

    private int SubscriptionIndex;
    private java.lang.Integer TowerIndex;
    private java.lang.Integer Longitude;
    private java.lang.Integer Latitude;
    private java.lang.Integer NetworkId;
    private java.lang.Integer SystemId;
    private java.lang.Integer BasestationId;

    private Builder() {
      super(SCHEMA$);
    }

    @Override
    public LC90 build() {
      try {
        LC90 record = new LC90();
        // The schema declares no default for any field, so an unflagged field depends entirely on
        // what defaultValue does with a field that has none.
        record.SubscriptionIndex = fieldSetFlags()[0] ? this.SubscriptionIndex : (java.lang.Integer) defaultValue(fields()[0]);
        record.TowerIndex = fieldSetFlags()[1] ? this.TowerIndex : (java.lang.Integer) defaultValue(fields()[1]);
        record.Longitude = fieldSetFlags()[2] ? this.Longitude : (java.lang.Integer) defaultValue(fields()[2]);
        record.Latitude = fieldSetFlags()[3] ? this.Latitude : (java.lang.Integer) defaultValue(fields()[3]);
        record.NetworkId = fieldSetFlags()[4] ? this.NetworkId : (java.lang.Integer) defaultValue(fields()[4]);
        record.SystemId = fieldSetFlags()[5] ? this.SystemId : (java.lang.Integer) defaultValue(fields()[5]);
        record.BasestationId = fieldSetFlags()[6] ? this.BasestationId : (java.lang.Integer) defaultValue(fields()[6]);
        return record;
      } catch (org.apache.avro.AvroMissingFieldException e) {
        throw e;
      } catch (java.lang.Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  /**
   * The writer and reader are built once from MODEL$ and SCHEMA$ and shared by every instance.
   * Both use the same schema, so the bytes read must have been written with exactly this field
   * list.
   */
  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumWriter<LC90>
    WRITER$ = (org.apache.avro.io.DatumWriter<LC90>)MODEL$.createDatumWriter(SCHEMA$);

  /**
   * Writes the fields in schema order onto the object stream through an Avro binary encoder.
   */
  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  @SuppressWarnings("unchecked")
  private static final org.apache.avro.io.DatumReader<LC90>
    READER$ = (org.apache.avro.io.DatumReader<LC90>)MODEL$.createDatumReader(SCHEMA$);

  /**
   * Decodes into this instance itself, overwriting each field in schema order, so earlier values
   * are replaced, not merged.
   */
  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
