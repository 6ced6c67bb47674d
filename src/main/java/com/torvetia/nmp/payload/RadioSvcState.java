package com.torvetia.nmp.payload;

import org.apache.avro.specific.AvroGenerated;

@AvroGenerated
public enum RadioSvcState implements org.apache.avro.generic.GenericEnumSymbol<RadioSvcState> {
  /**
   * Order must match the schema symbols, because Avro writes an enum as its position; STATE_4G
   * goes out as 6.
   */
  UNKNOWN, OFF, SEARCHING, NO_SERVICE, STATE_2G, STATE_3G, STATE_4G, STATE_5G  ;
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"RadioSvcState\",\"namespace\":\"com.torvetia.nmp.payload\",\"symbols\":[\"UNKNOWN\",\"OFF\",\"SEARCHING\",\"NO_SERVICE\",\"STATE_2G\",\"STATE_3G\",\"STATE_4G\",\"STATE_5G\"]}");
  @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
}
