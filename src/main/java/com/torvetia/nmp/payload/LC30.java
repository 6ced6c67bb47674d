/*
 * Holds one location result as an Avro specific record: an optional long timestamp, optional int
 * latitude, longitude and accuracy, and two required enums for method and result. Avro's reader
 * and writer reach the six fields by position through put and get. The setters fill a record from
 * code, and the Java externalization hooks stream it as Avro binary through the static
 * DATUM_WRITER and DATUM_READER built from SCHEMA$. Positions 0 to 5 must agree in SCHEMA$, get,
 * put and the Builder.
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
public class LC30 extends SpecificRecordBase {
    /**
     * The first four fields are null unions, written as branch 0 for null or as branch 1 followed
     * by a zig-zag varint, so accuracy 5 goes out as the bytes 0x02 0x0A. method and result are
     * required and written as the symbol's index, so IQ_LOC_METHOD_WIFI is 2 and
     * IQ_LOC_RESULT_SUCCESS is 1. Reordering symbols changes the meaning of stored data.
     */
    public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"LC30\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"timestamp\",\"type\":[\"null\",\"long\"]},{\"name\":\"latitude\",\"type\":[\"null\",\"int\"]},{\"name\":\"longitude\",\"type\":[\"null\",\"int\"]},{\"name\":\"accuracy\",\"type\":[\"null\",\"int\"]},{\"name\":\"method\",\"type\":{\"type\":\"enum\",\"name\":\"LocationMethod\",\"symbols\":[\"IQ_LOC_METHOD_UNKNOWN\",\"IQ_LOC_METHOD_CELLULAR\",\"IQ_LOC_METHOD_WIFI\",\"IQ_LOC_METHOD_AFLT\"]}},{\"name\":\"result\",\"type\":{\"type\":\"enum\",\"name\":\"LocationResult\",\"symbols\":[\"IQ_LOC_RESULT_UNKNOWN\",\"IQ_LOC_RESULT_SUCCESS\",\"IQ_LOC_RESULT_UNAVAILABLE\",\"IQ_LOC_RESULT_IN_USE\",\"IQ_LOC_RESULT_USER_DENIED\",\"IQ_LOC_RESULT_USER_UNAUTHORIZED\"]}}]}");

    private static SpecificData MODEL$ = new SpecificData();

    static {
        new BinaryMessageEncoder<>(MODEL$, SCHEMA$);
        new BinaryMessageDecoder<>(MODEL$, SCHEMA$);
    }

    /**
     * Boxed types let the four union fields hold null.
     */
    private Long timestamp;
    private Integer latitude;
    private Integer longitude;
    private Integer accuracy;
    private LocationMethod method;
    private LocationResult result;

    public LC30() {
    }

    @Override
    public Schema getSchema() {
        return SCHEMA$;
    }

    @Override
    public Object get(int field) {
        switch (field) {
        case 0:
            return timestamp;
        case 1:
            return latitude;
        case 2:
            return longitude;
        case 3:
            return accuracy;
        case 4:
            return method;
        case 5:
            return result;
        default:
            throw new AvroRuntimeException("Bad index");
        }
    }

    @Override
    public void put(int field, Object value) {
        switch (field) {
        case 0:
            // Position 0 needs a Long, so an Integer passed here throws ClassCastException even
            // when the number would fit.
            timestamp = (Long) value;
            break;
        case 1:
            latitude = (Integer) value;
            break;
        case 2:
            longitude = (Integer) value;
            break;
        case 3:
            accuracy = (Integer) value;
            break;
        case 4:
            method = (LocationMethod) value;
            break;
        case 5:
            result = (LocationResult) value;
            break;
        default:
            throw new AvroRuntimeException("Bad index");
        }
    }

    /**
     * The enum setters store null without complaint, but writing then fails because method and
     * result have no null branch in SCHEMA$.
     */
    public void setMethod(com.torvetia.nmp.payload.LocationMethod method) {
        this.method = method;
    }

    public void setResult(LocationResult result) {
        this.result = result;
    }

    public void setAccuracy(Integer accuracy) {
        this.accuracy = accuracy;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLatitude(Integer latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Integer longitude) {
        this.longitude = longitude;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Overwrites all six fields of this instance from Avro binary that carries no schema, so
        // the writer must have used this same SCHEMA$.
        DATUM_READER.read(this, SpecificData.getDecoder(in));
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        DATUM_WRITER.write(this, SpecificData.getEncoder(out));
    }

    public static class Builder extends SpecificRecordBuilderBase<LC30> {
        private Long timestamp;
        private Integer latitude;
        private Integer longitude;
        private Integer accuracy;
        private LocationMethod method;
        private LocationResult result;

        private Builder() {
            super(SCHEMA$);
        }

        @Override
        @SuppressWarnings("unchecked")
        public LC30 build() {
            try {
                LC30 record = new LC30();
                // Each line uses the builder value when its flag is set and otherwise the schema
                // default. SCHEMA$ declares no defaults, so an unset field ends in
                // AvroMissingFieldException, rethrown unchanged, while other exceptions are
                // wrapped in AvroRuntimeException.
                record.timestamp = fieldSetFlags()[0] ? this.timestamp : (Long) defaultValue(fields()[0]);
                record.latitude = fieldSetFlags()[1] ? this.latitude : (Integer) defaultValue(fields()[1]);
                record.longitude = fieldSetFlags()[2] ? this.longitude : (Integer) defaultValue(fields()[2]);
                record.accuracy = fieldSetFlags()[3] ? this.accuracy : (Integer) defaultValue(fields()[3]);
                record.method = fieldSetFlags()[4] ? this.method : (LocationMethod) defaultValue(fields()[4]);
                record.result = fieldSetFlags()[5] ? this.result : (LocationResult) defaultValue(fields()[5]);
                return record;
            } catch (AvroMissingFieldException e) {
                throw e;
            } catch (Exception e) {
                throw new AvroRuntimeException(e);
            }
        }
    }

    /**
     * These follow SCHEMA$ and MODEL$ in the source because static initialisers run top to bottom,
     * and both must be set before createDatumWriter and createDatumReader run.
     */
    private static final DatumWriter<LC30> DATUM_WRITER = (DatumWriter<LC30>) MODEL$
            .createDatumWriter(SCHEMA$);

    private static final DatumReader<LC30> DATUM_READER = (DatumReader<LC30>) MODEL$
            .createDatumReader(SCHEMA$);
}
