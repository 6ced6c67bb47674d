/*
 * Lists two cache success codes as an Avro enum whose schema is parsed once at class load.
 */
package com.torvetia.nmp.payload.webview;

/**
 * Success codes for caching.
 */
@org.apache.avro.specific.AvroGenerated
public enum CacheSuccess implements org.apache.avro.generic.GenericEnumSymbol<CacheSuccess> {
  /**
   * Avro writes a symbol as its zero-based position, so CACHE_COMPLETE is 0 and ALREADY_CACHED is
   * 1.
   */
  CACHE_COMPLETE, ALREADY_CACHED  ;
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"CacheSuccess\",\"namespace\":\"com.torvetia.nmp.payload.webview\",\"symbols\":[\"CACHE_COMPLETE\",\"ALREADY_CACHED\"]}");
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
}
