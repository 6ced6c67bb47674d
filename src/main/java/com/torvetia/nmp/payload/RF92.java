/*
 * Holds a six-field integer record and converts it to and from Avro binary form. The static block
 * parses the embedded schema once and derives a shared writer and reader. get and put expose
 * fields by position for those codecs, writeExternal and readExternal send Java serialization
 * through them, and the nested Builder assembles records from flagged values. Positions in get,
 * put and build must match the schema's field order.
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
public class RF92 extends SpecificRecordBase {
   public static final Schema SCHEMA;
   private static SpecificData MODEL;
   private static final DatumWriter<RF92> WRITER;
   private static final DatumReader<RF92> READER;
   /**
    * Typed as plain int in the schema, so it is never null. Fields 1 to 5 are null-or-int unions.
    */
   private int subscriptionIndex;
   private Integer towerIndex;
   private Integer signalLevel;
   private Integer asu;
   private Integer dbm;
   private Integer timingAdvance;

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
         return this.timingAdvance;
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
         this.timingAdvance = (Integer)value$;
         break;
      default:
         throw new AvroRuntimeException("Bad index");
      }

   }

   public int getSubscriptionIndex() {
      return this.subscriptionIndex;
   }

   /**
    * Takes a primitive, so this is the one field that cannot be cleared to null.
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

   public Integer getTimingAdvance() {
      return this.timingAdvance;
   }

   public void setTimingAdvance(Integer value) {
      this.timingAdvance = value;
   }

   @Override
   public void writeExternal(ObjectOutput out) throws IOException {
      // Writes Avro binary through the shared writer. For each union field, a null writes only its
      // branch index, and a value adds the int after the branch index.
      WRITER.write(this, SpecificData.getEncoder(out));
   }

   @Override
   public void readExternal(ObjectInput in) throws IOException {
      // Refills this instance in schema order. The stream must come from this schema, because the
      // reader does no schema resolution.
      READER.read(this, SpecificData.getDecoder(in));
   }

   static {
      // Comes first because the model, writer and reader below are all built from SCHEMA. An
      // unparsable string fails class initialization.
      SCHEMA = (new Schema.Parser()).parse("{\"type\":\"record\",\"name\":\"RF92\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"TowerIndex\",\"type\":[\"null\",\"int\"]},{\"name\":\"SignalLevel\",\"type\":[\"null\",\"int\"]},{\"name\":\"Asu\",\"type\":[\"null\",\"int\"]},{\"name\":\"Dbm\",\"type\":[\"null\",\"int\"]},{\"name\":\"TimingAdvance\",\"type\":[\"null\",\"int\"]}]}");
      MODEL = new SpecificData();
      new BinaryMessageEncoder<>(MODEL, SCHEMA);
      new BinaryMessageDecoder<>(MODEL, SCHEMA);
      WRITER = MODEL.createDatumWriter(SCHEMA);
      READER = MODEL.createDatumReader(SCHEMA);
   }

   /**
    * Tracks which fields were supplied through set flags in the base class, indexed like the
    * record's positions 0 to 5.
    */
   public static class Builder extends SpecificRecordBuilderBase<RF92> {
      private int subscriptionIndex;
      private Integer towerIndex;
      private Integer signalLevel;
      private Integer asu;
      private Integer dbm;
      private Integer timingAdvance;

      private Builder() {
         super(RF92.SCHEMA);
      }

      @Override
      public RF92 build() {
         try {
            RF92 record = new RF92();
            record.subscriptionIndex = this.fieldSetFlags()[0] ? this.subscriptionIndex : (Integer)this.defaultValue(this.fields()[0]);
            record.towerIndex = this.fieldSetFlags()[1] ? this.towerIndex : (Integer)this.defaultValue(this.fields()[1]);
            record.signalLevel = this.fieldSetFlags()[2] ? this.signalLevel : (Integer)this.defaultValue(this.fields()[2]);
            record.asu = this.fieldSetFlags()[3] ? this.asu : (Integer)this.defaultValue(this.fields()[3]);
            record.dbm = this.fieldSetFlags()[4] ? this.dbm : (Integer)this.defaultValue(this.fields()[4]);
            record.timingAdvance = this.fieldSetFlags()[5] ? this.timingAdvance : (Integer)this.defaultValue(this.fields()[5]);
            return record;
         } catch (AvroMissingFieldException e) {
            // Rethrown unchanged, so the caller learns which field lacked a value.
            throw e;
         } catch (Exception e) {
            // Any other failure reaches the caller wrapped in AvroRuntimeException.
            throw new AvroRuntimeException(e);
         }
      }
   }
}
