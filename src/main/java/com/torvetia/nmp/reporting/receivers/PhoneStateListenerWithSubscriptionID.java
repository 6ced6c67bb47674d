package com.torvetia.nmp.reporting.receivers;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import com.torvetia.nmp.reporting.receivers.provider.GenRF85;
import com.torvetia.nmp.reporting.receivers.provider.GenUI0A;
import com.torvetia.nmp.service.PermissionHelper;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;
import com.torvetia.nmp.util.MetricSourceErrorCatchingUtil;

import java.lang.reflect.Field;
import java.util.List;

/*
 *  This class is used to register callback for different phone related event and push updates for all the related event under that event
 *
 */
public class PhoneStateListenerWithSubscriptionID implements IReceiverMetricSourceComponent {

    private Context context;
    private Client client;
    private int subscriptionId;

    private CustomPhoneStateListener phoneStateListener;
    private TelephonyManager telephonyManager;

    private PhoneStateProcessor phoneStateProcessor;
    private CellInfoProcessor cellInfoProcessor;
    private CellInfoUpdater cellInfoUpdater = new CellInfoUpdater();

    private GenRF85 rf85Generator; //RF85 generator
    private GenUI0A ui0aGenerator; //UI0A generator

    private static String TAG = "PhoneState";


    /**
     * Per-subscription constructor; the listener class, the bound TelephonyManager and the
     * RF85/UI0A generators all depend on the API level.
     */
    public PhoneStateListenerWithSubscriptionID(Context context, Client client, int subscriptionId) {
        this.context = context;
        this.client = client;
        this.subscriptionId = subscriptionId;

        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // API 29+ uses the subclass whose callbacks feed RF85, UI0A and the cell info updater,
        // which are created only on the API levels checked below.
        if (Build.VERSION.SDK_INT >= 29) {
            phoneStateListener = new CustomPhoneStateListenerWithUpdater();
        } else {
            phoneStateListener = new CustomPhoneStateListener();
        }

        if (Build.VERSION.SDK_INT > 23) { //Used to create an instance of telephony manager for subscriptionId to account for dual SIM cases
            if (telephonyManager != null) {
                // The bound manager answers for this subscription only; both processors below
                // receive it, so they must be created after this step.
                telephonyManager = telephonyManager.createForSubscriptionId(subscriptionId);
            } else {
                Log.w("PhoneStateListenerWithSubscriptionID failed to initialize due to TelephonyManager is null..");
            }
        } else {
            /*if sdk_version < 24 , set the subscriptionId using java reflection instead*/
            phoneStateListener.setSubscriptionId(this.subscriptionId);
        }

        //create objects of class that deals with submitting metrics and query for the same
        phoneStateProcessor = new PhoneStateProcessor(this.client, this.context, this.subscriptionId, telephonyManager);
        cellInfoProcessor = new CellInfoProcessor(this.client, this.subscriptionId, this.context, telephonyManager, cellInfoUpdater);

        if (Build.VERSION.SDK_INT >= 29) {
            // Created only on API 29+; every use of rf85Generator sits behind the same version
            // check.
            this.rf85Generator = new GenRF85(this.client, telephonyManager, this.subscriptionId);
        }

        if (Build.VERSION.SDK_INT >= 30) {
            // Created only on API 30+, matching the checks in initialize and cleanup.
            this.ui0aGenerator = new GenUI0A(this.client, this.subscriptionId);
        }

    }

    /**
     * Uses the given manager as is and always the base listener class; neither generator is
     * created here.
     */
    public PhoneStateListenerWithSubscriptionID(Context context, Client client, TelephonyManager telephonyManager) {
        this.context = context;
        this.client = client;
        subscriptionId = 0; /* subscription id defaults to 0 */
        this.telephonyManager = telephonyManager;
        phoneStateListener = new CustomPhoneStateListener();

        phoneStateProcessor = new PhoneStateProcessor(this.client, this.context, subscriptionId, telephonyManager);
        cellInfoProcessor = new CellInfoProcessor(this.client, subscriptionId, this.context, telephonyManager, cellInfoUpdater);
    }

    @Override
    public void initialize() { //registers for using phone state callbacks
        Log.d("Start PhoneState listener with subscription id " + subscriptionId);

        int flags = 0;


        if (Build.VERSION.SDK_INT >= 29) {
            // On API 29+ without fine location, this returns before any listener registration or
            // startQueries, so nothing from this component is submitted or queryable.
            if (PermissionHelper.checkPermissions(context, "android.permission.ACCESS_FINE_LOCATION")) {
                cellInfoProcessor.registerMetrics();
                flags = (PhoneStateListener.LISTEN_SERVICE_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CELL_LOCATION |
                        PhoneStateListener.LISTEN_CELL_INFO | PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
            } else {
                Log.w("To initialize PhoneStateListenerWithSubscriptionID on API 29+, permission ACCESS_FINE_LOCATION is required.");
                return;
            }
        } else {
            // Below API 29 either location permission is enough; without one, only service state
            // and display info are listened to, so no cell location, cell info or signal callbacks
            // arrive.
            if (PermissionHelper.checkPermissions(context, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                cellInfoProcessor.registerMetrics();
                flags = (PhoneStateListener.LISTEN_SERVICE_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CELL_LOCATION |
                        PhoneStateListener.LISTEN_CELL_INFO | PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
            } else {
                //does not have permission to listen to location related callbacks so set flag appropriately.
                flags = PhoneStateListener.LISTEN_SERVICE_STATE | PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED;
                Log.w("Missing permission, 'ACCESS_FINE_LOCATION' or 'ACCESS_COARSE_LOCATION' is required. Impact is RF8/9x, LC8x/9x won't submit onChange nor be queriable. GS80 will only submit a cached value on query and GS81/82 won't submit on location changes (but will for service state changes) and will remain queriable");
            }
        }

        if (Build.VERSION.SDK_INT >= 29 && rf85Generator != null) { //initializes the RF85 generator on api 29 levels and above
            rf85Generator.initialize();
        }

        if (Build.VERSION.SDK_INT >= 30 && ui0aGenerator != null) { //initializes the UI0A generator on api 30 levels and above
            ui0aGenerator.initialize();
        }

        if (telephonyManager != null) {
            // Registration comes after the generators are initialized, so the first callbacks that
            // hand data to RF85 or UI0A find them ready.
            MetricSourceErrorCatchingUtil.registerPhoneStateListener(telephonyManager, phoneStateListener, flags); //set appropriate flags
        } else {
            Log.w("PhoneStateListenerWithSubscriptionID failed to initialize due to TelephonyManager is null..");
        }

        // Runs even when the manager is null; each query callback checks for null itself.
        phoneStateProcessor.startQueries();
    }

    @Override
    public void cleanup() { //unregisters the phone state callbacks

        Log.d("Stop PhoneState listener with subscription id " + subscriptionId);

        //stop all the query callbacks
        phoneStateProcessor.stopQueries();

        //unregister all the cell info related metrics
        cellInfoProcessor.unregisterMetrics();

        //cleans up the RF85 generator
        if (Build.VERSION.SDK_INT >= 29 && rf85Generator != null) {
            rf85Generator.cleanup();
        }

        //cleans up the UI0A generator
        if (Build.VERSION.SDK_INT >= 30 && ui0aGenerator != null) {
            ui0aGenerator.cleanup();
        }

        if (telephonyManager != null) {
            // LISTEN_NONE with the same listener instance unregisters it.
            MetricSourceErrorCatchingUtil.registerPhoneStateListener(telephonyManager, phoneStateListener, PhoneStateListener.LISTEN_NONE); //unregister the state listener
        } else {
            Log.w("PhoneStateListenerWithSubscriptionID failed to cleanup due to TelephonyManager is null..");
        }

    }

    @Override
    public void refresh() {
        // Clears the last-submitted values so the next callbacks submit again, even if the values
        // have not changed.
        phoneStateProcessor.resetPrevious();
        cellInfoProcessor.clearTimestamps();
    }

    /*
     *   Phone state listener that can set its subscription id through reflection,
     *   used to provide subscription id support for dual sim on older API levels
     */
    private class CustomPhoneStateListener extends PhoneStateListener {

        /**
         * Looks up mSubId on getClass().getSuperclass(), which is PhoneStateListener only for a
         * direct CustomPhoneStateListener; on the subclass the lookup fails. The constructor calls
         * this only below API 24, where the base class is used.
         */
        public void setSubscriptionId(int subscriptionId){
            try {
                Field mSubId = this.getClass().getSuperclass().getDeclaredField("mSubId"); //get the mSubId field
                mSubId.setAccessible(true); //allow access to the private field
                mSubId.set(this, subscriptionId); //set value for the private field
            } catch (IllegalAccessException e) {
                Log.d("PhoneStateListener no access to field mSubId");
            } catch (NoSuchFieldException nsf) {
                Log.w("PhoneStateListener no field mSubId found");
            }
        }

        @Override
        public void onCellLocationChanged(CellLocation cellLocation) { //will be called by phone state listener whenever the cell location changes
            Log.v(TAG, "onCellLocationChanged callback");
            // Re-reads data and voice network types; GS81/GS82 are submitted only if they changed.
            phoneStateProcessor.refresh(); //refresh the GS81 and GS82 metrics
        }

        @Override
        public void onServiceStateChanged(ServiceState serviceState) { //will be called by phone state listener whenever the service state changes
            Log.v(TAG, "onServiceStateChanged callback");
            phoneStateProcessor.updateFromServiceState(serviceState); //updates all the service state metrics
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) { //will be called by phone state listener when the signal strength of the device changes
            Log.v(TAG, "onSignalStrengthsChanged callback");
            // Base behavior re-reads all cell info from the manager on every signal strength
            // change.
            cellInfoProcessor.processFromManager(telephonyManager); //processes all the cell info for the device

        }
    }

    /**
     * API 29+ listener: cell info arrives directly in onCellInfoChanged, and the signal strength
     * override replaces the base one, feeding RF85 and the cell info updater instead of calling
     * processFromManager.
     */
    private class CustomPhoneStateListenerWithUpdater extends CustomPhoneStateListener {
        //class will override the default listeners and add new ones

        @Override
        public void onCellInfoChanged(java.util.List<CellInfo> list) {
            Log.v(TAG, "onCellInfoChanged callback");
            cellInfoProcessor.processCellInfoList(list);
        }

        @Override
        public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
            Log.v(TAG, "onDisplayInfoChanged callback");
            // Display info callbacks come only from API 30, the level at which ui0aGenerator is
            // created.
            ui0aGenerator.onDisplayInfoChanged(telephonyDisplayInfo);
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            Log.v(TAG, "onSignalStrengthsChanged callback");
            // rf85Generator is created from API 29, the same level at which this listener class is
            // chosen.
            rf85Generator.updatePayload(signalStrength);
            cellInfoUpdater.updateCellInfo(context, telephonyManager);

        }

    }
}
