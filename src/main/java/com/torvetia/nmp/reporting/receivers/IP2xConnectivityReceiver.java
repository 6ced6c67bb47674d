package com.torvetia.nmp.reporting.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;

import com.torvetia.nmp.payload.IP21;
import com.torvetia.nmp.payload.IP22;
import com.torvetia.nmp.payload.IP23;
import com.torvetia.nmp.payload.NetSubType;
import com.torvetia.nmp.payload.NetType;
import com.torvetia.nmp.query.IP21_Query;
import com.torvetia.nmp.query.IP23_Query;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.reporting.TelephonyUtil;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This is the source for all IP2x metric events.
 * It registers a {@link BroadcastReceiver} for connectivity changes,
 * reports IP21/IP22/IP23 metrics from them and answers IP21/IP23
 * queries from the native framework.
 */
public class IP2xConnectivityReceiver implements IMetricSource {

  private enum State {
    ATTEMPTING,
    COMPLETE,
    INACTIVE
  }

  /**
   * Simple class to keep track of metric states and dispatching criteria.
   */
  private static class IP2xState {
    /**
     * Starts INACTIVE, so a disconnect seen before any connect sends no IP22.
     */
    public State state = State.INACTIVE;
    /**
     * -1 matches no DetailedState ordinal, so the first state seen for a network always sends
     * IP23.
     */
    public int lastDetailedState = -1;
  }

  private Context context;
  private Client client;
  /**
   * The payloads are reused and overwritten for each report. The IP21 query returns whichever IP21
   * was built last.
   */
  private IP21 ip21Payload = new IP21();
  private IP22 ip22Payload = new IP22();
  private IP23 ip23Payload = new IP23();

  private IP21_Query ip21Query = new IP21_Query();
  private IP23_Query ip23Query = new IP23_Query();
  private BroadcastReceiver connectivityReceiver;
  private long ip21QueryHandle;
  private long ip23QueryHandle;
  /**
   * Keyed by makeKey(type, subtype). Entries are never removed, so a network keeps its state
   * across disconnects.
   */
  private Map<Long, IP2xState> states = Collections.synchronizedMap(new HashMap<Long, IP2xState>());


  /**
   * Create a new IP2xConnectivityReceiver on the provided context and client.
   *
   * @param context the active context.
   * @param client the instance of native framework client.
   */
  public IP2xConnectivityReceiver(Context context, Client client) {
    this.client = client;
    this.context = context;
    this.connectivityReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        Log.d("IP2xConnectivityReceiver onReceive " + intent.toString());
        handleIntent(intent);
      }
    };

    Log.d("IP2xConnectivityReceiver Created");
  }

  /**
   * Converts the provided type and subtype into a usable key.
   *
   * @param type the int connection type.
   * @param subType the int connection subtype.
   * @return a key to represent the specified type and subtype.
   */
  private long makeKey(int type, int subType) {
    // Type goes in the high 32 bits and subtype in the low 32. Masking stops a negative subtype
    // from sign-extending over the type. E.g. type 1, subtype 13 gives 0x000000010000000D.
    return (((long) type << 32) & 0xFFFFFFFF00000000L) | ((long) subType & 0x00000000FFFFFFFFL);
  }

  /**
   * Reports the IP21 metric for the given identity, unless its state is
   * already complete.
   *
   * @param id the identity to IP2x event to be reported.
   */
  private void reportIp21(long id) {
    IP2xState ip2xState = getState(id);
    // IP21 goes out once per connection, because only reportIp22 moves the state off COMPLETE.
    if (ip2xState.state == State.COMPLETE) {
      // Don't send IP21 if already reported
      return;
    }
    ip2xState.state = State.COMPLETE;

    int net_type = getType(id);
    ip21Payload.setRawLNetType(net_type);
    ip21Payload.setLNetType(TelephonyUtil.getNetType(net_type));

    int net_subtype = getSubtype(id);
    ip21Payload.setRawLNetSubType(net_subtype);
    ip21Payload.setLNetSubType(TelephonyUtil.getNetSubType(net_subtype));

    Log.d("IP2xConnectivityReceiver submitting IP21: " + ip21Payload);
    client.submitRecord(ip21Payload);
  }

  /**
   * handle the received broadcast intent and process for IP2x status.
   */
  private synchronized void handleIntent(Intent i) {
    // Either extra may be absent, and processNetworkInfo ignores null.
    NetworkInfo networkInfo = i.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
    processNetworkInfo(networkInfo);
    networkInfo = i.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
    processNetworkInfo(networkInfo);
    // Also check all networks known to the system
    scanActiveNetworks();
  }

  /**
   * Reports the IP23 metric for the given identity when its detailed state
   * differs from the last one seen.
   *
   * @param workingState the current detailed state of the network.
   * @param id the identity to IP2x event to be reported.
   */
  private void reportIp23(DetailedState workingState, long id) {
    IP2xState ip2xState = getState(id);
    int workingOrdinal = workingState.ordinal();
    Log.d("IP2xConnectivityReceiver IP23 state seen:" + workingState.name() + " ord:" + workingOrdinal + " last State:" + ip2xState.lastDetailedState);
    // Ordinals are compared, so a repeated broadcast with the same detailed state sends nothing.
    if (workingOrdinal == ip2xState.lastDetailedState){
      // No change in state
      return;
    }
    ip2xState.lastDetailedState = workingOrdinal;
    int net_type = getType(id);
    ip23Payload.setRawLNetType(net_type);
    ip23Payload.setLNetType(TelephonyUtil.getNetType(net_type));

    int net_subtype = getSubtype(id);
    ip23Payload.setRawLNetSubType(net_subtype);
    ip23Payload.setLNetSubType(TelephonyUtil.getNetSubType(net_subtype));
    ip23Payload.setRawLIntfcConnState(workingOrdinal);
    ip23Payload.setLIntfcConnState(TelephonyUtil.mapDetailedState(workingState));

    Log.d("IP2xConnectivityReceiver submitting IP23: " + ip23Payload);
    client.submitRecord(ip23Payload);
  }

  /**
   * Builds the key of the provided {@link NetworkInfo} and handles its detailed state.
   *
   * @param networkInfo the info
   */
  private void processNetworkInfo(NetworkInfo networkInfo) {
    if (networkInfo != null) {
      // getType and getSubtype recover both values from this key for the payload fields.
      long key = makeKey(networkInfo.getType(), networkInfo.getSubtype());
      Log.d("IP2xConnectivityReceiver IP2x type:" + networkInfo.getType() + " subtype:" + networkInfo.getSubtype() + " subName:"
          + networkInfo.getSubtypeName());
      handleDetailedState(networkInfo, key);
    }
  }

  /**
   * Reports IP23 for the detailed state and IP21 or IP22 depending on it.
   *
   * @param i the {@link NetworkInfo} to process.
   * @param id the identity to IP2x event to be reported.
   */
  private void handleDetailedState(NetworkInfo i, long id) {
    DetailedState workingState = i.getDetailedState();
    // Submit IP23 upon each state change.
    reportIp23(workingState, id);
    // IP23 for a transition is always sent before IP21 or IP22.
    switch (workingState) {
      case OBTAINING_IPADDR:
      case SCANNING:
      case AUTHENTICATING:
      case CONNECTING:
        break;
      case CONNECTED:
        Log.d("IP2xConnectivityReceiver check IP21");
        reportIp21(id);
        break;
      case IDLE:
      case FAILED:
      case DISCONNECTED:
      case SUSPENDED:
        Log.d("IP2xConnectivityReceiver check IP20");
        // Only reported if the network was not already inactive
        reportIp22(id);
        break;
      // Any other detailed state only gets IP23 and leaves the connect state unchanged.
      default:
        Log.d("IP2xConnectivityReceiver State beyond GingerBread not supported:" + workingState.name());
        break;
    }
  }

  /**
   * Reports the IP22 metric for the given identity, unless its state is
   * already inactive.
   *
   * @param id the identity to IP2x event to be reported.
   */
  private void reportIp22(long id) {
    IP2xState ip2xState = getState(id);
    // Pairs with reportIp21: IP22 is sent once when a COMPLETE network goes down.
    if (ip2xState.state == State.INACTIVE) {
      // Already inactive, do nothing
      return;
    }
    ip2xState.state = State.INACTIVE;
    int net_type = getType(id);
    ip22Payload.setRawLNetType(net_type);
    ip22Payload.setLNetType(TelephonyUtil.getNetType(net_type));

    int net_subtype = getSubtype(id);
    ip22Payload.setRawLNetSubType(net_subtype);
    ip22Payload.setLNetSubType(TelephonyUtil.getNetSubType(net_subtype));

    Log.d("IP2xConnectivityReceiver submitting IP22: " + ip22Payload);
    client.submitRecord(ip22Payload);
  }

  /**
   * Returns the {@link IP2xState} stored for the given id.
   * If one does not exist, will create and store a new {@link IP2xState}.
   *
   * @param id the identity to fetch or create
   * @return the existing or newly created state
   */
  private IP2xState getState(long id) {
    IP2xState state;
    if (!states.containsKey(id)) {
      state = new IP2xState();
      states.put(id, state);
      Log.d("IP2xConnectivityReceiver IP2x first instance of id: " + id);
    } else {
      state = states.get(id);
    }

    return state;
  }

  /**
   * Gets the subtype stored in the low 32 bits of the provided key.
   */
  private int getSubtype(long key) {
    return (int) (key & 0x00000000FFFFFFFFL);
  }

  /**
   * gets all running networks and triggers report for each.
   */
  private void scanActiveNetworks() {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm != null) {
      // The system list may include networks the broadcast did not mention, so each one is checked
      // as well.
      NetworkInfo[] nis = cm.getAllNetworkInfo();
      for (NetworkInfo ni : nis) {
        processNetworkInfo(ni);
      }
    }
  }

  /**
   * Gets the type stored in the high 32 bits of the provided key.
   */
  private int getType(long key) {
    // Arithmetic shift then mask; the int cast restores the signed type. E.g. key
    // 0xFFFFFFFF00000000 gives -1.
    return (int) (key >> 32 & 0x00000000FFFFFFFFL);
  }

  /**
   * Resets the IP21 payload to the unknown enumerations.
   */
  private void resetDefaults() {
    // Apply default Unknowns
    NetType type = NetType.NETWORK_TYPE_UNKNOWN;
    // The value fields hold the ordinals of the unknown enum entries.
    ip21Payload.setRawLNetType(type.ordinal());
    ip21Payload.setLNetType(type);

    NetSubType subtype = NetSubType.NETWORK_SUBTYPE_UNKNOWN;
    ip21Payload.setRawLNetSubType(subtype.ordinal());
    ip21Payload.setLNetSubType(subtype);
  }

  /**
   * Resets the last seen detailed state of all known networks so that IP23
   * is reported again on the next scan.
   */
  private void markStale() {
    for (IP2xState state : states.values()) {
      // Forces IP23 for every network on the next scan. IP21 and IP22 state is untouched, so those
      // are not resent.
      state.lastDetailedState = -1;
    }
  }

  /**
   * Called on an IP23 query to report the current IP23 state of all
   * networks again.
   */
  private synchronized void refreshAll() {
    // Marking stale overrides internal flag
    markStale();
    scanActiveNetworks();
  }

  /**
   * Initialize the IP21/IP23 related components which includes:
   * <ul>
   *   <li>Query Handler Registration</li>
   *   <li>Broadcast Intent Filter registration</li>
   * </ul>
   */
  @Override
  public void initialize() {
    // An IP21 query before any connection report returns unknown type and subtype.
    resetDefaults();
    ip21QueryHandle = client.registerRecord(ip21Query, new SwigCallback() {
      @Override
      public synchronized void call(ByteBuffer data) {
        synchronized (IP2xConnectivityReceiver.this) {
          Log.d("Querying IP21 metric: " + ip21Payload);
          client.submitRecord(ip21Payload);
        }
      }
    });

    ip23QueryHandle = client.registerRecord(ip23Query, new SwigCallback() {
      @Override
      public synchronized void call(ByteBuffer data) {
        Log.d("Querying IP23 metric: ");
        // An IP23 query resends the current state of every network rather than one cached record.
        refreshAll();
      }
    });


    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    context.registerReceiver(connectivityReceiver, filter);
    Log.d("IP2xConnectivityReceiver registered");
  }

  /**
   * clean up the components
   */
  @Override
  public void cleanup() {
    client.unregisterCallback(ip21QueryHandle);
    client.unregisterCallback(ip23QueryHandle);
    context.unregisterReceiver(this.connectivityReceiver);
    Log.d("IP2xConnectivityReceiver unregistered");
  }
}
