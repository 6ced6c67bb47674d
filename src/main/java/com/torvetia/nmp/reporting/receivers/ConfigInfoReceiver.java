package com.torvetia.nmp.reporting.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.torvetia.nmp.payload.ConfigID;
import com.torvetia.nmp.query.ConfigID_Query;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

/**
 * Metric source that reports the ConfigID and Git info, updated from a
 * broadcast and submitted on query from the native framework.
 */
public class ConfigInfoReceiver implements IMetricSource {
  private final Context context;
  private final Client client;
  /**
   * Reported as "Unknown"/"Unknown" until the first CONFIG_INFO broadcast arrives.
   */
  private final ConfigID configId = new ConfigID("Unknown", "Unknown");
  private final ConfigID_Query configQuery = new ConfigID_Query();
  private final IntentFilter filter = new IntentFilter("com.torvetia.nmp.CONFIG_INFO");
  private final BroadcastReceiver receiver = new BroadcastReceiver(){
    @Override
    public void onReceive(Context context, Intent intent) {
      // A broadcast without an extra still overwrites the field, with "SideLoaded" or
      // "CodeNotUnderRevisionControl".
      synchronized (configId) {
        configId.setConfigId(intent.hasExtra("configId") ? intent.getStringExtra("configId") : "SideLoaded");
        configId.setGitTag(intent.hasExtra("gitInfo") ? intent.getStringExtra("gitInfo") : "CodeNotUnderRevisionControl");
        Log.d("ConfigID.submit " + configId.toString());
        // Each broadcast submits at once. Queries resubmit the last record received.
        client.submitRecord(configId);
      }
    }
  };
  private long queryHandle;
  /**
   * Create a new ConfigInfoReceiver from the provided parameters.
   *
   * @param context active app context.
   * @param client instance of the native framework client.
   */
  public ConfigInfoReceiver(Context context, Client client) {
    this.context = context;
    this.client = client;
  }
  @Override
  public void initialize() {
    // CONFIG_INFO comes from outside the app; apps targeting API 34 must pass an export flag.
    if (Build.VERSION.SDK_INT >= 33) {
      context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    } else {
      context.registerReceiver(receiver ,filter);
    }
    queryHandle = client.registerRecord(configQuery, new SwigCallback() {
      @Override
      public void call(ByteBuffer data)
      {
        synchronized (configId) {
          Log.d("ConfigID.query " + configId.toString());
          client.submitRecord(configId);
        }
      }
     });
  }
  @Override
  public void cleanup() {
    // Mirrors initialize(). unregisterReceiver throws IllegalArgumentException for a receiver that
    // was never registered, so this must follow initialize().
    context.unregisterReceiver(receiver);
    client.unregisterCallback(queryHandle);
  }
}
