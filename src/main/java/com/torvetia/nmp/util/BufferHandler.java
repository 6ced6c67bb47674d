package com.torvetia.nmp.util;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.avro.Schema;
import org.apache.avro.file.DataFileReader;
import org.apache.avro.file.DataFileWriter;
import org.apache.avro.file.SeekableByteArrayInput;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.DatumReader;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.io.DecoderFactory;
import org.apache.avro.io.JsonDecoder;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificRecordBase;

/**
 * Buffer utilities: Avro decoding/encoding and access to the shared pool of direct ByteBuffers.
 */
public class BufferHandler {
	/**
	 * Single shared pool for the whole process; reserveDirectByteBuffer and
	 * releaseDirectByteBuffer both go through it.
	 */
	public static DirectByteBufferPool bufferPool = new DirectByteBufferPool();

	/**
	 * Fills the record class contents from a ByteBuffer,
	 * @param buf source, either an array-backed or a direct ByteBuffer
	 * @param record destination, a record of specific type
	 * @throws java.io.IOException on some errors
	 */
	public static <T extends SpecificRecordBase> void decodeRecord(ByteBuffer buf, T record) throws IOException {
		// The record's own schema is the reader schema, so the decoded data must resolve against
		// that record type.
		final SpecificDatumReader<T> dataReader = new SpecificDatumReader<T>(record.getSchema());

		//First Copy/Duplicate the byte array into a Seekable container
		SeekableByteArrayInput input;
		// An array-backed buffer is wrapped without copying, and reading starts at its position
		// within the array; the buffer's position is left unchanged.
		if (buf.hasArray()) {
			input = new SeekableByteArrayInput(buf.array());
			input.seek(buf.arrayOffset() + buf.position());
		}
		else {
			// A direct buffer has no accessible array, so its remaining bytes are copied out; this
			// advances its position to its limit.
			final int len = buf.remaining();
			final byte[] out = new byte[len];
			buf.get(out, 0, len);
			input = new SeekableByteArrayInput(out);
		}

		// The bytes must form an Avro object container (header plus data blocks), not a bare
		// binary datum.
		DataFileReader<T> dataFileReader = new DataFileReader<T>(input, dataReader);

		// Only the first record is read into record; if the container holds none, record keeps its
		// previous contents.
		if (dataFileReader.hasNext()) {
			dataFileReader.next(record);
		}
	}

	/**
	 * Converts a Json string to Avro Vector
	 * @param schemaJson a valid json schema of the specific format used for the client
	 * @param json the data record in a Json formatted string
	 * @return a ByteBuffer containing the Avro vector form of the record
	 * @throws java.io.IOException on any error
	 */
	public static ByteBuffer convertJsonToVector(String schemaJson, String json) throws IOException {

		Schema schema = new Schema.Parser().parse(schemaJson);
		// The JSON text is decoded against the same schema that is written to the container
		// header.
		JsonDecoder jsonDecoder = DecoderFactory.get().jsonDecoder(schema, json);
		DatumReader<GenericRecord> reader = new GenericDatumReader<GenericRecord>(schema);
		DatumWriter<GenericRecord> writer = new GenericDatumWriter<GenericRecord>(schema);
		DataFileWriter<GenericRecord> fileWriter = new DataFileWriter<GenericRecord>(writer);
		ByteBufferOutputStream bos = new ByteBufferOutputStream();
		fileWriter.create(schema,bos);
		// r is passed back into read so each record object can be reused for the next one.
		GenericRecord r = null;
		try {
			while (true) {
				try {
					// The decoder throws EOFException once the JSON input is used up, which ends
					// the loop normally.
					r = reader.read(r, jsonDecoder);
				}
				catch (EOFException e) {
					//This just indicates we processed the whole json object
					// without giving us the value r this is expected
					break;
				}
				fileWriter.append(r);  //Can throw exception if mismatch schema
			}
		}
		catch (Exception e) {
			// Logged then rethrown unchanged; the log line appears only when logging is enabled.
			Log.e("Failure to encode Json to Avro:",e);
			throw e;
		}
		// Closing flushes the last data block; the returned buffer would be incomplete without it.
		fileWriter.close();
		// The result is a direct buffer flipped for reading; it did not come from bufferPool.
		return bos.toByteBuffer();
	}


	/**
	 * The pool throws IllegalArgumentException unless the buffer is direct with a power-of-two
	 * capacity.
	 */
	public static void releaseDirectByteBuffer(ByteBuffer buffer) {
		bufferPool.release(buffer);
	}

	/**
	 * Capacity is rounded up to a power of two, e.g. 3000 gives 4096; sizes below 1 throw.
	 */
	public static ByteBuffer reserveDirectByteBuffer(int requestedSize) {
		return bufferPool.acquire(requestedSize);
	}

}
