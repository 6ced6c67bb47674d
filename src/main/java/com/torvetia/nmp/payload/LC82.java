/*
 * Carries one eight-field record, a required int SubscriptionIndex followed by seven integer
 * fields that may each be null, and converts it to and from Avro binary. The schema is parsed once
 * in the static block, and its field order fixes the indexes that get, put and the Builder's build
 * walk. Reading and writing go through readExternal and writeExternal, which drive a shared Avro
 * datum reader and writer that touch the fields only through put and get. The Builder fills a new
 * record from staged values or, for fields not flagged as set, from schema defaults.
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
public class LC82 extends SpecificRecordBase {
	/**
	 * Parsed at class load, so a malformed string would fail class initialisation. Any change to
	 * field order must be matched in get, put and build.
	 */
	public static final Schema schema;
	private static SpecificData specificData;
	private static final DatumWriter<LC82> datumWriter;
	private static final DatumReader<LC82> datumReader;
	private int subscriptionIndex;
    /**
     * Each field from here on is a union of null and int, where null marks the value as absent.
     */
    private Integer towerIndex;
    private Integer arfcn;
    private Integer bsic;
    private Integer cid;
    private Integer lac;
    private Integer mcc;
    private Integer mnc;

    static {
		schema = new Schema.Parser().parse(
				"{\"type\":\"record\",\"name\":\"LC82\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"TowerIndex\",\"type\":[\"null\",\"int\"]},"
						+ "{\"name\":\"Arfcn\",\"type\":[\"null\",\"int\"]},{\"name\":\"Bsic\",\"type\":[\"null\",\"int\"]},{\"name\":\"Cid\",\"type\":[\"null\",\"int\"]},"
						+ "{\"name\":\"Lac\",\"type\":[\"null\",\"int\"]},{\"name\":\"Mcc\",\"type\":[\"null\",\"int\"]},{\"name\":\"Mnc\",\"type\":[\"null\",\"int\"]}]}");
		specificData = new SpecificData();
		new BinaryMessageEncoder<LC82>(specificData, schema);
		new BinaryMessageDecoder<LC82>(specificData, schema);
		datumWriter = specificData.createDatumWriter(schema);
		datumReader = specificData.createDatumReader(schema);
	}
    
    public Integer getArfcn() {
		return arfcn;
	}

	public void setSubscriptionIndex(int subscriptionIndex) {
		this.subscriptionIndex = subscriptionIndex;
	}

	public void setArfcn(Integer arfcn) {
		this.arfcn = arfcn;
	}

	public Integer getBsic() {
		return bsic;
	}

	public void setBsic(Integer bsic) {
		this.bsic = bsic;
	}

	public Integer getCid() {
		return cid;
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

	public int getSubscriptionIndex() {
		return subscriptionIndex;
	}

	public void setTowerIndex(Integer towerIndex) {
		this.towerIndex = towerIndex;
	}

	// Used by DatumWriter. Applications should not call.
	@Override
	public Object get(int field$) {
		// Schema order: 0 SubscriptionIndex, 1 TowerIndex, 2 Arfcn, 3 Bsic, 4 Cid, 5 Lac, 6 Mcc, 7
		// Mnc.
		switch (field$) {
		case 0:
			return this.subscriptionIndex;
		case 1:
			return this.towerIndex;
		case 2:
			return this.arfcn;
		case 3:
			return this.bsic;
		case 4:
			return this.cid;
		case 5:
			return this.lac;
		case 6:
			return this.mcc;
		case 7:
			return this.mnc;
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
			// A null value at index 0 throws NullPointerException when unboxed. The schema's plain
			// int type for this field means a decoded record always supplies a number.
			this.subscriptionIndex = (Integer) value$;
			break;
		case 1:
			this.towerIndex = (Integer) value$;
			break;
		case 2:
			this.arfcn = (Integer) value$;
			break;
		case 3:
			this.bsic = (Integer) value$;
			break;
		case 4:
			this.cid = (Integer) value$;
			break;
		case 5:
			this.lac = (Integer) value$;
			break;
		case 6:
			this.mcc = (Integer) value$;
			break;
		case 7:
			this.mnc = (Integer) value$;
			break;
		default:
			throw new AvroRuntimeException("Bad index");
		}
	}
  
    @Override
    public void readExternal(ObjectInput in)
      throws IOException {
      // Fills this instance in place through put. Fields are decoded in schema order with no
      // schema header, so the writer must have used this same schema.
      datumReader.read(this, SpecificData.getDecoder(in));

    }

    @Override
    public void writeExternal(ObjectOutput out)
      throws IOException {
      // Example: SubscriptionIndex 0, Arfcn 3 and the rest null encode as 0x00, 0x00, 0x02 0x06,
      // then five 0x00. Here 0x02 picks the int branch and 0x06 is 3 in zigzag varint.
      datumWriter.write(this, SpecificData.getEncoder(out));

    }

	/**
	 * RecordBuilder for LC82 instances.
	 */
	public static class Builder extends SpecificRecordBuilderBase<LC82> {

		private int subscriptionIndex;
	    private Integer towerIndex;
	    private Integer arfcn;
	    private Integer bsic;
	    private Integer cid;
	    private Integer lac;
	    private Integer mcc;
	    private Integer mnc;
		

		/** Creates a new Builder */
		private Builder() {
			super(LC82.schema);
		}
		
		/** Produces a LC82 instance from the *RecordBuilder. */
		@Override
		public LC82 build() {
			try {
				LC82 record = new LC82();
				// Uses the staged value when the field's set flag is true, otherwise the schema
				// default. These fields declare none, so defaultValue fails with
				// AvroMissingFieldException for an unset field.
				record.subscriptionIndex = fieldSetFlags()[0] ? this.subscriptionIndex
						: (java.lang.Integer) defaultValue(fields()[0]);
				record.towerIndex = fieldSetFlags()[1] ? this.towerIndex
						: (java.lang.Integer) defaultValue(fields()[1]);
				record.arfcn = fieldSetFlags()[2] ? this.arfcn
						: (java.lang.Integer) defaultValue(fields()[2]);
				record.bsic = fieldSetFlags()[3] ? this.bsic
						: (java.lang.Integer) defaultValue(fields()[3]);
				record.cid = fieldSetFlags()[4] ? this.cid
						: (java.lang.Integer) defaultValue(fields()[4]);
				record.lac = fieldSetFlags()[5] ? this.lac
						: (java.lang.Integer) defaultValue(fields()[5]);
				record.mcc = fieldSetFlags()[6] ? this.mcc
						: (java.lang.Integer) defaultValue(fields()[6]);
				record.mnc = fieldSetFlags()[7] ? this.mnc
						: (java.lang.Integer) defaultValue(fields()[7]);				
				return record;
			} catch (AvroMissingFieldException e) {
				// Rethrown unchanged so callers still see the missing-field exception type; any
				// other exception is wrapped in AvroRuntimeException.
				throw e;
			} catch (Exception e) {
				throw new AvroRuntimeException(e);
			}
		}
	}
}
