/*
 * Carries a single URL string as an Avro record and serializes it in Avro binary form through the
 * Externalizable hooks of SpecificRecordBase. The schema parsed at class load drives the static
 * DatumWriter and DatumReader. These reach the one field through get and put at index 0, while
 * application code uses getUrl and setUrl on the same field. readExternal overwrites the current
 * instance, and the nested Builder assembles an instance from a set value or the schema default.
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
 * Webview request to cache content from the supplied URL.
 */
@org.apache.avro.specific.AvroGenerated
public class WebviewCacheRequest extends org.apache.avro.specific.SpecificRecordBase {
  /**
   * The schema's field is named Url and typed as a non-nullable string mapped to java.lang.String,
   * so the encoded record is just that string.
   */
  public static final org.apache.avro.Schema recordSchema = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"WebviewCacheRequest\",\"namespace\":\"com.torvetia.nmp.payload.webview\",\"fields\":[{\"name\":\"Url\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}}]}");
  private static SpecificData specificData = new SpecificData();

  // The message encoder and decoder are created but not kept.
  static {
    new BinaryMessageEncoder<WebviewCacheRequest>(specificData, recordSchema);
    new BinaryMessageDecoder<WebviewCacheRequest>(specificData, recordSchema);
  }

  /**
   * Every instance shares one writer and one reader, built from the same SpecificData and schema.
   */
  private static final DatumWriter<WebviewCacheRequest>
    writer = specificData.createDatumWriter(recordSchema);
  private static final DatumReader<WebviewCacheRequest>
    reader = specificData.createDatumReader(recordSchema);

  /**
   * Backs getUrl, setUrl and field index 0 alike, so a value set by any of these paths is what
   * writeExternal encodes.
   */
  private java.lang.String url;

  public WebviewCacheRequest() {}

  /**
   * Gets the value of the 'Url' field.
   * @return The value.
   */
  public java.lang.String getUrl() {
    return url;
  }

  /**
   * Sets the value of the 'Url' field.
   * @param value the value to set.
   */
  public void setUrl(java.lang.String value) {
    // No check is made here; the schema's string type has no null branch, so a null stored here
    // can be held but cannot be encoded by writeExternal.
    this.url = value;
  }

  /**
   * Positional access used by the DatumWriter; any index but 0 throws AvroRuntimeException.
   */
  public java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return url;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  public org.apache.avro.Schema getSchema() { return recordSchema; }
  // Used by DatumReader.  Applications should not call.
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
    case 0: url = (java.lang.String)value$; break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Decodes from the object stream into this instance, replacing the URL in place.
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    writer.write(this, SpecificData.getEncoder(out));
  }

  /**
   * RecordBuilder for WebviewCacheRequest instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<WebviewCacheRequest> {

    private java.lang.String url;

    /** Creates a new Builder */
    private Builder() {
      super(WebviewCacheRequest.recordSchema);
    }

    @Override
    @SuppressWarnings("unchecked")
    public WebviewCacheRequest build() {
      try {
        WebviewCacheRequest record = new WebviewCacheRequest();
        // Takes the builder's URL when its set flag is on, otherwise the schema default;
        // AvroMissingFieldException passes through unchanged while any other failure is wrapped in
        // AvroRuntimeException.
        record.url = fieldSetFlags()[0] ? this.url : (java.lang.String) defaultValue(fields()[0]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (java.lang.Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
