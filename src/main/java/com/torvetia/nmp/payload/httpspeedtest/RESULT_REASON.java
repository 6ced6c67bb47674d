/*
 * Lists the outcome reasons a speed test result can carry, as an Avro enum whose schema is parsed
 * once when the class loads.
 */
package com.torvetia.nmp.payload.httpspeedtest;

@org.apache.avro.specific.AvroGenerated
public enum RESULT_REASON implements org.apache.avro.generic.GenericEnumSymbol<RESULT_REASON> {
  /**
   * Avro writes an enum as its symbol's index, so this order must match the schema symbols below
   * and the copy inside TestResult's schema; reordering changes what stored data decodes to.
   */
  SUCCESS_TRANSFER_COMPLETED, SUCCESS_MAX_TIME, UNKNOWN_ERROR, FAILED_NOSERVICE, FAILED_OPEN_INPUT_STREAM, FAILED_OPEN_OUTPUT_STREAM, FAILED_MAXSETUP, FAILED_TIMEOUT, FAILED_RESPONSE_CODE_NOT_FOUND, FAILED_INVALID_RESPONSE_CODE, IO_ERROR_FAILED_INIT, IO_ERROR_FAILED_OPEN_STREAM  ;
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"RESULT_REASON\",\"namespace\":\"com.torvetia.nmp.payload.httpspeedtest\",\"symbols\":[\"SUCCESS_TRANSFER_COMPLETED\",\"SUCCESS_MAX_TIME\",\"UNKNOWN_ERROR\",\"FAILED_NOSERVICE\",\"FAILED_OPEN_INPUT_STREAM\",\"FAILED_OPEN_OUTPUT_STREAM\",\"FAILED_MAXSETUP\",\"FAILED_TIMEOUT\",\"FAILED_RESPONSE_CODE_NOT_FOUND\",\"FAILED_INVALID_RESPONSE_CODE\",\"IO_ERROR_FAILED_INIT\",\"IO_ERROR_FAILED_OPEN_STREAM\"]}");
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
}
