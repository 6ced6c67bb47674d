/*
 * Avro enum with the symbols Unknown, ipv4 and ipv6. Avro's specific writer encodes a constant by
 * its ordinal, so the declaration order must match the schema's symbol order.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;
import org.apache.avro.specific.AvroGenerated;

@AvroGenerated
public enum ipVersion implements GenericEnumSymbol<ipVersion>
{
    Unknown, 
    ipv4, 
    ipv6;
    
    public static final Schema SCHEMA$;
    
    public Schema getSchema() {
        return ipVersion.SCHEMA$;
    }
    
    static {
        SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"ipVersion\",\"namespace\":\"com.torvetia.nmp.payload\",\"symbols\":[\"Unknown\",\"ipv4\",\"ipv6\"]}");
    }
}
