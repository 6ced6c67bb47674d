/*
 * Avro enum for pass or fail; FAILED is index 0 and SUCCESS index 1 when encoded, so the constant
 * order must match the schema.
 */
package com.torvetia.nmp.payload.httpspeedtest;

@org.apache.avro.specific.AvroGenerated
public enum TEST_RESULT implements org.apache.avro.generic.GenericEnumSymbol<TEST_RESULT> {
  FAILED, SUCCESS  ;
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"TEST_RESULT\",\"namespace\":\"com.torvetia.nmp.payload.httpspeedtest\",\"symbols\":[\"FAILED\",\"SUCCESS\"]}");
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
}
