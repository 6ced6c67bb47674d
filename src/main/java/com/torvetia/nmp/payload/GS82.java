/*
 * Wraps a subscription index and an optional voice network type number as an Avro specific record,
 * written to and read from Java object streams in Avro binary form. One parsed schema feeds a
 * static writer and reader. The writer takes values through get and the reader sets them through
 * put, each by field position, so those switches must keep the schema's order. The nested Builder
 * combines its field copies with its base class's set flags.
 */
package com.torvetia.nmp.payload;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.avro.Schema;
import org.apache.avro.io.DatumReader;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificRecordBase;

/**
 * Voice network type payload
 */
@AvroGenerated
public class GS82 extends SpecificRecordBase {
  /**
   * SubscriptionIndex must always be present as an int. VoiceNetworkType is a union with null
   * first, and no field has a default.
   */
  public static final Schema schema = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"GS82\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"VoiceNetworkType\",\"type\":[\"null\",\"int\"]}]}");
  
  private static SpecificData model = new SpecificData();

  static {
    // The message encoder and decoder are created but not kept.
    new BinaryMessageEncoder<GS82>(model, schema);
    new BinaryMessageDecoder<GS82>(model, schema);
  }
  
  private static final DatumWriter<GS82> writer = model.createDatumWriter(schema);
  private static final DatumReader<GS82> reader = model.createDatumReader(schema);
  
  private int SubscriptionIndex;
  private Integer VoiceNetworkType;

  public int getSubscriptionIndex() {
	return SubscriptionIndex;
  }

  public void setSubscriptionIndex(int subscriptionIndex) {
	SubscriptionIndex = subscriptionIndex;
  }

  public Integer getVoiceNetworkType() {
	return VoiceNetworkType;
  }

  public void setVoiceNetworkType(Integer voiceNetworkType) {
	VoiceNetworkType = voiceNetworkType;
  }
  
  @Override
  public Schema getSchema() {
    return schema;
  }
  
  @Override
  public Object get(int field$) {
    switch (field$) {
    case 0: return SubscriptionIndex;
    // Any index other than 0 or 1 throws AvroRuntimeException.
    case 1: return VoiceNetworkType;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  @SuppressWarnings(value = "unchecked")
  public void put(int field$, Object value$) {
    switch (field$) {
    case 0:
      // The cast Integer is unboxed, so a null here throws NullPointerException.
      SubscriptionIndex = (Integer) value$;
      break;
    case 1:
      VoiceNetworkType = (Integer) value$;
      break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    // For example, index 2 with VoiceNetworkType 1 encodes as 0x04, then union branch 0x02, then
    // 0x02.
    writer.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Reuses this object as the target, so both fields are replaced by the decoded values.
    reader.read(this, SpecificData.getDecoder(in));
  }
  
  /**
   * RecordBuilder for GS82 instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<GS82> {

    private int SubscriptionIndex;
    private Integer VoiceNetworkType;

    /** Creates a new Builder */
    private Builder() {
      super(GS82.schema);
    }

    @Override
    @SuppressWarnings("unchecked")
    public GS82 build() {
      try {
        GS82 record = new GS82();
        // Each field is taken from the builder only if its set flag is on. Otherwise defaultValue
        // runs, and because the schema has no defaults it throws AvroMissingFieldException, which
        // the first catch rethrows unwrapped.
        record.SubscriptionIndex = fieldSetFlags()[0] ? this.SubscriptionIndex : (Integer) defaultValue(fields()[0]);
        record.VoiceNetworkType = fieldSetFlags()[1] ? this.VoiceNetworkType : (Integer) defaultValue(fields()[1]);
        return record;
      } catch (org.apache.avro.AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

}
