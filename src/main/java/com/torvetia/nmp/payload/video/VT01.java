/*
 * Avro specific record tying a video test instance id to a player type and a zip file URL. The
 * schema defines the player type enum inline, so the reader maps it by full name to
 * VideoTestPlayerType in this package, and put casts the result to that class. A shared writer and
 * reader serve writeExternal and readExternal through get and put at indexes 0 to 2. Builder fills
 * a new record from the values it holds.
 */
package com.torvetia.nmp.payload.video;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.avro.AvroMissingFieldException;
import org.apache.avro.io.DatumReader;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.SpecificData;

/**
 * <h1>VT01</h1>
 * Represents an Apache Avro VT01 message
 * that identifies a video test instance, its player type and the URL
 * of a ZIP file for the test.
 */
@org.apache.avro.specific.AvroGenerated
public class VT01 extends org.apache.avro.specific.SpecificRecordBase {
  /**
   * The enum is written as its index in the three-symbol list, so HLS is written as zig-zag byte
   * 0x00 and UNKNOWN as 0x04.
   */
  public static final org.apache.avro.Schema schema = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"VT01\",\"namespace\":\"com.torvetia.nmp.payload.video\",\"fields\":[{\"name\":\"dwVideoTestInstanceId\",\"type\":\"int\"},{\"name\":\"ucVideoPlayerType\",\"type\":{\"type\":\"enum\",\"name\":\"VideoTestPlayerType\",\"symbols\":[\"HLS\",\"YOUTUBE\",\"UNKNOWN\"]}},{\"name\":\"szVideoZipfileUrl\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}}]}");
  private static SpecificData specificData = new SpecificData();
  private int videoTestInstanceId;
  private VideoTestPlayerType playerType;
  private String zipfileUrl;

  private static final DatumWriter<VT01> writer;
  private static final DatumReader<VT01> reader;

  static {
    new BinaryMessageEncoder<VT01>(specificData, schema);
    new BinaryMessageDecoder<VT01>(specificData, schema);
    // Created once for the class and shared by every instance.
    writer = specificData.createDatumWriter(schema);
    reader = specificData.createDatumReader(schema);
  }

  public org.apache.avro.Schema getSchema() {
    return schema;
  }

  // Used by DatumWriter. Applications should not call.
  public Object get(int field) {
    // Index 0 gives a boxed Integer, index 1 the enum constant and index 2 the String.
    switch (field) {
    case 0:
      return videoTestInstanceId;
    case 1:
      return playerType;
    case 2:
      return zipfileUrl;
    default:
      throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  // Used by DatumReader. Applications should not call.
  @SuppressWarnings(value = "unchecked")
  public void put(int field, Object value) {
    // A wrong type fails the cast. A null at index 0 throws NullPointerException on unboxing,
    // while indexes 1 and 2 accept null.
    switch (field) {
    case 0:
      videoTestInstanceId = (int) value;
      break;
    case 1:
      playerType = (VideoTestPlayerType) value;
      break;
    case 2:
      zipfileUrl = (String) value;
      break;
    default:
      throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Overwrites all three fields in place from a headerless Avro body.
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // Writes the id, then the enum index, then the URL as its length followed by UTF-8 bytes.
    writer.write(this, SpecificData.getEncoder(out));
  }

  /**
   * RecordBuilder for VT01 instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<VT01> {

    private int videoTestInstanceId;
    private VideoTestPlayerType playerType;
    private String zipfileUrl;

    /** Creates a new Builder */
    private Builder() {
      super(VT01.schema);
    }

    @Override
    public VT01 build() {
      try {
        VT01 record = new VT01();
        // A set flag selects the builder's value, otherwise the schema default. No field here
        // declares one, so an unset field throws AvroMissingFieldException.
        record.videoTestInstanceId = fieldSetFlags()[0] ? this.videoTestInstanceId : (Integer) defaultValue(fields()[0]);
        record.playerType = fieldSetFlags()[1] ? this.playerType : (VideoTestPlayerType) defaultValue(fields()[1]);
        record.zipfileUrl = fieldSetFlags()[2] ? this.zipfileUrl : (String) defaultValue(fields()[2]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        // Any other failure is wrapped in AvroRuntimeException.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
