/*
 * Carries one connectivity flag; setValue and setObjectType accept arguments but store nothing, so
 * only setConnected changes what isConnected returns.
 */
package com.torvetia.nmp.reporting.operations.httpspeedtest.domain.data;

import com.torvetia.nmp.reporting.operations.httpspeedtest.common.ApplicationConstants;

/**
 * Encapsulates information about the recent network change
 *
 */

public class NetworkChangeInfo extends BaseData {
    /**
     * Starts false until setConnected is called.
     */
    private boolean connected;

    public NetworkChangeInfo() {

    }

    public void setValue(int value) {

    }

    public void setObjectType(ApplicationConstants.ObjectType type) {

    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }


}
