/*
 * Avro enum with the symbols NETWORK_INITIATED and UE_INITIATED, encoded as index 0 or 1. The
 * constant order must match the SCHEMA$ symbol list because encoding uses the ordinal.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;
import org.apache.avro.specific.AvroGenerated;

@AvroGenerated
public enum pdpInitiator implements GenericEnumSymbol<pdpInitiator>
{
    NETWORK_INITIATED, 
    UE_INITIATED;
    
    public static final Schema SCHEMA$;
    
    public Schema getSchema() {
        return pdpInitiator.SCHEMA$;
    }
    
    static {
        SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"pdpInitiator\",\"namespace\":\"com.torvetia.nmp.payload\",\"symbols\":[\"NETWORK_INITIATED\",\"UE_INITIATED\"]}");
    }
}
