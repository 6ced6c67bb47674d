/*
 * Holds one subscription's service-state values as an Avro specific record and moves them through
 * Java object streams in Avro binary form. A static writer reads field values out through get, and
 * a static reader stores decoded values through put. Both are built from the parsed schema and
 * work by field position, so the switch cases in get and put must follow the schema's field order.
 * The nested Builder copies its own values into a new record. For each field it chooses between
 * its own value and the schema default, using the set flags its base class keeps.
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
 * Service state payload.
 */
@AvroGenerated
public class GS80 extends SpecificRecordBase {
  /**
   * Field positions come from this order, from SubscriptionIndex at 0 to Operator at 6. Only
   * SubscriptionIndex is a required int. The other six are unions with null first, and no field
   * declares a default.
   */
  public static final Schema schema = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"GS80\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"Mcc\",\"type\":[\"null\",\"int\"]},{\"name\":\"Mnc\",\"type\":[\"null\",\"int\"]},{\"name\":\"Roaming\",\"type\":[\"null\",\"boolean\"]},{\"name\":\"ManualSelectionMode\",\"type\":[\"null\",\"boolean\"]},{\"name\":\"State\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"State\",\"symbols\":[\"IN_SERVICE\",\"OUT_OF_SERVICE\",\"EMERGENCY_ONLY\",\"POWER_OFF\"]}]},{\"name\":\"Operator\",\"type\":[\"null\",{\"type\":\"string\",\"avro.java.string\":\"String\"}]}]}");
  
  private static SpecificData model = new SpecificData();

  static {
    // The message encoder and decoder are created but not kept.
    new BinaryMessageEncoder<GS80>(model, schema);
    new BinaryMessageDecoder<GS80>(model, schema);
  }
  
  /**
   * Shared by every instance. The reader uses this schema as the writer schema too, so it expects
   * bytes produced with exactly this layout.
   */
  private static final DatumWriter<GS80> writer = model.createDatumWriter(schema);
  private static final DatumReader<GS80> reader = model.createDatumReader(schema);
  
  private int SubscriptionIndex;
  private Integer Mcc;
  private Integer Mnc;
  private Boolean Roaming;
  private Boolean ManualSelectionMode;
  private State State;
  private String Operator;

  @Override
  public Schema getSchema() {
    return schema;
  }
  
  @Override
  public Object get(int field$) {
    // For example, get(5) returns State, and any index outside 0 to 6 throws.
    switch (field$) {
    case 0: return SubscriptionIndex;
    case 1: return Mcc;
    case 2: return Mnc;
    case 3: return Roaming;
    case 4: return ManualSelectionMode;
    case 5: return State;
    case 6: return Operator;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  @SuppressWarnings(value = "unchecked")
  public void put(int field$, Object value$) {
    switch (field$) {
    case 0:
      // The Integer is unboxed into the int field, so put(0, null) throws NullPointerException.
      SubscriptionIndex = (Integer) value$;
      break;
    case 1:
      Mcc = (Integer) value$;
      break;
    case 2:
      Mnc = (Integer) value$;
      break;
    case 3:
      Roaming = (Boolean) value$;
      break;
    case 4:
      ManualSelectionMode = (Boolean) value$;
      break;
    case 5:
      State = (State) value$;
      break;
    case 6:
      // Decoded values pass this cast because the schema's avro.java.string property makes the
      // reader build java.lang.String rather than Utf8.
      Operator = (String) value$;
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
  
  public Integer getMcc() {
    return Mcc;
  }

  public void setMcc(Integer Mcc) {
    this.Mcc = Mcc;
  }
  
  public Integer getMnc() {
    return Mnc;
  }

  public void setMnc(Integer Mnc) {
    this.Mnc = Mnc;
  }
  
  public Boolean getRoaming() {
    return Roaming;
  }

  public void setRoaming(Boolean Roaming) {
    this.Roaming = Roaming;
  }
  
  public Boolean getManualSelectionMode() {
    return ManualSelectionMode;
  }

  public void setManualSelectionMode(Boolean ManualSelectionMode) {
    this.ManualSelectionMode = ManualSelectionMode;
  }
  
  public State getState() {
    return State;
  }

  public void setState(State State) {
    this.State = State;
  }
  
  public String getOperator() {
    return Operator;
  }

  public void setOperator(String Operator) {
    this.Operator = Operator;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    // Fields are written in schema order. SubscriptionIndex 1 is the zigzag byte 0x02, Mcc 310 is
    // branch byte 0x02 followed by varint 0xEC 0x04, and a null Mcc is the single branch byte
    // 0x00.
    writer.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Decodes into this instance, overwriting all seven fields through put.
    reader.read(this, SpecificData.getDecoder(in));
  }
  
  /**
   * RecordBuilder for GS80 instances.
   */
  public static class Builder extends SpecificRecordBuilderBase<GS80> {

    private int SubscriptionIndex;
    private Integer Mcc;
    private Integer Mnc;
    private Boolean Roaming;
    private Boolean ManualSelectionMode;
    private State State;
    private String Operator;

    /** Creates a new Builder */
    private Builder() {
      super(GS80.schema);
    }

    @Override
    @SuppressWarnings("unchecked")
    public GS80 build() {
      try {
        GS80 record = new GS80();
        // The schema has no defaults, so any field whose set flag is off reaches defaultValue,
        // which throws AvroMissingFieldException.
        record.SubscriptionIndex = fieldSetFlags()[0] ? this.SubscriptionIndex : (Integer) defaultValue(fields()[0]);
        record.Mcc = fieldSetFlags()[1] ? this.Mcc : (Integer) defaultValue(fields()[1]);
        record.Mnc = fieldSetFlags()[2] ? this.Mnc : (Integer) defaultValue(fields()[2]);
        record.Roaming = fieldSetFlags()[3] ? this.Roaming : (Boolean) defaultValue(fields()[3]);
        record.ManualSelectionMode = fieldSetFlags()[4] ? this.ManualSelectionMode : (Boolean) defaultValue(fields()[4]);
        record.State = fieldSetFlags()[5] ? this.State : (State) defaultValue(fields()[5]);
        record.Operator = fieldSetFlags()[6] ? this.Operator : (String) defaultValue(fields()[6]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }
}
