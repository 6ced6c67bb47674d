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

@AvroGenerated
public class ReportingReady extends SpecificRecordBase {
	/**
	 * The enum is declared inline with the same name and namespace as ReportingReason.SCHEMA$,
	 * which is how the field maps to that Java enum. Both symbol lists must stay identical, since
	 * the position is what is written.
	 */
	public static final Schema SCHEMA = new Schema.Parser()
			.parse("{\"type\":\"record\",\"name\":\"ReportingReady\",\"namespace\":\"com.torvetia.nmp.payload\","
			+ "\"fields\":[{\"name\":\"Reason\",\"type\":{\"type\":\"enum\",\"name\":\"ReportingReason\","
			+ "\"symbols\":[\"MeterStart\",\"TaskingChange\"]}}]}");

	private static SpecificData MODEL = new SpecificData();

	// Message encoder and decoder are built for the schema but not kept
	static {
		new BinaryMessageEncoder<ReportingReady>(MODEL, SCHEMA);
		new BinaryMessageDecoder<ReportingReady>(MODEL, SCHEMA);
	}

	/**
	 * Must stay below MODEL, because static initialisers run in text order.
	 */
	private static final DatumWriter<ReportingReady> WRITER = MODEL.createDatumWriter(SCHEMA);
	private static final DatumReader<ReportingReady> READER = MODEL.createDatumReader(SCHEMA);

	/**
	 * The schema gives this field no null branch, so writing a record whose reason was never set
	 * fails.
	 */
	private ReportingReason reason;

	public ReportingReady() {}

	/** @see org.apache.avro.specific.SpecificRecordBase#getSchema() */
	public org.apache.avro.Schema getSchema() {
		return SCHEMA;
	}

	// Used by DatumWriter.  Applications should not call.
	public Object get(int field$) {
		switch (field$) {
		case 0: return reason;
		default: throw new org.apache.avro.AvroRuntimeException("Bad index");
		}
	}

	// Used by DatumReader.  Applications should not call.
	@SuppressWarnings(value="unchecked")
	public void put(int field$, Object value$) {
		switch (field$) {
		case 0:
			// A value of any other type throws ClassCastException.
			reason = (ReportingReason) value$;
			break;
		default:
			throw new org.apache.avro.AvroRuntimeException("Bad index");
		}
	}

	/**
	 * Sets the value of the 'Reason' field.
	 * @param value the value to set.
	 */
	public void setReason(ReportingReason value) {
		reason = value;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// Fills this instance in place from Avro binary written with this same schema.
		READER.read(this, SpecificData.getDecoder(in));
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		WRITER.write(this, SpecificData.getEncoder(out));
	}

	/**
	 * RecordBuilder for ReportingReady instances.
	 */
	public static class Builder extends SpecificRecordBuilderBase<ReportingReady> {

		private ReportingReason reason;

		/** Creates a new Builder */
		private Builder() {
			super(SCHEMA);
		}

		@Override
		public ReportingReady build() {
			try {
				ReportingReady record = new ReportingReady();
				// Takes the builder value if flagged, else the schema default. The schema declares
				// none, so an unset reason raises AvroMissingFieldException.
				record.reason = fieldSetFlags()[0] ? this.reason : (ReportingReason) defaultValue(fields()[0]);
				return record;
			} catch (AvroMissingFieldException e) {
				// Rethrown as is; other failures are wrapped in AvroRuntimeException.
				throw e;
			} catch (Exception e) {
				throw new org.apache.avro.AvroRuntimeException(e);
			}
		}
	}
}
