/*
 * Records one subscription's network state as an Avro record of five fields: a subscription index,
 * a nullable TelephonyNetworkType, a raw network int, a nullable OverrideNetworkType and a raw
 * override int. Setters fill the fields directly. writeExternal and readExternal pass the instance
 * to a datum writer and reader built once from the schema, and these reach the fields through get
 * and put by index. The nested Builder assembles an instance, taking schema defaults for fields it
 * was not given.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.AvroMissingFieldException;
import org.apache.avro.AvroRuntimeException;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class UI0A extends org.apache.avro.specific.SpecificRecordBase {

  /**
   * Both enum fields are unions of null and an enum, so they may stay null and are then encoded as
   * branch 0. A set value is encoded as branch 1 followed by its symbol index, so NETWORK_TYPE_LTE
   * becomes branch 1, index 13. The inline TelephonyNetworkType has the same full name as the
   * standalone enum, so its symbol list must stay identical to that class's.
   */
  public static final org.apache.avro.Schema schema = new org.apache.avro.Schema.Parser().parse(
          "{\"type\":\"record\",\"name\":\"UI0A\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"NetworkType\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"TelephonyNetworkType\",\"symbols\":[\"NETWORK_TYPE_UNKNOWN\",\"NETWORK_TYPE_GPRS\",\"NETWORK_TYPE_EDGE\",\"NETWORK_TYPE_UMTS\",\"NETWORK_TYPE_CDMA\",\"NETWORK_TYPE_EVDO_0\",\"NETWORK_TYPE_EVDO_A\",\"NETWORK_TYPE_1xRTT\",\"NETWORK_TYPE_HSDPA\",\"NETWORK_TYPE_HSUPA\",\"NETWORK_TYPE_HSPA\",\"NETWORK_TYPE_IDEN\",\"NETWORK_TYPE_EVDO_B\",\"NETWORK_TYPE_LTE\",\"NETWORK_TYPE_EHRPD\",\"NETWORK_TYPE_HSPAP\",\"NETWORK_TYPE_GSM\",\"NETWORK_TYPE_TD_SCDMA\",\"NETWORK_TYPE_IWLAN\",\"NETWORK_TYPE_LTE_CA\",\"NETWORK_TYPE_NR\"]}]},{\"name\":\"RawNetworkType\",\"type\":\"int\"},{\"name\":\"OverrideNetworkType\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"OverrideNetworkType\",\"symbols\":[\"OVERRIDE_NETWORK_TYPE_NONE\",\"OVERRIDE_NETWORK_TYPE_LTE_CA\",\"OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO\",\"OVERRIDE_NETWORK_TYPE_NR_NSA\",\"OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE\",\"OVERRIDE_NETWORK_TYPE_NR_ADVANCED\"]}]},{\"name\":\"RawOverrideNetworkType\",\"type\":\"int\"}]}");

  public void setRawNetworkType(int rawNetworkType) {
    this.rawNetworkType = rawNetworkType;
  }

  public void setOverrideNetworkType(OverrideNetworkType overrideNetworkType) {
    this.overrideNetworkType = overrideNetworkType;
  }

  /**
   * Null is accepted here and is written as the null branch of the union.
   */
  public void setNetworkType(TelephonyNetworkType networkType) {
    this.networkType = networkType;
  }

  public void setRawOverrideNetworkType(int rawOverrideNetworkType) {
    this.rawOverrideNetworkType = rawOverrideNetworkType;
  }

  public void setSubscriptionIndex(int subscriptionIndex) {
    this.subscriptionIndex = subscriptionIndex;
  }

  private static org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
  private static final org.apache.avro.io.DatumWriter<UI0A> WRITER$;
  private static final org.apache.avro.io.DatumReader<UI0A> READER$;

  static {
    // the message encoder and decoder are built but not kept
    new org.apache.avro.message.BinaryMessageEncoder<UI0A>(specificData, schema);
    new org.apache.avro.message.BinaryMessageDecoder<UI0A>(specificData, schema);
    WRITER$ = (org.apache.avro.io.DatumWriter<UI0A>)specificData.createDatumWriter(schema);
    // Built after schema and specificData because static initializers run in textual order.
    READER$ = (org.apache.avro.io.DatumReader<UI0A>)specificData.createDatumReader(schema);
  }

  private int subscriptionIndex;
  private TelephonyNetworkType networkType;
  private int rawNetworkType;
  private OverrideNetworkType overrideNetworkType;
  private int rawOverrideNetworkType;


  /**
   * Indices follow the schema's field order, and any index outside 0 to 4 throws.
   */
  @Override
  public java.lang.Object get(int field$) {
    switch (field$) {
      case 0: return subscriptionIndex;
      case 1: return networkType;
      case 2: return rawNetworkType;
      case 3: return overrideNetworkType;
      case 4: return rawOverrideNetworkType;
      default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  @Override
  public org.apache.avro.Schema getSchema() {
    return schema;
  }
  /**
   * Null is valid for indices 1 and 3, which are nullable unions. A null for 0, 2 or 4 throws
   * NullPointerException when unboxed into an int.
   */
  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
      case 0:
        subscriptionIndex = (Integer) value$;
        break;
      case 1:
        networkType = (TelephonyNetworkType) value$;
        break;
      case 2:
        rawNetworkType = (Integer) value$;
        break;
      case 3:
        overrideNetworkType = (OverrideNetworkType) value$;
        break;
      case 4:
        rawOverrideNetworkType = (Integer) value$;
        break;
      default:
        throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
  @Override
  @SuppressWarnings(value = "unchecked")
  public void readExternal(java.io.ObjectInput in)
          throws java.io.IOException {
    // Decodes into this instance, overwriting all five fields in schema order.
    READER$.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(java.io.ObjectOutput out)
          throws java.io.IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<UI0A> {

    private int subscriptionIndex;
    private TelephonyNetworkType networkType;
    private int rawNetworkType;
    private OverrideNetworkType overrideNetworkType;
    private int rawOverrideNetworkType;

    private Builder() {
      super(UI0A.schema);
    }

    @Override
    public UI0A build() {
      try {
        UI0A record = new UI0A();
        // Each field uses the Builder's value if its flag is set, otherwise the schema default. An
        // AvroMissingFieldException is rethrown unchanged, and any other exception is wrapped in
        // AvroRuntimeException.
        record.subscriptionIndex = fieldSetFlags()[0] ? this.subscriptionIndex : (java.lang.Integer) defaultValue(fields()[0]);
        record.networkType = fieldSetFlags()[1] ? this.networkType : (TelephonyNetworkType) defaultValue(fields()[1]);
        record.rawNetworkType = fieldSetFlags()[2] ? this.rawNetworkType : (java.lang.Integer) defaultValue(fields()[2]);
        record.overrideNetworkType = fieldSetFlags()[3] ? this.overrideNetworkType : (OverrideNetworkType) defaultValue(fields()[3]);
        record.rawOverrideNetworkType = fieldSetFlags()[4] ? this.rawOverrideNetworkType : (java.lang.Integer) defaultValue(fields()[4]);
        return record;
      } catch (AvroMissingFieldException e) {
        throw e;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }
}
