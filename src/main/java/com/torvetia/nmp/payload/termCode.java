/*
 * Avro enum of forty-one symbols, from UNSPECIFIED to UNKNOWN, containing only the constants,
 * their schema and getSchema. Avro's specific writer encodes a constant by its ordinal, so each
 * value travels as its index in this declaration. That index must equal the symbol's position in
 * the SCHEMA$ list, or decoding yields a different constant.
 */
package com.torvetia.nmp.payload;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericEnumSymbol;
import org.apache.avro.specific.AvroGenerated;

@AvroGenerated
public enum termCode implements GenericEnumSymbol<termCode>
{
    /**
     * Indexes count from here: UNSPECIFIED is 0, ROAMING_ON is 4 and DATA_ENABLED is 7. Inserting
     * or reordering constants changes what previously encoded indexes decode to.
     */
    UNSPECIFIED, 
    RADIO_TURNED_OFF, 
    UNKNOWN_PDP_DISCONNECT, 
    UNKNOWN_DATA_ERROR, 
    ROAMING_ON, 
    ROAMING_OFF, 
    DATA_DISABLED, 
    DATA_ENABLED, 
    GPRS_ATTACHED, 
    GPRS_DETACHED, 
    CDMA_DATA_ATTACHED, 
    CDMA_DATA_DETACHED, 
    APN_CHANGED, 
    APN_SWITCHED, 
    APN_FAILED, 
    RESTORE_DEFAULT_APN, 
    PDP_RESET, 
    VOICE_CALL_ENDED, 
    VOICE_CALL_STARTED, 
    PS_RESTRICT_ENABLED, 
    PS_RESTRICT_DISABLED, 
    SIM_LOADED, 
    APN_TYPE_DISABLED, 
    APN_TYPE_ENABLED, 
    MASTER_DATA_DISABLED, 
    MASTER_DATA_ENABLED, 
    ICC_RECORDS_LOADED, 
    CDMA_OTA_PROVISIONING, 
    DEFAULT_DATA_DISABLED, 
    DEFAULT_DATA_ENABLED, 
    RADIO_ON, 
    RADIO_OFF, 
    RADIO_TECH_CHANGED, 
    NETWORK_OR_MODEM_DISCONNECT, 
    DATA_NETWORK_ATTACHED, 
    DATA_NETWORK_DETACHED, 
    DATA_PROFILE_DB_CHANGED, 
    CDMA_SUBSCRIPTION_SOURCE_CHANGED, 
    TETHERED_MODE_CHANGED, 
    DATA_CONNECTION_PROPERTY_CHANGED, 
    /**
     * Last symbol, at index 40. New constants added after it leave every existing index unchanged,
     * provided SCHEMA$ is extended the same way.
     */
    UNKNOWN;
    
    public static final Schema SCHEMA$;
    
    public Schema getSchema() {
        return termCode.SCHEMA$;
    }
    
    static {
        SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"termCode\",\"namespace\":\"com.torvetia.nmp.payload\",\"symbols\":[\"UNSPECIFIED\",\"RADIO_TURNED_OFF\",\"UNKNOWN_PDP_DISCONNECT\",\"UNKNOWN_DATA_ERROR\",\"ROAMING_ON\",\"ROAMING_OFF\",\"DATA_DISABLED\",\"DATA_ENABLED\",\"GPRS_ATTACHED\",\"GPRS_DETACHED\",\"CDMA_DATA_ATTACHED\",\"CDMA_DATA_DETACHED\",\"APN_CHANGED\",\"APN_SWITCHED\",\"APN_FAILED\",\"RESTORE_DEFAULT_APN\",\"PDP_RESET\",\"VOICE_CALL_ENDED\",\"VOICE_CALL_STARTED\",\"PS_RESTRICT_ENABLED\",\"PS_RESTRICT_DISABLED\",\"SIM_LOADED\",\"APN_TYPE_DISABLED\",\"APN_TYPE_ENABLED\",\"MASTER_DATA_DISABLED\",\"MASTER_DATA_ENABLED\",\"ICC_RECORDS_LOADED\",\"CDMA_OTA_PROVISIONING\",\"DEFAULT_DATA_DISABLED\",\"DEFAULT_DATA_ENABLED\",\"RADIO_ON\",\"RADIO_OFF\",\"RADIO_TECH_CHANGED\",\"NETWORK_OR_MODEM_DISCONNECT\",\"DATA_NETWORK_ATTACHED\",\"DATA_NETWORK_DETACHED\",\"DATA_PROFILE_DB_CHANGED\",\"CDMA_SUBSCRIPTION_SOURCE_CHANGED\",\"TETHERED_MODE_CHANGED\",\"DATA_CONNECTION_PROPERTY_CHANGED\",\"UNKNOWN\"]}");
    }
}
