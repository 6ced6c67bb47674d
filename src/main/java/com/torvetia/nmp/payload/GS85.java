/*
 * Stores a subscription index and optional service-state text as an Avro specific record and moves
 * it through Java object streams in Avro binary form. The static writer and reader share the
 * parsed schema. They read values out through get and write decoded ones in through put by
 * position, so the two switches and the schema must keep one field order. The nested Builder
 * copies its own values into a new record according to its base class's set flags.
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
 * Service state string payload.
 */
@AvroGenerated
public class GS85 extends SpecificRecordBase {
  /**
   * Only SubscriptionIndex is mandatory. ServiceStateString may be null, and neither field has a
   * default.
   */
  public static final Schema schema = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"GS85\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"ServiceStateString\",\"type\":[\"null\",{\"type\":\"string\",\"avro.java.string\":\"String\"}]}]}");
  
  private static SpecificData model = new SpecificData();

  static {
    // The message encoder and decoder are created but not kept.
    new BinaryMessageEncoder<GS85>(model, schema);
    new BinaryMessageDecoder<GS85>(model, schema);
  }
  
  private static final DatumWriter<GS85> writer = model.createDatumWriter(schema);
  private static final DatumReader<GS85> reader = model.createDatumReader(schema);
  
  private int SubscriptionIndex;
  private String ServiceStateString;

  @Override
  public Schema getSchema() {
    return schema;
  }
  
  @Override
  public Object get(int field$) {
    switch (field$) {
    case 0: return SubscriptionIndex;
    // Any other index throws AvroRuntimeException. SubscriptionIndex comes back boxed.
    case 1: return ServiceStateString;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  @SuppressWarnings(value = "unchecked")
  public void put(int field$, Object value$) {
    switch (field$) {
    case 0:
      // put(0, null) throws NullPointerException when the cast Integer is unboxed.
      SubscriptionIndex = (Integer) value$;
      break;
    case 1:
      ServiceStateString = (String) value$;
      break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }
  
  public void setSubscriptionIndex(int value) {
    this.SubscriptionIndex = value;
  }
  
  public void setServiceStateString(String value) {
    this.ServiceStateString = value;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    // Index 1 with text "A" encodes as 0x02, branch 0x02, length 0x02, then the byte of 'A'.
    writer.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Decodes into this object, replacing both fields.
    reader.read(this, SpecificData.getDecoder(in));
  }
  
  /**
   * RecordBuilder for GS85 instances.
   */
  public static class Builder extends SpecificRecordBuilderBase<GS85> {

    private int SubscriptionIndex;
    private String ServiceStateString;

    /** Creates a new Builder */
    private Builder() {
      super(GS85.schema);
    }

    @Override
    @SuppressWarnings("unchecked")
    public GS85 build() {
      try {
        GS85 record = new GS85();
        // A field with its set flag off goes to defaultValue, which throws
        // AvroMissingFieldException because the schema has no defaults. That exception is rethrown
        // as is, and others are wrapped.
        record.SubscriptionIndex = fieldSetFlags()[0] ? this.SubscriptionIndex : (Integer) defaultValue(fields()[0]);
        record.ServiceStateString = fieldSetFlags()[1] ? this.ServiceStateString : (String) defaultValue(fields()[1]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }
}
