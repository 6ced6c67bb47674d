/*
 * Defines an Avro specific record holding eight nullable values: six Boolean flags and two address
 * byte buffers. Avro's shared static reader and writer move data through the positional get and
 * put, whose indexes 0 to 7 follow the field order of the parsed schema. readExternal and
 * writeExternal route Java object serialization through that same reader and writer. Builder
 * assembles a record from values it has set or from schema defaults.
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
public class interfaceAddress extends SpecificRecordBase {
    /**
     * Parsed once in the static block and shared by every instance; getSchema, the writer, the
     * reader and Builder are all tied to this one object.
     */
    public static final Schema SCHEMA;
    private static SpecificData specificData;
    private static final DatumWriter<interfaceAddress> writer;
    private static final DatumReader<interfaceAddress> reader;
    /**
     * Each flag is boxed so it can hold null, matching the schema's ["null","boolean"] unions.
     * Null encodes as union branch 0 alone, while true encodes as branch 1 (varint byte 0x02)
     * followed by byte 0x01.
     */
    private Boolean fIsIpV4;
    private Boolean fIsLoopback;
    private Boolean fIsAnyLocal;
    private Boolean fIsLinkLocal;
    private Boolean fIsMulticastAddr;
    private Boolean fIsIPv4Compatible;
    /**
     * The setters and put store the caller's ByteBuffer by reference, so later changes to its
     * contents or position show up when the record is written.
     */
    private ByteBuffer ipV4Addr;
    private ByteBuffer ipV6Addr;
    
    /**
     * Setters assign with no checks; a null value is valid and encodes as the union's null branch.
     */
    public void setFIsAnyLocal(final Boolean fIsAnyLocal) {
        this.fIsAnyLocal = fIsAnyLocal;
    }
    
    public void setIpV4Addr(final ByteBuffer ipV4Addr) {
        this.ipV4Addr = ipV4Addr;
    }
    
    public void setFIsIPv4Compatible(final Boolean fIsIPv4Compatible) {
        this.fIsIPv4Compatible = fIsIPv4Compatible;
    }
    
    public void setIpV6Addr(final ByteBuffer ipV6Addr) {
        this.ipV6Addr = ipV6Addr;
    }
    
    public void setFIsIpV4(final Boolean fIsIpV4) {
        this.fIsIpV4 = fIsIpV4;
    }
    
    public void setFIsLinkLocal(final Boolean fIsLinkLocal) {
        this.fIsLinkLocal = fIsLinkLocal;
    }
    
    public void setFIsLoopback(final Boolean fIsLoopback) {
        this.fIsLoopback = fIsLoopback;
    }
    
    public void setFIsMulticastAddr(final Boolean fIsMulticastAddr) {
        this.fIsMulticastAddr = fIsMulticastAddr;
    }
    
    /**
     * Returns the value at a schema field position, which is how Avro's writer reads the record.
     * The case numbers must stay in step with the schema's field order: get(6) yields ipV4Addr,
     * and any index outside 0 to 7 throws AvroRuntimeException.
     */
    public Object get(final int field$) {
        switch (field$) {
            case 0: {
                return this.fIsIpV4;
            }
            case 1: {
                return this.fIsLoopback;
            }
            case 2: {
                return this.fIsAnyLocal;
            }
            case 3: {
                return this.fIsLinkLocal;
            }
            case 4: {
                return this.fIsMulticastAddr;
            }
            case 5: {
                return this.fIsIPv4Compatible;
            }
            case 6: {
                return this.ipV4Addr;
            }
            case 7: {
                return this.ipV6Addr;
            }
            default: {
                throw new AvroRuntimeException("Bad index");
            }
        }
    }
    
    public Schema getSchema() {
        return com.torvetia.nmp.payload.interfaceAddress.SCHEMA;
    }
    
    /**
     * Stores a value by schema position, the path the reader takes when decoding. A value of the
     * wrong type fails its cast with ClassCastException; null is accepted at every index because
     * all eight fields are reference types.
     */
    public void put(final int field$, final Object value$) {
        switch (field$) {
            case 0: {
                this.fIsIpV4 = (Boolean)value$;
                break;
            }
            case 1: {
                this.fIsLoopback = (Boolean)value$;
                break;
            }
            case 2: {
                this.fIsAnyLocal = (Boolean)value$;
                break;
            }
            case 3: {
                this.fIsLinkLocal = (Boolean)value$;
                break;
            }
            case 4: {
                this.fIsMulticastAddr = (Boolean)value$;
                break;
            }
            case 5: {
                this.fIsIPv4Compatible = (Boolean)value$;
                break;
            }
            case 6: {
                this.ipV4Addr = (ByteBuffer)value$;
                break;
            }
            case 7: {
                this.ipV6Addr = (ByteBuffer)value$;
                break;
            }
            default: {
                throw new AvroRuntimeException("Bad index");
            }
        }
    }
    
    /**
     * Decodes Avro binary from the object stream into this instance through the shared static
     * reader, replacing field values in place.
     */
    public void readExternal(final ObjectInput in) throws IOException {
        interfaceAddress.reader.read(this, SpecificData.getDecoder(in));
    }
    
    /**
     * Encodes this instance onto the object stream as Avro binary with the shared writer, so the
     * bytes follow the schema layout rather than Java's default field serialization.
     */
    public void writeExternal(final ObjectOutput out) throws IOException {
        interfaceAddress.writer.write(this, SpecificData.getEncoder(out));
    }
    
    static {
        // Must run first, because specificData, the writer and the reader below are all built from
        // SCHEMA; a parse error here fails class initialization.
        SCHEMA = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"interfaceAddress\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"fIsIpV4\",\"type\":[\"null\",\"boolean\"]},{\"name\":\"fIsLoopback\",\"type\":[\"null\",\"boolean\"]},{\"name\":\"fIsAnyLocal\",\"type\":[\"null\",\"boolean\"]},{\"name\":\"fIsLinkLocal\",\"type\":[\"null\",\"boolean\"]},{\"name\":\"fIsMulticastAddr\",\"type\":[\"null\",\"boolean\"]},{\"name\":\"fIsIPv4Compatible\",\"type\":[\"null\",\"boolean\"]},{\"name\":\"ipV4Addr\",\"type\":[\"null\",\"bytes\"]},{\"name\":\"ipV6Addr\",\"type\":[\"null\",\"bytes\"]}]}");
        interfaceAddress.specificData = new SpecificData();
        new BinaryMessageEncoder<>(interfaceAddress.specificData, com.torvetia.nmp.payload.interfaceAddress.SCHEMA);
        new BinaryMessageDecoder<>(interfaceAddress.specificData, com.torvetia.nmp.payload.interfaceAddress.SCHEMA);
        // The writer and reader are created once and reused by every readExternal and
        // writeExternal call.
        writer = interfaceAddress.specificData.createDatumWriter(com.torvetia.nmp.payload.interfaceAddress.SCHEMA);
        reader = interfaceAddress.specificData.createDatumReader(com.torvetia.nmp.payload.interfaceAddress.SCHEMA);
    }
    
    /**
     * Holds pending values apart from any record. build copies each value whose set flag is on and
     * otherwise asks the schema for that field's default.
     */
    public static class Builder extends SpecificRecordBuilderBase<interfaceAddress> {
        private Boolean fIsIpV4;
        private Boolean fIsLoopback;
        private Boolean fIsAnyLocal;
        private Boolean fIsLinkLocal;
        private Boolean fIsMulticastAddr;
        private Boolean fIsIPv4Compatible;
        private ByteBuffer ipV4Addr;
        private ByteBuffer ipV6Addr;
        
        /**
         * Binding to SCHEMA ties the builder's flag and field arrays to the schema, so flag i
         * refers to schema field i.
         */
        private Builder() {
            super(com.torvetia.nmp.payload.interfaceAddress.SCHEMA);
        }
        
        @Override
        public interfaceAddress build() {
            try {
                final interfaceAddress record = new interfaceAddress();
                // The flag and field indexes 0 to 7 match the positions used by get and put; for
                // example, index 6 selects ipV4Addr.
                record.fIsIpV4 = (this.fieldSetFlags()[0] ? this.fIsIpV4 : ((Boolean)this.defaultValue(this.fields()[0])));
                record.fIsLoopback = (this.fieldSetFlags()[1] ? this.fIsLoopback : ((Boolean)this.defaultValue(this.fields()[1])));
                record.fIsAnyLocal = (this.fieldSetFlags()[2] ? this.fIsAnyLocal : ((Boolean)this.defaultValue(this.fields()[2])));
                record.fIsLinkLocal = (this.fieldSetFlags()[3] ? this.fIsLinkLocal : ((Boolean)this.defaultValue(this.fields()[3])));
                record.fIsMulticastAddr = (this.fieldSetFlags()[4] ? this.fIsMulticastAddr : ((Boolean)this.defaultValue(this.fields()[4])));
                record.fIsIPv4Compatible = (this.fieldSetFlags()[5] ? this.fIsIPv4Compatible : ((Boolean)this.defaultValue(this.fields()[5])));
                record.ipV4Addr = (this.fieldSetFlags()[6] ? this.ipV4Addr : ((ByteBuffer)this.defaultValue(this.fields()[6])));
                record.ipV6Addr = (this.fieldSetFlags()[7] ? this.ipV6Addr : ((ByteBuffer)this.defaultValue(this.fields()[7])));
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
