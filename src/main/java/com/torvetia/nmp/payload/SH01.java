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
public class SH01 extends SpecificRecordBase {
	/**
	 * The avro.java.string property makes the reader produce java.lang.String instead of Utf8,
	 * which the (String) casts in put depend on. No field here is nullable.
	 */
	public static final Schema SCHEMA = new Schema.Parser()
			.parse("{\"type\":\"record\",\"name\":\"SH01\",\"namespace\":\"com.torvetia.nmp.payload\","
					+ "\"fields\":[{\"name\":\"Command\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}},"
					+ "{\"name\":\"Timeout\",\"type\":\"int\"},{\"name\":\"Name\","
					+ "\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}},{\"name\":\"Identifier\",\"type\":\"int\"}]}");

	private static SpecificData MODEL = new SpecificData();

	// Message encoder and decoder are built for the schema but not kept
	static {
		new BinaryMessageEncoder<SH01>(MODEL, SCHEMA);
		new BinaryMessageDecoder<SH01>(MODEL, SCHEMA);
	}

	/**
	 * Must stay below MODEL, because static initialisers run in text order.
	 */
	private static final DatumWriter<SH01> WRITER = MODEL.createDatumWriter(SCHEMA);
	private static final DatumReader<SH01> READER = MODEL.createDatumReader(SCHEMA);

	/**
	 * Must not be null when written, since the string type has no null branch; the same applies to
	 * name.
	 */
	private String command;
	private int timeout;
	private String name;
	private int identifier;

	public SH01() {
	}

	/** @see org.apache.avro.specific.SpecificRecordBase#getSchema() */
	public Schema getSchema() {
		return SCHEMA;
	}

	// Used by DatumWriter. Applications should not call.
	public Object get(int field$) {
		switch (field$) {
		case 0:
			return command;
		case 1:
			return timeout;
		case 2:
			return name;
		case 3:
			return identifier;
		default:
			throw new org.apache.avro.AvroRuntimeException("Bad index");
		}
	}

	// Used by DatumReader. Applications should not call.
	@SuppressWarnings(value = "unchecked")
	public void put(int field$, Object value$) {
		// Indices follow schema order. A null for index 1 or 3 throws NullPointerException on
		// unboxing.
		switch (field$) {
		case 0:
			command = (String) value$;
			break;
		case 1:
			timeout = (int) value$;
			break;
		case 2:
			name = (String) value$;
			break;
		case 3:
			identifier = (int) value$;
			break;
		default:
			throw new org.apache.avro.AvroRuntimeException("Bad index");
		}
	}

	/**
	 * Sets the value of the 'Command' field.
	 * 
	 * @param value the value to set.
	 */
	public void setCommand(String value) {
		command = value;
	}

	/**
	 * Sets the value of the 'Timeout' field.
	 * 
	 * @param value the value to set.
	 */
	public void setTimeout(int value) {
		timeout = value;
	}

	/**
	 * Sets the value of the 'Name' field.
	 * 
	 * @param value the value to set.
	 */
	public void setName(String value) {
		name = value;
	}

	/**
	 * Sets the value of the 'Identifier' field.
	 * 
	 * @param value the value to set.
	 */
	public void setIdentifier(int value) {
		identifier = value;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// Fills this instance in place; the bytes carry no schema, so they must have been written
		// with this one.
		READER.read(this, SpecificData.getDecoder(in));
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		WRITER.write(this, SpecificData.getEncoder(out));
	}

	/**
	 * RecordBuilder for SH01 instances.
	 */
	public static class Builder extends SpecificRecordBuilderBase<SH01> {

		private String command;
		private int timeout;
		private String name;
		private int identifier;

		/** Creates a new Builder */
		private Builder() {
			super(SCHEMA);
		}

		@Override
		public SH01 build() {
			// Each field takes the builder value if flagged, else the schema default. None is
			// declared, so any unset field raises AvroMissingFieldException.
			try {
				SH01 record = new SH01();
				record.command = fieldSetFlags()[0] ? this.command : (String) defaultValue(fields()[0]);
				record.timeout = fieldSetFlags()[1] ? this.timeout : (int) defaultValue(fields()[1]);
				record.name = fieldSetFlags()[2] ? this.name : (String) defaultValue(fields()[2]);
				record.identifier = fieldSetFlags()[3] ? this.identifier : (int) defaultValue(fields()[3]);
				return record;
			} catch (AvroMissingFieldException e) {
				// Rethrown as is; other failures, such as unboxing a null into an int field, are
				// wrapped.
				throw e;
			} catch (Exception e) {
				throw new org.apache.avro.AvroRuntimeException(e);
			}
		}
	}

}
