/*
 * Lists the three video player kinds as an Avro enum whose schema is parsed once at class load.
 */
package com.torvetia.nmp.payload.video;

/**
 * Video test player types
 */
@org.apache.avro.specific.AvroGenerated
public enum VideoTestPlayerType implements org.apache.avro.generic.GenericEnumSymbol<VideoTestPlayerType> {
  /**
   * Avro writes a symbol as its zero-based position, so HLS is 0 and UNKNOWN is 2.
   */
  HLS, YOUTUBE, UNKNOWN  ;
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"VideoTestPlayerType\",\"namespace\":\"com.torvetia.nmp.payload.video\",\"symbols\":[\"HLS\",\"YOUTUBE\",\"UNKNOWN\"]}");
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
}
