package com.torvetia.nmp.payload;

import org.apache.avro.specific.AvroGenerated;

@AvroGenerated
public enum Result implements org.apache.avro.generic.GenericEnumSymbol<Result> {
  /**
   * Encoded by position: Success is 0 and Fail is 1, so the order must not change.
   */
  Success, Fail  ;
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"Result\",\"namespace\":\"com.torvetia.nmp.payload\",\"symbols\":[\"Success\",\"Fail\"]}");
  @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
}
