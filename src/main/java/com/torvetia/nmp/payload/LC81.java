/*
 * Holds one record of eight integer fields and converts it to and from Avro binary under a schema
 * parsed once at class load. Serialization runs through readExternal and writeExternal. There, the
 * shared Avro reader and writer visit the fields by schema index through put and get rather than
 * through the named accessors. SubscriptionIndex is a plain int that is always present, while each
 * other field may be null. The nested Builder assembles a record from staged values and falls back
 * to schema defaults for fields not flagged as set.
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
public class LC81 extends SpecificRecordBase {
	/**
	 * Shared by every instance and by the Builder. Its field order is both the binary layout and
	 * the index used by get, put and build, so reordering it means reordering all three.
	 */
	public static final Schema schema;
	private static SpecificData specificData;
	private static final DatumWriter<LC81> datumWriter;
	private static final DatumReader<LC81> datumReader;
	/**
	 * Required field: typed as plain int in the schema, with no null branch, so it is always
	 * written.
	 */
	private int subscriptionIndex;
    private Integer towerIndex;
    private Integer cid;
    private Integer lac;
    private Integer mcc;
    private Integer mnc;
    private Integer psc;
    private Integer uarfcn;

    static {
		schema = new Schema.Parser().parse(
				"{\"type\":\"record\",\"name\":\"LC81\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"TowerIndex\",\"type\":[\"null\",\"int\"]},"
						+ "{\"name\":\"Cid\",\"type\":[\"null\",\"int\"]},{\"name\":\"Lac\",\"type\":[\"null\",\"int\"]},{\"name\":\"Mcc\",\"type\":[\"null\",\"int\"]},"
						+ "{\"name\":\"Mnc\",\"type\":[\"null\",\"int\"]},{\"name\":\"Psc\",\"type\":[\"null\",\"int\"]},{\"name\":\"Uarfcn\",\"type\":[\"null\",\"int\"]}]}");
		specificData = new SpecificData();
		new BinaryMessageEncoder<LC81>(specificData, schema);
		new BinaryMessageDecoder<LC81>(specificData, schema);
		datumWriter = specificData.createDatumWriter(schema);
		datumReader = specificData.createDatumReader(schema);
	}
    
    public Integer getCid() {
		return cid;
	}

	public void setSubscriptionIndex(int subscriptionIndex) {
		this.subscriptionIndex = subscriptionIndex;
	}

	public void setCid(Integer cid) {
		this.cid = cid;
	}

	public Integer getLac() {
		return lac;
	}

	public void setLac(Integer lac) {
		this.lac = lac;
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

	public Integer getPsc() {
		return psc;
	}

	public void setPsc(Integer psc) {
		this.psc = psc;
	}

	public int getSubscriptionIndex() {
		return subscriptionIndex;
	}

	public void setTowerIndex(Integer towerIndex) {
		this.towerIndex = towerIndex;
	}

	public Integer getUarfcn() {
		return uarfcn;
	}

	public void setUarfcn(Integer uarfcn) {
		this.uarfcn = uarfcn;
	}

	// Used by DatumWriter. Applications should not call.
	@Override
	public Object get(int field$) {
		// Index matches schema order: 0 SubscriptionIndex, 1 TowerIndex, 2 Cid, 3 Lac, 4 Mcc, 5
		// Mnc, 6 Psc, 7 Uarfcn; anything else reaches the default.
		switch (field$) {
		case 0:
			return this.subscriptionIndex;
		case 1:
			return this.towerIndex;
		case 2:
			return this.cid;
		case 3:
			return this.lac;
		case 4:
			return this.mcc;
		case 5:
			return this.mnc;
		case 6:
			return this.psc;
		case 7:
			return this.uarfcn;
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
			// Unboxed into an int, so a null here throws NullPointerException; the other cases
			// keep null, which their null-and-int unions allow.
			this.subscriptionIndex = (Integer) value$;
			break;
		case 1:
			this.towerIndex = (Integer) value$;
			break;
		case 2:
			this.cid = (Integer) value$;
			break;
		case 3:
			this.lac = (Integer) value$;
			break;
		case 4:
			this.mcc = (Integer) value$;
			break;
		case 5:
			this.mnc = (Integer) value$;
			break;
		case 6:
			this.psc = (Integer) value$;
			break;
		case 7:
			this.uarfcn = (Integer) value$;
			break;
		default:
			throw new AvroRuntimeException("Bad index");
		}
	}
  
    @Override
    public void readExternal(ObjectInput in)
      throws IOException {
      // Reads fields in schema order and passes each to put. The bytes carry no schema, so they
      // must come from a writer using this same one.
      datumReader.read(this, SpecificData.getDecoder(in));

    }

    @Override
    public void writeExternal(ObjectOutput out)
      throws IOException {
      // For example, SubscriptionIndex 1 with every other field null writes eight bytes: 0x02, the
      // zigzag varint for 1, then seven 0x00 union indexes choosing null. Setting Cid to 5 turns
      // its 0x00 into 0x02 0x0A.
      datumWriter.write(this, SpecificData.getEncoder(out));

    }

	/**
	 * RecordBuilder for LC81 instances.
	 */
	public static class Builder extends SpecificRecordBuilderBase<LC81> {

		private int subscriptionIndex;
	    private Integer towerIndex;
	    private Integer cid;
	    private Integer lac;
	    private Integer mcc;
	    private Integer mnc;
	    private Integer psc;
	    private Integer uarfcn;		

		/** Creates a new Builder */
		private Builder() {
			super(LC81.schema);
		}
		
		/** Produces a LC81 instance from the *RecordBuilder. */
		@Override
		public LC81 build() {
			try {
				LC81 record = new LC81();
				// Each field takes the staged value when its flag at that index is set, else
				// defaultValue. No field in this schema declares a default, so an unset field
				// raises AvroMissingFieldException. The first catch rethrows that unchanged, while
				// any other failure is wrapped in AvroRuntimeException.
				record.subscriptionIndex = fieldSetFlags()[0] ? this.subscriptionIndex
						: (java.lang.Integer) defaultValue(fields()[0]);
				record.towerIndex = fieldSetFlags()[1] ? this.towerIndex
						: (java.lang.Integer) defaultValue(fields()[1]);
				record.cid = fieldSetFlags()[2] ? this.cid
						: (java.lang.Integer) defaultValue(fields()[2]);
				record.lac = fieldSetFlags()[3] ? this.lac
						: (java.lang.Integer) defaultValue(fields()[3]);
				record.mcc = fieldSetFlags()[4] ? this.mcc
						: (java.lang.Integer) defaultValue(fields()[4]);
				record.mnc = fieldSetFlags()[5] ? this.mnc
						: (java.lang.Integer) defaultValue(fields()[5]);
				record.psc = fieldSetFlags()[6] ? this.psc
						: (java.lang.Integer) defaultValue(fields()[6]);
				record.uarfcn = fieldSetFlags()[7] ? this.uarfcn
						: (java.lang.Integer) defaultValue(fields()[7]);				
				return record;
			} catch (AvroMissingFieldException e) {
				throw e;
			} catch (Exception e) {
				throw new AvroRuntimeException(e);
			}
		}
	}
}
