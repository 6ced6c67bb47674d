/*
 * Reports the default network's link bandwidth, handle and transport types as an NP01 record. A
 * default-network callback submits a record whenever the platform reports changed capabilities,
 * and a client query rereads the active network and submits again. Both paths end in the
 * synchronized updateMetric, which reuses one NP01 and one transport list. initialize sets
 * connectivityManager, which the query callback and cleanup rely on, so it must run first.
 */
package com.torvetia.nmp.reporting.receivers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.common.collect.ImmutableMap;
import com.torvetia.nmp.payload.NP01;
import com.torvetia.nmp.payload.NetworkTransportType;
import com.torvetia.nmp.query.NP01_Query;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class NP01ConnectivityReceiver implements IMetricSource {
  /**
   * Only transports listed here are reported; any others the network has are ignored. Guava's
   * ImmutableMap iterates in insertion order, so a VPN over WiFi yields TRANSPORT_WIFI then
   * TRANSPORT_VPN.
   */
  private static final ImmutableMap<Integer, NetworkTransportType> TRANSPORT_TYPE_MAP =
      new ImmutableMap.Builder<Integer, NetworkTransportType>()
          .put(NetworkCapabilities.TRANSPORT_CELLULAR, NetworkTransportType.TRANSPORT_CELLULAR)
          .put(NetworkCapabilities.TRANSPORT_WIFI, NetworkTransportType.TRANSPORT_WIFI)
          .put(NetworkCapabilities.TRANSPORT_BLUETOOTH, NetworkTransportType.TRANSPORT_BLUETOOTH)
          .put(NetworkCapabilities.TRANSPORT_ETHERNET, NetworkTransportType.TRANSPORT_ETHERNET)
          .put(NetworkCapabilities.TRANSPORT_VPN, NetworkTransportType.TRANSPORT_VPN)
          .put(NetworkCapabilities.TRANSPORT_WIFI_AWARE, NetworkTransportType.TRANSPORT_WIFI_AWARE)
          .put(NetworkCapabilities.TRANSPORT_LOWPAN, NetworkTransportType.TRANSPORT_LOWPAN)
          .build();

  private Client client;
  private Context context;
  private NP01 np01 = new NP01();
  private NP01_Query np01Query = new NP01_Query();

  /**
   * Reused across updates and cleared at the start of each one.
   */
  List<NetworkTransportType> transportTypes = new ArrayList<>();
  private ConnectivityManager connectivityManager;
  /**
   * Handle from registerRecord, passed back to unregisterCallback in cleanup.
   */
  private long callbackHandle;

  public NP01ConnectivityReceiver(Context context, Client client) {
    this.client = client;
    this.context = context;
  }

  private ConnectivityManager.NetworkCallback networkCallback =
      new ConnectivityManager.NetworkCallback() {
        @Override
        public synchronized void onCapabilitiesChanged(
            Network network, NetworkCapabilities networkCapabilities) {
          // This method's own lock is the callback object. It is updateMetric's lock on the
          // receiver that serializes this path with the query path.
          updateMetric(network, networkCapabilities);
        }
      };

  private synchronized void updateMetric(
      Network network, NetworkCapabilities networkCapabilities) {
    // A missing network or capabilities still produces a submitted record, with zero bandwidths
    // and a null handle and transports, for example when a query finds no active network.
    if ((network == null) || (networkCapabilities == null)) {
      np01.setLinkDownstreamBandwidthKbps(0);
      np01.setLinkUpstreamBandwidthKbps(0);
      np01.setNetworkHandle(null);
      np01.setSupportedTransportTypes(null);
    } else {
      np01.setLinkDownstreamBandwidthKbps(
          networkCapabilities.getLinkDownstreamBandwidthKbps());
      np01.setLinkUpstreamBandwidthKbps(
          networkCapabilities.getLinkUpstreamBandwidthKbps());
      np01.setNetworkHandle(network.getNetworkHandle());
      // Clearing keeps transports of an earlier network from carrying over.
      transportTypes.clear();

      for (int transport : TRANSPORT_TYPE_MAP.keySet()) {
        if (networkCapabilities.hasTransport(transport)) {
          transportTypes.add(TRANSPORT_TYPE_MAP.get(transport));
        }
      }

      np01.setSupportedTransportTypes(transportTypes);
    }

    Log.d("Submitting metric NP01: " + np01.toString());
    // Every update is submitted, whether or not anything changed.
    client.submitRecord(np01);
  }

  @Override
  public void initialize() {
    connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    // registerDefaultNetworkCallback requires API level 24 or later.
    connectivityManager.registerDefaultNetworkCallback(networkCallback);

    callbackHandle =
        client.registerRecord(
            np01Query,
            new SwigCallback() {
              @Override
              public synchronized void call(ByteBuffer data) {

                Log.d("Querying NP01 metric: ");

                // getActiveNetwork returns null when no network is active, and the capabilities
                // lookup is then skipped.
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities =
                    (network == null)
                        ? null
                        : connectivityManager.getNetworkCapabilities(network);
                updateMetric(network, networkCapabilities);
              }
            });

    Log.d("NP01 Connectivity receiver registered");
  }

  @Override
  public void cleanup() {
    // Uses the manager stored by initialize, so cleanup must follow it.
    connectivityManager.unregisterNetworkCallback(networkCallback);
    client.unregisterCallback(callbackHandle);

    Log.d("NP01 Connectivity receiver unregistered");
  }
}
