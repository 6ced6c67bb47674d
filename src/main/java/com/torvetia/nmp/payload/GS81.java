/*
 * Carries a subscription index and an optional data network type number as an Avro specific
 * record. A static writer and reader that share one schema serialize it to Java object streams in
 * Avro binary form. The writer reads fields through get and the reader stores them through put,
 * both by position. The nested Builder assembles a record from its own field copies and its base
 * class's set flags.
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
 * Data network type payload.
 */
@AvroGenerated
public class GS81 extends SpecificRecordBase {
  /**
   * Position 0 is a required int and position 1 is a union with null first. Neither field declares
   * a default.
   */
  public static final Schema schema = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"GS81\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"DataNetworkType\",\"type\":[\"null\",\"int\"]}]}");
  
  private static SpecificData model = new SpecificData();

  static {
    // The message encoder and decoder are created but not kept.
    new BinaryMessageEncoder<GS81>(model, schema);
    new BinaryMessageDecoder<GS81>(model, schema);
  }
  
  private static final DatumWriter<GS81> writer = model.createDatumWriter(schema);
  private static final DatumReader<GS81> reader = model.createDatumReader(schema);
  
  private int SubscriptionIndex;
  private Integer DataNetworkType;

  @Override
  public Schema getSchema() {
    return schema;
  }
  
  @Override
  public Object get(int field$) {
    // Indexes follow the schema order, and anything other than 0 or 1 throws.
    switch (field$) {
    case 0: return SubscriptionIndex;
    case 1: return DataNetworkType;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  @SuppressWarnings(value = "unchecked")
  public void put(int field$, Object value$) {
    switch (field$) {
    case 0:
      // Unboxing makes put(0, null) throw NullPointerException, while put(1, null) simply clears
      // DataNetworkType.
      SubscriptionIndex = (Integer) value$;
      break;
    case 1:
      DataNetworkType = (Integer) value$;
      break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }
  
  public int getSubscriptionIndex() {
    return SubscriptionIndex;
  }
  
  public void setSubscriptionIndex(int value) {
    this.SubscriptionIndex = value;
  }
  
  public Integer getDataNetworkType() {
    return DataNetworkType;
  }

  public void setDataNetworkType(Integer DataNetworkType) {
    this.DataNetworkType = DataNetworkType;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    // For SubscriptionIndex 0 and DataNetworkType 13 the bytes are 0x00, then union branch 0x02,
    // then zigzag 0x1A. A null type writes only 0x00 for its branch.
    writer.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Fills this existing object, overwriting both fields.
    reader.read(this, SpecificData.getDecoder(in));
  }
  
  /**
   * RecordBuilder for GS81 instances.
   */
  public static class Builder extends SpecificRecordBuilderBase<GS81> {

    private int SubscriptionIndex;
    private Integer DataNetworkType;

    /** Creates a new Builder */
    private Builder() {
      super(GS81.schema);
    }

    @Override
    @SuppressWarnings("unchecked")
    public GS81 build() {
      try {
        GS81 record = new GS81();
        // An unset flag sends the field to defaultValue, which throws AvroMissingFieldException
        // because the schema gives no default. The first catch keeps that exception type, and
        // other exceptions are wrapped.
        record.SubscriptionIndex = fieldSetFlags()[0] ? this.SubscriptionIndex : (Integer) defaultValue(fields()[0]);
        record.DataNetworkType = fieldSetFlags()[1] ? this.DataNetworkType : (Integer) defaultValue(fields()[1]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }
}
