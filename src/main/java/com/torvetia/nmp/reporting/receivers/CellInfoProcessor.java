package com.torvetia.nmp.reporting.receivers;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import com.torvetia.nmp.payload.LR01;
import com.torvetia.nmp.reporting.receivers.provider.GenCellInfos;
import com.torvetia.nmp.reporting.receivers.provider.GenLC80;
import com.torvetia.nmp.reporting.receivers.provider.GenLC81;
import com.torvetia.nmp.reporting.receivers.provider.GenLC82;
import com.torvetia.nmp.reporting.receivers.provider.GenLC83;
import com.torvetia.nmp.reporting.receivers.provider.GenLC84;
import com.torvetia.nmp.reporting.receivers.provider.GenLC90;
import com.torvetia.nmp.reporting.receivers.provider.GenLC91;
import com.torvetia.nmp.reporting.receivers.provider.GenLC92;
import com.torvetia.nmp.reporting.receivers.provider.GenLC93;
import com.torvetia.nmp.reporting.receivers.provider.GenLC94;
import com.torvetia.nmp.reporting.receivers.provider.GenRF80;
import com.torvetia.nmp.reporting.receivers.provider.GenRF81;
import com.torvetia.nmp.reporting.receivers.provider.GenRF82;
import com.torvetia.nmp.reporting.receivers.provider.GenRF83;
import com.torvetia.nmp.reporting.receivers.provider.GenRF84;
import com.torvetia.nmp.reporting.receivers.provider.GenRF90;
import com.torvetia.nmp.reporting.receivers.provider.GenRF91;
import com.torvetia.nmp.reporting.receivers.provider.GenRF92;
import com.torvetia.nmp.reporting.receivers.provider.GenRF93;
import com.torvetia.nmp.reporting.receivers.provider.GenRF94;
import com.torvetia.nmp.reporting.receivers.provider.TowerMetricPayloadProvider;
import com.torvetia.nmp.service.PermissionHelper;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Class that processes received CellInfo's and reports the resulting
 * {@link TowerMetricPayloadProvider}'s to the {@link Client}.
 */
public class CellInfoProcessor {
  /**
   * Static monitor shared by all instances. It guards the static cellTimestamps map and the
   * providers, whose cell info and id are set and then read back within one block.
   */
  private static final Object lock = new Object();

  /**
   * Keyed by the cell id taken from the LC provider. value[0] is compared with the RF provider's
   * id, and value[1] is a millisecond timestamp checked by isExpired.
   */
  private static HashMap<Long, Long[]> cellTimestamps = new HashMap<>();

  private Client client;
  private int phoneId;
  private Context context;
  private TelephonyManager telephonyManager;
  private Set<MetricRegister> registers = new HashSet<>();
  private Map<String, TowerMetricPayloadProvider> providers;
  private CellInfoUpdater cellInfoUpdater;
  private GenCellInfos cellInfoGenerator = new GenCellInfos();

  /**
   * Construct a new CellInfoProcessor populated with all necessary details.
   *
   * @param client    client into the native framework.
   * @param phoneId  user's current phone id.
   * @param context   application context.
   * @param telephonyManager the manger of cell info
   * @param cellInfoUpdater used to force cell info updates on query.
   */
  CellInfoProcessor(Client client, int phoneId, Context context, TelephonyManager telephonyManager, CellInfoUpdater cellInfoUpdater) {
    this.client = client;
    this.phoneId = phoneId;
    this.context = context;
    this.telephonyManager = telephonyManager;
    this.cellInfoUpdater = cellInfoUpdater;

    initProviderMap();
  }

  /**
   * Handle the contents of the provided {@link CellInfo}, submitting the
   * resulting {@link TowerMetricPayloadProvider}'s to the client instance.
   *
   * @param cellInfo the newly received {@link CellInfo}.
   */
  private void processInfo(CellInfo cellInfo) {
    synchronized (lock) {
      // Keys are the simple class name + isRegistered + "LC" or "RF", e.g. "CellInfoLtetrueLC".
      // Registered and unregistered cells therefore use different providers.
      TowerMetricPayloadProvider lcProvider = providers.get(cellInfo.getClass().getSimpleName() + cellInfo.isRegistered() + "LC");
      TowerMetricPayloadProvider rfProvider = providers.get(cellInfo.getClass().getSimpleName() + cellInfo.isRegistered() + "RF");
      // Cell types with no provider, such as NR below API 29 or any other CellInfo subclass, are
      // skipped.
      if (lcProvider == null || rfProvider == null)
      {
        return;
      }
      lcProvider.setCellInfo(cellInfo);
      rfProvider.setCellInfo(cellInfo);
      long cellId = lcProvider.getId();
      long ts = rfProvider.getId();
      // The id is narrowed to int, so a value past the int range wraps, e.g. 4294967297L becomes
      // 1. The timestamp lookup below still uses the long value.
      int c_id = (int)cellId;
      lcProvider.setId(c_id);
      rfProvider.setId(c_id);
      // With no entry for the cell, both LC and RF are submitted. With an entry whose value[0]
      // equals ts, nothing is sent. Otherwise only RF is sent.
      Long[] metaInfo = cellTimestamps.get(cellId);
      if (metaInfo == null) {
        submit(lcProvider.getPayload());
      } else if (ts == metaInfo[0]) {
        // RF data unchanged since it was recorded
        return;
      }
      cellTimestamps.put(cellId, new Long[]{ts, currentTimeMillis()});
      submit(rfProvider.getPayload());
    }
  }

  /**
   * Submit the provided {@link SpecificRecordBase} and log the event.
   *
   * @param record the record to submit.
   */
  private void submit(SpecificRecordBase record) {
    Log.d("Submitting " + record.getSchema().getName() + ": " + record.toString());
    client.submitRecord(record);
  }

  /**
   * Populate the {@code providers} map with the LC and RF payload providers
   * for each cell type and registration state.
   */
  private void initProviderMap() {
    Log.d("CellInfoProcessor initialMap");
    // Filled locally and then published as an unmodifiable map, so readers never see it half built
    // or changed later.
    Map<String, TowerMetricPayloadProvider> payloadProviders = new HashMap<>();
    // Registered cells use the 8x providers and unregistered cells the 9x ones. The last digit
    // follows the radio: 0 CDMA, 1 WCDMA, 2 GSM, 3 LTE, 4 NR.
    payloadProviders.put(CellInfoCdma.class.getSimpleName() + "trueLC", new GenLC80(this.phoneId));
    payloadProviders.put(CellInfoCdma.class.getSimpleName() + "trueRF", new GenRF80(this.phoneId));
    payloadProviders.put(CellInfoCdma.class.getSimpleName() + "falseLC", new GenLC90(this.phoneId));
    payloadProviders.put(CellInfoCdma.class.getSimpleName() + "falseRF", new GenRF90(this.phoneId));
    payloadProviders.put(CellInfoWcdma.class.getSimpleName() + "trueLC", new GenLC81(this.phoneId));
    payloadProviders.put(CellInfoWcdma.class.getSimpleName() + "trueRF", new GenRF81(this.phoneId));
    payloadProviders.put(CellInfoWcdma.class.getSimpleName() + "falseLC", new GenLC91(this.phoneId));
    payloadProviders.put(CellInfoWcdma.class.getSimpleName() + "falseRF", new GenRF91(this.phoneId));
    payloadProviders.put(CellInfoGsm.class.getSimpleName() + "trueLC", new GenLC82(this.phoneId));
    payloadProviders.put(CellInfoGsm.class.getSimpleName() + "trueRF", new GenRF82(this.phoneId));
    payloadProviders.put(CellInfoGsm.class.getSimpleName() + "falseLC", new GenLC92(this.phoneId));
    payloadProviders.put(CellInfoGsm.class.getSimpleName() + "falseRF", new GenRF92(this.phoneId));
    payloadProviders.put(CellInfoLte.class.getSimpleName() + "trueLC", new GenLC83(this.phoneId));
    payloadProviders.put(CellInfoLte.class.getSimpleName() + "trueRF", new GenRF83(this.phoneId));
    payloadProviders.put(CellInfoLte.class.getSimpleName() + "falseLC", new GenLC93(this.phoneId));
    payloadProviders.put(CellInfoLte.class.getSimpleName() + "falseRF", new GenRF93(this.phoneId));
    // CellInfoNr exists only from API 29 (Q), so it is referenced only above P.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
      Log.d("CellInfoProcessor initialMap: adding NR(5G)");
      payloadProviders.put(CellInfoNr.class.getSimpleName() + "trueLC", new GenLC84(this.phoneId));
      payloadProviders.put(CellInfoNr.class.getSimpleName() + "trueRF", new GenRF84(this.phoneId));
      payloadProviders.put(CellInfoNr.class.getSimpleName() + "falseLC", new GenLC94(this.phoneId));
      payloadProviders.put(CellInfoNr.class.getSimpleName() + "falseRF", new GenRF94(this.phoneId));
    }
    providers = Collections.unmodifiableMap(payloadProviders);
  }

  /**
   * Clean out outdated timestamps from collected RF metric map.
   */
  private void expireStaleEntries() {
    synchronized (lock) {
      // Entries are removed through the iterator, because removing from the HashMap during the
      // walk would throw ConcurrentModificationException.
      Iterator<Map.Entry<Long, Long[]>> iterator = cellTimestamps.entrySet().iterator();

      while (iterator.hasNext()) {
        Map.Entry<Long, Long[]> entry = iterator.next();
        if (isExpired(entry.getValue()[1])) {
          iterator.remove();
        }
      }
    }
  }

  /**
   * process cell info from TelephonyManager
   * @param telephonyManager Android TelephonyManager
   */
  public void processFromManager(TelephonyManager telephonyManager) {
    if (telephonyManager != null) {
      try {
        // getAllCellInfo needs location permission. A SecurityException is logged and handed to
        // PermissionHelper instead of propagating.
        processCellInfoList(telephonyManager.getAllCellInfo());
      } catch(SecurityException e){
        Log.e("CellInfoProcessor is missing Location permission: ", e);
        PermissionHelper.checkPermissions(context, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
      }
    } else {
      Log.w("CellInfoProcessor TelephonyManager is null..");
    }

  }

  /**
   * process a list of cell info
   * @param cellInfos list of cell info
   */
  public void processCellInfoList(List<CellInfo> cellInfos) {
    // LR01 receives the list as given, even when it is null. The null check below only guards the
    // per-cell loop.
    cellInfoGenerator.submit(client, cellInfos, phoneId);
    if (cellInfos != null) {
      for (CellInfo info : cellInfos) {
        if (info != null) {
          this.processInfo(info);
        }
      }
    }
    // Runs after every batch so that entries older than two hours stop suppressing RF reports.
    expireStaleEntries();
  }

  /**
   * Check to see if the specified timestamp is more than two hours older
   * than the current system timestamp.
   *
   * @param timestamp the timestamp to check for expiration.
   * @return true if the timestamp has expired.
   */
  public boolean isExpired(Long timestamp) {
    // 7200000 ms is 2 h. For example, a timestamp of 1000 expires once the clock is past 7201000.
    return (timestamp + 7200000L) < currentTimeMillis();
  }

  /**
   * Clear all internal timestamps collected on RF metrics.
   */
  public void clearTimestamps() {
    synchronized (lock) {
      cellTimestamps.clear();
    }
  }

  /**
   * Return the current system timestamp in milliseconds.
   *
   * @return the current system timestamp in milliseconds.
   */
  public long currentTimeMillis() {
    // isExpired reads the clock through this method, so overriding it changes expiry.
    return System.currentTimeMillis();
  }

  /**
   * Register both Cell Tower(LC) metrics as well as site info metrics with
   * the {@code client}.
   */
  public void registerMetrics() {
    // One register per provider key, up to 20 with NR, plus one for LR01 below.
    for (String schema : providers.keySet()) {
      registers.add(new MetricRegister(schema, providers.get(schema)));
    }
    registers.add(new MetricRegister(LR01.getClassSchema().getName(), cellInfoGenerator));
  }

  /**
   * Unregister ourself from all previously registered metrics to stop
   * further query events.
   */
  public void unregisterMetrics() {
    for (MetricRegister register : registers) {
      register.unregister();
    }

    // Cleared so that a second call does not unregister the same handles again.
    registers.clear();
  }

  /**
   * Internal class that binds a schema source and handles incoming queries
   * from the native framework against this metric.
   */
  class MetricRegister {
    private String key;
    private String schemaName;
    private long handle;

    /**
     * Create a new MetricRegister from the provided parameters.
     *
     * @param source the provider key.
     * @param provider the provider that generates records of this type.
     */
    MetricRegister(String source, TowerMetricPayloadProvider provider) {
      key = source;
      // The query buffer passed to the callback is ignored. Every call reads the cell info again.
      handle = client.registerRecord(provider.getQuery(), new SwigCallback() {
        @Override
        public void call(ByteBuffer data) {
          // requestCellInfoUpdate only exists from API 29, and CellInfoUpdater has no wrapper
          // below it. The update arrives asynchronously, so the query below may still see the
          // previous cell info.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // force a cell info update if API level supports it
            cellInfoUpdater.updateCellInfo(context, telephonyManager);
          }
          query();
        }
      });

      // Name of the schema this register answers for. query() and submitInfo() branch on it.
      schemaName = provider.getPayload().getSchema().getName();
    }

    /**
     * Query the {@code telephonyManager} with respect to the current schema
     * of this source.
     */
    void query() {
      if (telephonyManager != null) {
        try {
          List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
          // The LR01 register reports the whole list. Every other register reports only the cells
          // whose class and registration state match its key.
          if (schemaName.equals(LR01.getClassSchema().getName())) {
            cellInfoGenerator.submit(client, cellInfos, phoneId);
          } else if (cellInfos != null) {
            for (CellInfo info : cellInfos) {
              // The key contains the class name plus "true" or "false", so the LC and RF registers
              // of one cell type match the same cells.
              if (info != null && key.contains(info.getClass().getSimpleName() + info.isRegistered())) {
                submitInfo(info);
              }
            }
          }
          expireStaleEntries();
        } catch (SecurityException e) {
          Log.e("CellInfoProcessor is missing Location permission: ", e);
          PermissionHelper.checkPermissions(context, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
      } else {
        Log.w("CellInfoProcessor TelephonyManager is null..");
      }
    }

    /**
     * Submit the {@link CellInfo} within the provider of this source.
     *
     * @param info the new {@link CellInfo} to submit.
     */
    void submitInfo(CellInfo info) {
      synchronized (lock) {
        Log.d("Querying " + schemaName);
        TowerMetricPayloadProvider lcProvider = providers.get(info.getClass()
          .getSimpleName() + info.isRegistered() + "LC");
        TowerMetricPayloadProvider rfProvider = providers.get(info.getClass().getSimpleName() + info.isRegistered() + "RF");
        if (lcProvider == null || rfProvider == null){
          return;
        }
        lcProvider.setCellInfo(info);
        rfProvider.setCellInfo(info);
        // Narrowed to int, the same way as in processInfo.
        int cellId = (int) lcProvider.getId();
        lcProvider.setId(cellId);
        rfProvider.setId(cellId);
        // LC or RF is chosen from the schema name. No timestamp check applies here, so every query
        // resubmits.
        if (schemaName.contains("LC")) {
          submit(lcProvider.getPayload());
        } else {
          submit(rfProvider.getPayload());
        }
      }
    }

    /**
     * Unregister self from the native framework.
     */
    void unregister() {
      client.unregisterCallback(handle);
    }
  }
}
