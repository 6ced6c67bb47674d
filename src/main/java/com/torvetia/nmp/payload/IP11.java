/*
 * Represents one connection's IP settings as an Avro specific record. It holds an int
 * connectionId, the IpVer and Link enums, three optional byte-buffer addresses and an optional int
 * linkLen. get and put map schema positions 0 to 6 onto these fields for the shared datum writer
 * and reader behind writeExternal and readExternal. Setters and two getters give direct access to
 * single fields. The nested Builder assembles an instance and falls back field by field to schema
 * defaults.
 */
package com.torvetia.nmp.payload;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;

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
 * IP11 Payload avro
 */
@AvroGenerated
public class IP11 extends SpecificRecordBase {
  /**
   * Positions: 0 connectionId, 1 ipVer, 2 link, 3 ipV4Addr, 4 ipV6Addr, 5 linkLen, 6 linkAddr.
   * Fields 3 to 6 are unions with null, so only they accept null.
   */
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"IP11\",\"namespace\":\"com" +
          ".torvetia.nmp.payload\",\"fields\":[{\"name\":\"connectionId\",\"type\":\"int\"},{\"name\":\"ipVer\",\"type\":" +
          "{\"type\":\"enum\",\"name\":\"IpVer\",\"symbols\":[\"Unknown\",\"IPv4\",\"IPv6\",\"IPv4IPv6\"]}},{\"name\":" +
          "\"link\",\"type\":{\"type\":\"enum\",\"name\":\"Link\",\"symbols\":[\"Unknown\",\"none\",\"PPP\",\"SNDCP\"," +
          "\"WiFi\",\"Bluetooth\",\"Ethernet\",\"PDCP\",\"GRE\",\"WiMAX\"]}},{\"name\":\"ipV4Addr\",\"type\":" +
          "[\"null\",\"bytes\"]},{\"name\":\"ipV6Addr\",\"type\":[\"null\",\"bytes\"]},{\"name\":\"linkLen\"," +
          "\"type\":[\"null\",\"int\"]},{\"name\":\"linkAddr\",\"type\":[\"null\",\"bytes\"]}]}");
  private static SpecificData MODEL$ = new SpecificData();
  private static final DatumWriter<IP11> WRITER$;
  private static final DatumReader<IP11> READER$;

  static {
    new BinaryMessageEncoder<>(MODEL$, SCHEMA$);
    new BinaryMessageDecoder<>(MODEL$, SCHEMA$);
    WRITER$ = MODEL$.createDatumWriter(SCHEMA$);
    READER$ = MODEL$.createDatumReader(SCHEMA$);
  }

  private int connectionId;
  private com.torvetia.nmp.payload.IpVer ipVer;
  private com.torvetia.nmp.payload.Link link;
  /**
   * The nullable fields use ByteBuffer and Integer rather than primitives so that null can stand
   * for the union's null branch.
   */
  private ByteBuffer ipV4Addr;
  private ByteBuffer ipV6Addr;
  private Integer linkLen;
  private ByteBuffer linkAddr;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public IP11() {
  }

  /**
   * Gets the link
   *
   * @return link
   */
  public com.torvetia.nmp.payload.Link getLink() {
    return link;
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
   * Sets the ipVer
   *
   * @param ipVer the ipVer
   */
  public void setIpVer(IpVer ipVer) {
    this.ipVer = ipVer;
  }

  /**
   * Sets the link
   *
   * @param link the link
   */
  public void setLink(Link link) {
    this.link = link;
  }

  /**
   * Sets the linkLen
   *
   * @param linkLen the linkLen
   */
  public void setLinkLen(Integer linkLen) {
    // Null is accepted and is encoded as the null branch of the linkLen union.
    this.linkLen = linkLen;
  }

  /**
   * Sets the ipV4Addr
   *
   * @param ipV4Addr the ipV4Addr
   */
  public void setIpV4Addr(ByteBuffer ipV4Addr) {
    // Stores the caller's buffer object itself, so later changes the caller makes to that buffer
    // show up in this record when it is written.
    this.ipV4Addr = ipV4Addr;
  }

  /**
   * Gets the link addr
   *
   * @return the bytebuffer for linkAddr
   */
  public ByteBuffer getLinkAddr() {
    // Returns the stored buffer itself. Relative reads on it move its position for every other
    // holder of the same object.
    return linkAddr;
  }

  /**
   * Sets the ipV6Addr
   *
   * @param ipV6Addr the ipV6Addr
   */
  public void setIpV6Addr(ByteBuffer ipV6Addr) {
    this.ipV6Addr = ipV6Addr;
  }

  /**
   * Sets the linkAddr
   *
   * @param linkAddr the linkAddr
   */
  public void setLinkAddr(ByteBuffer linkAddr) {
    this.linkAddr = linkAddr;
  }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public Object get(int field$) {
    // Enums and buffers come back as stored, and connectionId is boxed. For example, on a new
    // instance get(0) returns 0 while get(5) returns null.
    switch (field$) {
      case 0:
        return connectionId;
      case 1:
        return ipVer;
      case 2:
        return link;
      case 3:
        return ipV4Addr;
      case 4:
        return ipV6Addr;
      case 5:
        return linkLen;
      case 6:
        return linkAddr;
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
        // Because the value is unboxed into an int, put(0, null) throws NullPointerException,
        // whereas put(5, null) simply sets linkLen to null.
        connectionId = (Integer) value$;
        break;
      case 1:
        ipVer = (com.torvetia.nmp.payload.IpVer) value$;
        break;
      case 2:
        // A value of another type, such as an IpVer passed at index 2, fails here with
        // ClassCastException.
        link = (Link) value$;
        break;
      case 3:
        ipV4Addr = (ByteBuffer) value$;
        break;
      case 4:
        ipV6Addr = (ByteBuffer) value$;
        break;
      case 5:
        linkLen = (Integer) value$;
        break;
      case 6:
        linkAddr = (ByteBuffer) value$;
        break;
      default:
        throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Decodes into this instance and fills all seven fields in schema order. A null branch in the
    // stream sets the matching field to null.
    READER$.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Builder for IP11 payload
   */
  public static class Builder extends SpecificRecordBuilderBase<IP11> {

    private int connectionId;
    private com.torvetia.nmp.payload.IpVer ipVer;
    private com.torvetia.nmp.payload.Link link;
    private ByteBuffer ipV4Addr;
    private ByteBuffer ipV6Addr;
    private Integer linkLen;
    private ByteBuffer linkAddr;

    /**
     * Creates a new Builder
     */
    private Builder() {
      super(SCHEMA$);
    }

    @Override
    public IP11 build() {
      try {
        IP11 record = new IP11();
        // Each field uses the builder's value when its set flag is true and defaultValue
        // otherwise. For example, with only flags 0 to 2 set, indices 3 to 6 all go through
        // defaultValue.
        record.connectionId = fieldSetFlags()[0] ? this.connectionId : (Integer) defaultValue(fields()[0]);
        record.ipVer = fieldSetFlags()[1] ? this.ipVer : (com.torvetia.nmp.payload.IpVer) defaultValue(fields()[1]);
        record.link = fieldSetFlags()[2] ? this.link : (com.torvetia.nmp.payload.Link) defaultValue(fields()[2]);
        record.ipV4Addr = fieldSetFlags()[3] ? this.ipV4Addr : (ByteBuffer) defaultValue(fields()[3]);
        record.ipV6Addr = fieldSetFlags()[4] ? this.ipV6Addr : (ByteBuffer) defaultValue(fields()[4]);
        record.linkLen = fieldSetFlags()[5] ? this.linkLen : (Integer) defaultValue(fields()[5]);
        record.linkAddr = fieldSetFlags()[6] ? this.linkAddr : (ByteBuffer) defaultValue(fields()[6]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        // Wraps any failure other than a missing field, such as a cast error from a default value,
        // in AvroRuntimeException.
        throw new AvroRuntimeException(e);
      }
    }
  }

}
