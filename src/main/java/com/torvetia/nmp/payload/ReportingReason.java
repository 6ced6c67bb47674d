package com.torvetia.nmp.payload;

import org.apache.avro.specific.AvroGenerated;

@AvroGenerated
public enum ReportingReason implements org.apache.avro.generic.GenericEnumSymbol<ReportingReason> {
  /**
   * Avro writes the position, so MeterStart is 0 and TaskingChange is 1; reordering changes what
   * stored data means.
   */
  MeterStart, TaskingChange  ;
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"ReportingReason\",\"namespace\":\"com.torvetia.nmp.payload\",\"symbols\":[\"MeterStart\",\"TaskingChange\"]}");
  @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
}
