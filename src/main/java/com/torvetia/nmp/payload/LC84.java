/*
 * Holds a nine-field record, a required int SubscriptionIndex followed by nullable integer,
 * string, long and integer-list fields, and converts it to and from Avro binary. The static block
 * parses the schema and builds a shared datum reader and writer from it. The field order in that
 * schema fixes indexes 0 to 8 used by get, put and build. readExternal and writeExternal run the
 * reader and writer, which set and read fields only through put and get. The Builder assembles a
 * record from staged values or, for fields not flagged as set, from schema defaults.
 */
package com.torvetia.nmp.payload;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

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
public class LC84 extends SpecificRecordBase {
	public static final Schema schema;
	private static SpecificData specificData;
	private static final DatumWriter<LC84> datumWriter;
	private static final DatumReader<LC84> datumReader;
    private int subscriptionIndex;
    private Integer towerIndex;
    /**
     * Mcc and Mnc are nullable strings. The avro.java.string property in the schema makes the
     * reader produce java.lang.String, which the casts in put and build rely on.
     */
    private java.lang.String mcc;
    private java.lang.String mnc;
    /**
     * Nullable long, so values beyond the int range, such as 4294967296, fit here where the int
     * fields could not hold them.
     */
    private Long nci;
    private Integer nrarfcn;
    private Integer pci;
    private Integer tac;
    /**
     * Union of null and an int array; setBands stores the caller's list reference without copying.
     */
    private java.util.List<java.lang.Integer> bands;
    
    static {
    	schema = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"LC84\","
    			+ "\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},"
    			+ "{\"name\":\"TowerIndex\",\"type\":[\"null\",\"int\"]},"
    			+ "{\"name\":\"Mcc\",\"type\":[\"null\",{\"type\":\"string\",\"avro.java.string\":\"String\"}]},"
    			+ "{\"name\":\"Mnc\",\"type\":[\"null\",{\"type\":\"string\",\"avro.java.string\":\"String\"}]},"
    			+ "{\"name\":\"Nci\",\"type\":[\"null\",\"long\"]},"
    			+ "{\"name\":\"Nrarfcn\",\"type\":[\"null\",\"int\"]},"
    			+ "{\"name\":\"Pci\",\"type\":[\"null\",\"int\"]},"
    			+ "{\"name\":\"Tac\",\"type\":[\"null\",\"int\"]},"
    			+ "{\"name\":\"Bands\",\"type\":[\"null\",{\"type\":\"array\",\"items\":\"int\"}]}]}");
    	specificData = new SpecificData();
    	new BinaryMessageEncoder<LC84>(specificData, schema);
    	new BinaryMessageDecoder<LC84>(specificData, schema);
    	datumWriter = specificData.createDatumWriter(schema);
    	datumReader = specificData.createDatumReader(schema);
    }

	public java.lang.String getMcc() {
		return mcc;
	}

	public void setSubscriptionIndex(int subscriptionIndex) {
		this.subscriptionIndex = subscriptionIndex;
	}

	public void setNrarfcn(Integer nrarfcn) {
		this.nrarfcn = nrarfcn;
	}

	public void setNci(Long nci) {
		this.nci = nci;
	}

	public void setMcc(java.lang.String mcc) {
		this.mcc = mcc;
	}

	public void setBands(java.util.List<java.lang.Integer> bands) {
		this.bands = bands;
	}

	public java.lang.String getMnc() {
		return mnc;
	}

	public void setPci(Integer pci) {
		this.pci = pci;
	}

	public void setMnc(java.lang.String mnc) {
		this.mnc = mnc;
	}

	public Long getNci() {
		return nci;
	}

	public void setTac(Integer tac) {
		this.tac = tac;
	}

	public Integer getNrarfcn() {
		return nrarfcn;
	}

	public void setTowerIndex(Integer towerIndex) {
		this.towerIndex = towerIndex;
	}

	public Integer getPci() {
		return pci;
	}

	public int getSubscriptionIndex() {
		return subscriptionIndex;
	}

	public Integer getTac() {
		return tac;
	}
	
	@Override
	public java.lang.Object get(int field$) {
		// Schema order: 0 SubscriptionIndex, 1 TowerIndex, 2 Mcc, 3 Mnc, 4 Nci, 5 Nrarfcn, 6 Pci,
		// 7 Tac, 8 Bands; any other index throws.
		switch (field$) {
		case 0:
			return this.subscriptionIndex;
		case 1:
			return this.towerIndex;
		case 2:
			return this.mcc;
		case 3:
			return this.mnc;
		case 4:
			return this.nci;
		case 5:
			return this.nrarfcn;
		case 6:
			return this.pci;
		case 7:
			return this.tac;
		case 8:
			return this.bands;
		default:
			throw new AvroRuntimeException("Bad index");
		}
	}

	@Override
	public Schema getSchema() {
		return schema;
	}

	// Used by DatumReader. Applications should not call.
	@Override
	@SuppressWarnings(value = "unchecked")
	public void put(int field$, java.lang.Object value$) {
		switch (field$) {
		case 0:
			// A null at index 0 throws NullPointerException on unboxing. Decoded data never
			// supplies one because the schema types this field as plain int.
			this.subscriptionIndex = (Integer) value$;
			break;
		case 1:
			this.towerIndex = (Integer) value$;
			break;
		case 2:
			this.mcc = (java.lang.String) value$;
			break;
		case 3:
			this.mnc = (java.lang.String) value$;
			break;
		case 4:
			this.nci = (Long) value$;
			break;
		case 5:
			this.nrarfcn = (Integer) value$;
			break;
		case 6:
			this.pci = (Integer) value$;
			break;
		case 7:
			this.tac = (Integer) value$;
			break;
		case 8:
			// Unchecked cast: the runtime checks only that the value is a List, not its element
			// type.
			this.bands = (java.util.List<java.lang.Integer>) value$;
			break;			
		default:
			throw new AvroRuntimeException("Bad index");
		}
	}	
    
	@Override
	public void readExternal(ObjectInput in) throws IOException {
	  // Decodes fields in schema order into this instance through put. The stream holds no schema,
	  // so the bytes must come from this same schema.
	  datumReader.read(this, SpecificData.getDecoder(in));
	}
	
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
	  // Strings are written as a union index, a zigzag length and UTF-8 bytes. Mcc "12" becomes
	  // 0x02 0x04 0x31 0x32, and null becomes a single 0x00.
	  datumWriter.write(this, SpecificData.getEncoder(out));	    
	}
	
    /**
     * RecordBuilder for LC84 instances.
     */
    public static class Builder extends SpecificRecordBuilderBase<LC84> {

    	private int subscriptionIndex;
        private Integer towerIndex;
        private java.lang.String mcc;
        private java.lang.String mnc;
        private Long nci;
        private Integer nrarfcn;
        private Integer pci;
        private Integer tac;
        private java.util.List<java.lang.Integer> bands;
          
      /** Creates a new Builder */
      private Builder() {
        super(LC84.schema);
      }
      
		/**
		 * Each field takes the staged value when its set flag is true, otherwise defaultValue. The
		 * schema declares no defaults, so an unset field raises AvroMissingFieldException. That is
		 * rethrown as is, while other failures are wrapped in AvroRuntimeException.
		 */
		@Override
		@SuppressWarnings(value = "unchecked")
		public LC84 build() {
			try {
				LC84 record = new LC84();
				record.subscriptionIndex = fieldSetFlags()[0] ? this.subscriptionIndex
						: (java.lang.Integer) defaultValue(fields()[0]);
				record.towerIndex = fieldSetFlags()[1] ? this.towerIndex
						: (java.lang.Integer) defaultValue(fields()[1]);
				record.mcc = fieldSetFlags()[2] ? this.mcc
						: (java.lang.String) defaultValue(fields()[2]);
				record.mnc = fieldSetFlags()[3] ? this.mnc
						: (java.lang.String) defaultValue(fields()[3]);
				record.nci = fieldSetFlags()[4] ? this.nci
						: (java.lang.Long) defaultValue(fields()[4]);
				record.nrarfcn = fieldSetFlags()[5] ? this.nrarfcn
						: (java.lang.Integer) defaultValue(fields()[5]);
				record.pci = fieldSetFlags()[6] ? this.pci
						: (java.lang.Integer) defaultValue(fields()[6]);
				record.tac = fieldSetFlags()[7] ? this.tac
						: (java.lang.Integer) defaultValue(fields()[7]);
				record.bands = fieldSetFlags()[8] ? this.bands
						: (java.util.List<java.lang.Integer>) defaultValue(fields()[8]);						
				return record;
			} catch (org.apache.avro.AvroMissingFieldException e) {
				throw e;
			} catch (Exception e) {
				throw new org.apache.avro.AvroRuntimeException(e);
			}
		}
    }
}
