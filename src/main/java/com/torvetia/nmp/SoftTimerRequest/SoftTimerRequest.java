/*
 * Avro specific record carrying a timer request with a long duration and a string name, described
 * by the JSON schema parsed once into SCHEMA. Avro reads and writes fields by position through get
 * and put, where index 0 is Duration and 1 is Name, matching the schema's field order. Java
 * serialization through readExternal and writeExternal is routed through Avro's binary encoding
 * with the shared datum reader and writer. The nested Builder assembles instances from set fields
 * or schema defaults.
 */
package com.torvetia.nmp.SoftTimerRequest;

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

/**
 * Soft timer request class
 */
@AvroGenerated
public class SoftTimerRequest extends SpecificRecordBase {

    /**
     * The avro.java.string property makes Avro decode Name as java.lang.String rather than its
     * Utf8 type, matching the String field and the cast in put.
     */
    public static final Schema SCHEMA = new Schema.Parser().parse(
            "{" +
                    "\"type\": \"record\"," +
                    "\"name\": \"SoftTimerRequest\"," +
                    "\"namespace\": \"com.torvetia.nmp.SoftTimerRequest\"," +
                    "\"fields\": [" +
                    "{" +
                    "\"name\": \"Duration\"," +
                    "\"type\": \"long\"" +
                    "}," +
                    "{" +
                    "\"name\": \"Name\"," +
                    "\"type\": {" +
                    "\"type\": \"string\"," +
                    "\"avro.java.string\": \"String\"" +
                    "}" +
                    "}" +
                    "]" +
                    "}"
    );
    private static SpecificData specificData = new SpecificData();
    /**
     * Static and shared by every instance; both are created from SCHEMA, so they encode fields in
     * the same order that get and put use.
     */
    private static final DatumWriter<SoftTimerRequest> datumWriter =
            specificData.createDatumWriter(SCHEMA);
    private static final DatumReader<SoftTimerRequest> datumReader =
            specificData.createDatumReader(SCHEMA);

    static {
        new BinaryMessageEncoder<SoftTimerRequest>(specificData, SCHEMA);
        new BinaryMessageDecoder<SoftTimerRequest>(specificData, SCHEMA);
    }

    private long duration;
    private String name;

    @Override
    public Object get(int field$) {
        switch (field$) {
            case 0:
                return duration;
            case 1:
                return name;
            default:
                throw new AvroRuntimeException("Bad index");
        }
    }

    @Override
    public Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Casts without checks: a value of another type throws ClassCastException, and null at index 0
     * throws NullPointerException when unboxed into the long field.
     */
    @Override
    public void put(int field$, Object value$) {
        switch (field$) {
            case 0:
                duration = (Long) value$;
                break;
            case 1:
                name = (String) value$;
                break;
            default:
                throw new AvroRuntimeException("Bad index");
        }
    }

    /**
     * Decodes straight into this object from the stream's Avro binary form, so the stream must
     * hold data written by writeExternal with the same schema.
     */
    @Override
    public void readExternal(ObjectInput in)
            throws IOException {
        datumReader.read(this, SpecificData.getDecoder(in));
    }

    @Override
    public void writeExternal(ObjectOutput out)
            throws IOException {
        datumWriter.write(this, SpecificData.getEncoder(out));
    }

    /**
     * RecordBuilder for SoftTimerRequest instances.
     */
    public static class Builder extends SpecificRecordBuilderBase<SoftTimerRequest> {

        private long duration;
        private String name;

        private Builder() {
            super(SCHEMA);
        }

        /**
         * Each field takes the builder value when its set flag is true and the schema default
         * otherwise; SCHEMA declares no defaults, so an unset field raises
         * AvroMissingFieldException, which is rethrown as is, while any other failure is wrapped
         * in AvroRuntimeException.
         */
        @Override
        public SoftTimerRequest build() {
            try {
                SoftTimerRequest record = new SoftTimerRequest();
                record.duration = fieldSetFlags()[0] ? this.duration : (Long) defaultValue(fields()[0]);
                record.name = fieldSetFlags()[1] ? this.name : (java.lang.String) defaultValue(fields()[1]);
                return record;
            } catch (AvroMissingFieldException e) {
                throw e;
            } catch (Exception e) {
                throw new AvroRuntimeException(e);
            }
        }
    }
}
