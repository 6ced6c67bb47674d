/*
 * Logs each broadcast Intent's action and hands the Intent to Processor.dispatch, which routes it
 * to the Processors registered for that action.
 */
package com.torvetia.nmp.reporting.receivers.intent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvetia.nmp.util.Log;

public class RelayReceiver
   extends BroadcastReceiver
 {
    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        Log.d("RelayReceiver got action:" + paramIntent.getAction());
        Processor.dispatch(paramIntent);
    }
}
