/*
 * Carries a single event value, drawn from a four-symbol enum, as an Avro specific record, and
 * writes it to or reads it from Java object streams in Avro binary form. A static writer and
 * reader built from the parsed schema access the field through get and put at position 0. The
 * nested Builder fills a new record from its own copy when the set flag is on.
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
* Battery event payload.
*/
@AvroGenerated
public class HW0E extends SpecificRecordBase {
 
  /**
   * The enum field is not a union, so it has no null branch and must be set before writing.
   */
  public static final Schema schema = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"HW0E\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"event\",\"type\":{\"type\":\"enum\",\"name\":\"event\",\"symbols\":[\"LOW_BATTERY_WARNING\",\"CHARGER_CONNECTED\",\"CHARGER_DISCONNECTED\",\"CHARGE_COMPLETE\"]}}]}");
  
  private static SpecificData model = new SpecificData();

  static {
    // The message encoder and decoder are created but not kept.
    new BinaryMessageEncoder<HW0E>(model, schema);
    new BinaryMessageDecoder<HW0E>(model, schema);
  }
  
  private static final DatumWriter<HW0E> writer = model.createDatumWriter(schema);
  private static final DatumReader<HW0E> reader = model.createDatumReader(schema);
   
  private event event;

  @Override
  public Schema getSchema() {
    return schema;
  }
  
  @Override
  public Object get(int field$) {
    // Position 0 is the only valid index.
    switch (field$) {
    case 0: return event;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  @SuppressWarnings(value = "unchecked")
  public void put(int field$, Object value$) {
    switch (field$) {
    case 0:
      event = (event) value$;
      break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }
  
  public void setEvent(event event) {
    this.event = event;
  }
  
  @Override
  public void readExternal(ObjectInput in) throws IOException {
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // The enum is written as its symbol position. CHARGE_COMPLETE, at position 3, becomes zigzag
    // 6, the single byte 0x06.
    writer.write(this, SpecificData.getEncoder(out));
   }
  
  /**
   * RecordBuilder for HW0E instances.
   */
  public static class Builder extends SpecificRecordBuilderBase<HW0E> {

    private event event;
    
    /** Creates a new Builder */
    private Builder() {
      super(HW0E.schema);
    }

    @Override
    public HW0E build() {
      try {
        HW0E record = new HW0E();
        // An unset flag falls back to defaultValue, which throws AvroMissingFieldException because
        // the schema gives the field no default.
        record.event = fieldSetFlags()[0] ? this.event : (event) defaultValue(fields()[0]);
        return record;
      } catch (AvroMissingFieldException e) {
        // Rethrown unchanged. Any other exception is wrapped in AvroRuntimeException.
        throw e;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }
}
