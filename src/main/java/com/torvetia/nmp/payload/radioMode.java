/*
 * Avro enum of eighteen symbols from NONE to OTHER, encoded by position, so NONE is 0 and LTE is
 * 9. Because the specific writer uses each constant's ordinal, the Java declaration order must
 * match the SCHEMA$ symbols, and new symbols must go where earlier indexes stay unchanged.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;
import org.apache.avro.specific.AvroGenerated;

@AvroGenerated
public enum radioMode implements GenericEnumSymbol<radioMode>
{
    NONE, 
    GSM, 
    GPRS, 
    EDGE, 
    WCDMA, 
    HSDPA, 
    HSUPA, 
    HSPA, 
    HSPA_PLUS, 
    LTE, 
    RTT, 
    EVDO, 
    EHRPD, 
    CDMA, 
    IDEN, 
    IWLAN, 
    NR, 
    OTHER;
    
    public static final Schema SCHEMA$;
    
    public Schema getSchema() {
        return radioMode.SCHEMA$;
    }
    
    static {
        SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"radioMode\",\"namespace\":\"com.torvetia.nmp.payload\",\"symbols\":[\"NONE\",\"GSM\",\"GPRS\",\"EDGE\",\"WCDMA\",\"HSDPA\",\"HSUPA\",\"HSPA\",\"HSPA_PLUS\",\"LTE\",\"RTT\",\"EVDO\",\"EHRPD\",\"CDMA\",\"IDEN\",\"IWLAN\",\"NR\",\"OTHER\"]}");
    }
}
