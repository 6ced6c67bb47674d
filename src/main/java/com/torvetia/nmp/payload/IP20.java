/*
 * Holds an Avro record of two int fields and converts it to and from Avro binary. It uses a datum
 * writer and reader built once from the parsed schema and a shared SpecificData model. There are
 * no setters, so values arrive through put, readExternal or the nested Builder.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.io.DatumReader;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class IP20 extends org.apache.avro.specific.SpecificRecordBase {

    /**
     * The schema names the fields network_type and network_subtype, while the Java fields are
     * camel case. Encoding goes by index through get and put, so only the order has to match.
     */
    public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"IP20\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"network_type\",\"type\":\"int\"},{\"name\":\"network_subtype\",\"type\":\"int\"}]}");

    private static SpecificData MODEL$ = new SpecificData();

    static {
        new BinaryMessageEncoder<IP20>(MODEL$, SCHEMA$);
        new BinaryMessageDecoder<IP20>(MODEL$, SCHEMA$);
    }

    private static final DatumWriter<IP20>
            WRITER$ = (DatumWriter<IP20>)MODEL$.createDatumWriter(SCHEMA$);

    private static final DatumReader<IP20>
            READER$ = (DatumReader<IP20>)MODEL$.createDatumReader(SCHEMA$);

    private int networkType;
    private int networkSubtype;

    public org.apache.avro.Schema getSchema() { return SCHEMA$; }
    /**
     * Index 0 is networkType and index 1 is networkSubtype. Any other index throws
     * AvroRuntimeException.
     */
    public java.lang.Object get(int field$) {
        switch (field$) {
            case 0: return networkType;
            case 1: return networkSubtype;
            default: throw new org.apache.avro.AvroRuntimeException("Bad index");
        }
    }
    /**
     * A null value throws NullPointerException on unboxing, and a non-Integer throws
     * ClassCastException.
     */
    @SuppressWarnings(value="unchecked")
    public void put(int field$, java.lang.Object value$) {
        switch (field$) {
            case 0: networkType = (java.lang.Integer)value$; break;
            case 1: networkSubtype = (java.lang.Integer)value$; break;
            default: throw new org.apache.avro.AvroRuntimeException("Bad index");
        }
    }

    /**
     * RecordBuilder for IP20 instances.
     */
    public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<IP20> {

        private int networkType;
        private int networkSubtype;

        /** Creates a new Builder */
        private Builder() {
            super(SCHEMA$);
        }

        /**
         * Neither schema field has a default. So an unset field makes defaultValue throw
         * AvroMissingFieldException, which is rethrown as is, while other exceptions are wrapped.
         */
        @Override
        public IP20 build() {
            try {
                IP20 record = new IP20();
                record.networkType = fieldSetFlags()[0] ? this.networkType : (java.lang.Integer) defaultValue(fields()[0]);
                record.networkSubtype = fieldSetFlags()[1] ? this.networkSubtype : (java.lang.Integer) defaultValue(fields()[1]);
                return record;
            } catch (org.apache.avro.AvroMissingFieldException e) {
                throw e;
            } catch (java.lang.Exception e) {
                throw new org.apache.avro.AvroRuntimeException(e);
            }
        }
    }

    /**
     * Each int is written as a zigzag varint. A networkType of 1 becomes the single byte 2, and -1
     * becomes the byte 1.
     */
    @Override
    public void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        WRITER$.write(this, SpecificData.getEncoder(out));
    }

    @Override
    public void readExternal(java.io.ObjectInput in)
            throws java.io.IOException {
        READER$.read(this, SpecificData.getDecoder(in));
    }

}
