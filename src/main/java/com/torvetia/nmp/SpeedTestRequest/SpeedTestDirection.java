/*
 * Avro enum with symbols Upload and Download; getSchema hands Avro the parsed schema for encoding
 * and decoding.
 */
package com.torvetia.nmp.SpeedTestRequest;

/** Enumeration describing the direction (upload or download) of a speed test */
@org.apache.avro.specific.AvroGenerated
public enum SpeedTestDirection implements org.apache.avro.generic.GenericEnumSymbol<SpeedTestDirection> {
  /**
   * Order must match the schema's symbols, since Avro writes an enum as its index.
   */
  Upload, Download  ;
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"SpeedTestDirection\",\"namespace\":\"com.torvetia.nmp.SpeedTestRequest\",\"symbols\":[\"Upload\",\"Download\"]}");
  @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
}
