/*
 * Avro enum for an IP version, with Unknown at index 0; Avro encodes the symbol index, so the
 * order must match the schema.
 */
package com.torvetia.nmp.payload;

@org.apache.avro.specific.AvroGenerated
public enum ucIpVer implements org.apache.avro.generic.GenericEnumSymbol<ucIpVer> {
  Unknown, IPv4, IPv6  ;
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"ucIpVer\",\"namespace\":\"com.torvetia.nmp.payload\",\"symbols\":[\"Unknown\",\"IPv4\",\"IPv6\"]}");
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
}
