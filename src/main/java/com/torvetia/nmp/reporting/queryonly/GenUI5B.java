package com.torvetia.nmp.reporting.queryonly;

import android.content.Context;

import com.torvetia.nmp.instrumentation.scanners.AppUtil;
import com.torvetia.nmp.payload.UI5B;
import com.torvetia.nmp.query.UI5B_Query;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.BufferHandler;
import com.torvetia.nmp.util.Log;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.nio.ByteBuffer;
import java.util.HashSet;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Reports UI5B records for each package of a uid. A uid is reported once, when it is first
 * announced, and every known uid is reported again on each query.
 */
public class GenUI5B extends SubmitMetric implements PropertyChangeListener {
    /**
     * Static, so that notifyUidSubmit can reach every initialized instance without holding a
     * reference to one.
     */
    private static final PropertyChangeSupport changeSupport = new PropertyChangeSupport(GenUI5B.class);
    private final UI5B usagePayload = new UI5B();
    private final UI5B_Query usageQuery = new UI5B_Query();
    private final Context context;
    private final Object lock = new Object();
    private final HashSet<Integer> submittedUids = new HashSet<>();

    public GenUI5B(Context context, Client client) {
        super(client);
        this.context = context;
    }

    public static void notifyUidSubmit(int uid) {
        // The old value is Integer.MIN_VALUE so it differs from any real uid.
        // PropertyChangeSupport does not fire when the old and new values are equal.
        changeSupport.firePropertyChange("SUBMIT_UI5B", Integer.MIN_VALUE, uid);
    }

    private void submitUid(int uid) {
        String[] packages;

        // Zero and these negative uids stand for fixed labels. Any other uid with no packages gets
        // a null from getPackagesForUid, and then nothing is submitted.
        switch (uid) {
            case -5:
                submitForPackage(uid, "TETHERING");
                break;

            case -4:
                submitForPackage(uid, "REMOVED_APPS");
                break;

            case 0:
                submitForPackage(uid, "ROOT:NativeProcessStats");
                break;

            default:
                packages = context.getPackageManager().getPackagesForUid(uid);
                if (packages != null) {
                    Log.d("UI5B uid '" + uid + "' packages size " + packages.length);
                    for (String packageName : packages) submitForPackage(uid, packageName);
                }
                break;
        }
    }

    private void resetUids() {
        synchronized (lock) {
            Log.d("UI5B.reset");
            submittedUids.clear();
        }
    }

    private void submitAllUids() {
        synchronized (lock) {
            Log.d("UI5B.query submit UI5B for " + submittedUids.size() + " UIDs");
            for (Integer uid : submittedUids) submitUid(uid);
        }
    }

    private void submitForPackage(int uid, String packageName) {
        // One payload object is reused for every submission. Both callers hold lock, so two fills
        // never interleave.
        usagePayload.setAppUid(uid);
        usagePayload.setInstallAppId(AppUtil.computeAppId(packageName, context));
        Log.d("UI5B.submit for '" + packageName + "' " + usagePayload.toString());
        client.submitRecord(usagePayload);
        GenUI4B.requestSubmit(packageName);
    }


    @Override
    public void initialize() {
        super.initialize();
        changeSupport.addPropertyChangeListener(this);
    }

    @Override
    public void onQuery(ByteBuffer buf) {
        UI5B_Query query = new UI5B_Query();

        // If decoding fails, the failure is only logged. The query then keeps its defaults, and
        // every known uid is still resent.
        try {
            BufferHandler.decodeRecord(buf, query);
        } catch (Exception e) {
            Log.w("UI5B Exception " + e);
        }

        Log.d("UI5B.query.request " + query.toString());
        final Boolean resetHistory = query.getResetHistory();
        // The boxed flag may be null, which counts as false.
        if (resetHistory != null && resetHistory) resetUids();
        submitAllUids();
    }


    @Override
    public void cleanup() {
        super.cleanup();
        changeSupport.removePropertyChangeListener(this);
    }

    @Override
    public SpecificRecordBase getQuery() {
        return usageQuery;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        int uid = (Integer)event.getNewValue();
        synchronized (lock) {
            // add returns false for a uid already seen, so each uid is submitted once until a
            // reset.
            if ( submittedUids.add(uid) ) submitUid(uid);
        }
    }

}
