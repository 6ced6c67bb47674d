/*
 * Holds a ten-field record, a required int SubscriptionIndex, eight nullable integer fields and a
 * nullable integer list Bands, and converts it to and from Avro binary. One schema, parsed in the
 * static block, defines the field order that maps indexes 0 to 9 in get, put and build.
 * readExternal and writeExternal drive a shared Avro datum reader and writer, which reach the
 * fields only through put and get. The Builder produces a record from staged values and uses
 * schema defaults for any field whose set flag is false.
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
public class LC83 extends SpecificRecordBase {
	/**
	 * Shared by all instances and the Builder. Field order here is the wire order and the index
	 * each switch below depends on.
	 */
	public static final Schema schema;
	private static SpecificData specificData;
	private static final DatumWriter<LC83> datumWriter;
	private static final DatumReader<LC83> datumReader;
	private int subscriptionIndex;
    private Integer towerIndex;
    private Integer bandwidth;
    private Integer ci;
    private Integer earfcn;
    private Integer mcc;
    private Integer mnc;
    private Integer pci;
    private Integer tac;
    /**
     * Union of null and an int array: null means absent, while an empty list is a present array
     * with no items.
     */
    private List<Integer> bands;
    
    static {
    	schema = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"LC83\","
    			+ "\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},"
    			+ "{\"name\":\"TowerIndex\",\"type\":[\"null\",\"int\"]},"
    			+ "{\"name\":\"Bandwidth\",\"type\":[\"null\",\"int\"]},"
    			+ "{\"name\":\"Ci\",\"type\":[\"null\",\"int\"]},"
    			+ "{\"name\":\"Earfcn\",\"type\":[\"null\",\"int\"]},"
    			+ "{\"name\":\"Mcc\",\"type\":[\"null\",\"int\"]},"
    			+ "{\"name\":\"Mnc\",\"type\":[\"null\",\"int\"]},"
    			+ "{\"name\":\"Pci\",\"type\":[\"null\",\"int\"]},"
    			+ "{\"name\":\"Tac\",\"type\":[\"null\",\"int\"]},"
    			+ "{\"name\":\"Bands\",\"type\":[\"null\",{\"type\":\"array\",\"items\":\"int\"}]}]}");
    	specificData = new SpecificData();
    	new BinaryMessageEncoder<LC83>(specificData, schema);
    	new BinaryMessageDecoder<LC83>(specificData, schema);
    	datumWriter = specificData.createDatumWriter(schema);
    	datumReader = specificData.createDatumReader(schema);
    }                

	public Integer getBandwidth() {
		return bandwidth;
	}

	public void setSubscriptionIndex(int subscriptionIndex) {
		this.subscriptionIndex = subscriptionIndex;
	}

	public void setBandwidth(Integer bandwidth) {
		this.bandwidth = bandwidth;
	}

	/**
	 * Stores the caller's list reference directly, so later changes to that list show up in this
	 * record and in what it writes.
	 */
	public void setBands(List<Integer> bands) {
		this.bands = bands;
	}

	public Integer getCi() {
		return ci;
	}

	public void setCi(Integer ci) {
		this.ci = ci;
	}

	public Integer getEarfcn() {
		return earfcn;
	}

	public void setEarfcn(Integer earfcn) {
		this.earfcn = earfcn;
	}

	public Integer getMcc() {
		return mcc;
	}

	public void setMcc(Integer mcc) {
		this.mcc = mcc;
	}

	public Integer getMnc() {
		return mnc;
	}

	public void setMnc(Integer mnc) {
		this.mnc = mnc;
	}

	public Integer getPci() {
		return pci;
	}

	public void setPci(Integer pci) {
		this.pci = pci;
	}

	public int getSubscriptionIndex() {
		return subscriptionIndex;
	}

	public void setTac(Integer tac) {
		this.tac = tac;
	}

	public Integer getTac() {
		return tac;
	}

	public void setTowerIndex(Integer towerIndex) {
		this.towerIndex = towerIndex;
	}	

	/**
	 * Called by the datum writer for each index in schema order: 0 SubscriptionIndex, 1
	 * TowerIndex, 2 Bandwidth, 3 Ci, 4 Earfcn, 5 Mcc, 6 Mnc, 7 Pci, 8 Tac, 9 Bands.
	 */
	@Override
	public Object get(int field$) {
		switch (field$) {
		case 0:
			return this.subscriptionIndex;
		case 1:
			return this.towerIndex;
		case 2:
			return this.bandwidth;
		case 3:
			return this.ci;
		case 4:
			return this.earfcn;
		case 5:
			return this.mcc;
		case 6:
			return this.mnc;
		case 7:
			return this.pci;
		case 8:
			return this.tac;
		case 9:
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
	public void put(int field$, Object value$) {
		switch (field$) {
		case 0:
			// Unboxing means a null at index 0 throws NullPointerException. The schema's plain int
			// keeps decoded data from supplying one.
			this.subscriptionIndex = (Integer) value$;
			break;
		case 1:
			this.towerIndex = (Integer) value$;
			break;
		case 2:
			this.bandwidth = (Integer) value$;
			break;
		case 3:
			this.ci = (Integer) value$;
			break;
		case 4:
			this.earfcn = (Integer) value$;
			break;
		case 5:
			this.mcc = (Integer) value$;
			break;
		case 6:
			this.mnc = (Integer) value$;
			break;
		case 7:
			this.pci = (Integer) value$;
			break;
		case 8:
			this.tac = (Integer) value$;
			break;
		case 9:
			// Unchecked cast: only the List type is checked at runtime, not that its elements are
			// Integer.
			this.bands = (List<Integer>) value$;
			break;
		default:
			throw new AvroRuntimeException("Bad index");
		}
	}	
    
  
    @Override
    public void readExternal(ObjectInput in) throws IOException {
      // Decodes the stream in schema order straight into this instance through put. No schema is
      // read, so the bytes must match this one.
      datumReader.read(this, SpecificData.getDecoder(in));
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
      // Bands is written as a union index, then array blocks. For [3, 7] that is 0x02, a count
      // 0x04, items 0x06 0x0E and a closing 0x00; an empty list gives 0x02 0x00 and null gives
      // 0x00.
      datumWriter.write(this, SpecificData.getEncoder(out));
    }
	

	/**
	 * RecordBuilder for LC83 instances.
	 */
	public static class Builder extends SpecificRecordBuilderBase<LC83> {

		private int subscriptionIndex;
	    private Integer towerIndex;
	    private Integer bandwidth;
	    private Integer ci;
	    private Integer earfcn;
	    private Integer mcc;
	    private Integer mnc;
	    private Integer pci;
	    private Integer tac;
	    private List<Integer> bands;
	    
	    /** Creates a new Builder */
	    private Builder() {
	      super(com.torvetia.nmp.payload.LC83.schema);
	    }
	    
	    /** Produces a LC83 instance from the *RecordBuilder. */
		@Override
		@SuppressWarnings(value = "unchecked")
	    public com.torvetia.nmp.payload.LC83 build() {
	      try {
	    	  com.torvetia.nmp.payload.LC83 record = new com.torvetia.nmp.payload.LC83();
	        // Each field comes from the builder when its flag is set, else from defaultValue. No
	        // field in the schema declares a default, so an unset field raises
	        // AvroMissingFieldException.
	        record.subscriptionIndex = fieldSetFlags()[0] ? this.subscriptionIndex : (java.lang.Integer) defaultValue(fields()[0]);        
	        record.towerIndex = fieldSetFlags()[1] ? this.towerIndex : (java.lang.Integer) defaultValue(fields()[1]);
	        record.bandwidth = fieldSetFlags()[2] ? this.bandwidth : (java.lang.Integer) defaultValue(fields()[2]);
	        record.ci = fieldSetFlags()[3] ? this.ci : (java.lang.Integer) defaultValue(fields()[3]);
	        record.earfcn = fieldSetFlags()[4] ? this.earfcn : (java.lang.Integer) defaultValue(fields()[4]);
	        record.mcc = fieldSetFlags()[5] ? this.mcc : (java.lang.Integer) defaultValue(fields()[5]);
	        record.mnc = fieldSetFlags()[6] ? this.mnc : (java.lang.Integer) defaultValue(fields()[6]);
	        record.pci = fieldSetFlags()[7] ? this.pci : (java.lang.Integer) defaultValue(fields()[7]);
	        record.tac = fieldSetFlags()[8] ? this.tac : (java.lang.Integer) defaultValue(fields()[8]);
	        record.bands = fieldSetFlags()[9] ? this.bands : (java.util.List<java.lang.Integer>) defaultValue(fields()[9]);	        
	        return record;
	      } catch (AvroMissingFieldException e) {
	        // Kept as is so callers still see the missing-field exception. Anything else, such as
	        // a failed cast of a default, is wrapped in AvroRuntimeException.
	        throw e;
	      } catch (Exception e) {
	        throw new AvroRuntimeException(e);
	      }
	    }
	}	
}
