/*
 * Lists five cache failure codes as an Avro enum whose schema is parsed once at class load.
 */
package com.torvetia.nmp.payload.webview;

/**
 * Failure codes for caching.
 */
@org.apache.avro.specific.AvroGenerated
public enum CacheFailure implements org.apache.avro.generic.GenericEnumSymbol<CacheFailure> {
  /**
   * Avro writes a symbol as its zero-based position, so INSECURE_URL is 0 and MALFORMED_REQUEST is
   * 4.
   */
  INSECURE_URL, ALREADY_QUEUED, DOWNLOAD_FAILED, CACHE_INTERRUPTED, MALFORMED_REQUEST  ;
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"CacheFailure\",\"namespace\":\"com.torvetia.nmp.payload.webview\",\"symbols\":[\"INSECURE_URL\",\"ALREADY_QUEUED\",\"DOWNLOAD_FAILED\",\"CACHE_INTERRUPTED\",\"MALFORMED_REQUEST\"]}");
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
}
