/*
 * Defines an Avro specific record holding an rfType selector and four nullable integers: cdmaEcio,
 * evdoEcio, gsmBer and arfcn. Avro's shared static reader and writer reach the fields through the
 * positional get and put, indexes 0 to 4 in schema order. readExternal and writeExternal route
 * Java serialization through the same Avro binary encoding. Builder assembles records from set
 * values or schema defaults.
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
public class rfInfo extends SpecificRecordBase
{
    /**
     * Parsed once in the static block. The rfType enum embedded in this schema lists the same four
     * symbols in the same order as the rfType Java enum, which keeps ordinal-based encoding
     * consistent.
     */
    public static final Schema SCHEMA;
    private static SpecificData specificData;
    private static final DatumWriter<rfInfo> writer;
    private static final DatumReader<rfInfo> reader;
    /**
     * The only field that is not a union: the schema gives it a plain enum type with no null
     * branch. The field shares its name with its enum type, and Java resolves which one is meant
     * from context.
     */
    private rfType rfType;
    /**
     * Boxed Integers matching the schema's ["null","int"] unions. A null encodes as the branch
     * byte 0x00, and 12 encodes as the branch byte 0x02 followed by the zigzag byte 0x18.
     */
    private Integer cdmaEcio;
    private Integer evdoEcio;
    private Integer gsmBer;
    private Integer arfcn;
    
    /**
     * Empty constructor used by Builder.build and by Avro's reader, which then fills the fields
     * through put.
     */
    public rfInfo() {
    }
    
    /**
     * Stores all five values as given, with no null or range checks.
     */
    public rfInfo(final rfType rfType, final Integer cdmaEcio, final Integer evdoEcio, final Integer gsmBer, final Integer arfcn) {
        this.rfType = rfType;
        this.cdmaEcio = cdmaEcio;
        this.evdoEcio = evdoEcio;
        this.gsmBer = gsmBer;
        this.arfcn = arfcn;
    }
    
    public Integer getCdmaEcio() {
        return this.cdmaEcio;
    }
    
    public void setCdmaEcio(final Integer cdmaEcio) {
        this.cdmaEcio = cdmaEcio;
    }
    
    public Integer getEvdoEcio() {
        return this.evdoEcio;
    }
    
    public void setEvdoEcio(final Integer evdoEcio) {
        this.evdoEcio = evdoEcio;
    }
    
    public Integer getGsmBer() {
        return this.gsmBer;
    }
    
    public void setGsmBer(final Integer gsmBer) {
        this.gsmBer = gsmBer;
    }
    
    /**
     * Returns a field by schema position, from 0 for rfType to 4 for arfcn. The writer relies on
     * these indexes following the schema order, and any other index throws AvroRuntimeException.
     */
    public Object get(final int field$) {
        switch (field$) {
            case 0: {
                return this.rfType;
            }
            case 1: {
                return this.cdmaEcio;
            }
            case 2: {
                return this.evdoEcio;
            }
            case 3: {
                return this.gsmBer;
            }
            case 4: {
                return this.arfcn;
            }
            default: {
                throw new AvroRuntimeException("Bad index");
            }
        }
    }
    
    public Schema getSchema() {
        return com.torvetia.nmp.payload.rfInfo.SCHEMA;
    }
    
    /**
     * Sets a field by schema position during decoding. A value of the wrong type fails its cast
     * with ClassCastException, while null is accepted at every index.
     */
    public void put(final int field$, final Object value$) {
        switch (field$) {
            case 0: {
                this.rfType = (rfType)value$;
                break;
            }
            case 1: {
                this.cdmaEcio = (Integer)value$;
                break;
            }
            case 2: {
                this.evdoEcio = (Integer)value$;
                break;
            }
            case 3: {
                this.gsmBer = (Integer)value$;
                break;
            }
            case 4: {
                this.arfcn = (Integer)value$;
                break;
            }
            default: {
                throw new AvroRuntimeException("Bad index");
            }
        }
    }
    
    /**
     * Decodes Avro binary from the object stream into this instance with the shared reader.
     */
    public void readExternal(final ObjectInput in) throws IOException {
        rfInfo.reader.read(this, SpecificData.getDecoder(in));
    }
    
    /**
     * Encodes this instance as Avro binary onto the object stream with the shared writer.
     */
    public void writeExternal(final ObjectOutput out) throws IOException {
        rfInfo.writer.write(this, SpecificData.getEncoder(out));
    }
    
    static {
        // Parsed before the writer and reader because both are built from it; a parse error fails
        // class initialization.
        SCHEMA = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"rfInfo\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"rfType\",\"type\":{\"type\":\"enum\",\"name\":\"rfType\",\"symbols\":[\"CDMA_EcIo\",\"EVDO_EcIo\",\"GSM_BER\",\"GERANUTRAN_ARFCN\"]}},{\"name\":\"cdmaEcio\",\"type\":[\"null\",\"int\"]},{\"name\":\"evdoEcio\",\"type\":[\"null\",\"int\"]},{\"name\":\"gsmBer\",\"type\":[\"null\",\"int\"]},{\"name\":\"arfcn\",\"type\":[\"null\",\"int\"]}]}");
        rfInfo.specificData = new SpecificData();
        new BinaryMessageEncoder<>(rfInfo.specificData, com.torvetia.nmp.payload.rfInfo.SCHEMA);
        new BinaryMessageDecoder<>(rfInfo.specificData, com.torvetia.nmp.payload.rfInfo.SCHEMA);
        writer = rfInfo.specificData.createDatumWriter(com.torvetia.nmp.payload.rfInfo.SCHEMA);
        reader = rfInfo.specificData.createDatumReader(com.torvetia.nmp.payload.rfInfo.SCHEMA);
    }
    
    /**
     * Holds pending values plus per-field set flags; build takes each set value and otherwise
     * falls back to the schema default.
     */
    public static class Builder extends SpecificRecordBuilderBase<rfInfo>
    {
        private rfType rfType;
        private Integer cdmaEcio;
        private Integer evdoEcio;
        private Integer gsmBer;
        private Integer arfcn;
        
        private Builder() {
            super(com.torvetia.nmp.payload.rfInfo.SCHEMA);
        }
        
        @Override
        public rfInfo build() {
            try {
                final rfInfo record = new rfInfo();
                // Indexes 0 to 4 follow the same schema order as get and put, so index 4 resolves
                // arfcn.
                record.rfType = (this.fieldSetFlags()[0] ? this.rfType : ((rfType)this.defaultValue(this.fields()[0])));
                record.cdmaEcio = (this.fieldSetFlags()[1] ? this.cdmaEcio : ((Integer)this.defaultValue(this.fields()[1])));
                record.evdoEcio = (this.fieldSetFlags()[2] ? this.evdoEcio : ((Integer)this.defaultValue(this.fields()[2])));
                record.gsmBer = (this.fieldSetFlags()[3] ? this.gsmBer : ((Integer)this.defaultValue(this.fields()[3])));
                record.arfcn = (this.fieldSetFlags()[4] ? this.arfcn : ((Integer)this.defaultValue(this.fields()[4])));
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
