/*
 * Lists three error categories as an Avro enum whose schema is parsed once at class load.
 */
package com.torvetia.nmp.payload.webview;

/**
 * Category of error reported.
 */
@org.apache.avro.specific.AvroGenerated
public enum ErrorCategory implements org.apache.avro.generic.GenericEnumSymbol<ErrorCategory> {
  /**
   * Avro writes a symbol as its zero-based position, so FATAL is 0 and PARSING is 2.
   */
  FATAL, NONFATAL, PARSING  ;
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"ErrorCategory\",\"namespace\":\"com.torvetia.nmp.payload.webview\",\"symbols\":[\"FATAL\",\"NONFATAL\",\"PARSING\"]}");
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
}
