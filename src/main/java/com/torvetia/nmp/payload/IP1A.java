/*
 * Holds eight long counters as an Avro specific record, split into a total group and a mobile
 * group. Each group has OctCnt and PktCnt pairs for Tx and Rx. get and put map schema positions 0
 * to 7 onto the fields for the shared datum writer and reader used by writeExternal and
 * readExternal. Values enter through the setters, through put, or through the nested Builder,
 * which falls back to schema defaults for fields it was not given.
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
 * IP1A Payload avro
 */
@AvroGenerated
public class IP1A extends SpecificRecordBase {
  /**
   * Positions: 0 to 3 are totalOctCntTx, totalOctCntRx, totalPktCntTx and totalPktCntRx, and 4 to
   * 7 are the same four for mobile. Every field is a plain long with no null branch or default.
   */
  public static final Schema SCHEMA$ =
          new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"IP1A\",\"namespace\":\"com" +
                  ".torvetia.nmp.payload\",\"fields\":[{\"name\":\"totalOctCntTx\",\"type\":\"long\"},{\"name\":\"totalOctCntRx\"," +
                  "\"type\":\"long\"},{\"name\":\"totalPktCntTx\",\"type\":\"long\"},{\"name\":\"totalPktCntRx\",\"type\":\"long\"}," +
                  "{\"name\":\"mobileOctCntTx\",\"type\":\"long\"},{\"name\":\"mobileOctCntRx\",\"type\":\"long\"},{\"name\":" +
                  "\"mobilePktCntTx\",\"type\":\"long\"},{\"name\":\"mobilePktCntRx\",\"type\":\"long\"}]}");
  private static SpecificData MODEL$ = new SpecificData();
  private static final DatumWriter<IP1A> WRITER$;
  private static final DatumReader<IP1A> READER$;

  static {
    new BinaryMessageEncoder<>(MODEL$, SCHEMA$);
    new BinaryMessageDecoder<>(MODEL$, SCHEMA$);
    WRITER$ = MODEL$.createDatumWriter(SCHEMA$);
    READER$ = MODEL$.createDatumReader(SCHEMA$);
  }

  /**
   * Primitive longs, so a new instance reads 0 for every counter rather than null.
   */
  private long totalOctCntTx;
  private long totalOctCntRx;
  private long totalPktCntTx;
  private long totalPktCntRx;
  private long mobileOctCntTx;
  private long mobileOctCntRx;
  private long mobilePktCntTx;
  private long mobilePktCntRx;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public IP1A() {
  }

  /**
   * Sets the mobileOctCntRx
   *
   * @param mobileOctCntRx the mobileOctCntRx
   */
  public void setMobileOctCntRx(long mobileOctCntRx) {
    this.mobileOctCntRx = mobileOctCntRx;
  }

  /**
   * Sets the mobileOctCntTx
   *
   * @param mobileOctCntTx the mobileOctCntTx
   */
  public void setMobileOctCntTx(long mobileOctCntTx) {
    this.mobileOctCntTx = mobileOctCntTx;
  }

  /**
   * Sets the mobilePktCntRx
   *
   * @param mobilePktCntRx the mobilePktCntRx
   */
  public void setMobilePktCntRx(long mobilePktCntRx) {
    this.mobilePktCntRx = mobilePktCntRx;
  }

  /**
   * Sets the mobilePktCntTx
   *
   * @param mobilePktCntTx the mobilePktCntTx
   */
  public void setMobilePktCntTx(long mobilePktCntTx) {
    this.mobilePktCntTx = mobilePktCntTx;
  }

  /**
   * Sets the totalOctCntRx
   *
   * @param totalOctCntRx the totalOctCntRx
   */
  public void setTotalOctCntRx(long totalOctCntRx) {
    this.totalOctCntRx = totalOctCntRx;
  }

  /**
   * Sets the totalOctCntTx
   *
   * @param totalOctCntTx the totalOctCntTx
   */
  public void setTotalOctCntTx(long totalOctCntTx) {
    this.totalOctCntTx = totalOctCntTx;
  }

  /**
   * Sets the totalPktCntRx
   *
   * @param totalPktCntRx the totalPktCntRx
   */
  public void setTotalPktCntRx(long totalPktCntRx) {
    this.totalPktCntRx = totalPktCntRx;
  }

  /**
   * Sets the totalPktCntTx
   *
   * @param totalPktCntTx the totalPktCntTx
   */
  public void setTotalPktCntTx(long totalPktCntTx) {
    this.totalPktCntTx = totalPktCntTx;
  }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public Object get(int field$) {
    // Each counter is returned boxed as Long. For example, get(4) after setMobileOctCntTx(42L)
    // returns 42L, and get(8) falls to the default case and throws.
    switch (field$) {
      case 0:
        return totalOctCntTx;
      case 1:
        return totalOctCntRx;
      case 2:
        return totalPktCntTx;
      case 3:
        return totalPktCntRx;
      case 4:
        return mobileOctCntTx;
      case 5:
        return mobileOctCntRx;
      case 6:
        return mobilePktCntTx;
      case 7:
        return mobilePktCntRx;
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
        // The cast requires a Long. An Integer such as put(0, 7) throws ClassCastException, and
        // null throws NullPointerException on unboxing.
        totalOctCntTx = (Long) value$;
        break;
      case 1:
        totalOctCntRx = (Long) value$;
        break;
      case 2:
        totalPktCntTx = (Long) value$;
        break;
      case 3:
        totalPktCntRx = (Long) value$;
        break;
      case 4:
        mobileOctCntTx = (Long) value$;
        break;
      case 5:
        mobileOctCntRx = (Long) value$;
        break;
      case 6:
        mobilePktCntTx = (Long) value$;
        break;
      case 7:
        mobilePktCntRx = (Long) value$;
        break;
      default:
        // Guards indices outside 0 to 7 so a mismatch between caller and schema fails loudly
        // instead of being ignored.
        throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Decodes into this instance and overwrites all eight counters in schema order.
    READER$.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // Writes the eight counters in schema order through the shared writer.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Builder for IP1A payload
   */
  public static class Builder extends SpecificRecordBuilderBase<IP1A> {

    private long totalOctCntTx;
    private long totalOctCntRx;
    private long totalPktCntTx;
    private long totalPktCntRx;
    private long mobileOctCntTx;
    private long mobileOctCntRx;
    private long mobilePktCntTx;
    private long mobilePktCntRx;

    /**
     * Creates a new Builder
     */
    private Builder() {
      super(SCHEMA$);
    }

    @Override
    public IP1A build() {
      try {
        IP1A record = new IP1A();
        // Each field uses the builder's value when its set flag is true. Otherwise it uses
        // defaultValue, whose Long is unboxed on assignment. For example, with only flag 0 set,
        // the other seven fields go through defaultValue.
        record.totalOctCntTx = fieldSetFlags()[0] ? this.totalOctCntTx : (Long) defaultValue(fields()[0]);
        record.totalOctCntRx = fieldSetFlags()[1] ? this.totalOctCntRx : (Long) defaultValue(fields()[1]);
        record.totalPktCntTx = fieldSetFlags()[2] ? this.totalPktCntTx : (Long) defaultValue(fields()[2]);
        record.totalPktCntRx = fieldSetFlags()[3] ? this.totalPktCntRx : (Long) defaultValue(fields()[3]);
        record.mobileOctCntTx = fieldSetFlags()[4] ? this.mobileOctCntTx : (Long) defaultValue(fields()[4]);
        record.mobileOctCntRx = fieldSetFlags()[5] ? this.mobileOctCntRx : (Long) defaultValue(fields()[5]);
        record.mobilePktCntTx = fieldSetFlags()[6] ? this.mobilePktCntTx : (Long) defaultValue(fields()[6]);
        record.mobilePktCntRx = fieldSetFlags()[7] ? this.mobilePktCntRx : (Long) defaultValue(fields()[7]);
        return record;
      } catch (AvroMissingFieldException e) {
        // Passes a missing-field error through unchanged so the caller sees which field lacked a
        // value.
        throw e;
      } catch (Exception e) {
        // Wraps any other failure, such as a cast or unboxing error on a default, in
        // AvroRuntimeException.
        throw new AvroRuntimeException(e);
      }
    }
  }

}
