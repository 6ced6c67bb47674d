/*
 * Avro enum for the direction of a speed test; the two constants must keep the schema's symbol
 * order, since Avro encodes the index.
 */
package com.torvetia.nmp.payload.httpspeedtest;

@org.apache.avro.specific.AvroGenerated
public enum SpeedTestDirection implements org.apache.avro.generic.GenericEnumSymbol<SpeedTestDirection> {
  Upload, Download  ;
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"SpeedTestDirection\",\"namespace\":\"com.torvetia.nmp.payload.httpspeedtest\",\"symbols\":[\"Upload\",\"Download\"]}");
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
}
