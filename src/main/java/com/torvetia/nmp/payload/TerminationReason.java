/*
 * Pairs six termination reason constants with their Avro enum schema. The constants and the
 * SCHEMA$ symbols share one order, so TERM_FINISHED is encoded as index 1, and reordering either
 * list shifts every later value.
 */
package com.torvetia.nmp.payload;

/** Termination Reason. */
@org.apache.avro.specific.AvroGenerated
public enum TerminationReason implements org.apache.avro.generic.GenericEnumSymbol<TerminationReason> {
  TERM_UNKNOWN, TERM_FINISHED, TERM_ABORTED, TERM_DEFERRED, TERM_RANDOM_TRIGGER_SKIP, TERM_USER_SKIP  ;
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"TerminationReason\",\"namespace\":\"com.torvetia.nmp.payload\",\"symbols\":[\"TERM_UNKNOWN\",\"TERM_FINISHED\",\"TERM_ABORTED\",\"TERM_DEFERRED\",\"TERM_RANDOM_TRIGGER_SKIP\",\"TERM_USER_SKIP\"]}");
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
}
