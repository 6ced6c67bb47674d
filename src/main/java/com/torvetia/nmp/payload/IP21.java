/*
 * Holds an Avro record pairing two raw int codes with two enums, NetType with 12 symbols and
 * NetSubType with 21, and converts it to and from Avro binary. A datum writer and reader, built
 * once per class from the parsed schema and a shared SpecificData model, move the four fields
 * through get and put by index. The setters assign each field on its own, and nothing here ties a
 * raw int to its enum. The nested Builder copies set values into a new record.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.io.DatumReader;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class IP21 extends org.apache.avro.specific.SpecificRecordBase {

    /**
     * Enums are encoded by their position in these symbol lists. Reordering or inserting a symbol
     * therefore changes what earlier written data decodes to. Neither enum field is nullable or
     * has a default.
     */
    public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"IP21\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"rawLNetType\",\"type\":\"int\"},{\"name\":\"lNetType\",\"type\":{\"type\":\"enum\",\"name\":\"NetType\",\"symbols\":[\"NETWORK_TYPE_MOBILE\",\"NETWORK_TYPE_WIFI\",\"NETWORK_TYPE_MOBILE_MMS\",\"NETWORK_TYPE_MOBILE_SUPL\",\"NETWORK_TYPE_MOBILE_DUN\",\"NETWORK_TYPE_MOBILE_HIPRI\",\"NETWORK_TYPE_WIMAX\",\"NETWORK_TYPE_BLUETOOTH\",\"NETWORK_TYPE_DUMMY\",\"NETWORK_TYPE_ETHERNET\",\"NETWORK_TYPE_VPN\",\"NETWORK_TYPE_UNKNOWN\"]}},{\"name\":\"rawLNetSubType\",\"type\":\"int\"},{\"name\":\"lNetSubType\",\"type\":{\"type\":\"enum\",\"name\":\"NetSubType\",\"symbols\":[\"NETWORK_SUBTYPE_UNKNOWN\",\"NETWORK_SUBTYPE_GPRS\",\"NETWORK_SUBTYPE_EDGE\",\"NETWORK_SUBTYPE_UMTS\",\"NETWORK_SUBTYPE_CDMA\",\"NETWORK_SUBTYPE_EVDO_0\",\"NETWORK_SUBTYPE_EVDO_A\",\"NETWORK_SUBTYPE_1xRTT\",\"NETWORK_SUBTYPE_HSDPA\",\"NETWORK_SUBTYPE_HSUPA\",\"NETWORK_SUBTYPE_HSPA\",\"NETWORK_SUBTYPE_IDEN\",\"NETWORK_SUBTYPE_EVDO_B\",\"NETWORK_SUBTYPE_LTE\",\"NETWORK_SUBTYPE_EHRPD\",\"NETWORK_SUBTYPE_HSPAP\",\"NETWORK_SUBTYPE_GSM\",\"NETWORK_SUBTYPE_TS_CDMA\",\"NETWORK_SUBTYPE_IWLAN\",\"NETWORK_TYPE_LTE_CA\",\"NETWORK_TYPE_NR\"]}}]}");

    private static SpecificData MODEL$ = new SpecificData();

    static {
        new BinaryMessageEncoder<IP21>(MODEL$, SCHEMA$);
        new BinaryMessageDecoder<IP21>(MODEL$, SCHEMA$);
    }

    /**
     * Must stay below SCHEMA$ and MODEL$, because static fields initialize top to bottom and a
     * null model would throw while the class loads.
     */
    private static final DatumWriter<IP21>
            WRITER$ = (DatumWriter<IP21>)MODEL$.createDatumWriter(SCHEMA$);

    private static final DatumReader<IP21>
            READER$ = (DatumReader<IP21>)MODEL$.createDatumReader(SCHEMA$);

    private int rawLNetType;
    private com.torvetia.nmp.payload.NetType lNetType;
    private int rawLNetSubType;
    private com.torvetia.nmp.payload.NetSubType lNetSubType;

    public void setRawLNetSubType(int rawLNetSubType) {
        this.rawLNetSubType = rawLNetSubType;
    }

    /**
     * Null is accepted here, but the schema's enum has no null branch, so such a record fails when
     * written.
     */
    public void setLNetSubType(NetSubType lNetSubType) {
        this.lNetSubType = lNetSubType;
    }

    public void setLNetType(NetType lNetType) {
        this.lNetType = lNetType;
    }

    public void setRawLNetType(int rawLNetType) {
        this.rawLNetType = rawLNetType;
    }

    public org.apache.avro.Schema getSchema() { return SCHEMA$; }
    /**
     * Indexes follow schema order: 0 rawLNetType, 1 lNetType, 2 rawLNetSubType, 3 lNetSubType. Any
     * other index throws AvroRuntimeException.
     */
    public java.lang.Object get(int field$) {
        switch (field$) {
            case 0: return rawLNetType;
            case 1: return lNetType;
            case 2: return rawLNetSubType;
            case 3: return lNetSubType;
            default: throw new org.apache.avro.AvroRuntimeException("Bad index");
        }
    }
    /**
     * A null for index 0 or 2 throws NullPointerException on unboxing, and a wrong type throws
     * ClassCastException.
     */
    @SuppressWarnings(value="unchecked")
    public void put(int field$, java.lang.Object value$) {
        switch (field$) {
            case 0: rawLNetType = (java.lang.Integer)value$; break;
            case 1: lNetType = (com.torvetia.nmp.payload.NetType)value$; break;
            case 2: rawLNetSubType = (java.lang.Integer)value$; break;
            case 3: lNetSubType = (com.torvetia.nmp.payload.NetSubType)value$; break;
            default: throw new org.apache.avro.AvroRuntimeException("Bad index");
        }
    }

    /**
     * RecordBuilder for IP21 instances.
     */
    public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<IP21> {

        private int rawLNetType;
        private com.torvetia.nmp.payload.NetType lNetType;
        private int rawLNetSubType;
        private com.torvetia.nmp.payload.NetSubType lNetSubType;

        /** Creates a new Builder */
        private Builder() {
            super(SCHEMA$);
        }

        /**
         * A field with a set flag takes the builder's value. An unset field goes to defaultValue,
         * which throws AvroMissingFieldException because no field here declares a default. That
         * exception is rethrown unchanged, and others are wrapped in AvroRuntimeException.
         */
        @Override
        public IP21 build() {
            try {
                IP21 record = new IP21();
                record.rawLNetType = fieldSetFlags()[0] ? this.rawLNetType : (java.lang.Integer) defaultValue(fields()[0]);
                record.lNetType = fieldSetFlags()[1] ? this.lNetType : (com.torvetia.nmp.payload.NetType) defaultValue(fields()[1]);
                record.rawLNetSubType = fieldSetFlags()[2] ? this.rawLNetSubType : (java.lang.Integer) defaultValue(fields()[2]);
                record.lNetSubType = fieldSetFlags()[3] ? this.lNetSubType : (com.torvetia.nmp.payload.NetSubType) defaultValue(fields()[3]);
                return record;
            } catch (org.apache.avro.AvroMissingFieldException e) {
                throw e;
            } catch (java.lang.Exception e) {
                throw new org.apache.avro.AvroRuntimeException(e);
            }
        }
    }

    /**
     * Writes the four values in schema order as zigzag varints. NETWORK_SUBTYPE_LTE, at index 13,
     * goes out as 26 in one byte, and a raw code of 13 encodes the same way.
     */
    @Override
    public void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        WRITER$.write(this, SpecificData.getEncoder(out));
    }

    /**
     * Fills this instance in place through put, overwriting existing values in schema order.
     */
    @Override
    public void readExternal(java.io.ObjectInput in)
            throws java.io.IOException {
        READER$.read(this, SpecificData.getDecoder(in));
    }

}
