/*
 * Lists the network types used in payload records and pairs each with its Avro enum schema, so
 * specific records can read and write these values as enum symbols.
 */
package com.torvetia.nmp.payload;

/** TelephonyManager NetworkType definitions. */
@org.apache.avro.specific.AvroGenerated
public enum TelephonyNetworkType implements org.apache.avro.generic.GenericEnumSymbol<TelephonyNetworkType> {
  /**
   * Constant names and order match the symbols array in SCHEMA$ one for one, because Avro encodes
   * an enum as its index in that list. NETWORK_TYPE_LTE, for example, is written as 13. Appending
   * keeps earlier indices stable, while inserting shifts every later value.
   */
  NETWORK_TYPE_UNKNOWN, NETWORK_TYPE_GPRS, NETWORK_TYPE_EDGE, NETWORK_TYPE_UMTS, NETWORK_TYPE_CDMA, NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A, NETWORK_TYPE_1xRTT, NETWORK_TYPE_HSDPA, NETWORK_TYPE_HSUPA, NETWORK_TYPE_HSPA, NETWORK_TYPE_IDEN, NETWORK_TYPE_EVDO_B, NETWORK_TYPE_LTE, NETWORK_TYPE_EHRPD, NETWORK_TYPE_HSPAP, NETWORK_TYPE_GSM, NETWORK_TYPE_TD_SCDMA, NETWORK_TYPE_IWLAN, NETWORK_TYPE_LTE_CA, NETWORK_TYPE_NR  ;
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"TelephonyNetworkType\",\"namespace\":\"com.torvetia.nmp.payload\",\"symbols\":[\"NETWORK_TYPE_UNKNOWN\",\"NETWORK_TYPE_GPRS\",\"NETWORK_TYPE_EDGE\",\"NETWORK_TYPE_UMTS\",\"NETWORK_TYPE_CDMA\",\"NETWORK_TYPE_EVDO_0\",\"NETWORK_TYPE_EVDO_A\",\"NETWORK_TYPE_1xRTT\",\"NETWORK_TYPE_HSDPA\",\"NETWORK_TYPE_HSUPA\",\"NETWORK_TYPE_HSPA\",\"NETWORK_TYPE_IDEN\",\"NETWORK_TYPE_EVDO_B\",\"NETWORK_TYPE_LTE\",\"NETWORK_TYPE_EHRPD\",\"NETWORK_TYPE_HSPAP\",\"NETWORK_TYPE_GSM\",\"NETWORK_TYPE_TD_SCDMA\",\"NETWORK_TYPE_IWLAN\",\"NETWORK_TYPE_LTE_CA\",\"NETWORK_TYPE_NR\"]}");
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
}
