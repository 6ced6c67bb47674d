/*
 * Avro enum with two symbols, PRIMARY and SECONDARY, encoded as indexes 0 and 1. The declaration
 * order must stay the same as the symbol order in SCHEMA$.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;
import org.apache.avro.specific.AvroGenerated;

@AvroGenerated
public enum ordinal implements GenericEnumSymbol<ordinal>
{
    PRIMARY, 
    SECONDARY;
    
    public static final Schema SCHEMA$;
    
    public Schema getSchema() {
        return ordinal.SCHEMA$;
    }
    
    static {
        SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"ordinal\",\"namespace\":\"com.torvetia.nmp.payload\",\"symbols\":[\"PRIMARY\",\"SECONDARY\"]}");
    }
}
