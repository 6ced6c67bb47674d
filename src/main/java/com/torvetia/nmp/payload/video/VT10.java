/*
 * Holds one Avro record pairing an int test-instance id with an Html5MediaEvent enum value, and
 * serializes it in Avro binary form through the Externalizable hooks of SpecificRecordBase. The
 * schema parsed at class load defines the enum's symbols inline and drives the static DatumWriter
 * and DatumReader. Those call get and put by position, 0 for the id and 1 for the event.
 * readExternal overwrites the current instance, and the nested Builder assembles an instance from
 * set values or schema defaults.
 */
package com.torvetia.nmp.payload.video;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.avro.AvroMissingFieldException;
import org.apache.avro.AvroRuntimeException;
import org.apache.avro.io.DatumReader;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class VT10 extends org.apache.avro.specific.SpecificRecordBase {
  /**
   * Avro binary encoding writes an enum as its zero-based position in this symbols list, so
   * LOADSTART travels as 0, PLAYING as 11 and YOUTUBEIFRAMEAPIREADY, the last of 24, as 23.
   */
  public static final org.apache.avro.Schema recordSchema = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"VT10\",\"namespace\":\"com.torvetia.nmp.payload.video\",\"fields\":[{\"name\":\"dwVideoTestInstanceId\",\"type\":\"int\"},{\"name\":\"ucMediaEvent\",\"type\":{\"type\":\"enum\",\"name\":\"Html5MediaEvent\",\"symbols\":[\"LOADSTART\",\"PROGRESS\",\"SUSPEND\",\"ABORT\",\"ERROR\",\"EMPTIED\",\"STALLED\",\"LOADEDMETADATA\",\"LOADEDDATA\",\"CANPLAY\",\"CANPLAYTHROUGH\",\"PLAYING\",\"WAITING\",\"SEEKING\",\"SEEKED\",\"ENDED\",\"DURATIONCHANGE\",\"TIMEUPDATE\",\"PLAY\",\"PAUSE\",\"RATECHANGE\",\"RESIZE\",\"VOLUMECHANGE\",\"YOUTUBEIFRAMEAPIREADY\"]}}]}");
  private static SpecificData specificData = new SpecificData();

  // The message encoder and decoder are created but not kept.
  static {
    new BinaryMessageEncoder<VT10>(specificData, recordSchema);
    new BinaryMessageDecoder<VT10>(specificData, recordSchema);
  }

  /**
   * Every instance shares one writer and one reader, both built from the same SpecificData and
   * schema, so both directions agree on the field layout and on the enum symbols.
   */
  private static final DatumWriter<VT10>
    writer = specificData.createDatumWriter(recordSchema);
  private static final DatumReader<VT10>
    reader = specificData.createDatumReader(recordSchema);

  private int videoTestInstanceId;
  private com.torvetia.nmp.payload.video.Html5MediaEvent mediaEvent;

  public VT10() {}

  /**
   * Positional access used by the DatumWriter; any index other than 0 or 1 throws
   * AvroRuntimeException.
   */
  public java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return videoTestInstanceId;
    case 1: return mediaEvent;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  public org.apache.avro.Schema getSchema() { return recordSchema; }
  // Used by DatumReader.  Applications should not call.
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
    // The id is a primitive int, so the value is unboxed here and a null value throws
    // NullPointerException.
    case 0: videoTestInstanceId = (java.lang.Integer)value$; break;
    // The reader hands over an Html5MediaEvent constant resolved from the decoded symbol; any
    // other type fails this cast with ClassCastException.
    case 1: mediaEvent = (com.torvetia.nmp.payload.video.Html5MediaEvent)value$; break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Decodes from the object stream into this instance, overwriting both fields instead of
    // creating a new record.
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    writer.write(this, SpecificData.getEncoder(out));
  }

  /**
   * RecordBuilder for VT10 instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<VT10> {

    private int videoTestInstanceId;
    private com.torvetia.nmp.payload.video.Html5MediaEvent mediaEvent;

    /** Creates a new Builder */
    private Builder() {
      super(VT10.recordSchema);
    }

    @Override
    @SuppressWarnings("unchecked")
    public VT10 build() {
      try {
        VT10 record = new VT10();
        // Each field takes the builder's value when its set flag is on, otherwise the schema
        // default; AvroMissingFieldException passes through unchanged while any other failure is
        // wrapped in AvroRuntimeException.
        record.videoTestInstanceId = fieldSetFlags()[0] ? this.videoTestInstanceId : (java.lang.Integer) defaultValue(fields()[0]);
        record.mediaEvent = fieldSetFlags()[1] ? this.mediaEvent : (com.torvetia.nmp.payload.video.Html5MediaEvent) defaultValue(fields()[1]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (java.lang.Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
