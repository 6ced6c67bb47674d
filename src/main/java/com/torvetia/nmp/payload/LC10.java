/*
 * Holds one cell-connection report as an Avro specific record: two int indexes, a nullable
 * connection-status enum and a raw int status. Avro's datum reader and writer move values in and
 * out through put and get by field position. The Java externalization hooks run that same static
 * reader and writer over an ObjectInput or ObjectOutput stream. Positions 0 to 3 must agree in
 * SCHEMA$, get, put and the Builder.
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
public class LC10 extends SpecificRecordBase {
    /**
     * Only CellConnectionStatus is a union with null, so it alone may be null. It is written as
     * branch 0 for null, or as branch 1 followed by the symbol's index, so
     * CONNECTION_SECONDARY_SERVING goes out as branch 1, enum 2. The three int fields are
     * required.
     */
    public static final Schema SCHEMA$ = new Schema.Parser().parse(
            "{\"type\":\"record\",\"name\":\"LC10\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"TowerIndex\",\"type\":\"int\"},{\"name\":\"CellConnectionStatus\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"CellConnectionStatus\",\"symbols\":[\"CONNECTION_NONE\",\"CONNECTION_PRIMARY_SERVING\",\"CONNECTION_SECONDARY_SERVING\",\"CONNECTION_UNKNOWN\"]}]},{\"name\":\"RawCellConnectionStatus\",\"type\":\"int\"}]}");

    private static SpecificData MODEL$ = new SpecificData();

    static {
        new BinaryMessageEncoder<>(MODEL$, SCHEMA$);
        new BinaryMessageDecoder<>(MODEL$, SCHEMA$);
    }

    private int SubscriptionIndex;
    private int TowerIndex;
    private CellConnectionStatus CellConnectionStatus;
    private int RawCellConnectionStatus;

    public LC10() {
    }

    @Override
    public Schema getSchema() {
        return SCHEMA$;
    }

    @Override
    public Object get(int field) {
        switch (field) {
        case 0:
            // The int fields are boxed to Integer here because get returns Object.
            return SubscriptionIndex;
        case 1:
            return TowerIndex;
        case 2:
            return CellConnectionStatus;
        case 3:
            return RawCellConnectionStatus;
        default:
            throw new AvroRuntimeException("Bad index");
        }
    }


    @Override
    public void put(int field, Object value) {
        switch (field) {
        case 0:
            // These casts unbox into int fields, so a null at position 0, 1 or 3 throws
            // NullPointerException. Only position 2 accepts null.
            SubscriptionIndex = (Integer) value;
            break;
        case 1:
            TowerIndex = (Integer) value;
            break;
        case 2:
            CellConnectionStatus = (CellConnectionStatus) value;
            break;
        case 3:
            RawCellConnectionStatus = (Integer) value;
            break;
        default:
            throw new AvroRuntimeException("Bad index");
        }
    }

    public void setRawCellConnectionStatus(int rawCellConnectionStatus) {
        this.RawCellConnectionStatus = rawCellConnectionStatus;
    }

    public void setCellConnectionStatus(com.torvetia.nmp.payload.CellConnectionStatus cellConnectionStatus) {
        CellConnectionStatus = cellConnectionStatus;
    }

    public void setTowerIndex(int towerIndex) {
        TowerIndex = towerIndex;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Decodes Avro binary that carries no schema into this instance. The bytes must therefore
        // have been written with this same SCHEMA$.
        DATUM_READER.read(this, SpecificData.getDecoder(in));
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Writes the four fields in position order. A null in CellConnectionStatus goes out as
        // union branch 0 alone.
        DATUM_WRITER.write(this, SpecificData.getEncoder(out));
    }

    public static class Builder extends SpecificRecordBuilderBase<LC10> {
        private int SubscriptionIndex;
        private int TowerIndex;
        private com.torvetia.nmp.payload.CellConnectionStatus CellConnectionStatus;
        private int RawCellConnectionStatus;

        private Builder() {
            super(SCHEMA$);
        }

        @Override
        @SuppressWarnings("unchecked")
        public LC10 build() {
            try {
                LC10 record = new LC10();
                // Each line uses the builder value when its flag is set and otherwise the schema
                // default. SCHEMA$ declares no defaults, so an unset field ends in
                // AvroMissingFieldException, rethrown unchanged, while any other exception is
                // wrapped in AvroRuntimeException. The Integer results are unboxed into int
                // fields.
                record.SubscriptionIndex = fieldSetFlags()[0] ? this.SubscriptionIndex : (Integer) defaultValue(fields()[0]);
                record.TowerIndex = fieldSetFlags()[1] ? this.TowerIndex : (Integer) defaultValue(fields()[1]);
                record.CellConnectionStatus = fieldSetFlags()[2] ? this.CellConnectionStatus : (com.torvetia.nmp.payload.CellConnectionStatus) defaultValue(fields()[2]);
                record.RawCellConnectionStatus = fieldSetFlags()[3] ? this.RawCellConnectionStatus : (Integer) defaultValue(fields()[3]);
                return record;
            } catch (AvroMissingFieldException e) {
                throw e;
            } catch (Exception e) {
                throw new AvroRuntimeException(e);
            }
        }
    }

    /**
     * These stay below SCHEMA$ and MODEL$ because static initialisers run in textual order, and
     * both must be set before createDatumWriter and createDatumReader run.
     */
    private static final DatumWriter<LC10> DATUM_WRITER = (DatumWriter<LC10>) MODEL$
            .createDatumWriter(SCHEMA$);

    private static final DatumReader<LC10> DATUM_READER = (DatumReader<LC10>) MODEL$
            .createDatumReader(SCHEMA$);
}
