package com.torvetia.nmp.query;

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
 * Avro record holding a single int request field.
 */
@SuppressWarnings("all")
@AvroGenerated
public class LC34_Query extends SpecificRecordBase
{
    /**
     * Parsed once at class load. The name and namespace must match this class, and the field order
     * fixes the binary layout.
     */
    public static final Schema schema = (new Schema.Parser()).parse("{\"type\":\"record\",\"name\":\"LC34_Query\",\"namespace\":\"com.torvetia.nmp.query\",\"fields\":[{\"name\":\"request\",\"type\":\"int\"}]}");

    /**
     * @return the schema for this class
     */
    @Override
    public Schema getSchema()
    {
        return schema;
    }

    private static SpecificData model = new SpecificData();
    private static final DatumWriter<LC34_Query> writer;
    private static final DatumReader<LC34_Query> reader;

    static {
        // The message encoder and decoder instances are not kept.
        new BinaryMessageEncoder<LC34_Query>(model, schema);
        new BinaryMessageDecoder<LC34_Query>(model, schema);
        writer = model.createDatumWriter(schema);
        reader = model.createDatumReader(schema);
    }

    /**
     * Primitive int, so a record from the no-arg constructor holds 0 and is never null.
     */
    private int request;

    /**
     * Default constructor.  Note that this does not initialize fields
     * to their default values from the schema.
     */
    public LC34_Query() {}

    // Used by DatumWriter.  Applications should not call.
    @Override
    public Object get(int field$)
    {
        switch (field$)
        {
        case 0: return request;
        default: throw new AvroRuntimeException("Bad index");
        }
    }

    // Used by DatumReader.  Applications should not call.
    @SuppressWarnings(value="unchecked")
    @Override
    public void put(int field$, Object value$) {
        switch (field$) {
        // Unboxing means a null value throws NullPointerException and a non-Integer value throws
        // ClassCastException.
        case 0: request = (java.lang.Integer)value$; break;
        default: throw new AvroRuntimeException("Bad index");
        }
    }

    @Override
    public void readExternal(ObjectInput in)
            throws IOException {
        // This instance is the reuse target, so decoded values land in it through put.
        reader.read(this, SpecificData.getDecoder(in));
    }

    @Override
    public void writeExternal(ObjectOutput out)
            throws IOException {
        // The int is written as a zig-zag varint: 1 becomes the byte 0x02, -1 becomes 0x01.
        writer.write(this, SpecificData.getEncoder(out));
    }

    /**
     * Builder for LC34_Query records.
     */
    public static class Builder extends SpecificRecordBuilderBase<LC34_Query>
    {
        private int request;

        private Builder()
        {
            super(LC34_Query.schema);
        }

        @Override
        public LC34_Query build()
        {
            try {
                // The schema gives request no default, so building without setting it makes
                // defaultValue raise AvroMissingFieldException, which is rethrown unwrapped below.
                LC34_Query record = new LC34_Query();
                // Falls back to the schema default when the field was not set.
                record.request = fieldSetFlags()[0] ? request : ((Integer) defaultValue(fields()[0])).intValue();
                return record;
            } catch (AvroMissingFieldException e) {
                throw e;
            } catch (Exception e) {
                throw new AvroRuntimeException(e);
            }
        }
    }
}
