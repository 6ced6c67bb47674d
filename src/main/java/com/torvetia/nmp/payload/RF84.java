/*
 * Holds one record of thirteen fields, twelve integers and one list of ints, and moves it to and
 * from Avro binary form. The static block parses the embedded schema once and builds a shared
 * writer and reader from it. get and put expose the fields by position for those codecs, and
 * writeExternal and readExternal route Java serialization through the same writer and reader. The
 * nested Builder assembles a record from flagged values. Positions in get, put and build must
 * follow the order of the schema's field list, because Avro matches fields by index, not by the
 * capitalized names in the schema.
 */
package com.torvetia.nmp.payload;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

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

@AvroGenerated
public class RF84 extends SpecificRecordBase {
   /**
    * Parsed once in the static block. getSchema returns it for every instance, and the Builder
    * reads field definitions and defaults from it.
    */
   public static final Schema SCHEMA;
   private static SpecificData MODEL;
   /**
    * Built from SCHEMA, so it walks fields in schema order, and that order is the one get exposes
    * by index.
    */
   private static final DatumWriter<RF84> WRITER;
   /**
    * Pairs with WRITER. Both come from the same model and schema, so data written by one instance
    * reads back field for field into another.
    */
   private static final DatumReader<RF84> READER;
   /**
    * The only field the schema types as plain int. Every other field is a null-or-value union, so
    * this one is always encoded and cannot be null.
    */
   private int subscriptionIndex;
   private Integer towerIndex;
   private Integer signalLevel;
   private Integer asu;
   private Integer dbm;
   private Integer csiRsrp;
   private Integer csiRsrq;
   private Integer csiSinr;
   private Integer ssRsrp;
   private Integer ssRsrq;
   private Integer ssSinr;
   /**
    * The schema allows either null or an array of int here.
    */
   private List<Integer> csiCqiReport;
   private Integer csiCqiTableIndex;

   @Override
   public Schema getSchema() {
      return SCHEMA;
   }

   @Override
   public Object get(int field$) {
      switch(field$) {
      case 0:
         return this.subscriptionIndex;
      case 1:
         return this.towerIndex;
      case 2:
         return this.signalLevel;
      case 3:
         return this.asu;
      case 4:
         return this.dbm;
      case 5:
         return this.csiRsrp;
      case 6:
         return this.csiRsrq;
      case 7:
         return this.csiSinr;
      case 8:
         return this.ssRsrp;
      case 9:
         return this.ssRsrq;
      case 10:
         return this.ssSinr;
      case 11:
         return this.csiCqiReport;
      case 12:
         return this.csiCqiTableIndex;
      default:
         throw new AvroRuntimeException("Bad index");
      }
   }

   @Override
   public void put(int field$, Object value$) {
      switch(field$) {
      case 0:
         this.subscriptionIndex = (Integer)value$;
         break;
      case 1:
         this.towerIndex = (Integer)value$;
         break;
      case 2:
         this.signalLevel = (Integer)value$;
         break;
      case 3:
         this.asu = (Integer)value$;
         break;
      case 4:
         this.dbm = (Integer)value$;
         break;
      case 5:
         this.csiRsrp = (Integer)value$;
         break;
      case 6:
         this.csiRsrq = (Integer)value$;
         break;
      case 7:
         this.csiSinr = (Integer)value$;
         break;
      case 8:
         this.ssRsrp = (Integer)value$;
         break;
      case 9:
         this.ssRsrq = (Integer)value$;
         break;
      case 10:
         this.ssSinr = (Integer)value$;
         break;
      case 11:
         // This is a raw List cast, so the element types of the incoming list are not checked
         // here.
         this.csiCqiReport = (List)value$;
         break;
      case 12:
         this.csiCqiTableIndex = (Integer)value$;
         break;
      default:
         throw new AvroRuntimeException("Bad index");
      }

   }

   public int getSubscriptionIndex() {
      return this.subscriptionIndex;
   }

   /**
    * Takes a primitive, so unlike every other setter it cannot clear its field to null.
    */
   public void setSubscriptionIndex(int value) {
      this.subscriptionIndex = value;
   }

   public void setTowerIndex(Integer value) {
      this.towerIndex = value;
   }

   public Integer getSignalLevel() {
      return this.signalLevel;
   }

   public void setSignalLevel(Integer value) {
      this.signalLevel = value;
   }

   public Integer getAsu() {
      return this.asu;
   }

   public void setAsu(Integer value) {
      this.asu = value;
   }

   public Integer getDbm() {
      return this.dbm;
   }

   public void setDbm(Integer value) {
      this.dbm = value;
   }

   public Integer getCsiRsrp() {
      return this.csiRsrp;
   }

   public void setCsiRsrp(Integer value) {
      this.csiRsrp = value;
   }

   public Integer getCsiRsrq() {
      return this.csiRsrq;
   }

   public void setCsiRsrq(Integer value) {
      this.csiRsrq = value;
   }

   public Integer getCsiSinr() {
      return this.csiSinr;
   }

   public void setCsiSinr(Integer value) {
      this.csiSinr = value;
   }

   public Integer getSsRsrp() {
      return this.ssRsrp;
   }

   public void setSsRsrp(Integer value) {
      this.ssRsrp = value;
   }

   public Integer getSsRsrq() {
      return this.ssRsrq;
   }

   public void setSsRsrq(Integer value) {
      this.ssRsrq = value;
   }

   public Integer getSsSinr() {
      return this.ssSinr;
   }

   public void setSsSinr(Integer value) {
      this.ssSinr = value;
   }

   /**
    * Keeps the caller's list reference, so later changes to that list show in this record and in
    * what it writes.
    */
   public void setCsiCqiReport(List<Integer> value) {
      this.csiCqiReport = value;
   }

   public Integer getCsiCqiTableIndex() {
      return this.csiCqiTableIndex;
   }

   public void setCsiCqiTableIndex(Integer value) {
      this.csiCqiTableIndex = value;
   }

   @Override
   public void writeExternal(ObjectOutput out) throws IOException {
      // Encodes the record in Avro binary onto the stream. A null union field writes only its null
      // branch index, and a set field writes the int branch index followed by the value.
      WRITER.write(this, SpecificData.getEncoder(out));
   }

   @Override
   public void readExternal(ObjectInput in) throws IOException {
      // Decodes into this same instance and overwrites each field in schema order. The stream must
      // hold data written with this schema, since the reader has no separate writer schema to
      // resolve against.
      READER.read(this, SpecificData.getDecoder(in));
   }

   static {
      // Must run first, because MODEL, WRITER and READER are all built from SCHEMA. A malformed
      // string would make class initialization fail.
      SCHEMA = (new Schema.Parser()).parse("{\"type\":\"record\",\"name\":\"RF84\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"TowerIndex\",\"type\":[\"null\",\"int\"]},{\"name\":\"SignalLevel\",\"type\":[\"null\",\"int\"]},{\"name\":\"Asu\",\"type\":[\"null\",\"int\"]},{\"name\":\"Dbm\",\"type\":[\"null\",\"int\"]},{\"name\":\"CsiRsrp\",\"type\":[\"null\",\"int\"]},{\"name\":\"CsiRsrq\",\"type\":[\"null\",\"int\"]},{\"name\":\"CsiSinr\",\"type\":[\"null\",\"int\"]},{\"name\":\"SsRsrp\",\"type\":[\"null\",\"int\"]},{\"name\":\"SsRsrq\",\"type\":[\"null\",\"int\"]},{\"name\":\"SsSinr\",\"type\":[\"null\",\"int\"]},{\"name\":\"CsiCqiReport\",\"type\":[\"null\",{\"type\":\"array\",\"items\":\"int\"}]},{\"name\":\"CsiCqiTableIndex\",\"type\":[\"null\",\"int\"]}]}");
      MODEL = new SpecificData();
      new BinaryMessageEncoder<>(MODEL, SCHEMA);
      new BinaryMessageDecoder<>(MODEL, SCHEMA);
      // Writer and reader share one model and one schema, so they agree on field order and union
      // branches.
      WRITER = MODEL.createDatumWriter(SCHEMA);
      READER = MODEL.createDatumReader(SCHEMA);
   }

   /**
    * Collects values together with per-field set flags kept by the base class. It is created
    * against SCHEMA, so its flag and field arrays line up with the record's positions 0 to 12.
    */
   public static class Builder extends SpecificRecordBuilderBase<RF84> {
      private int subscriptionIndex;
      private Integer towerIndex;
      private Integer signalLevel;
      private Integer asu;
      private Integer dbm;
      private Integer csiRsrp;
      private Integer csiRsrq;
      private Integer csiSinr;
      private Integer ssRsrp;
      private Integer ssRsrq;
      private Integer ssSinr;
      private List<Integer> csiCqiReport;
      private Integer csiCqiTableIndex;

      /**
       * Private, so only code inside RF84 can create a Builder.
       */
      private Builder() {
         super(RF84.SCHEMA);
      }

      @Override
      public RF84 build() {
         try {
            RF84 record = new RF84();
            record.subscriptionIndex = this.fieldSetFlags()[0] ? this.subscriptionIndex : (Integer)this.defaultValue(this.fields()[0]);
            record.towerIndex = this.fieldSetFlags()[1] ? this.towerIndex : (Integer)this.defaultValue(this.fields()[1]);
            record.signalLevel = this.fieldSetFlags()[2] ? this.signalLevel : (Integer)this.defaultValue(this.fields()[2]);
            record.asu = this.fieldSetFlags()[3] ? this.asu : (Integer)this.defaultValue(this.fields()[3]);
            record.dbm = this.fieldSetFlags()[4] ? this.dbm : (Integer)this.defaultValue(this.fields()[4]);
            record.csiRsrp = this.fieldSetFlags()[5] ? this.csiRsrp : (Integer)this.defaultValue(this.fields()[5]);
            record.csiRsrq = this.fieldSetFlags()[6] ? this.csiRsrq : (Integer)this.defaultValue(this.fields()[6]);
            record.csiSinr = this.fieldSetFlags()[7] ? this.csiSinr : (Integer)this.defaultValue(this.fields()[7]);
            record.ssRsrp = this.fieldSetFlags()[8] ? this.ssRsrp : (Integer)this.defaultValue(this.fields()[8]);
            record.ssRsrq = this.fieldSetFlags()[9] ? this.ssRsrq : (Integer)this.defaultValue(this.fields()[9]);
            record.ssSinr = this.fieldSetFlags()[10] ? this.ssSinr : (Integer)this.defaultValue(this.fields()[10]);
            record.csiCqiReport = this.fieldSetFlags()[11] ? this.csiCqiReport : (List)this.defaultValue(this.fields()[11]);
            record.csiCqiTableIndex = this.fieldSetFlags()[12] ? this.csiCqiTableIndex : (Integer)this.defaultValue(this.fields()[12]);
            return record;
         } catch (AvroMissingFieldException e) {
            // Passed on unchanged, so the caller still gets the exception that names the missing
            // field.
            throw e;
         } catch (Exception e) {
            // Any other failure, such as a ClassCastException while copying a default, reaches the
            // caller wrapped in AvroRuntimeException.
            throw new AvroRuntimeException(e);
         }
      }
   }
}
