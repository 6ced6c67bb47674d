/*
 * Translates integer network codes and Android NetworkInfo detailed states into the payload enums
 * used for reporting. Each public method looks its argument up in one immutable table built when
 * the class loads. If the key is absent, it substitutes that table's own fallback constant, logs
 * the input and result through Log.d, and returns the result. The int-keyed methods read separate
 * tables that each cover a different set of codes. One code can therefore map to a specific value
 * in one table and fall back in another. Guava's builder rejects duplicate keys at build time, so
 * a repeated key added to any table makes class initialisation fail.
 */
package com.torvetia.nmp.reporting;

import android.net.NetworkInfo;

import com.google.common.collect.ImmutableMap;

import com.torvetia.nmp.payload.IntfcConnState;
import com.torvetia.nmp.payload.Link;
import com.torvetia.nmp.payload.NetSubType;
import com.torvetia.nmp.payload.NetType;
import com.torvetia.nmp.payload.RadioSvcState;
import com.torvetia.nmp.payload.TECHNOLOGY;
import com.torvetia.nmp.payload.accessTech;
import com.torvetia.nmp.payload.radioMode;
import com.torvetia.nmp.util.Log;

/**
 * Holds only static tables and static lookups, with no instance state, so the methods can be
 * called in any order.
 */
public class TelephonyUtil {

    /**
     * Covers every code from 0 to 20, and several codes share one mode. For example, 5, 6 and 12
     * all give EVDO, 3 and 17 give WCDMA, and 13 and 19 give LTE. Any code outside 0 to 20,
     * including negatives, reaches getRadioMode's OTHER fallback.
     */
    private static final ImmutableMap<Integer, radioMode> radioModes = new ImmutableMap.Builder()
            .put(0, radioMode.NONE)
            .put(1, radioMode.GPRS)
            .put(2, radioMode.EDGE)
            .put(3, radioMode.WCDMA)
            .put(4, radioMode.CDMA)
            .put(5, radioMode.EVDO)
            .put(6, radioMode.EVDO)
            .put(7, radioMode.RTT)
            .put(8, radioMode.HSDPA)
            .put(9, radioMode.HSUPA)
            .put(10, radioMode.HSPA)
            .put(11, radioMode.IDEN)
            .put(12, radioMode.EVDO)
            .put(13, radioMode.LTE)
            .put(14, radioMode.EHRPD)
            .put(15, radioMode.HSPA_PLUS)
            .put(16, radioMode.GSM)
            .put(17, radioMode.WCDMA)
            .put(18, radioMode.IWLAN)
            .put(19, radioMode.LTE)
            .put(20, radioMode.NR)
            .build();

    /**
     * Holds only seven codes: 1 and 2 give GERAN, and 3, 8, 9, 10 and 15 give UTRAN. Every other
     * code, including 0 and 13, returns IQ_ACCESS_TECH_NONE from getAccessTech.
     */
    private static final ImmutableMap<Integer, accessTech>
            accessTechs = new ImmutableMap.Builder()
            .put(1, accessTech.IQ_ACCESS_TECH_GERAN)
            .put(2, accessTech.IQ_ACCESS_TECH_GERAN)
            .put(3, accessTech.IQ_ACCESS_TECH_UTRAN)
            .put(8, accessTech.IQ_ACCESS_TECH_UTRAN)
            .put(9, accessTech.IQ_ACCESS_TECH_UTRAN)
            .put(10, accessTech.IQ_ACCESS_TECH_UTRAN)
            .put(15, accessTech.IQ_ACCESS_TECH_UTRAN)
            .build();

    /**
     * Codes 0, 16 and 18 are not listed, so getServiceState returns UNKNOWN for them. Codes 13 and
     * 19 give STATE_4G and 20 gives STATE_5G.
     */
    private static final ImmutableMap<Integer, RadioSvcState> serviceStates = new ImmutableMap.Builder()
            .put(1, RadioSvcState.STATE_2G)
            .put(2, RadioSvcState.STATE_2G)
            .put(3, RadioSvcState.STATE_3G)
            .put(4, RadioSvcState.STATE_2G)
            .put(5, RadioSvcState.STATE_3G)
            .put(6, RadioSvcState.STATE_3G)
            .put(7, RadioSvcState.STATE_2G)
            .put(8, RadioSvcState.STATE_3G)
            .put(9, RadioSvcState.STATE_3G)
            .put(10, RadioSvcState.STATE_3G)
            .put(11, RadioSvcState.STATE_2G)
            .put(12, RadioSvcState.STATE_3G)
            .put(13, RadioSvcState.STATE_4G)
            .put(14, RadioSvcState.STATE_3G)
            .put(15, RadioSvcState.STATE_3G)
            .put(17, RadioSvcState.STATE_3G)
            .put(19, RadioSvcState.STATE_4G)
            .put(20, RadioSvcState.STATE_5G)
            .build();

    /**
     * Keys are grouped by result rather than sorted, which does not affect lookups. Codes 0 and 11
     * map explicitly to Link.none. That value is distinct from the Link.Unknown that getLink
     * returns for absent codes such as 16 through 20.
     */
    private static final ImmutableMap<Integer, Link>
            links = new ImmutableMap.Builder()
            .put(1, Link.SNDCP)
            .put(2, Link.SNDCP)
            .put(4, Link.PPP)
            .put(5, Link.PPP)
            .put(6, Link.PPP)
            .put(7, Link.PPP)
            .put(12, Link.PPP)
            .put(14, Link.PPP)
            .put(3, Link.PDCP)
            .put(8, Link.PDCP)
            .put(9, Link.PDCP)
            .put(10, Link.PDCP)
            .put(13, Link.PDCP)
            .put(15, Link.PDCP)
            .put(11, Link.none)
            .put(0, Link.none)
            .build();

    /**
     * Keys run 0 through 9 plus 17. Codes 10 to 16 and anything above 17 return
     * NETWORK_TYPE_UNKNOWN from getNetType.
     */
    private static final ImmutableMap<Integer, NetType>
            netTypes = new ImmutableMap.Builder()
            .put(0, NetType.NETWORK_TYPE_MOBILE)
            .put(1, NetType.NETWORK_TYPE_WIFI)
            .put(2, NetType.NETWORK_TYPE_MOBILE_MMS)
            .put(3, NetType.NETWORK_TYPE_MOBILE_SUPL)
            .put(4, NetType.NETWORK_TYPE_MOBILE_DUN)
            .put(5, NetType.NETWORK_TYPE_MOBILE_HIPRI)
            .put(6, NetType.NETWORK_TYPE_WIMAX)
            .put(7, NetType.NETWORK_TYPE_BLUETOOTH)
            .put(8, NetType.NETWORK_TYPE_DUMMY)
            .put(9, NetType.NETWORK_TYPE_ETHERNET)
            .put(17, NetType.NETWORK_TYPE_VPN)
            .build();

    /**
     * Covers 1 to 20, with 11 and 16 both giving IDEN. Code 0 is absent, so it yields
     * NETWORK_SUBTYPE_UNKNOWN.
     */
    private static final ImmutableMap<Integer, NetSubType>
            netSubTypes = new ImmutableMap.Builder()
            .put(1, NetSubType.NETWORK_SUBTYPE_GPRS)
            .put(2, NetSubType.NETWORK_SUBTYPE_EDGE)
            .put(3, NetSubType.NETWORK_SUBTYPE_UMTS)
            .put(4, NetSubType.NETWORK_SUBTYPE_CDMA)
            .put(5, NetSubType.NETWORK_SUBTYPE_EVDO_0)
            .put(6, NetSubType.NETWORK_SUBTYPE_EVDO_A)
            .put(7, NetSubType.NETWORK_SUBTYPE_1xRTT)
            .put(8, NetSubType.NETWORK_SUBTYPE_HSDPA)
            .put(9, NetSubType.NETWORK_SUBTYPE_HSUPA)
            .put(10, NetSubType.NETWORK_SUBTYPE_HSPA)
            .put(11, NetSubType.NETWORK_SUBTYPE_IDEN)
            .put(12, NetSubType.NETWORK_SUBTYPE_EVDO_B)
            .put(13, NetSubType.NETWORK_SUBTYPE_LTE)
            .put(14, NetSubType.NETWORK_SUBTYPE_EHRPD)
            .put(15, NetSubType.NETWORK_SUBTYPE_HSPAP)
            .put(16, NetSubType.NETWORK_SUBTYPE_IDEN)
            .put(17, NetSubType.NETWORK_SUBTYPE_TS_CDMA)
            .put(18, NetSubType.NETWORK_SUBTYPE_IWLAN)
            .put(19, NetSubType.NETWORK_TYPE_LTE_CA)
            .put(20, NetSubType.NETWORK_TYPE_NR)
            .build();

    /**
     * Keyed by the Android enum rather than an int. Any DetailedState constant not listed among
     * these twelve makes mapDetailedState return OTA_DETAILED_CALL_STATE_UNKNOWN.
     */
    private static final ImmutableMap<NetworkInfo.DetailedState, IntfcConnState>
            connStates = new ImmutableMap.Builder()
            .put(NetworkInfo.DetailedState.IDLE, IntfcConnState.OTA_DETAILED_CALL_STATE_IDLE)
            .put(NetworkInfo.DetailedState.SCANNING, IntfcConnState.OTA_DETAILED_CALL_STATE_SCANNING)
            .put(NetworkInfo.DetailedState.CONNECTING, IntfcConnState.OTA_DETAILED_CALL_STATE_CONNECTING)
            .put(NetworkInfo.DetailedState.AUTHENTICATING, IntfcConnState.OTA_DETAILED_CALL_STATE_AUTHENTICATING)
            .put(NetworkInfo.DetailedState.OBTAINING_IPADDR, IntfcConnState.OTA_DETAILED_CALL_STATE_OBTAINING_IPADDR)
            .put(NetworkInfo.DetailedState.CONNECTED, IntfcConnState.OTA_DETAILED_CALL_STATE_CONNECTED)
            .put(NetworkInfo.DetailedState.SUSPENDED, IntfcConnState.OTA_DETAILED_CALL_STATE_SUSPENDED)
            .put(NetworkInfo.DetailedState.DISCONNECTING, IntfcConnState.OTA_DETAILED_CALL_STATE_DISCONNECTING)
            .put(NetworkInfo.DetailedState.DISCONNECTED, IntfcConnState.OTA_DETAILED_CALL_STATE_DISCONNECTED)
            .put(NetworkInfo.DetailedState.FAILED, IntfcConnState.OTA_DETAILED_CALL_STATE_FAILED)
            .put(NetworkInfo.DetailedState.BLOCKED, IntfcConnState.OTA_DETAILED_CALL_STATE_BLOCKED)
            .put(NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK, IntfcConnState.OTA_DETAILED_CALL_STATE_CAPTIVE_PORTAL_CHECK)
            .build();

    /**
     * Code 0 maps explicitly to IQ_TECHNOLOGY_UNKNOWN, while codes missing from the table get
     * IQ_TECHNOLOGY_OTHER in getTechnology. Shared results include 4 and 7 giving 1X, 6 and 12
     * giving EVDOA, 8, 9, 10 and 15 giving HSPA, and 11 and 16 giving IDEN.
     */
    private static final ImmutableMap<Integer, TECHNOLOGY> technologies = new ImmutableMap.Builder()
            .put(0, TECHNOLOGY.IQ_TECHNOLOGY_UNKNOWN)
            .put(1, TECHNOLOGY.IQ_TECHNOLOGY_GERAN_GPRS)
            .put(2, TECHNOLOGY.IQ_TECHNOLOGY_GERAN_EGPRS)
            .put(3, TECHNOLOGY.IQ_TECHNOLOGY_UTRAN)
            .put(7, TECHNOLOGY.IQ_TECHNOLOGY_1X)
            .put(4, TECHNOLOGY.IQ_TECHNOLOGY_1X)
            .put(5, TECHNOLOGY.IQ_TECHNOLOGY_EVDO)
            .put(6, TECHNOLOGY.IQ_TECHNOLOGY_EVDOA)
            .put(12, TECHNOLOGY.IQ_TECHNOLOGY_EVDOA)
            .put(8, TECHNOLOGY.IQ_TECHNOLOGY_HSPA)
            .put(9, TECHNOLOGY.IQ_TECHNOLOGY_HSPA)
            .put(10, TECHNOLOGY.IQ_TECHNOLOGY_HSPA)
            .put(15, TECHNOLOGY.IQ_TECHNOLOGY_HSPA)
            .put(13, TECHNOLOGY.IQ_TECHNOLOGY_LTE)
            .put(11, TECHNOLOGY.IQ_TECHNOLOGY_IDEN)
            .put(14, TECHNOLOGY.IQ_TECHNOLOGY_EHRPD)
            .put(16, TECHNOLOGY.IQ_TECHNOLOGY_IDEN)
            .put(17, TECHNOLOGY.IQ_TECHNOLOGY_TD_SCDMA)
            .put(18, TECHNOLOGY.IQ_TECHNOLOGY_IWLAN)
            .put(19, TECHNOLOGY.IQ_TECHNOLOGY_LTE_CA)
            .put(20, TECHNOLOGY.IQ_TECHNOLOGY_NR)
            .build();

    /**
     * Returns the connection state paired with detailedState, or the UNKNOWN state when the table
     * has no entry for it. It never returns null.
     */
    public static IntfcConnState mapDetailedState(NetworkInfo.DetailedState detailedState) {
        IntfcConnState ip2xIntfcConnState = connStates.get(detailedState);
        // The map returns null for a missing key, so this check is what guarantees callers a
        // non-null value.
        if (ip2xIntfcConnState == null) {
            ip2xIntfcConnState = IntfcConnState.OTA_DETAILED_CALL_STATE_UNKNOWN;
        }

        Log.d("TelephonyUtil getDetailedState():" + detailedState + " mapped to IP2xIntfcConnState:" + ip2xIntfcConnState);
        return ip2xIntfcConnState;
    }

    /**
     * For example, 13 gives PDCP and 1 gives SNDCP, while 20 is absent and gives Link.Unknown. The
     * result is never null.
     */
    public static Link getLink(int networkType) {
        Link ip11LinkType = links.get(networkType);
        // Absent codes become Unknown, which keeps them apart from the explicit none entries for 0
        // and 11.
        if (ip11LinkType == null) {
            ip11LinkType = Link.Unknown;
        }

        Log.d("TelephonyUtil getNetworkType():" + networkType + " mapped to IP11LinkType:" + ip11LinkType);
        return ip11LinkType;
    }

    /**
     * For example, 19 gives NETWORK_TYPE_LTE_CA and 0 gives NETWORK_SUBTYPE_UNKNOWN.
     */
    public static NetSubType getNetSubType(int networkType) {
        NetSubType ip2xNetSubType = netSubTypes.get(networkType);
        if (ip2xNetSubType == null) {
            ip2xNetSubType = NetSubType.NETWORK_SUBTYPE_UNKNOWN;
        }

        Log.d("TelephonyUtil getNetworkType():" + networkType + " mapped to IP2xNetSubType:" + ip2xNetSubType);
        return ip2xNetSubType;
    }

    /**
     * For example, 1 gives NETWORK_TYPE_WIFI and 17 gives NETWORK_TYPE_VPN, while 12 falls to
     * NETWORK_TYPE_UNKNOWN. The result is never null.
     */
    public static NetType getNetType(int networkType) {
        NetType ip2xNetType = netTypes.get(networkType);
        if (ip2xNetType == null) {
            ip2xNetType = NetType.NETWORK_TYPE_UNKNOWN;
        }

        Log.d("TelephonyUtil getNetworkType():" + networkType + " mapped to IP2xNetType:" + ip2xNetType);
        return ip2xNetType;
    }

    /**
     * Only GERAN or UTRAN can come back for a listed code. For example, 3 gives UTRAN, while 13
     * and 20 both return IQ_ACCESS_TECH_NONE.
     */
    public static accessTech getAccessTech(int networkType) {
        accessTech tech = accessTechs.get(networkType);
        if (tech == null) {
            tech = accessTech.IQ_ACCESS_TECH_NONE;
        }

        Log.d("TelephonyUtil getNetworkType():" + networkType + " mapped to accessTech:" + tech);
        return tech;
    }

    /**
     * For example, 12 gives EVDO through the shared entry and 21 gives OTHER. The result is never
     * null.
     */
    public static radioMode getRadioMode(int networkType) {
        radioMode oRadioMode = radioModes.get(networkType);
        if (oRadioMode == null) {
            oRadioMode = radioMode.OTHER;
        }

        Log.d("TelephonyUtil getNetworkType(): " + networkType + " mapped to radioMode:" + oRadioMode);
        return oRadioMode;
    }

    /**
     * Collapses codes into generations. For example, 8 gives STATE_3G, 7 gives STATE_2G and 18
     * gives UNKNOWN.
     */
    public static RadioSvcState getServiceState(int networkType) {
        RadioSvcState oServiceState = serviceStates.get(networkType);
        if (oServiceState == null) {
            oServiceState = RadioSvcState.UNKNOWN;
        }

        Log.d("TelephonyUtil getNetworkType():" + networkType + " mapped to serviceState:" + oServiceState);
        return oServiceState;
    }

    /**
     * For example, 17 gives IQ_TECHNOLOGY_TD_SCDMA, 0 gives IQ_TECHNOLOGY_UNKNOWN, and an unlisted
     * code such as 25 gives IQ_TECHNOLOGY_OTHER. The result is never null.
     */
    public static TECHNOLOGY getTechnology(int networkType) {
        TECHNOLOGY oTechnologyType = technologies.get(networkType);
        if (oTechnologyType == null) {
            oTechnologyType = TECHNOLOGY.IQ_TECHNOLOGY_OTHER;
        }

        Log.d("TelephonyUtil getNetworkType():" + networkType + " mapped to ui08Type:" + oTechnologyType);
        return oTechnologyType;
    }
}
