/*
 * Defines an Avro specific record for one route: an integer metric, an IP version enum, and six
 * nullable byte buffers holding destination, mask and gateway values for IPv4 and IPv6. Avro's
 * shared static reader and writer reach the fields through the positional get and put, indexes 0
 * to 7 in schema order. readExternal and writeExternal send Java object serialization through that
 * same Avro binary path. Builder assembles a record from set values or schema defaults.
 */
package com.torvetia.nmp.payload;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;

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
public class interfaceRoute extends SpecificRecordBase {
    public static final Schema SCHEMA;
    private static SpecificData specificData;
    private static final DatumWriter<interfaceRoute> writer;
    private static final DatumReader<interfaceRoute> reader;
    /**
     * A primitive int because the schema gives dlMetric a plain non-null int type. It encodes as a
     * zigzag varint, so 5 becomes the single byte 0x0A and -1 becomes 0x01.
     */
    private int dlMetric;
    /**
     * Holds schema field 1, which the schema names ucIpVer. Avro's specific reader and writer
     * reach it only by position through get and put, so the Java field name does not affect
     * encoding.
     */
    private ucIpVer ipVersion;
    /**
     * Each of the six address buffers is a union with null, so any of them may be absent; each is
     * stored as given, without copying.
     */
    private ByteBuffer destIpV4Addr;
    private ByteBuffer destIpV4Mask;
    private ByteBuffer destIpGatewayV4;
    private ByteBuffer destIpV6Addr;
    private ByteBuffer destIpV6Mask;
    private ByteBuffer destIpGatewayV6;
    
    /**
     * The Builder and Avro's reader both start from this empty instance and then fill it field by
     * field.
     */
    public interfaceRoute() {
    }
    
    /**
     * dlMetric arrives as an Integer but is stored in an int, so passing null throws
     * NullPointerException during unboxing.
     */
    public interfaceRoute(final Integer dlMetric, final ucIpVer ipVersion, final ByteBuffer destIpV4Addr, final ByteBuffer destIpV4Mask, final ByteBuffer destIpGatewayV4, final ByteBuffer destIpV6Addr, final ByteBuffer destIpV6Mask, final ByteBuffer destIpGatewayV6) {
        this.dlMetric = dlMetric;
        this.ipVersion = ipVersion;
        this.destIpV4Addr = destIpV4Addr;
        this.destIpV4Mask = destIpV4Mask;
        this.destIpGatewayV4 = destIpGatewayV4;
        this.destIpV6Addr = destIpV6Addr;
        this.destIpV6Mask = destIpV6Mask;
        this.destIpGatewayV6 = destIpGatewayV6;
    }
    
    /**
     * Index 0 returns dlMetric boxed to Integer, index 1 the enum, and indexes 2 to 7 the buffers
     * in schema order. Any other index throws AvroRuntimeException.
     */
    public Object get(final int field$) {
        switch (field$) {
            case 0: {
                return this.dlMetric;
            }
            case 1: {
                return this.ipVersion;
            }
            case 2: {
                return this.destIpV4Addr;
            }
            case 3: {
                return this.destIpV4Mask;
            }
            case 4: {
                return this.destIpGatewayV4;
            }
            case 5: {
                return this.destIpV6Addr;
            }
            case 6: {
                return this.destIpV6Mask;
            }
            case 7: {
                return this.destIpGatewayV6;
            }
            default: {
                throw new AvroRuntimeException("Bad index");
            }
        }
    }
    
    public Schema getSchema() {
        return com.torvetia.nmp.payload.interfaceRoute.SCHEMA;
    }
    
    /**
     * Sets a field by schema position while the reader decodes. At index 0 the value is unboxed
     * into the int, so null throws NullPointerException and a non-Integer throws
     * ClassCastException.
     */
    public void put(final int field$, final Object value$) {
        switch (field$) {
            case 0: {
                this.dlMetric = (Integer)value$;
                break;
            }
            case 1: {
                this.ipVersion = (ucIpVer)value$;
                break;
            }
            case 2: {
                this.destIpV4Addr = (ByteBuffer)value$;
                break;
            }
            case 3: {
                this.destIpV4Mask = (ByteBuffer)value$;
                break;
            }
            case 4: {
                this.destIpGatewayV4 = (ByteBuffer)value$;
                break;
            }
            case 5: {
                this.destIpV6Addr = (ByteBuffer)value$;
                break;
            }
            case 6: {
                this.destIpV6Mask = (ByteBuffer)value$;
                break;
            }
            case 7: {
                this.destIpGatewayV6 = (ByteBuffer)value$;
                break;
            }
            default: {
                throw new AvroRuntimeException("Bad index");
            }
        }
    }
    
    /**
     * Fills this instance from Avro binary read off the object stream with the shared reader.
     */
    public void readExternal(final ObjectInput in) throws IOException {
        interfaceRoute.reader.read(this, SpecificData.getDecoder(in));
    }
    
    /**
     * Writes this instance to the object stream as Avro binary with the shared writer, keeping the
     * schema's byte layout.
     */
    public void writeExternal(final ObjectOutput out) throws IOException {
        interfaceRoute.writer.write(this, SpecificData.getEncoder(out));
    }
    
    static {
        // Parsed before anything else in this block because the writer and reader below are built
        // from it; a parse error fails class initialization.
        SCHEMA = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"interfaceRoute\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"dlMetric\",\"type\":\"int\"},{\"name\":\"ucIpVer\",\"type\":{\"type\":\"enum\",\"name\":\"ucIpVer\",\"symbols\":[\"Unknown\",\"IPv4\",\"IPv6\"]}},{\"name\":\"destIpV4Addr\",\"type\":[\"null\",\"bytes\"]},{\"name\":\"destIpV4Mask\",\"type\":[\"null\",\"bytes\"]},{\"name\":\"destIpGatewayV4\",\"type\":[\"null\",\"bytes\"]},{\"name\":\"destIpV6Addr\",\"type\":[\"null\",\"bytes\"]},{\"name\":\"destIpV6Mask\",\"type\":[\"null\",\"bytes\"]},{\"name\":\"destIpGatewayV6\",\"type\":[\"null\",\"bytes\"]}]}");
        interfaceRoute.specificData = new SpecificData();
        new BinaryMessageEncoder<>(interfaceRoute.specificData, com.torvetia.nmp.payload.interfaceRoute.SCHEMA);
        new BinaryMessageDecoder<>(interfaceRoute.specificData, com.torvetia.nmp.payload.interfaceRoute.SCHEMA);
        writer = interfaceRoute.specificData.createDatumWriter(com.torvetia.nmp.payload.interfaceRoute.SCHEMA);
        reader = interfaceRoute.specificData.createDatumReader(com.torvetia.nmp.payload.interfaceRoute.SCHEMA);
    }
    
    /**
     * Holds pending values alongside the per-field set flags of its base class; build resolves
     * each field from one or the other.
     */
    public static class Builder extends SpecificRecordBuilderBase<interfaceRoute> {
        private int dlMetric;
        private ucIpVer ipVersion;
        private ByteBuffer destIpV4Addr;
        private ByteBuffer destIpV4Mask;
        private ByteBuffer destIpGatewayV4;
        private ByteBuffer destIpV6Addr;
        private ByteBuffer destIpV6Mask;
        private ByteBuffer destIpGatewayV6;
        
        /**
         * Binding to SCHEMA sizes the flag array to the schema's eight fields and ties flag i to
         * schema field i.
         */
        private Builder() {
            super(com.torvetia.nmp.payload.interfaceRoute.SCHEMA);
        }
        
        @Override
        public interfaceRoute build() {
            try {
                final interfaceRoute record = new interfaceRoute();
                // The default for dlMetric is unboxed with intValue(), so a null default throws
                // NullPointerException, which the catch below wraps in AvroRuntimeException.
                record.dlMetric = (this.fieldSetFlags()[0] ? this.dlMetric : ((Integer)this.defaultValue(this.fields()[0])).intValue());
                record.ipVersion = (this.fieldSetFlags()[1] ? this.ipVersion : ((ucIpVer)this.defaultValue(this.fields()[1])));
                record.destIpV4Addr = (this.fieldSetFlags()[2] ? this.destIpV4Addr : ((ByteBuffer)this.defaultValue(this.fields()[2])));
                record.destIpV4Mask = (this.fieldSetFlags()[3] ? this.destIpV4Mask : ((ByteBuffer)this.defaultValue(this.fields()[3])));
                record.destIpGatewayV4 = (this.fieldSetFlags()[4] ? this.destIpGatewayV4 : ((ByteBuffer)this.defaultValue(this.fields()[4])));
                record.destIpV6Addr = (this.fieldSetFlags()[5] ? this.destIpV6Addr : ((ByteBuffer)this.defaultValue(this.fields()[5])));
                record.destIpV6Mask = (this.fieldSetFlags()[6] ? this.destIpV6Mask : ((ByteBuffer)this.defaultValue(this.fields()[6])));
                record.destIpGatewayV6 = (this.fieldSetFlags()[7] ? this.destIpGatewayV6 : ((ByteBuffer)this.defaultValue(this.fields()[7])));
                return record;
            }
            catch (AvroMissingFieldException e) {
                throw e;
            }
            catch (Exception e) {
                throw new AvroRuntimeException(e);
            }
        }
    }
}
