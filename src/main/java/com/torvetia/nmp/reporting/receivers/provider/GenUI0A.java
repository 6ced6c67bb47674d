/*
 * Reports the display network type and override network type of one SIM slot as a UI0A record.
 * onDisplayInfoChanged converts the Android integers to payload enums through two fixed lookup
 * tables, stores the raw integers alongside them and submits at once. The query callback
 * registered in initialize resubmits the current record on request. Both paths lock this instance,
 * so a query never submits a half-filled record. cleanup unregisters with the id from initialize,
 * so initialize must run first.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import com.google.common.collect.ImmutableMap;
import com.torvetia.nmp.payload.OverrideNetworkType;
import com.torvetia.nmp.payload.TelephonyNetworkType;
import com.torvetia.nmp.payload.UI0A;
import com.torvetia.nmp.query.UI0A_Query;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

public class GenUI0A implements IMetricSource {

  /**
   * Slot number written into the record on every fillPayload call; the record carries no
   * subscription index until the first display-info change.
   */
  private int simSlot;
  private UI0A payload = new UI0A();
  private final UI0A_Query query = new UI0A_Query();
  /**
   * Id returned by registerRecord; cleanup hands it to unregisterCallback.
   */
  private long subscriptionId;
  private Client client;

  /**
   * Maps each TelephonyDisplayInfo override constant to the payload enum of the same name.
   * ImmutableMap.Builder.build throws on a repeated key, so an added entry whose constant equals
   * an existing one fails when the class loads.
   */
  private static final ImmutableMap<Integer, OverrideNetworkType>
      overrideNetworkTypes =
      new ImmutableMap.Builder<Integer, OverrideNetworkType>()
          .put(
              TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE,
              OverrideNetworkType.OVERRIDE_NETWORK_TYPE_NONE)
          .put(
              TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_CA,
              OverrideNetworkType.OVERRIDE_NETWORK_TYPE_LTE_CA)
          .put(
              TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO,
              OverrideNetworkType.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO)
          .put(
              TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA,
              OverrideNetworkType.OVERRIDE_NETWORK_TYPE_NR_NSA)
          .put(
              TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE,
              OverrideNetworkType.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE)
          .put(
              TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED,
              OverrideNetworkType.OVERRIDE_NETWORK_TYPE_NR_ADVANCED)
          .build();

  /**
   * Maps TelephonyManager network-type constants to payload enums; key 19 is written as a literal
   * and maps to NETWORK_TYPE_LTE_CA. The same repeated-key rule applies, so a new entry must not
   * reuse any key already present.
   */
  private static final ImmutableMap<Integer, TelephonyNetworkType>
      networkTypes =
      new ImmutableMap.Builder<Integer, TelephonyNetworkType>()
          .put(
              TelephonyManager.NETWORK_TYPE_UNKNOWN,
              TelephonyNetworkType.NETWORK_TYPE_UNKNOWN)
          .put(
              TelephonyManager.NETWORK_TYPE_GPRS,
              TelephonyNetworkType.NETWORK_TYPE_GPRS)
          .put(
              TelephonyManager.NETWORK_TYPE_EDGE,
              TelephonyNetworkType.NETWORK_TYPE_EDGE)
          .put(
              TelephonyManager.NETWORK_TYPE_UMTS,
              TelephonyNetworkType.NETWORK_TYPE_UMTS)
          .put(
              TelephonyManager.NETWORK_TYPE_CDMA,
              TelephonyNetworkType.NETWORK_TYPE_CDMA)
          .put(
              TelephonyManager.NETWORK_TYPE_EVDO_0,
              TelephonyNetworkType.NETWORK_TYPE_EVDO_0)
          .put(
              TelephonyManager.NETWORK_TYPE_EVDO_A,
              TelephonyNetworkType.NETWORK_TYPE_EVDO_A)
          .put(
              TelephonyManager.NETWORK_TYPE_1xRTT,
              TelephonyNetworkType.NETWORK_TYPE_1xRTT)
          .put(
              TelephonyManager.NETWORK_TYPE_HSDPA,
              TelephonyNetworkType.NETWORK_TYPE_HSDPA)
          .put(
              TelephonyManager.NETWORK_TYPE_HSUPA,
              TelephonyNetworkType.NETWORK_TYPE_HSUPA)
          .put(
              TelephonyManager.NETWORK_TYPE_HSPA,
              TelephonyNetworkType.NETWORK_TYPE_HSPA)
          .put(
              TelephonyManager.NETWORK_TYPE_IDEN,
              TelephonyNetworkType.NETWORK_TYPE_IDEN)
          .put(
              TelephonyManager.NETWORK_TYPE_EVDO_B,
              TelephonyNetworkType.NETWORK_TYPE_EVDO_B)
          .put(
              TelephonyManager.NETWORK_TYPE_LTE,
              TelephonyNetworkType.NETWORK_TYPE_LTE)
          .put(
              TelephonyManager.NETWORK_TYPE_EHRPD,
              TelephonyNetworkType.NETWORK_TYPE_EHRPD)
          .put(
              TelephonyManager.NETWORK_TYPE_HSPAP,
              TelephonyNetworkType.NETWORK_TYPE_HSPAP)
          .put(
              TelephonyManager.NETWORK_TYPE_GSM,
              TelephonyNetworkType.NETWORK_TYPE_GSM)
          .put(
              TelephonyManager.NETWORK_TYPE_TD_SCDMA,
              TelephonyNetworkType.NETWORK_TYPE_TD_SCDMA)
          .put(
              TelephonyManager.NETWORK_TYPE_IWLAN,
              TelephonyNetworkType.NETWORK_TYPE_IWLAN)
          .put(
              19,
              TelephonyNetworkType.NETWORK_TYPE_LTE_CA)
          .put(
              TelephonyManager.NETWORK_TYPE_NR,
              TelephonyNetworkType.NETWORK_TYPE_NR)
          .build();

  /**
   * Map lookups return null for a value absent from a table, so an unlisted type leaves the enum
   * field null while the raw field still records the integer. For example, a network type not
   * among the keys above is kept only in rawNetworkType.
   */
  private void fillPayload(TelephonyDisplayInfo displayInfo) {
    payload.setSubscriptionIndex(simSlot);
    payload.setNetworkType(networkTypes.get(displayInfo.getNetworkType()));
    payload.setOverrideNetworkType(overrideNetworkTypes.get(displayInfo.getOverrideNetworkType()));

    payload.setRawNetworkType(displayInfo.getNetworkType());
    payload.setRawOverrideNetworkType(displayInfo.getOverrideNetworkType());
  }

  private void submit() {
    Log.i("Submitting UI0A: " + payload.toString());
    client.submitRecord(payload);
  }

  public GenUI0A(final Client client, int slot) {
    simSlot = slot;
    this.client = client;
  }

  @Override
  public void initialize() {
    this.subscriptionId =
        client.registerRecord(query, new SwigCallback() {
          @Override
          public void call(ByteBuffer bb) {
            // Locks the outer GenUI0A rather than the callback object, the same monitor that
            // onDisplayInfoChanged holds, so a resubmit waits for any fill in progress. Before the
            // first display-info change this sends the record as constructed.
            synchronized (GenUI0A.this) {
              submit();
            }
          }
        });
  }

  @Override
  public void cleanup() {
    this.client.unregisterCallback(subscriptionId);
  }

  /**
   * Fill and submit run under one lock, so the record submitted is exactly the one just filled.
   */
  public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
    synchronized (this) {
      fillPayload(telephonyDisplayInfo);
      submit();
    }
  }

}
