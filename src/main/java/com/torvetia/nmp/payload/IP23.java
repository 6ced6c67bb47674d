/*
 * Holds one network connection state sample as an Avro specific record: three int fields, each
 * paired with a field of the enum NetType, NetSubType or IntfcConnState. Setters fill the fields.
 * Avro's DatumWriter and DatumReader reach the fields through get and put by schema field index,
 * so the switch cases must follow the field order in SCHEMA. readExternal and writeExternal carry
 * the record over Java Externalizable streams in Avro binary form, using a static reader and
 * writer built once from SCHEMA. Builder copies its staged values, or schema defaults for unset
 * ones, into a new record.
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

/**
 * Network Connection State (IP23)
 * <p>
 * IP23 Object :: info container class to hold all Network Connection State values
 * <p>
 * To show the connection and network state
 */
@AvroGenerated
public class IP23 extends SpecificRecordBase {
    /**
     * Field order here fixes the indices used by get, put and Builder.build: rawLNetType 0,
     * lNetType 1, rawLNetSubType 2, lNetSubType 3, rawLIntfcConnState 4, lIntfcConnState 5. No
     * field declares a default. Avro writes an enum as the zero-based position of its symbol in
     * this list, so NETWORK_TYPE_WIFI at position 1 is written as the zigzag varint byte 0x02.
     * Reordering or inserting symbols changes how already encoded data decodes.
     */
    public static final Schema SCHEMA = new Schema.Parser().parse(
            "{\"type\":\"record\",\"name\":\"IP23\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":"
                    + "\"rawLNetType\",\"type\":\"int\"},{\"name\":\"lNetType\",\"type\":{\"type\":\"enum\",\"name"
                    + "\":\"NetType\",\"symbols\":[\"NETWORK_TYPE_MOBILE\",\"NETWORK_TYPE_WIFI\",\"NETWORK_TYPE_MOB"
                    + "ILE_MMS\",\"NETWORK_TYPE_MOBILE_SUPL\",\"NETWORK_TYPE_MOBILE_DUN\",\"NETWORK_TYPE_MOBILE_HIPR"
                    + "I\",\"NETWORK_TYPE_WIMAX\",\"NETWORK_TYPE_BLUETOOTH\",\"NETWORK_TYPE_DUMMY\",\"NETWORK_TYPE_ET"
                    + "HERNET\",\"NETWORK_TYPE_VPN\",\"NETWORK_TYPE_UNKNOWN\"]}},{\"name\":\"rawLNetSubType\",\"type\""
                    + ":\"int\"},{\"name\":\"lNetSubType\",\"type\":{\"type\":\"enum\",\"name\":\"NetSubType\",\"sym"
                    + "bols\":[\"NETWORK_SUBTYPE_UNKNOWN\",\"NETWORK_SUBTYPE_GPRS\",\"NETWORK_SUBTYPE_EDGE\",\"NETWOR"
                    + "K_SUBTYPE_UMTS\",\"NETWORK_SUBTYPE_CDMA\",\"NETWORK_SUBTYPE_EVDO_0\",\"NETWORK_SUBTYPE_EVDO_A"
                    + "\",\"NETWORK_SUBTYPE_1xRTT\",\"NETWORK_SUBTYPE_HSDPA\",\"NETWORK_SUBTYPE_HSUPA\",\"NETWORK_SUB"
                    + "TYPE_HSPA\",\"NETWORK_SUBTYPE_IDEN\",\"NETWORK_SUBTYPE_EVDO_B\",\"NETWORK_SUBTYPE_LTE\",\"NET"
                    + "WORK_SUBTYPE_EHRPD\",\"NETWORK_SUBTYPE_HSPAP\",\"NETWORK_SUBTYPE_GSM\",\"NETWORK_SUBTYPE_TS_C"
                    + "DMA\",\"NETWORK_SUBTYPE_IWLAN\",\"NETWORK_TYPE_LTE_CA\",\"NETWORK_TYPE_NR\"]}},{\"name\":\"raw"
                    + "LIntfcConnState\",\"type\":\"int\"},{\"name\":\"lIntfcConnState\",\"type\":{\"type\":\"enum\",\""
                    + "name\":\"IntfcConnState\",\"symbols\":[\"OTA_DETAILED_CALL_STATE_IDLE\",\"OTA_DETAILED_CALL_ST"
                    + "ATE_SCANNING\",\"OTA_DETAILED_CALL_STATE_CONNECTING\",\"OTA_DETAILED_CALL_STATE_AUTHENTICATING"
                    + "\",\"OTA_DETAILED_CALL_STATE_OBTAINING_IPADDR\",\"OTA_DETAILED_CALL_STATE_CONNECTED\",\"OTA_DET"
                    + "AILED_CALL_STATE_SUSPENDED\",\"OTA_DETAILED_CALL_STATE_DISCONNECTING\",\"OTA_DETAILED_CALL_STA"
                    + "TE_DISCONNECTED\",\"OTA_DETAILED_CALL_STATE_FAILED\",\"OTA_DETAILED_CALL_STATE_BLOCKED\",\"OTA_"
                    + "DETAILED_CALL_STATE_CAPTIVE_PORTAL_CHECK\",\"OTA_DETAILED_CALL_STATE_UNKNOWN\"]}}]}");
    /**
     * Static and shared by every IP23; WRITER and READER below are created from it.
     */
    private static SpecificData MODEL = new SpecificData();

    static {
        new BinaryMessageEncoder<>(MODEL, SCHEMA);
        new BinaryMessageDecoder<>(MODEL, SCHEMA);
    }

    /**
     * Static initializers run in text order, so SCHEMA and MODEL must stay declared above these
     * two lines or createDatumWriter and createDatumReader would receive null.
     */
    private static final DatumWriter<IP23> WRITER = MODEL.createDatumWriter(SCHEMA);
    private static final DatumReader<IP23> READER = MODEL.createDatumReader(SCHEMA);

    /**
     * The code keeps no relation between each int and the enum beside it; each is set, read and
     * encoded on its own.
     */
    private int rawLNetType;
    private NetType lNetType;
    private int rawLNetSubType;
    private NetSubType lNetSubType;
    private int rawLIntfcConnState;
    private IntfcConnState lIntfcConnState;

    /**
     * Setters store values without any check. A null enum is accepted here, although the schema
     * gives these enums no null branch.
     */
    public void setRawLIntfcConnState(int rawLIntfcConnState){this.rawLIntfcConnState = rawLIntfcConnState;}
    public void setLIntfcConnState(IntfcConnState lIntfcConnState) {
        this.lIntfcConnState = lIntfcConnState;
    }
    public void setLNetSubType(NetSubType lNetSubType) {
        this.lNetSubType = lNetSubType;
    }
    public void setLNetType(NetType lNetType) {
        this.lNetType = lNetType;
    }
    public void setRawLNetSubType(int rawLNetSubType){this.rawLNetSubType=rawLNetSubType;}
    public void setRawLNetType(int rawLNetType){this.rawLNetType=rawLNetType;}

    /**
     * Fields start at Java defaults, ints 0 and enums null; the schema declares no defaults that
     * could apply instead.
     */
    public IP23() {
    }

    /**
     * Returns a field by schema index for the writer; int fields are autoboxed to Integer. An
     * index of 6 or more, or a negative one, throws AvroRuntimeException.
     */
    @Override
    public java.lang.Object get(int field) {
        switch (field) {
            case 0:
                return rawLNetType;
            case 1:
                return lNetType;
            case 2:
                return rawLNetSubType;
            case 3:
                return lNetSubType;
            case 4:
                return rawLIntfcConnState;
            case 5:
                return lIntfcConnState;
            default:
                throw new AvroRuntimeException("Bad index");
        }
    }

    @Override
    public Schema getSchema() {
        return SCHEMA;
    }

    @Override
    public void put(int field, java.lang.Object value) {
        // READER calls this while decoding. An int slot requires an Integer, and an enum slot its
        // matching enum type. A wrong type raises ClassCastException, and a null for an int slot
        // raises NullPointerException on unboxing.
        switch (field) {

            case 0:
                rawLNetType = (Integer) value;
                break;
            case 1:
                lNetType = (NetType) value;
                break;
            case 2:
                rawLNetSubType = (Integer) value;
                break;
            case 3:
                lNetSubType = (NetSubType) value;
                break;
            case 4:
                rawLIntfcConnState = (Integer) value;
                break;
            case 5:
                lIntfcConnState =  (IntfcConnState) value;
                break;
            default:
                throw new AvroRuntimeException("Bad index");
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // READER is handed this instance as the reuse object, so decoding overwrites these fields
        // through put instead of building a new record.
        READER.read(this, SpecificData.getDecoder(in));
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Only values are written, in schema order taken from get, with no field names, so the
        // reader must decode with the same SCHEMA.
        WRITER.write(this, SpecificData.getEncoder(out));
    }

    /**
     * RecordBuilder for IP23 instances.
     */
    public static class Builder extends SpecificRecordBuilderBase<IP23> {
        /**
         * Staging copies of the record fields; build uses each one only when its entry in
         * fieldSetFlags is true.
         */
        private int rawLNetType;
        private NetType lNetType;
        private int rawLNetSubType;
        private NetSubType lNetSubType;
        private int rawLIntfcConnState;
        private IntfcConnState lIntfcConnState;

        private Builder() {
            // Passing SCHEMA lets the base class size fieldSetFlags and fields() to the six schema
            // fields.
            super(SCHEMA);
        }

        @Override
        public IP23 build() {
            try {
                IP23 record = new IP23();
                // For each index, build takes the staged value when its flag is set and otherwise
                // the schema default. SCHEMA declares no defaults, so Avro raises
                // AvroMissingFieldException for any unset field.
                record.rawLNetType = fieldSetFlags()[0]
                        ? rawLNetType
                        : (Integer) defaultValue(fields()[0]);
                record.lNetType = fieldSetFlags()[1]
                        ? lNetType
                        : (com.torvetia.nmp.payload.NetType) defaultValue(fields()[1]);
                record.rawLNetSubType = fieldSetFlags()[2]
                        ? rawLNetSubType
                        : (Integer) defaultValue(fields()[2]);
                record.lNetSubType = fieldSetFlags()[3]
                        ? lNetSubType
                        : (com.torvetia.nmp.payload.NetSubType)  defaultValue(fields()[3]);
                record.rawLIntfcConnState = fieldSetFlags()[4]
                        ? this.rawLIntfcConnState
                        : (Integer) defaultValue(fields()[4]);
                record.lIntfcConnState = fieldSetFlags()[5]
                        ? lIntfcConnState
                        : (IntfcConnState) defaultValue(fields()[5]);
                return record;
            } catch (AvroMissingFieldException e) {
                // Rethrown unchanged so callers can still catch the missing-field case by type.
                throw e;
            } catch (Exception e) {
                // Any other failure, such as a ClassCastException from a default, is wrapped in
                // AvroRuntimeException.
                throw new AvroRuntimeException(e);
            }
        }
    }


}
