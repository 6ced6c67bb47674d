/*
 * Lists three launch failure codes as an Avro enum whose schema is parsed once at class load.
 */
package com.torvetia.nmp.payload.webview;

/**
 * Failure codes for launching.
 */
@org.apache.avro.specific.AvroGenerated
public enum LaunchFailure implements org.apache.avro.generic.GenericEnumSymbol<LaunchFailure> {
  /**
   * Avro writes a symbol as its zero-based position, so UNCACHED is 0 and MALFORMED_REQUEST is 2.
   */
  UNCACHED, NO_START, MALFORMED_REQUEST  ;
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"LaunchFailure\",\"namespace\":\"com.torvetia.nmp.payload.webview\",\"symbols\":[\"UNCACHED\",\"NO_START\",\"MALFORMED_REQUEST\"]}");
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
}
