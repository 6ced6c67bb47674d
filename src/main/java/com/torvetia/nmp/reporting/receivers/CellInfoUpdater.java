package com.torvetia.nmp.reporting.receivers;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import com.torvetia.nmp.service.PermissionHelper;
import com.torvetia.nmp.util.Log;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Wrapper class that forces an update to {@link TelephonyManager}.
 * The update is only available on API 29 and above.
 */
public class CellInfoUpdater {

  /**
   * Stays null below API 29, where requestCellInfoUpdate does not exist.
   */
  private CellInfoUpdaterWrapper wrapper = null;

  public CellInfoUpdater() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      wrapper = new CellInfoUpdaterWrapper();
    }
  }

  /**
   * Wrapper class that uses new APIs to force an update to the
   * telephony framework.
   */
  private class CellInfoUpdaterWrapper {
    /**
     * Set when a request goes out and cleared when onCellInfo or onError arrives or the request
     * throws, so at most one request is outstanding.
     */
    private volatile boolean requestPending = false;
    private long lastRequestMillis = 0;
    /**
     * Runs the callback on whichever thread delivers it, without a hand-off.
     */
    private Executor directExecutor = new Executor() {
      @Override
      public void execute(Runnable r) { r.run(); }
    };
    private TelephonyManager.CellInfoCallback cellInfoCallback = new TelephonyManager.CellInfoCallback() {
      @Override
      public synchronized void onCellInfo(List<CellInfo> cellInfo) {
        Log.d("CellInfoUpdater: got new cellInfo with " + cellInfo.size() + " infos");
        requestPending = false;
      }

      @Override
      public void onError(int errorCode, Throwable detail) {
        Log.w("CellInfoUpdater: cellInfo update failed with error " + errorCode);
        requestPending = false;
      }
    };

    public CellInfoUpdaterWrapper() {
    };

    public synchronized void requestUpdate(Context context, TelephonyManager telephonyManager) {
      if (requestPending) {
        return;
      }
      // For example, with the last request at 1000 ms, a call at 1150 is dropped and a call at
      // 1201 is sent.
      long now = System.currentTimeMillis();
      // at most one request every 200 ms
      if (now - lastRequestMillis > 200L) {
        Log.d("CellInfoUpdater: request CellInfo update");
        requestPending = true;
        lastRequestMillis = now;
        if (telephonyManager != null) {
          try {
            telephonyManager.requestCellInfoUpdate(directExecutor, cellInfoCallback);
          } catch (SecurityException e) {
            Log.e("CellInfoUpdater is missing ACCESS_FINE_LOCATION: ", e);
            requestPending = false;
            PermissionHelper.checkPermissions(context, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
          } catch (Exception e) {
            Log.e("CellInfoUpdater encountered exception from requestCellInfoUpdate: ", e);
            requestPending = false;
          }
        } else {
          Log.w("CellInfoUpdater TelephonyManager is null..");
        }
      }

    }
  }

  /**
   * wrapper is null below API 29, so this must only be called on API 29 and above.
   * CellInfoProcessor checks the level before calling.
   */
  public synchronized void updateCellInfo(Context context, TelephonyManager telephonyManager) {
    if (telephonyManager != null) {
      wrapper.requestUpdate(context, telephonyManager);
    } else {
      Log.w("CellInfoUpdater TelephonyManager is null..");
    }
  }
}
