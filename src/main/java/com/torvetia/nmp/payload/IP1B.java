/*
 * Holds one Avro record of six fields and converts it to and from Avro binary. Those fields are an
 * IP version enum, two ints, two optional byte buffers and a string. The parsed schema and a
 * shared SpecificData model build one datum writer and one datum reader per class. writeExternal
 * and readExternal move every field through get and put by index, so the switch indexes must
 * follow the schema's field order. The nested Builder copies set values, or schema defaults, into
 * a new record.
 */
package com.torvetia.nmp.payload;

import java.nio.ByteBuffer;

import org.apache.avro.io.DatumReader;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class IP1B extends org.apache.avro.specific.SpecificRecordBase {

    /**
     * Only localIpAddr and remoteIpAddr are unions with null. The other four fields have no null
     * branch and no default, so each must hold a value before the record is written.
     */
    public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"IP1B\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"ipVersion\",\"type\":{\"type\":\"enum\",\"name\":\"ipVersion\",\"symbols\":[\"Unknown\",\"ipv4\",\"ipv6\"]}},{\"name\":\"numConns\",\"type\":\"int\"},{\"name\":\"remotePort\",\"type\":\"int\"},{\"name\":\"localIpAddr\",\"type\":[\"null\",\"bytes\"]},{\"name\":\"remoteIpAddr\",\"type\":[\"null\",\"bytes\"]},{\"name\":\"socketApp\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}}]}");

    private static SpecificData MODEL$ = new SpecificData();

    static {
        new BinaryMessageEncoder<IP1B>(MODEL$, SCHEMA$);
        new BinaryMessageDecoder<IP1B>(MODEL$, SCHEMA$);
    }

    /**
     * Static fields initialize top to bottom, so this must stay below SCHEMA$ and MODEL$.
     * Otherwise createDatumWriter would be called on a null model while the class loads.
     */
    private static final DatumWriter<IP1B>
            WRITER$ = (DatumWriter<IP1B>)MODEL$.createDatumWriter(SCHEMA$);

    private static final DatumReader<IP1B>
            READER$ = (DatumReader<IP1B>)MODEL$.createDatumReader(SCHEMA$);

    private ipVersion ipVersion;
    private int numConns;
    private int remotePort;
    private java.nio.ByteBuffer localIpAddr;
    private java.nio.ByteBuffer remoteIpAddr;
    private java.lang.String socketApp;

    /**
     * Returns the stored buffer itself, so a caller that reads from it moves its position. The
     * encoder writes only the bytes between position and limit.
     */
    public java.nio.ByteBuffer getLocalIpAddr() {
        return localIpAddr;
    }

    public void setNumConns(int numConns) {
        this.numConns = numConns;
    }

    public void setIpVersion(ipVersion ipVersion) {
        this.ipVersion = ipVersion;
    }

    public void setSocketApp(String s) {
        this.socketApp = s;
    }

    /**
     * A null buffer is written as union branch 0 with no payload. A 4-byte buffer is written as
     * branch 1 (byte 2), then length 4 (byte 8), then the four bytes.
     */
    public void setLocalIpAddr(ByteBuffer localIpAddr) {
        this.localIpAddr = localIpAddr;

    }

    public int getNumConns() {
        return numConns;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public void setRemoteIpAddr(ByteBuffer remoteIpAddr) {
        this.remoteIpAddr = remoteIpAddr;
    }

    public java.nio.ByteBuffer getRemoteIpAddr() {
        return remoteIpAddr;
    }


    public org.apache.avro.Schema getSchema() { return SCHEMA$; }
    /**
     * Indexes run 0 (ipVersion) to 5 (socketApp) in schema order, and ints come back boxed. Any
     * other index throws AvroRuntimeException.
     */
    public java.lang.Object get(int field$) {
        switch (field$) {
            case 0: return ipVersion;
            case 1: return numConns;
            case 2: return remotePort;
            case 3: return localIpAddr;
            case 4: return remoteIpAddr;
            case 5: return socketApp;
            default: throw new org.apache.avro.AvroRuntimeException("Bad index");
        }
    }
    /**
     * A null for index 1 or 2 throws NullPointerException on unboxing, and a value of the wrong
     * type throws ClassCastException.
     */
    @SuppressWarnings(value="unchecked")
    public void put(int field$, java.lang.Object value$) {
        switch (field$) {
            case 0: ipVersion = (ipVersion)value$; break;
            case 1: numConns = (java.lang.Integer)value$; break;
            case 2: remotePort = (java.lang.Integer)value$; break;
            case 3: localIpAddr = (java.nio.ByteBuffer)value$; break;
            case 4: remoteIpAddr = (java.nio.ByteBuffer)value$; break;
            case 5: socketApp = (java.lang.String)value$; break;
            default: throw new org.apache.avro.AvroRuntimeException("Bad index");
        }
    }

    /**
     * RecordBuilder for IP1B instances.
     */
    public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<IP1B> {

        private ipVersion ipVersion;
        private int numConns;
        private int remotePort;
        private java.nio.ByteBuffer localIpAddr;
        private java.nio.ByteBuffer remoteIpAddr;
        private java.lang.String socketApp;

        /** Creates a new Builder */
        private Builder() {
            super(SCHEMA$);
        }

        /**
         * An unset field falls through to defaultValue. No field in this schema declares a
         * default, so defaultValue throws AvroMissingFieldException, which is rethrown unchanged;
         * any other exception is wrapped.
         */
        @Override
        public IP1B build() {
            try {
                IP1B record = new IP1B();
                record.ipVersion = fieldSetFlags()[0] ? this.ipVersion : (ipVersion) defaultValue(fields()[0]);
                record.numConns = fieldSetFlags()[1] ? this.numConns : (java.lang.Integer) defaultValue(fields()[1]);
                record.remotePort = fieldSetFlags()[2] ? this.remotePort : (java.lang.Integer) defaultValue(fields()[2]);
                record.localIpAddr = fieldSetFlags()[3] ? this.localIpAddr : (java.nio.ByteBuffer) defaultValue(fields()[3]);
                record.remoteIpAddr = fieldSetFlags()[4] ? this.remoteIpAddr : (java.nio.ByteBuffer) defaultValue(fields()[4]);
                record.socketApp = fieldSetFlags()[5] ? this.socketApp : (java.lang.String) defaultValue(fields()[5]);
                return record;
            } catch (org.apache.avro.AvroMissingFieldException e) {
                throw e;
            } catch (java.lang.Exception e) {
                throw new org.apache.avro.AvroRuntimeException(e);
            }
        }
    }

    /**
     * The enum is written as its symbol index, so ipv6 goes out as 2. Ints are written as zigzag
     * varints: remotePort 443 becomes 886, the two bytes 0xF6 0x06.
     */
    @Override
    public void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        WRITER$.write(this, SpecificData.getEncoder(out));
    }

    /**
     * Decodes into this instance in place, overwriting each field through put in schema order.
     */
    @Override
    public void readExternal(java.io.ObjectInput in)
            throws java.io.IOException {
        READER$.read(this, SpecificData.getDecoder(in));
    }

}
