/*
 * Holds one record of ten integer fields and converts it to and from Avro binary form. A static
 * block parses the embedded schema and derives a shared writer and reader from it. get and put
 * address fields by position for those codecs, and writeExternal and readExternal route Java
 * serialization through them. The nested Builder fills a new record from flagged values. Index
 * positions in get, put and build must match the order of the schema's fields.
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

@AvroGenerated
public class RF90 extends SpecificRecordBase {
   /**
    * Parsed once at class load. getSchema hands it out, and the Builder uses it for field lookup.
    */
   public static final Schema SCHEMA;
   private static SpecificData MODEL;
   /**
    * Built from SCHEMA, so encoding follows the schema's field order, which matches the indices
    * used in get and put.
    */
   private static final DatumWriter<RF90> WRITER;
   private static final DatumReader<RF90> READER;
   /**
    * The schema types this as plain int, while the nine other fields are null-or-int unions. This
    * field must therefore always hold a value.
    */
   private int subscriptionIndex;
   private Integer towerIndex;
   private Integer signalLevel;
   private Integer asu;
   private Integer dbm;
   private Integer cdmaDbm;
   private Integer cdmaEcio;
   private Integer evdoDbm;
   private Integer evdoEcio;
   private Integer evdoSnr;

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
         return this.cdmaDbm;
      case 6:
         return this.cdmaEcio;
      case 7:
         return this.evdoDbm;
      case 8:
         return this.evdoEcio;
      case 9:
         return this.evdoSnr;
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
         this.cdmaDbm = (Integer)value$;
         break;
      case 6:
         this.cdmaEcio = (Integer)value$;
         break;
      case 7:
         this.evdoDbm = (Integer)value$;
         break;
      case 8:
         this.evdoEcio = (Integer)value$;
         break;
      case 9:
         this.evdoSnr = (Integer)value$;
         break;
      default:
         throw new AvroRuntimeException("Bad index");
      }

   }

   public int getSubscriptionIndex() {
      return this.subscriptionIndex;
   }

   /**
    * Takes a primitive, so this field cannot be set to null, unlike the other nine.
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

   public Integer getCdmaDbm() {
      return this.cdmaDbm;
   }

   public void setCdmaDbm(Integer value) {
      this.cdmaDbm = value;
   }

   public Integer getCdmaEcio() {
      return this.cdmaEcio;
   }

   public void setCdmaEcio(Integer value) {
      this.cdmaEcio = value;
   }

   public Integer getEvdoDbm() {
      return this.evdoDbm;
   }

   public void setEvdoDbm(Integer value) {
      this.evdoDbm = value;
   }

   public Integer getEvdoEcio() {
      return this.evdoEcio;
   }

   public void setEvdoEcio(Integer value) {
      this.evdoEcio = value;
   }

   public Integer getEvdoSnr() {
      return this.evdoSnr;
   }

   public void setEvdoSnr(Integer value) {
      this.evdoSnr = value;
   }

   @Override
   public void writeExternal(ObjectOutput out) throws IOException {
      // Writes the record in Avro binary to the stream. Null union fields cost only a branch
      // index, and set ones add the value after the int branch index.
      WRITER.write(this, SpecificData.getEncoder(out));
   }

   @Override
   public void readExternal(ObjectInput in) throws IOException {
      // Overwrites the fields of this instance in place, in schema order. The input must have been
      // written with this same schema, since no separate writer schema is supplied.
      READER.read(this, SpecificData.getDecoder(in));
   }

   static {
      // Must precede the lines below, which all build on SCHEMA. A parse failure here would abort
      // class initialization.
      SCHEMA = (new Schema.Parser()).parse("{\"type\":\"record\",\"name\":\"RF90\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"TowerIndex\",\"type\":[\"null\",\"int\"]},{\"name\":\"SignalLevel\",\"type\":[\"null\",\"int\"]},{\"name\":\"Asu\",\"type\":[\"null\",\"int\"]},{\"name\":\"Dbm\",\"type\":[\"null\",\"int\"]},{\"name\":\"CdmaDbm\",\"type\":[\"null\",\"int\"]},{\"name\":\"CdmaEcio\",\"type\":[\"null\",\"int\"]},{\"name\":\"EvdoDbm\",\"type\":[\"null\",\"int\"]},{\"name\":\"EvdoEcio\",\"type\":[\"null\",\"int\"]},{\"name\":\"EvdoSnr\",\"type\":[\"null\",\"int\"]}]}");
      MODEL = new SpecificData();
      new BinaryMessageEncoder<>(MODEL, SCHEMA);
      new BinaryMessageDecoder<>(MODEL, SCHEMA);
      // One model and one schema serve both directions, so field order and union branches agree on
      // write and read.
      WRITER = MODEL.createDatumWriter(SCHEMA);
      READER = MODEL.createDatumReader(SCHEMA);
   }

   /**
    * Gathers values plus per-field set flags held by the base class. Built on SCHEMA, so flag
    * index i lines up with record field i.
    */
   public static class Builder extends SpecificRecordBuilderBase<RF90> {
      private int subscriptionIndex;
      private Integer towerIndex;
      private Integer signalLevel;
      private Integer asu;
      private Integer dbm;
      private Integer cdmaDbm;
      private Integer cdmaEcio;
      private Integer evdoDbm;
      private Integer evdoEcio;
      private Integer evdoSnr;

      private Builder() {
         super(RF90.SCHEMA);
      }

      @Override
      public RF90 build() {
         try {
            RF90 record = new RF90();
            record.subscriptionIndex = this.fieldSetFlags()[0] ? this.subscriptionIndex : (Integer)this.defaultValue(this.fields()[0]);
            record.towerIndex = this.fieldSetFlags()[1] ? this.towerIndex : (Integer)this.defaultValue(this.fields()[1]);
            record.signalLevel = this.fieldSetFlags()[2] ? this.signalLevel : (Integer)this.defaultValue(this.fields()[2]);
            record.asu = this.fieldSetFlags()[3] ? this.asu : (Integer)this.defaultValue(this.fields()[3]);
            record.dbm = this.fieldSetFlags()[4] ? this.dbm : (Integer)this.defaultValue(this.fields()[4]);
            record.cdmaDbm = this.fieldSetFlags()[5] ? this.cdmaDbm : (Integer)this.defaultValue(this.fields()[5]);
            record.cdmaEcio = this.fieldSetFlags()[6] ? this.cdmaEcio : (Integer)this.defaultValue(this.fields()[6]);
            record.evdoDbm = this.fieldSetFlags()[7] ? this.evdoDbm : (Integer)this.defaultValue(this.fields()[7]);
            record.evdoEcio = this.fieldSetFlags()[8] ? this.evdoEcio : (Integer)this.defaultValue(this.fields()[8]);
            record.evdoSnr = this.fieldSetFlags()[9] ? this.evdoSnr : (Integer)this.defaultValue(this.fields()[9]);
            return record;
         } catch (AvroMissingFieldException e) {
            // Rethrown as is, so the caller sees which field had no value.
            throw e;
         } catch (Exception e) {
            // Any other failure is wrapped in AvroRuntimeException.
            throw new AvroRuntimeException(e);
         }
      }
   }
}
