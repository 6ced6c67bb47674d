/*
 * Avro enum of four symbols, CDMA_EcIo through GERANUTRAN_ARFCN, encoded as indexes 0 to 3. It
 * matches the enum embedded in rfInfo's schema, so the constant order must stay aligned with both
 * symbol lists.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;
import org.apache.avro.specific.AvroGenerated;

@AvroGenerated
public enum rfType implements GenericEnumSymbol<rfType>
{
    CDMA_EcIo, 
    EVDO_EcIo, 
    GSM_BER, 
    GERANUTRAN_ARFCN;
    
    public static final Schema SCHEMA$;
    
    public Schema getSchema() {
        return rfType.SCHEMA$;
    }
    
    static {
        SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"rfType\",\"namespace\":\"com.torvetia.nmp.payload\",\"symbols\":[\"CDMA_EcIo\",\"EVDO_EcIo\",\"GSM_BER\",\"GERANUTRAN_ARFCN\"]}");
    }
}
