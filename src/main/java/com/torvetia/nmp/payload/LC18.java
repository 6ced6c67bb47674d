/*
 * Carries one GPS fix report as an Avro specific record. It holds three enums for request type,
 * source and result, then ten optional int readings for position, velocity, heading and
 * uncertainty. Avro's reader and writer reach the thirteen fields only by position through put and
 * get, so positions 0 to 12 must name the same value in SCHEMA$, get, put and the Builder. Calling
 * code fills a record with the setters before writeExternal streams it as Avro binary, and
 * readExternal fills an existing instance from such a stream through the static DATUM_READER.
 * Apart from getUncertaintyAlong, values are read back only through get.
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
public class LC18 extends SpecificRecordBase {
    /**
     * The three enums are required, and the ten int fields are unions with null, so those Java
     * fields are Integer and may be null. An enum is written as its symbol's index: for example,
     * gps_result SUCCESS is written as 1, and NO_SOURCE as 5. Reordering symbols changes the
     * meaning of stored data. SpecificData finds each generated enum class by the schema's full
     * name, such as com.torvetia.nmp.payload.gps_source.
     */
    public static final Schema SCHEMA$ = new Schema.Parser().parse(
            "{\"type\":\"record\",\"name\":\"LC18\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"gps_request_type\",\"type\":{\"type\":\"enum\",\"name\":\"gps_request_type\",\"symbols\":[\"Unknown\",\"NMP\",\"Local\",\"Remote\"]}},{\"name\":\"gps_source\",\"type\":{\"type\":\"enum\",\"name\":\"gps_source\",\"symbols\":[\"Unknown\",\"Assisted\",\"Autonomous\",\"External\",\"None\"]}},{\"name\":\"gps_result\",\"type\":{\"type\":\"enum\",\"name\":\"gps_result\",\"symbols\":[\"UNKNOWN\",\"SUCCESS\",\"NETWORK_UNAVAILABLE\",\"STALE_EPHEMERIS\",\"INSUFFICIENT_DATA\",\"NO_SOURCE\",\"ABORTED\",\"IN_USE\"]}},{\"name\":\"latitude\",\"type\":[\"null\",\"int\"]},{\"name\":\"longitude\",\"type\":[\"null\",\"int\"]},{\"name\":\"altitude\",\"type\":[\"null\",\"int\"]},{\"name\":\"velocity_horizontal\",\"type\":[\"null\",\"int\"]},{\"name\":\"velocity_vertical\",\"type\":[\"null\",\"int\"]},{\"name\":\"heading\",\"type\":[\"null\",\"int\"]},{\"name\":\"uncertainty_angle\",\"type\":[\"null\",\"int\"]},{\"name\":\"uncertainty_along\",\"type\":[\"null\",\"int\"]},{\"name\":\"uncertainty_perpendicular\",\"type\":[\"null\",\"int\"]},{\"name\":\"uncertainty_altitude\",\"type\":[\"null\",\"int\"]}]}");

    private static SpecificData MODEL$ = new SpecificData();


    static {
        new BinaryMessageEncoder<>(MODEL$, SCHEMA$);
        new BinaryMessageDecoder<>(MODEL$, SCHEMA$);
    }

    /**
     * The Java fields are camelCase while SCHEMA$ uses snake_case. Avro never matches them by
     * name, only by the positions in get and put, so renaming either side changes nothing on the
     * wire as long as the positions hold.
     */
    private gps_request_type gpsRequestType;
    private gps_source gpsSource;
    private gps_result gpsResult;
    /**
     * Each null union is written as branch 0 for null, or as branch 1 followed by a zig-zag varint
     * for a value. For example, latitude -3 goes out as the bytes 0x02 0x05.
     */
    private Integer latitude;
    private Integer longitude;
    private Integer altitude;
    private Integer velocityHorizontal;
    private Integer velocityVertical;
    private Integer heading;
    private Integer uncertaintyAngle;
    private Integer uncertaintyAlong;
    private Integer uncertaintyPerpendicular;
    private Integer uncertaintyAltitude;

    public LC18() {
    }

    @Override
    public Schema getSchema() {
        return SCHEMA$;
    }

    @Override
    public Object get(int field) {
        switch (field) {
        case 0:
            // Positions 0 to 2 have no null branch in SCHEMA$, so Avro cannot write a null
            // returned here and writing fails.
            return gpsRequestType;
        case 1:
            return gpsSource;
        case 2:
            return gpsResult;
        case 3:
            return latitude;
        case 4:
            return longitude;
        case 5:
            return altitude;
        case 6:
            return velocityHorizontal;
        case 7:
            return velocityVertical;
        case 8:
            return heading;
        case 9:
            return uncertaintyAngle;
        case 10:
            return uncertaintyAlong;
        case 11:
            return uncertaintyPerpendicular;
        case 12:
            return uncertaintyAltitude;
        default:
            throw new AvroRuntimeException("Bad index");
        }
    }

    @Override
    public void put(int field, Object value) {
        switch (field) {
        case 0:
            // A value of another enum type, such as a gps_source passed for position 0, fails with
            // ClassCastException at the cast.
            gpsRequestType = (gps_request_type) value;
            break;
        case 1:
            gpsSource = (gps_source) value;
            break;
        case 2:
            gpsResult = (gps_result) value;
            break;
        case 3:
            // Positions 3 to 12 accept null, because these casts go to Integer and nothing unboxes
            // them.
            latitude = (Integer) value;
            break;
        case 4:
            longitude = (Integer) value;
            break;
        case 5:
            altitude = (Integer) value;
            break;
        case 6:
            velocityHorizontal = (Integer) value;
            break;
        case 7:
            velocityVertical = (Integer) value;
            break;
        case 8:
            heading = (Integer) value;
            break;
        case 9:
            uncertaintyAngle = (Integer) value;
            break;
        case 10:
            uncertaintyAlong = (Integer) value;
            break;
        case 11:
            uncertaintyPerpendicular = (Integer) value;
            break;
        case 12:
            uncertaintyAltitude = (Integer) value;
            break;
        default:
            throw new AvroRuntimeException("Bad index");
        }
    }

    /**
     * The setters assign directly with no check. A null passed to one of the three enum setters is
     * stored and surfaces only when writeExternal tries to encode it.
     */
    public void setGpsRequestType(gps_request_type gpsRequestType) {
        this.gpsRequestType = gpsRequestType;
    }

    public void setGpsResult(gps_result gpsResult) {
        this.gpsResult = gpsResult;
    }

    public void setGpsSource(gps_source gpsSource) {
        this.gpsSource = gpsSource;
    }

    public void setAltitude(Integer altitude) {
        this.altitude = altitude;
    }

    public void setHeading(Integer heading) {
        this.heading = heading;
    }

    public void setLatitude(Integer latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Integer longitude) {
        this.longitude = longitude;
    }

    public void setUncertaintyAngle(Integer uncertaintyAngle) {
        this.uncertaintyAngle = uncertaintyAngle;
    }

    public void setUncertaintyAlong(Integer uncertaintyAlong) {
        this.uncertaintyAlong = uncertaintyAlong;
    }

    /**
     * Returns the stored Integer as is, so callers must handle null.
     */
    public Integer getUncertaintyAlong() {
        return uncertaintyAlong;
    }

    public void setUncertaintyAltitude(Integer uncertaintyAltitude) {
        this.uncertaintyAltitude = uncertaintyAltitude;
    }

    public void setUncertaintyPerpendicular(Integer uncertaintyPerpendicular) {
        this.uncertaintyPerpendicular = uncertaintyPerpendicular;
    }

    public void setVelocityHorizontal(Integer velocityHorizontal) {
        this.velocityHorizontal = velocityHorizontal;
    }

    public void setVelocityVertical(Integer velocityVertical) {
        this.velocityVertical = velocityVertical;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Overwrites every field of this instance in schema order from Avro binary that carries no
        // schema. The bytes must come from a writer that used this same SCHEMA$.
        DATUM_READER.read(this, SpecificData.getDecoder(in));
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Writes all thirteen fields in position order with no schema header, so only a reader
        // holding this SCHEMA$ can interpret the bytes.
        DATUM_WRITER.write(this, SpecificData.getEncoder(out));
    }

    public static class Builder extends SpecificRecordBuilderBase<LC18> {
        private gps_request_type gpsRequestType;
        private gps_source gpsSource;
        private gps_result gpsResult;
        private Integer latitude;
        private Integer longitude;
        private Integer altitude;
        private Integer velocityHorizontal;
        private Integer velocityVertical;
        private Integer heading;
        private Integer uncertaintyAngle;
        private Integer uncertaintyAlong;
        private Integer uncertaintyPerpendicular;
        private Integer uncertaintyAltitude;

        private Builder() {
            super(SCHEMA$);
        }

        @Override
        @SuppressWarnings("unchecked")
        public LC18 build() {
            try {
                LC18 record = new LC18();
                // Each of the thirteen lines uses the builder value when its flag is set and
                // otherwise asks Avro for the schema default. SCHEMA$ declares no defaults, not
                // even for the null unions, so any unset field throws AvroMissingFieldException,
                // which the first catch passes on unchanged.
                record.gpsRequestType = fieldSetFlags()[0] ? this.gpsRequestType : (gps_request_type) defaultValue(fields()[0]);
                record.gpsSource = fieldSetFlags()[1] ? this.gpsSource : (gps_source) defaultValue(fields()[1]);
                record.gpsResult = fieldSetFlags()[2] ? this.gpsResult : (gps_result) defaultValue(fields()[2]);
                record.latitude = fieldSetFlags()[3] ? this.latitude : (Integer) defaultValue(fields()[3]);
                record.longitude = fieldSetFlags()[4] ? this.longitude : (Integer) defaultValue(fields()[4]);
                record.altitude = fieldSetFlags()[5] ? this.altitude : (Integer) defaultValue(fields()[5]);
                record.velocityHorizontal = fieldSetFlags()[6] ? this.velocityHorizontal : (Integer) defaultValue(fields()[6]);
                record.velocityVertical = fieldSetFlags()[7] ? this.velocityVertical : (Integer) defaultValue(fields()[7]);
                record.heading = fieldSetFlags()[8] ? this.heading : (Integer) defaultValue(fields()[8]);
                record.uncertaintyAngle = fieldSetFlags()[9] ? this.uncertaintyAngle : (Integer) defaultValue(fields()[9]);
                record.uncertaintyAlong = fieldSetFlags()[10] ? this.uncertaintyAlong : (Integer) defaultValue(fields()[10]);
                record.uncertaintyPerpendicular = fieldSetFlags()[11] ? this.uncertaintyPerpendicular : (Integer) defaultValue(fields()[11]);
                record.uncertaintyAltitude = fieldSetFlags()[12] ? this.uncertaintyAltitude : (Integer) defaultValue(fields()[12]);
                return record;
            } catch (AvroMissingFieldException e) {
                throw e;
            } catch (Exception e) {
                // Any other exception is wrapped in AvroRuntimeException with the original kept as
                // its cause.
                throw new AvroRuntimeException(e);
            }
        }
    }

    /**
     * Static initialisers run in textual order, so SCHEMA$ and MODEL$ are already set when these
     * two are created. Moving these above them would pass nulls to createDatumWriter and
     * createDatumReader.
     */
    private static final DatumWriter<LC18> DATUM_WRITER = (DatumWriter<LC18>) MODEL$
            .createDatumWriter(SCHEMA$);

    private static final DatumReader<LC18> DATUM_READER = (DatumReader<LC18>) MODEL$
            .createDatumReader(SCHEMA$);
}
