package com.torvetia.nmp.payload;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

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
 * Record with one required int, eleven nullable ints and a nullable list of ints, written and read
 * as Avro binary through the Externalizable hooks below.
 */
@AvroGenerated
public class RF94 extends SpecificRecordBase {
	/**
	 * Field order fixes the indices in get, put and the builder, and the wire order, since Avro
	 * binary has no field names. CsiCqiReport is a union of null and an int array; every other
	 * field except SubscriptionIndex is a nullable int.
	 */
	public static final Schema SCHEMA = new Schema.Parser()
			.parse("{\"type\":\"record\",\"name\":\"RF94\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":["
					+ "{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"TowerIndex\",\"type\":[\"null\",\"int\"]},"
					+ "{\"name\":\"SignalLevel\",\"type\":[\"null\",\"int\"]},{\"name\":\"Asu\",\"type\":[\"null\",\"int\"]},"
					+ "{\"name\":\"Dbm\",\"type\":[\"null\",\"int\"]},{\"name\":\"CsiRsrp\",\"type\":[\"null\",\"int\"]},"
					+ "{\"name\":\"CsiRsrq\",\"type\":[\"null\",\"int\"]},{\"name\":\"CsiSinr\",\"type\":[\"null\",\"int\"]},"
					+ "{\"name\":\"SsRsrp\",\"type\":[\"null\",\"int\"]},{\"name\":\"SsRsrq\",\"type\":[\"null\",\"int\"]},"
					+ "{\"name\":\"SsSinr\",\"type\":[\"null\",\"int\"]},"
					+ "{\"name\":\"CsiCqiReport\",\"type\":[\"null\",{\"type\":\"array\",\"items\":\"int\"}]},"
					+ "{\"name\":\"CsiCqiTableIndex\",\"type\":[\"null\",\"int\"]}]}");

	private static SpecificData MODEL = new SpecificData();

	// Message encoder and decoder are built for the schema but not kept
	static {
		new BinaryMessageEncoder<RF94>(MODEL, SCHEMA);
		new BinaryMessageDecoder<RF94>(MODEL, SCHEMA);
	}

	/**
	 * Must stay below MODEL, because static initialisers run in text order.
	 */
	private static final DatumWriter<RF94> WRITER = MODEL.createDatumWriter(SCHEMA);
	private static final DatumReader<RF94> READER = MODEL.createDatumReader(SCHEMA);

	/**
	 * Primitive because SubscriptionIndex has no null branch; the rest are boxed so null can be
	 * written.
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
	 * Null is written as the null branch, while an empty list is written as an array with zero
	 * items, so the two stay distinct after a round trip.
	 */
	private List<Integer> csiCqiReport;
	private Integer csiCqiTableIndex;

	public RF94() {
	}

	/** @see org.apache.avro.specific.SpecificRecordBase#getSchema() */
	public org.apache.avro.Schema getSchema() {
		return SCHEMA;
	}

	public Object get(int field$) {
		// Index n is the n-th schema field, e.g. 11 is CsiCqiReport; anything outside 0 to 12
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
			return csiRsrp;
		case 6:
			return csiRsrq;
		case 7:
			return csiSinr;
		case 8:
			return ssRsrp;
		case 9:
			return ssRsrq;
		case 10:
			return ssSinr;
		case 11:
			return csiCqiReport;
		case 12:
			return csiCqiTableIndex;
		default:
			throw new org.apache.avro.AvroRuntimeException("Bad index");
		}
	}

	@SuppressWarnings(value = "unchecked")
	public void put(int field$, Object value$) {
		// Same indices as get. A null for index 0 throws NullPointerException on unboxing.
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
			csiRsrp = (Integer) value$;
			break;
		case 6:
			csiRsrq = (Integer) value$;
			break;
		case 7:
			csiSinr = (Integer) value$;
			break;
		case 8:
			ssRsrp = (Integer) value$;
			break;
		case 9:
			ssRsrq = (Integer) value$;
			break;
		case 10:
			ssSinr = (Integer) value$;
			break;
		case 11:
			// The unchecked cast does not look at the elements, so a list holding non-Integer
			// items is only caught once it is written.
			csiCqiReport = (List<Integer>) value$;
			break;
		case 12:
			csiCqiTableIndex = (Integer) value$;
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

	public void setTowerIndex(Integer towerIndex) {
		this.towerIndex = towerIndex;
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

	public Integer getCsiRsrp() {
		return csiRsrp;
	}

	public void setCsiRsrp(Integer csiRsrp) {
		this.csiRsrp = csiRsrp;
	}

	public Integer getCsiRsrq() {
		return csiRsrq;
	}

	public void setCsiRsrq(Integer csiRsrq) {
		this.csiRsrq = csiRsrq;
	}

	public Integer getCsiSinr() {
		return csiSinr;
	}

	public void setCsiSinr(Integer csiSinr) {
		this.csiSinr = csiSinr;
	}

	public Integer getSsRsrp() {
		return ssRsrp;
	}

	public void setSsRsrp(Integer ssRsrp) {
		this.ssRsrp = ssRsrp;
	}

	public Integer getSsRsrq() {
		return ssRsrq;
	}

	public void setSsRsrq(Integer ssRsrq) {
		this.ssRsrq = ssRsrq;
	}

	public Integer getSsSinr() {
		return ssSinr;
	}

	public void setSsSinr(Integer ssSinr) {
		this.ssSinr = ssSinr;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show up in the record.
	 */
	public void setCsiCqiReport(List<Integer> csiCqiReport) {
		this.csiCqiReport = csiCqiReport;
	}

	public Integer getCsiCqiTableIndex() {
		return csiCqiTableIndex;
	}

	public void setCsiCqiTableIndex(Integer csiCqiTableIndex) {
		this.csiCqiTableIndex = csiCqiTableIndex;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// Fills this instance in place; the bytes carry no schema, so they must come from
		// writeExternal with this same schema.
		READER.read(this, SpecificData.getDecoder(in));
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Writes the thirteen fields in schema order as Avro binary, with no schema attached.
		WRITER.write(this, SpecificData.getEncoder(out));
	}

	/**
	 * RecordBuilder for RF94 instances.
	 */
	public static class Builder extends SpecificRecordBuilderBase<RF94> {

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

		/** Creates a new Builder */
		private Builder() {
			// SCHEMA sizes fieldSetFlags and fields() to the thirteen fields, matching the indices
			// used in get and put.
			super(SCHEMA);
		}

		@Override
		@SuppressWarnings(value = "unchecked")
		public RF94 build() {
			// Each field takes the builder value if flagged, else the schema default. None is
			// declared, so an unflagged field raises AvroMissingFieldException.
			try {
				RF94 record = new RF94();
				record.subscriptionIndex = fieldSetFlags()[0] ? this.subscriptionIndex
						: (int) defaultValue(fields()[0]);
				record.towerIndex = fieldSetFlags()[1] ? this.towerIndex : (Integer) defaultValue(fields()[1]);
				record.signalLevel = fieldSetFlags()[2] ? this.signalLevel : (Integer) defaultValue(fields()[2]);
				record.asu = fieldSetFlags()[3] ? this.asu : (Integer) defaultValue(fields()[3]);
				record.dbm = fieldSetFlags()[4] ? this.dbm : (Integer) defaultValue(fields()[4]);
				record.csiRsrp = fieldSetFlags()[5] ? this.csiRsrp : (Integer) defaultValue(fields()[5]);
				record.csiRsrq = fieldSetFlags()[6] ? this.csiRsrq : (Integer) defaultValue(fields()[6]);
				record.csiSinr = fieldSetFlags()[7] ? this.csiSinr : (Integer) defaultValue(fields()[7]);
				record.ssRsrp = fieldSetFlags()[8] ? this.ssRsrp : (Integer) defaultValue(fields()[8]);
				record.ssRsrq = fieldSetFlags()[9] ? this.ssRsrq : (Integer) defaultValue(fields()[9]);
				record.ssSinr = fieldSetFlags()[10] ? this.ssSinr : (Integer) defaultValue(fields()[10]);
				record.csiCqiReport = fieldSetFlags()[11] ? this.csiCqiReport : (List<Integer>) defaultValue(fields()[11]);
				record.csiCqiTableIndex = fieldSetFlags()[12] ? this.csiCqiTableIndex : (Integer) defaultValue(fields()[12]);
				return record;
			} catch (AvroMissingFieldException e) {
				// Rethrown as is, so the missing-field exception type reaches the caller.
				throw e;
			} catch (Exception e) {
				// Other failures, such as unboxing a null into the int field, are wrapped.
				throw new org.apache.avro.AvroRuntimeException(e);
			}
		}
	}

}
