package com.torvetia.nmp.reporting.operations.httpspeedtest.observable;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.torvetia.nmp.reporting.operations.httpspeedtest.common.ApplicationConstants;
import com.torvetia.nmp.reporting.operations.httpspeedtest.domain.data.NetworkChangeInfo;
import com.torvetia.nmp.reporting.operations.httpspeedtest.manager.GWSNetworkManager;

import java.util.Observable;

/**
 * Watches the default network while a transfer runs and hands its observers a NetworkChangeInfo
 * each time it becomes available or is lost.
 */
public class NetworkChangeObservable extends Observable {

    private ConnectivityManager.NetworkCallback networkCallback;

    private void notifyChange(boolean connected) {
        NetworkChangeInfo info = new NetworkChangeInfo();
        info.setObjectType(ApplicationConstants.ObjectType.NETWORK_CHANGE);
        info.setConnected(connected);
        setChanged();
        notifyObservers(info);
    }

    public void registerReceiver(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                notifyChange(true);
            }

            @Override
            public void onLost(Network network) {
                notifyChange(false);
            }
        };
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    public void unregisterReceiver(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    public boolean isNetworkAvailable(Context context) {
        return GWSNetworkManager.hasCapableActiveNetwork(context);
    }
}
