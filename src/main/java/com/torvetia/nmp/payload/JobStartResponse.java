/*
 * Carries a start-job reply as an Avro specific record with three required values: a name, a
 * Success/Fail result and a message. Avro's reader and writer reach the fields by position through
 * get and put, and the setters fill them directly from code. writeExternal and readExternal stream
 * the record as Avro binary through the static DATUM_WRITER and DATUM_READER, both built from
 * SCHEMA$ by MODEL$. Positions 0 to 2 must mean the same field in SCHEMA$, get, put and the
 * Builder.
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
public class JobStartResponse extends SpecificRecordBase {
    /**
     * The avro.java.string property makes Avro decode Name and Message as java.lang.String instead
     * of its Utf8 type, which is what lets put cast them to String. Result is written as its
     * symbol's index, so Success is 0 and Fail is 1.
     */
    public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"JobStartResponse\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"Name\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}},{\"name\":\"result\",\"type\":{\"type\":\"enum\",\"name\":\"Result\",\"symbols\":[\"Success\",\"Fail\"]}},{\"name\":\"Message\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}}]}");

    private static SpecificData MODEL$ = new SpecificData();

    static {
        new BinaryMessageEncoder<>(MODEL$, SCHEMA$);
        new BinaryMessageDecoder<>(MODEL$, SCHEMA$);
    }

    /**
     * None of the three schema fields is a union with null, so a null left in any of them makes
     * writeExternal fail.
     */
    private String Name;
    private Result result;
    private String Message;

    @Override
    public Schema getSchema() {
        return SCHEMA$;
    }

    @Override
    public Object get(int field) {
        // Each case index is that field's position in SCHEMA$, and Avro's writer reads values
        // through this switch.
        switch (field) {
        case 0:
            return Name;
        case 1:
            return result;
        case 2:
            return Message;
        default:
            throw new AvroRuntimeException("Bad index");
        }
    }

    @Override
    public void put(int field, Object value) {
        // Avro's reader calls this once per schema field, in position order. A value of the wrong
        // Java type fails with ClassCastException at the cast.
        switch (field) {
        case 0:
            Name = (String) value;
            break;
        case 1:
            result = (Result) value;
            break;
        case 2:
            Message = (String) value;
            break;
        default:
            throw new AvroRuntimeException("Bad index");
        }
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        DATUM_READER.read(this, SpecificData.getDecoder(in));
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        DATUM_WRITER.write(this, SpecificData.getEncoder(out));
    }

    public static class Builder extends SpecificRecordBuilderBase<JobStartResponse> {
        private String Name;
        private Result result;
        private String Message;

        private Builder() {
            super(SCHEMA$);
        }

        @Override
        @SuppressWarnings("unchecked")
        public JobStartResponse build() {
            try {
                JobStartResponse record = new JobStartResponse();
                // When a flag is unset, build falls back to the schema default. SCHEMA$ declares
                // none, so Avro raises AvroMissingFieldException, which the first catch passes on
                // unchanged while any other exception is wrapped.
                record.Name = fieldSetFlags()[0] ? this.Name : (String) defaultValue(fields()[0]);
                record.result = fieldSetFlags()[1] ? this.result : (Result) defaultValue(fields()[1]);
                record.Message = fieldSetFlags()[2] ? this.Message : (String) defaultValue(fields()[2]);
                return record;
            } catch (AvroMissingFieldException e) {
                throw e;
            } catch (Exception e) {
                throw new AvroRuntimeException(e);
            }
        }
    }

    /**
     * Static fields initialise in textual order, so SCHEMA$ and MODEL$ are already set when these
     * run. Moving these two above them would hand createDatumWriter a null.
     */
    private static final DatumWriter<JobStartResponse> DATUM_WRITER = (DatumWriter<JobStartResponse>) MODEL$
            .createDatumWriter(SCHEMA$);

    private static final DatumReader<JobStartResponse> DATUM_READER = (DatumReader<JobStartResponse>) MODEL$
            .createDatumReader(SCHEMA$);
}
