/*
 * Holds one network interface description as an Avro specific record: MTU, two nullable Boolean
 * flags, two int counts, a list of interfaceAddress records and three strings. Setters fill the
 * fields. Avro's DatumWriter and DatumReader reach them through get and put by schema index, so
 * the switch cases must follow SCHEMA's field order. readExternal and writeExternal carry the
 * record over Java Externalizable streams in Avro binary form, using a static reader and writer
 * built from SCHEMA. Builder assembles a record from staged values and falls back to schema
 * defaults for unset ones.
 */
package com.torvetia.nmp.payload;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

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
 * Network Interface Info (IP25)
 * <p>
 * IP25 Object :: info container class to hold all Network Interface values
 */
@AvroGenerated
public class IP25 extends SpecificRecordBase {
    /**
     * Index order: dwMtu 0, fIsUp 1, fIsVirtual 2, wNumSubInterfaces 3, wIntfcAddrsLen 4,
     * intfcAddrs 5, szIntfcName 6, szParentIntfcName 7, szHardwareAddr 8, with no defaults. Each
     * union lists null first, so a null Boolean encodes as branch byte 0x00, and Boolean.TRUE as
     * branch 1 (zigzag 0x02) followed by 0x01. The avro.java.string property makes strings decode
     * as java.lang.String, which matches the String casts in put. The nested interfaceAddress
     * record has six nullable booleans and two nullable bytes fields.
     */
    public static final Schema SCHEMA = new Schema.Parser().parse(
            "{\"type\":\"record\",\"name\":\"IP25\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":"
                    + "\"dwMtu\",\"type\":\"int\"},{\"name\":\"fIsUp\",\"type\":[\"null\",\"boolean\"]},{\"name\":\"f"
                    + "IsVirtual\",\"type\":[\"null\",\"boolean\"]},{\"name\":\"wNumSubInterfaces\",\"type\":\"int\"},"
                    + "{\"name\":\"wIntfcAddrsLen\",\"type\":\"int\"},{\"name\":\"intfcAddrs\",\"type\":{\"type\":\"a"
                    + "rray\",\"items\":{\"type\":\"record\",\"name\":\"interfaceAddress\",\"fields\":[{\"name\":\"fIs"
                    + "IpV4\",\"type\":[\"null\",\"boolean\"]},{\"name\":\"fIsLoopback\",\"type\":[\"null\",\"boolean"
                    + "\"]},{\"name\":\"fIsAnyLocal\",\"type\":[\"null\",\"boolean\"]},{\"name\":\"fIsLinkLocal\",\"ty"
                    + "pe\":[\"null\",\"boolean\"]},{\"name\":\"fIsMulticastAddr\",\"type\":[\"null\",\"boolean\"]},{\""
                    + "name\":\"fIsIPv4Compatible\",\"type\":[\"null\",\"boolean\"]},{\"name\":\"ipV4Addr\",\"type\":[\"n"
                    + "ull\",\"bytes\"]},{\"name\":\"ipV6Addr\",\"type\":[\"null\",\"bytes\"]}]}}},{\"name\":\"szInt"
                    + "fcName\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}},{\"name\":\"szParentInt"
                    + "fcName\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}},{\"name\":\"szHardwareAd"
                    + "dr\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}}]}");
    /**
     * Static and shared by every IP25; the reader and writer below are built from it.
     */
    private static SpecificData MODEL = new SpecificData();

    static {
        new BinaryMessageEncoder<>(MODEL, SCHEMA);
        new BinaryMessageDecoder<>(MODEL, SCHEMA);
    }

    /**
     * SCHEMA and MODEL must stay declared above these lines, since static initializers run in text
     * order.
     */
    private static final DatumWriter<IP25> WRITER = MODEL.createDatumWriter(SCHEMA);
    private static final DatumReader<IP25> READER = MODEL.createDatumReader(SCHEMA);

    /**
     * Max transmit
     */
    private int dwMtu;

    /**
     * Boxed Boolean because the schema union admits null; null is encoded as the null branch and
     * is never turned into false.
     */
    private Boolean fIsUp;

    /**
     * Interface has associated virtual network
     */
    private Boolean fIsVirtual;

    /**
     * Number of sub-interfaces
     */
    private int wNumSubInterfaces;

    /**
     * Length of info object
     */
    private int wIntfcAddrsLen;

    /**
     * IP bind info
     */
    private List<interfaceAddress> intfcAddrs;

    /**
     * Interface name
     */
    private String szIntfcName;

    /**
     * Name of parent interface
     */
    private String szParentIntfcName;

    /**
     * Hardware address
     */
    private String szHardwareAddr;

    /**
     * No setter validates. dwMtu and the int counts accept any value, including negatives, which
     * zigzag encoding writes like any other int.
     */
    public void setDwMtu(int dwMtu) {
        this.dwMtu = dwMtu;
    }

    public void setFIsUp(Boolean fIsUp) {
        this.fIsUp = fIsUp;
    }

    public void setSzHardwareAddr(String szHardwareAddr) {
        this.szHardwareAddr = szHardwareAddr;
    }

    /**
     * The list is stored by reference, not copied, so later changes made through the caller's
     * reference appear in the next write.
     */
    public void setIntfcAddrs(List<interfaceAddress> intfcAddrs) {
        this.intfcAddrs = intfcAddrs;
    }

    /**
     * Set independently of intfcAddrs; nothing in this class ties this count to the list's size,
     * so callers keep the two consistent.
     */
    public void setWIntfcAddrsLen(int wIntfcAddrsLen) {
        this.wIntfcAddrsLen = wIntfcAddrsLen;
    }

    public void setFIsVirtual(Boolean fIsVirtual) {
        this.fIsVirtual = fIsVirtual;
    }

    public void setSzIntfcName(String szIntfcName) {
        this.szIntfcName = szIntfcName;
    }

    public void setWNumSubInterfaces(int wNumSubInterfaces) {
        this.wNumSubInterfaces = wNumSubInterfaces;
    }

    public void setSzParentIntfcName(String szParentIntfcName) {
        this.szParentIntfcName = szParentIntfcName;
    }

    /**
     * Default constructor.  Note that this does not initialize fields
     * to their default values from the schema.
     */
    public IP25() {
    }

    /**
     * Returns a field by schema index for the writer; ints are autoboxed, and Booleans, the list
     * and strings are returned as stored. Any index outside 0 to 8 throws AvroRuntimeException.
     */
    @Override
    public Object get(int field) {
        switch (field) {
            case 0:
                return dwMtu;
            case 1:
                return fIsUp;
            case 2:
                return fIsVirtual;
            case 3:
                return wNumSubInterfaces;
            case 4:
                return wIntfcAddrsLen;
            case 5:
                return intfcAddrs;
            case 6:
                return szIntfcName;
            case 7:
                return szParentIntfcName;
            case 8:
                return szHardwareAddr;
            default:
                throw new AvroRuntimeException("Bad index");
        }
    }

    @Override
    public Schema getSchema() {
        return SCHEMA;
    }

    @Override
    public void put(int field, Object value) {
        // READER calls this while decoding, with the index taken from SCHEMA order. intfcAddrs
        // takes a raw List cast, so element types are not checked here. A null for dwMtu or either
        // count raises NullPointerException on unboxing.
        switch (field) {

            case 0:
                dwMtu = (Integer) value;
                break;
            case 1:
                fIsUp = (Boolean) value;
                break;
            case 2:
                fIsVirtual = (Boolean) value;
                break;
            case 3:
                wNumSubInterfaces = (Integer) value;
                break;
            case 4:
                wIntfcAddrsLen = (Integer) value;
                break;
            case 5:
                intfcAddrs = (List) value;
                break;
            case 6:
                szIntfcName = (String) value;
                break;
            case 7:
                szParentIntfcName = (String) value;
                break;
            case 8:
                szHardwareAddr = (String) value;
                break;
            default:
                throw new AvroRuntimeException("Bad index");
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // READER receives this instance as the reuse object, so decoding overwrites these fields
        // through put.
        READER.read(this, SpecificData.getDecoder(in));
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Writes the values only, in schema order via get, so the decoding side needs the same
        // SCHEMA to read them back.
        WRITER.write(this, SpecificData.getEncoder(out));
    }

    /**
     * RecordBuilder for IP25 instances.
     */
    public static class Builder extends SpecificRecordBuilderBase<IP25> {

        /**
         * Max transmit
         */
        private int dwMtu;

        /**
         * Staged values; build copies one into the record only when its fieldSetFlags entry is
         * true.
         */
        private Boolean fIsUp;

        /**
         * Interface has associated virtual network
         */
        private Boolean fIsVirtual;

        /**
         * Number of sub-interfaces
         */
        private int wNumSubInterfaces;

        /**
         * Length of info object
         */
        private int wIntfcAddrsLen;

        /**
         * IP bind info
         */
        private List<interfaceAddress> intfcAddrs;

        /**
         * Interface name
         */
        private String szIntfcName;

        /**
         * Name of parent interface
         */
        private String szParentIntfcName;

        /**
         * Hardware address
         */
        private String szHardwareAddr;

        /**
         * Creates a new Builder
         */
        private Builder() {
            // SCHEMA sizes fieldSetFlags and fields() to nine entries, matching the indices used
            // in build.
            super(SCHEMA);
        }

        /**
         * Suppresses the unchecked cast of the default value to List<interfaceAddress> at index 5.
         */
        @SuppressWarnings("unchecked")
        @Override
        public IP25 build() {
            try {
                IP25 record = new IP25();
                // Each line takes the staged value when its flag is set and otherwise the schema
                // default. SCHEMA declares no defaults, so Avro raises AvroMissingFieldException
                // for the first unset field.
                record.dwMtu = fieldSetFlags()[0] ? this.dwMtu : (Integer) defaultValue(fields()[0]);
                record.fIsUp = fieldSetFlags()[1] ? this.fIsUp : (Boolean) defaultValue(fields()[1]);
                record.fIsVirtual = fieldSetFlags()[2] ? this.fIsVirtual : (Boolean) defaultValue(fields()[2]);
                record.wNumSubInterfaces =
                        fieldSetFlags()[3] ? this.wNumSubInterfaces : (Integer) defaultValue(fields()[3]);
                record.wIntfcAddrsLen = fieldSetFlags()[4] ? this.wIntfcAddrsLen : (Integer) defaultValue(fields()[4]);
                record.intfcAddrs =
                        fieldSetFlags()[5] ? this.intfcAddrs : (List<interfaceAddress>) defaultValue(fields()[5]);
                record.szIntfcName = fieldSetFlags()[6] ? this.szIntfcName : (String) defaultValue(fields()[6]);
                record.szParentIntfcName =
                        fieldSetFlags()[7] ? this.szParentIntfcName : (String) defaultValue(fields()[7]);
                record.szHardwareAddr =
                        fieldSetFlags()[8] ? this.szHardwareAddr : (String) defaultValue(fields()[8]);
                return record;
            } catch (AvroMissingFieldException e) {
                // Passed through unchanged, so the missing-field case stays distinguishable by
                // type.
                throw e;
            } catch (Exception e) {
                // Every other failure during assembly is wrapped in AvroRuntimeException.
                throw new AvroRuntimeException(e);
            }
        }
    }
}
