package com.torvetia.nmp.payload;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.avro.AvroMissingFieldException;
import org.apache.avro.Schema;
import org.apache.avro.io.DatumReader;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

/**
 * Record with one required int and eleven nullable ints, written and read as Avro binary through
 * the Externalizable hooks below.
 */
@AvroGenerated
public class RF93 extends SpecificRecordBase {
	/**
	 * Field order here fixes the indices used by get, put and the builder, and also the order on
	 * the wire, since Avro binary carries no field names. Each ["null","int"] field is written as
	 * a branch index then the value, so null is allowed; SubscriptionIndex has no null branch.
	 */
	public static final Schema SCHEMA = new Schema.Parser()
			.parse("{\"type\":\"record\",\"name\":\"RF93\",\"namespace\":\"com.torvetia.nmp.payload\","
			+ "\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"TowerIndex\",\"type\":[\"null\",\"int\"]},"
			+ "{\"name\":\"SignalLevel\",\"type\":[\"null\",\"int\"]},{\"name\":\"Asu\",\"type\":[\"null\",\"int\"]},"
			+ "{\"name\":\"Dbm\",\"type\":[\"null\",\"int\"]},{\"name\":\"Cqi\",\"type\":[\"null\",\"int\"]},"
			+ "{\"name\":\"Rsrp\",\"type\":[\"null\",\"int\"]},{\"name\":\"Rsrq\",\"type\":[\"null\",\"int\"]},"
			+ "{\"name\":\"Rssnr\",\"type\":[\"null\",\"int\"]},{\"name\":\"TimingAdvance\",\"type\":[\"null\",\"int\"]},"
			+ "{\"name\":\"Rssi\",\"type\":[\"null\",\"int\"]},{\"name\":\"CqiTableIndex\",\"type\":[\"null\",\"int\"]}]}");

	private static SpecificData MODEL = new SpecificData();

	// Message encoder and decoder are built for the schema but not kept
	static {
		new BinaryMessageEncoder<RF93>(MODEL, SCHEMA);
		new BinaryMessageDecoder<RF93>(MODEL, SCHEMA);
	}

	/**
	 * These use MODEL, so they must stay below its declaration: static initialisers run in text
	 * order, and MODEL would still be null above it.
	 */
	private static final DatumWriter<RF93> WRITER = MODEL.createDatumWriter(SCHEMA);
	private static final DatumReader<RF93> READER = MODEL.createDatumReader(SCHEMA);

	/**
	 * Primitive to match the non-null int in the schema; the other fields are Integer so that null
	 * selects the null branch.
	 */
	private int subscriptionIndex;
	private Integer towerIndex;
	private Integer signalLevel;
	private Integer asu;
	private Integer dbm;
	private Integer cqi;
	private Integer rsrp;
	private Integer rsrq;
	private Integer rssnr;
	private Integer timingAdvance;
	private Integer rssi;
	private Integer cqiTableIndex;

	public RF93() {
	}

	/** @see org.apache.avro.specific.SpecificRecordBase#getSchema() */
	public org.apache.avro.Schema getSchema() {
		return SCHEMA;
	}

	// Used by DatumWriter. Applications should not call.
	public Object get(int field$) {
		// Index n is the n-th schema field, e.g. 9 is TimingAdvance; any index outside 0 to 11
		// throws AvroRuntimeException.
		switch (field$) {
		case 0:
			return subscriptionIndex;
		case 1:
			return towerIndex;
		case 2:
			return signalLevel;
		case 3:
			return asu;
		case 4:
			return dbm;
		case 5:
			return cqi;
		case 6:
			return rsrp;
		case 7:
			return rsrq;
		case 8:
			return rssnr;
		case 9:
			return timingAdvance;
		case 10:
			return rssi;
		case 11:
			return cqiTableIndex;
		default:
			throw new org.apache.avro.AvroRuntimeException("Bad index");
		}
	}

	// Used by DatumReader. Applications should not call.
	public void put(int field$, Object value$) {
		// Same indices as get. A null for index 0 throws NullPointerException on unboxing, and a
		// value of another type throws ClassCastException.
		switch (field$) {
		case 0:
			subscriptionIndex = (int) value$;
			break;
		case 1:
			towerIndex = (Integer) value$;
			break;
		case 2:
			signalLevel = (Integer) value$;
			break;
		case 3:
			asu = (Integer) value$;
			break;
		case 4:
			dbm = (Integer) value$;
			break;
		case 5:
			cqi = (Integer) value$;
			break;
		case 6:
			rsrp = (Integer) value$;
			break;
		case 7:
			rsrq = (Integer) value$;
			break;
		case 8:
			rssnr = (Integer) value$;
			break;
		case 9:
			timingAdvance = (Integer) value$;
			break;
		case 10:
			rssi = (Integer) value$;
			break;
		case 11:
			cqiTableIndex = (Integer) value$;
			break;
		default:
			throw new org.apache.avro.AvroRuntimeException("Bad index");
		}
	}

	public int getSubscriptionIndex() {
		return subscriptionIndex;
	}

	/**
	 * Sets the subscription index
	 * 
	 * @param subscriptionIndex the subscription index
	 */
	public void setSubscriptionIndex(int subscriptionIndex) {
		this.subscriptionIndex = subscriptionIndex;
	}

	public void setTowerIndex(Integer tower_index) {
		this.towerIndex = tower_index;
	}

	public Integer getSignalLevel() {
		return signalLevel;
	}

	public void setSignalLevel(Integer signalLevel) {
		this.signalLevel = signalLevel;
	}

	public Integer getAsu() {
		return asu;
	}

	public void setAsu(Integer asu) {
		this.asu = asu;
	}

	public Integer getDbm() {
		return dbm;
	}

	public void setDbm(Integer dbm) {
		this.dbm = dbm;
	}

	public Integer getCqi() {
		return cqi;
	}

	public void setCqi(Integer cqi) {
		this.cqi = cqi;
	}

	public Integer getRsrp() {
		return rsrp;
	}

	public void setRsrp(Integer rsrp) {
		this.rsrp = rsrp;
	}

	public Integer getRsrq() {
		return rsrq;
	}

	public void setRsrq(Integer rsrq) {
		this.rsrq = rsrq;
	}

	public Integer getRssnr() {
		return rssnr;
	}

	public void setRssnr(Integer rssnr) {
		this.rssnr = rssnr;
	}

	public Integer getTimingAdvance() {
		return timingAdvance;
	}

	public void setTimingAdvance(Integer timingAdvance) {
		this.timingAdvance = timingAdvance;
	}

	public Integer getRssi() {
		return rssi;
	}

	public void setRssi(Integer rssi) {
		this.rssi = rssi;
	}

	public Integer getCqiTableIndex() {
		return cqiTableIndex;
	}

	public void setCqiTableIndex(Integer cqi_table_index) {
		this.cqiTableIndex = cqi_table_index;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// Decodes into this instance and overwrites every field. No schema travels with the bytes,
		// so the stream must have been written with this same schema.
		READER.read(this, SpecificData.getDecoder(in));
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Writes the twelve fields in schema order as Avro binary, with no schema attached.
		WRITER.write(this, SpecificData.getEncoder(out));
	}

	/**
	 * RecordBuilder for RF93 instances.
	 */
	public static class Builder extends SpecificRecordBuilderBase<RF93> {

		/**
		 * Mirrors the record's fields; a value reaches the record only when its set flag is on.
		 */
		private int subscriptionIndex;
		private Integer towerIndex;
		private Integer signalLevel;
		private Integer asu;
		private Integer dbm;
		private Integer cqi;
		private Integer rsrp;
		private Integer rsrq;
		private Integer rssnr;
		private Integer timingAdvance;
		private Integer rssi;
		private Integer cqiTableIndex;

		/** Creates a new Builder */
		private Builder() {
			// Passing SCHEMA sizes fieldSetFlags and fields() to the twelve schema fields, so
			// index n here is the same field as in get and put.
			super(SCHEMA);
		}

		@Override
		public RF93 build() {
			// Each field takes the builder value if its flag is set, else the schema default. The
			// schema declares no defaults, so an unflagged field makes defaultValue throw
			// AvroMissingFieldException.
			try {
				RF93 record = new RF93();
				record.subscriptionIndex = fieldSetFlags()[0] ? this.subscriptionIndex
						: (int) defaultValue(fields()[0]);
				record.towerIndex = fieldSetFlags()[1] ? this.towerIndex : (Integer) defaultValue(fields()[1]);
				record.signalLevel = fieldSetFlags()[2] ? this.signalLevel : (Integer) defaultValue(fields()[2]);
				record.asu = fieldSetFlags()[3] ? this.asu : (Integer) defaultValue(fields()[3]);
				record.dbm = fieldSetFlags()[4] ? this.dbm : (Integer) defaultValue(fields()[4]);
				record.cqi = fieldSetFlags()[5] ? this.cqi : (Integer) defaultValue(fields()[5]);
				record.rsrp = fieldSetFlags()[6] ? this.rsrp : (Integer) defaultValue(fields()[6]);
				record.rsrq = fieldSetFlags()[7] ? this.rsrq : (Integer) defaultValue(fields()[7]);
				record.rssnr = fieldSetFlags()[8] ? this.rssnr : (Integer) defaultValue(fields()[8]);
				record.timingAdvance = fieldSetFlags()[9] ? this.timingAdvance : (Integer) defaultValue(fields()[9]);
				record.rssi = fieldSetFlags()[10] ? this.rssi : (Integer) defaultValue(fields()[10]);
				record.cqiTableIndex = fieldSetFlags()[11] ? this.cqiTableIndex : (Integer) defaultValue(fields()[11]);
				return record;
			} catch (AvroMissingFieldException e) {
				// Passed on unchanged rather than wrapped, so the caller still gets the
				// missing-field exception type.
				throw e;
			} catch (Exception e) {
				// Any other failure, such as unboxing a null into the int field, is wrapped.
				throw new org.apache.avro.AvroRuntimeException(e);
			}
		}
	}

}
