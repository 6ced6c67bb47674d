/*
 * Holds one snapshot of per-interface traffic counters as an Avro specific record: eleven long
 * receive and transmit counts plus the interface name. Setters cover every field, and getters
 * cover eight of the counters. Avro's DatumWriter and DatumReader reach every field through get
 * and put by schema index, so the switch cases must follow SCHEMA's field order. readExternal and
 * writeExternal carry the record over Java Externalizable streams in Avro binary form, using a
 * static reader and writer built from SCHEMA. Builder produces a record from staged values, with
 * schema defaults for unset ones.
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
 * Network Interface Counters (IP26)
 * <p>
 * IP26 Object :: info container class to hold all Network Interface Counters values
 */
@AvroGenerated
public class IP26 extends SpecificRecordBase {
    /**
     * Index order: the receive counters dlRxBytes through dlRxCompressed take 0 to 5, the transmit
     * counters dlTxBytes through dlTxCompressed take 6 to 10, and szIntfcName takes 11. No field
     * declares a default. Longs are written as zigzag varints: 1500 becomes 3000, encoded as the
     * bytes 0xB8 0x17, so small counts take few bytes and any long takes at most ten. The
     * avro.java.string property makes the name decode as java.lang.String.
     */
    public static final Schema SCHEMA = new Schema.Parser().parse(
            "{\"type\":\"record\",\"name\":\"IP26\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name"
                    + "\":\"dlRxBytes\",\"type\":\"long\"},{\"name\":\"dlRxPackets\",\"type\":\"long\"},{\"name\":\"d"
                    + "lRxErrors\",\"type\":\"long\"},{\"name\":\"dlRxDrops\",\"type\":\"long\"},{\"name\":\"dlRxMult"
                    + "icast\",\"type\":\"long\"},{\"name\":\"dlRxCompressed\",\"type\":\"long\"},{\"name\":\"dlTxByte"
                    + "s\",\"type\":\"long\"},{\"name\":\"dlTxPackets\",\"type\":\"long\"},{\"name\":\"dlTxErrors\",\""
                    + "type\":\"long\"},{\"name\":\"dlTxDrops\",\"type\":\"long\"},{\"name\":\"dlTxCompressed\",\"type"
                    + "\":\"long\"},{\"name\":\"szIntfcName\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"Str"
                    + "ing\"}}]}");
    /**
     * Static and shared by every IP26; WRITER and READER are created from it.
     */
    private static SpecificData MODEL = new SpecificData();

    static {
        new BinaryMessageEncoder<>(MODEL, SCHEMA);
        new BinaryMessageDecoder<>(MODEL, SCHEMA);
    }

    /**
     * Static initializers run in text order, so MODEL and SCHEMA must stay declared above this
     * line.
     */
    private static final DatumWriter<IP26> WRITER =
            MODEL.createDatumWriter(SCHEMA);
    /**
     * Built once and reused by every readExternal call on any instance.
     */
    private static final DatumReader<IP26> READER =
            MODEL.createDatumReader(SCHEMA);

    /**
     * Bytes received
     */
    private long dlRxBytes;

    /**
     * Packets received
     */
    private long dlRxPackets;

    /**
     * Bad packets received
     */
    private long dlRxErrors;

    /**
     * Incoming packets dropped
     */
    private long dlRxDrops;

    /**
     * Multicast packet received
     */
    private long dlRxMulticast;

    /**
     * Compressed packets received
     */
    private long dlRxCompressed;

    /**
     * Bytes transmitted
     */
    private long dlTxBytes;

    /**
     * Packets transmitted
     */
    private long dlTxPackets;

    /**
     * Bad packets transmitted
     */
    private long dlTxErrors;

    /**
     * Outgoing packets dropped
     */
    private long dlTxDrops;

    /**
     * Compressed packets sent
     */
    private long dlTxCompressed;

    /**
     * Interface name the counts apply to
     */
    private String szIntfcName;

    /**
     * Default constructor.  Note that this does not initialize fields
     * to their default values from the schema.
     */
    public IP26() {
    }

    /**
     * Returns a field by schema index for the writer. Each long is autoboxed to Long, the boxed
     * type Avro's writer handles for a long schema field. Indices outside 0 to 11 throw
     * AvroRuntimeException.
     */
    @Override
    public Object get(int field) {
        switch (field) {
            case 0:
                return dlRxBytes;
            case 1:
                return dlRxPackets;
            case 2:
                return dlRxErrors;
            case 3:
                return dlRxDrops;
            case 4:
                return dlRxMulticast;
            case 5:
                return dlRxCompressed;
            case 6:
                return dlTxBytes;
            case 7:
                return dlTxPackets;
            case 8:
                return dlTxErrors;
            case 9:
                return dlTxDrops;
            case 10:
                return dlTxCompressed;
            case 11:
                return szIntfcName;
            default:
                throw new AvroRuntimeException("Bad index");
        }
    }

    @Override
    public Schema getSchema() {
        return SCHEMA;
    }

    // Used by DatumReader.  Applications should not call.
    @Override
    public void put(int field, Object value) {
        // The counter slots require a Long. An Integer raises ClassCastException even when its
        // value would fit, and a null raises NullPointerException on unboxing.
        switch (field) {

            case 0:
                // Fields 0 to 10 follow the same Long unboxing rule; only case 11 takes a
                // reference type.
                dlRxBytes = (Long) value;
                break;
            case 1:
                dlRxPackets = (Long) value;
                break;
            case 2:
                dlRxErrors = (Long) value;
                break;
            case 3:
                dlRxDrops = (Long) value;
                break;
            case 4:
                dlRxMulticast = (Long) value;
                break;
            case 5:
                dlRxCompressed = (Long) value;
                break;
            case 6:
                dlTxBytes = (Long) value;
                break;
            case 7:
                dlTxPackets = (Long) value;
                break;
            case 8:
                dlTxErrors = (Long) value;
                break;
            case 9:
                dlTxDrops = (Long) value;
                break;
            case 10:
                dlTxCompressed = (Long) value;
                break;
            case 11:
                szIntfcName = (String) value;
                break;
            default:
                throw new AvroRuntimeException("Bad index");
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // READER is given this instance to reuse, so every field is overwritten in place through
        // put in schema order.
        READER.read(this, SpecificData.getDecoder(in));
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Only the values go out, in schema order via get, with no field names, so the reader must
        // decode with the same SCHEMA.
        WRITER.write(this, SpecificData.getEncoder(out));
    }

    /**
     * Bytes received
     */
    public long getDlRxBytes() {
        // Plain field read: the value last stored by setDlRxBytes or put, or 0 on a new instance.
        return dlRxBytes;
    }

    /**
     * Bytes received
     */
    public void setDlRxBytes(long value) {
        // No range check. A negative value is stored and encoded like any other long, so -1
        // becomes zigzag 1, the single byte 0x01.
        this.dlRxBytes = value;
    }

    /**
     * Bad packets received
     */
    public long getDlRxErrors() {
        // Returns the stored value unchanged; no getter here derives or combines counts.
        return dlRxErrors;
    }

    public void setSzIntfcName(String szIntfcName) {
        // Null is accepted here, although the schema's string type for this field has no null
        // branch.
        this.szIntfcName = szIntfcName;
    }

    /**
     * Incoming packets dropped
     */
    public long getDlRxDrops() {
        return dlRxDrops;
    }

    /**
     * Compressed packets received
     */
    public void setDlRxCompressed(long value) {
        // Like every counter setter, this one only assigns; it neither adds to the previous value
        // nor checks it.
        this.dlRxCompressed = value;
    }

    /**
     * Incoming packets dropped
     */
    public void setDlRxDrops(long value) {
        this.dlRxDrops = value;
    }

    /**
     * Packets received
     */
    public long getDlRxPackets() {
        // Reads back whatever setDlRxPackets or put stored last.
        return dlRxPackets;
    }

    /**
     * Bad packets received
     */
    public void setDlRxErrors(long value) {
        this.dlRxErrors = value;
    }

    /**
     * Bytes transmitted
     */
    public long getDlTxBytes() {
        return dlTxBytes;
    }

    /**
     * Multicast packet received
     */
    public void setDlRxMulticast(long value) {
        this.dlRxMulticast = value;
    }

    /**
     * Outgoing packets dropped
     */
    public long getDlTxDrops() {
        return dlTxDrops;
    }

    /**
     * Packets received
     */
    public void setDlRxPackets(long value) {
        // Stores the value as given; a later put during readExternal replaces it.
        this.dlRxPackets = value;
    }

    /**
     * Bad packets transmitted
     */
    public long getDlTxErrors() {
        return dlTxErrors;
    }

    /**
     * Bytes transmitted
     */
    public void setDlTxBytes(long value) {
        this.dlTxBytes = value;
    }

    /**
     * Packets transmitted
     */
    public long getDlTxPackets() {
        return dlTxPackets;
    }

    /**
     * Compressed packets sent
     */
    public void setDlTxCompressed(long value) {
        // Field 10, the last counter in schema order, just before szIntfcName at 11.
        this.dlTxCompressed = value;
    }

    /**
     * Outgoing packets dropped
     */
    public void setDlTxDrops(long value) {
        this.dlTxDrops = value;
    }

    /**
     * Bad packets transmitted
     */
    public void setDlTxErrors(long value) {
        this.dlTxErrors = value;
    }

    /**
     * Packets transmitted
     */
    public void setDlTxPackets(long value) {
        // Assigns only, like the other setters; each call replaces the earlier value rather than
        // adding to it.
        this.dlTxPackets = value;
    }

    /**
     * RecordBuilder for IP26 instances.
     */
    public static class Builder extends SpecificRecordBuilderBase<IP26> {

        /**
         * Bytes received
         */
        private long dlRxBytes;

        /**
         * Packets received
         */
        private long dlRxPackets;

        /**
         * Bad packets received
         */
        private long dlRxErrors;

        /**
         * Incoming packets dropped
         */
        private long dlRxDrops;

        /**
         * Multicast packet received
         */
        private long dlRxMulticast;

        /**
         * Compressed packets received
         */
        private long dlRxCompressed;

        /**
         * Bytes transmitted
         */
        private long dlTxBytes;

        /**
         * Packets transmitted
         */
        private long dlTxPackets;

        /**
         * Bad packets transmitted
         */
        private long dlTxErrors;

        /**
         * Outgoing packets dropped
         */
        private long dlTxDrops;

        /**
         * Compressed packets sent
         */
        private long dlTxCompressed;

        /**
         * Interface name the counts apply to
         */
        private String szIntfcName;


        /**
         * Creates a new Builder
         */
        private Builder() {
            // SCHEMA sizes fieldSetFlags and fields() to twelve entries, matching the indices 0 to
            // 11 used in build.
            super(SCHEMA);
        }

        /**
         * Carried over from the builder pattern in this package; every cast in build is to a
         * non-generic type.
         */
        @SuppressWarnings("unchecked")
        @Override
        public IP26 build() {
            try {
                IP26 record = new IP26();
                // Each line takes the staged value when its fieldSetFlags entry is true and
                // otherwise the schema default. SCHEMA declares no defaults, so Avro raises
                // AvroMissingFieldException at the first unset index.
                record.dlRxBytes = fieldSetFlags()[0] ? this.dlRxBytes : (Long) defaultValue(fields()[0]);
                record.dlRxPackets = fieldSetFlags()[1] ? this.dlRxPackets : (Long) defaultValue(fields()[1]);
                record.dlRxErrors = fieldSetFlags()[2] ? this.dlRxErrors : (Long) defaultValue(fields()[2]);
                record.dlRxDrops = fieldSetFlags()[3] ? this.dlRxDrops : (Long) defaultValue(fields()[3]);
                record.dlRxMulticast = fieldSetFlags()[4] ? this.dlRxMulticast : (Long) defaultValue(fields()[4]);
                record.dlRxCompressed = fieldSetFlags()[5] ? this.dlRxCompressed : (Long) defaultValue(fields()[5]);
                record.dlTxBytes = fieldSetFlags()[6] ? this.dlTxBytes : (Long) defaultValue(fields()[6]);
                record.dlTxPackets = fieldSetFlags()[7] ? this.dlTxPackets : (Long) defaultValue(fields()[7]);
                record.dlTxErrors = fieldSetFlags()[8] ? this.dlTxErrors : (Long) defaultValue(fields()[8]);
                record.dlTxDrops = fieldSetFlags()[9] ? this.dlTxDrops : (Long) defaultValue(fields()[9]);
                record.dlTxCompressed = fieldSetFlags()[10] ? this.dlTxCompressed : (Long) defaultValue(fields()[10]);
                // The name is the only reference-typed field; a staged null is copied through as
                // is.
                record.szIntfcName = fieldSetFlags()[11] ? this.szIntfcName : (String) defaultValue(fields()[11]);
                return record;
            } catch (AvroMissingFieldException e) {
                // Rethrown unchanged so callers can catch the missing-field case by its own type.
                throw e;
            } catch (Exception e) {
                // Any other exception during assembly is wrapped in AvroRuntimeException.
                throw new AvroRuntimeException(e);
            }
        }
    }
}
