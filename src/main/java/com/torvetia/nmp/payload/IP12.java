/*
 * Holds per-connection counters as an Avro specific record: an int connectionId, an InterfaceType
 * enum and four long counters for Tx and Rx. get and put map schema positions 0 to 5 onto these
 * fields, and the shared datum writer and reader use them in writeExternal and readExternal.
 * Setters fill single fields. The nested Builder assembles an instance with per-field fallback to
 * schema defaults.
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
 * IP12 Payload avro
 */
@AvroGenerated
public class IP12 extends SpecificRecordBase {
  /**
   * Positions: 0 connectionId, 1 interfaceType, 2 octCntTx, 3 octCntRx, 4 pktCntTx, 5 pktCntRx. No
   * field is a union with null or declares a default.
   */
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"IP12\",\"namespace\":\"com" +
          ".torvetia.nmp.payload\",\"fields\":[{\"name\":\"connectionId\",\"type\":\"int\"},{\"name\":\"interfaceType\"," +
          "\"type\":{\"type\":\"enum\",\"name\":\"InterfaceType\",\"symbols\":[\"Unknown\",\"Cellular\",\"WiFi\"," +
          "\"USB\"]}},{\"name\":\"octCntTx\",\"type\":\"long\"},{\"name\":\"octCntRx\",\"type\":\"long\"},{\"name\":" +
          "\"pktCntTx\",\"type\":\"long\"},{\"name\":\"pktCntRx\",\"type\":\"long\"}]}");
  private static SpecificData MODEL$ = new SpecificData();
  private static final DatumWriter<IP12> WRITER$;
  private static final DatumReader<IP12> READER$;

  static {
    new BinaryMessageEncoder<>(MODEL$, SCHEMA$);
    new BinaryMessageDecoder<>(MODEL$, SCHEMA$);
    WRITER$ = MODEL$.createDatumWriter(SCHEMA$);
    READER$ = MODEL$.createDatumReader(SCHEMA$);
  }

  private int connectionId;
  /**
   * The only reference-typed field, so it is the only one that reads as null on a new instance.
   * The numeric fields start at 0.
   */
  private com.torvetia.nmp.payload.InterfaceType interfaceType;
  private long octCntTx;
  private long octCntRx;
  private long pktCntTx;
  private long pktCntRx;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public IP12() {
  }

  /**
   * Get the interface type
   *
   * @return interfaceType
   */
  public com.torvetia.nmp.payload.InterfaceType getInterfaceType() {
    // Returns null until a value has been set, put or decoded.
    return interfaceType;
  }

  /**
   * Sets the connectionId
   *
   * @param connectionId the connectionId
   */
  public void setConnectionId(int connectionId) {
    this.connectionId = connectionId;
  }

  /**
   * Sets the octCntRx
   *
   * @param octCntRx the octCntRx
   */
  public void setOctCntRx(long octCntRx) {
    this.octCntRx = octCntRx;
  }

  /**
   * Sets the interfaceType
   *
   * @param interfaceType interfaceType
   */
  public void setInterfaceType(InterfaceType interfaceType) {
    this.interfaceType = interfaceType;
  }

  /**
   * Sets the octCntTx
   *
   * @param octCntTx the octCntTx
   */
  public void setOctCntTx(long octCntTx) {
    this.octCntTx = octCntTx;
  }

  /**
   * Sets the pktCntRx
   *
   * @param pktCntRx the pktCntRx
   */
  public void setPktCntRx(long pktCntRx) {
    this.pktCntRx = pktCntRx;
  }

  /**
   * Sets the pktCntTx
   *
   * @param pktCntTx the pktCntTx
   */
  public void setPktCntTx(long pktCntTx) {
    this.pktCntTx = pktCntTx;
  }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public Object get(int field$) {
    // The counters are boxed to Long and connectionId to Integer. For example, get(2) after
    // setOctCntTx(1500L) returns 1500L, and an index outside 0 to 5 throws.
    switch (field$) {
      case 0:
        return connectionId;
      case 1:
        return interfaceType;
      case 2:
        return octCntTx;
      case 3:
        return octCntRx;
      case 4:
        return pktCntTx;
      case 5:
        return pktCntRx;
      default:
        throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  public Schema getSchema() {
    return SCHEMA$;
  }

  @Override
  public void put(int field$, Object value$) {
    switch (field$) {
      case 0:
        // The cast requires an Integer. put(0, null) throws NullPointerException when it is
        // unboxed into the int field.
        connectionId = (Integer) value$;
        break;
      case 1:
        interfaceType = (InterfaceType) value$;
        break;
      case 2:
        // The cast requires a Long: put(2, 5) boxes 5 to Integer and throws ClassCastException,
        // while put(2, 5L) succeeds.
        octCntTx = (Long) value$;
        break;
      case 3:
        octCntRx = (Long) value$;
        break;
      case 4:
        pktCntTx = (Long) value$;
        break;
      case 5:
        pktCntRx = (Long) value$;
        break;
      default:
        throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Decodes into this instance and overwrites all six fields in schema order.
    READER$.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // Encodes all six fields in schema order. interfaceType must be non-null, because the enum has
    // no null branch.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Builder for IP12 payload
   */
  public static class Builder extends SpecificRecordBuilderBase<IP12> {

    private int connectionId;
    private com.torvetia.nmp.payload.InterfaceType interfaceType;
    private long octCntTx;
    private long octCntRx;
    private long pktCntTx;
    private long pktCntRx;

    /**
     * Creates a new Builder
     */
    private Builder() {
      super(SCHEMA$);
    }

    @Override
    public IP12 build() {
      try {
        IP12 record = new IP12();
        record.connectionId = fieldSetFlags()[0] ? this.connectionId : (Integer) defaultValue(fields()[0]);
        // An unset interfaceType falls back to defaultValue like the numeric fields. The cast
        // selects the generated InterfaceType enum.
        record.interfaceType =
                fieldSetFlags()[1] ? this.interfaceType : (com.torvetia.nmp.payload.InterfaceType) defaultValue(fields()[1]);
        // Each counter takes the builder's long if flagged. Otherwise it takes the boxed default,
        // which is unboxed on assignment.
        record.octCntTx = fieldSetFlags()[2] ? this.octCntTx : (Long) defaultValue(fields()[2]);
        record.octCntRx = fieldSetFlags()[3] ? this.octCntRx : (Long) defaultValue(fields()[3]);
        record.pktCntTx = fieldSetFlags()[4] ? this.pktCntTx : (Long) defaultValue(fields()[4]);
        record.pktCntRx = fieldSetFlags()[5] ? this.pktCntRx : (Long) defaultValue(fields()[5]);
        return record;
      } catch (AvroMissingFieldException e) {
        // A missing-field error passes through unchanged. Every other exception is wrapped in
        // AvroRuntimeException below.
        throw e;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }

}
