/*
 * Represents a cache-reset-complete message as an Avro record whose only field has the null type,
 * so the record carries no data and is told apart by its type alone. The schema parsed at class
 * load drives the static DatumWriter and DatumReader, which reach that field through get and put
 * at index 0. Avro encodes null as zero bytes, so writeExternal writes nothing for the record body
 * and readExternal consumes nothing.
 */
package com.torvetia.nmp.payload.webview;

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

/**
 * Webview message that a cache reset has completed.
 */
@org.apache.avro.specific.AvroGenerated
public class WebviewCacheResetComplete extends org.apache.avro.specific.SpecificRecordBase {
  /**
   * Filler is typed null, giving the record one field whose only possible value is null.
   */
  public static final org.apache.avro.Schema recordSchema = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"WebviewCacheResetComplete\",\"namespace\":\"com.torvetia.nmp.payload.webview\",\"fields\":[{\"name\":\"Filler\",\"type\":\"null\"}]}");
  private static SpecificData specificData = new SpecificData();

  // The message encoder and decoder are created but not kept.
  static {
    new BinaryMessageEncoder<WebviewCacheResetComplete>(specificData, recordSchema);
    new BinaryMessageDecoder<WebviewCacheResetComplete>(specificData, recordSchema);
  }

  /**
   * Every instance shares one writer and one reader, built from the same SpecificData and schema.
   */
  private static final DatumWriter<WebviewCacheResetComplete>
    writer = specificData.createDatumWriter(recordSchema);
  private static final DatumReader<WebviewCacheResetComplete>
    reader = specificData.createDatumReader(recordSchema);

  /**
   * java.lang.Void has no instances, so this field can only ever hold null, which matches the
   * schema's null type.
   */
  private java.lang.Void filler;

  public WebviewCacheResetComplete() {}

  /**
   * Positional access used by the DatumWriter; any index but 0 throws AvroRuntimeException.
   */
  public java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return filler;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  public org.apache.avro.Schema getSchema() { return recordSchema; }
  // Used by DatumReader.  Applications should not call.
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
    // Only null can pass this cast, because Void cannot be instantiated.
    case 0: filler = (java.lang.Void)value$; break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Reads the empty record body from the stream; the instance's state is unchanged apart from
    // the field being null.
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    writer.write(this, SpecificData.getEncoder(out));
  }

  /**
   * RecordBuilder for WebviewCacheResetComplete instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<WebviewCacheResetComplete> {

    private java.lang.Void filler;

    /** Creates a new Builder */
    private Builder() {
      super(WebviewCacheResetComplete.recordSchema);
    }

    @Override
    @SuppressWarnings("unchecked")
    public WebviewCacheResetComplete build() {
      try {
        WebviewCacheResetComplete record = new WebviewCacheResetComplete();
        // Takes the builder's field when its set flag is on, otherwise the schema default;
        // AvroMissingFieldException passes through unchanged while any other failure is wrapped in
        // AvroRuntimeException.
        record.filler = fieldSetFlags()[0] ? this.filler : (java.lang.Void) defaultValue(fields()[0]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (java.lang.Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
