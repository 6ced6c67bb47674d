package com.torvetia.nmp.reporting;

import android.app.Service;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.torvetia.nmp.reporting.broadcast.IntentBroadcaster;
import com.torvetia.nmp.reporting.html5survey.Html5Receiver;
import com.torvetia.nmp.reporting.operations.httpspeedtest.HttpSpeedTestLauncher;
import com.torvetia.nmp.reporting.queryonly.GenIP25;
import com.torvetia.nmp.reporting.queryonly.GenIP26;
import com.torvetia.nmp.reporting.queryonly.GenIP27;
import com.torvetia.nmp.reporting.queryonly.GenIP29;
import com.torvetia.nmp.reporting.queryonly.GenIP33;
import com.torvetia.nmp.reporting.queryonly.GenLC18;
import com.torvetia.nmp.reporting.queryonly.GenLC30;
import com.torvetia.nmp.reporting.queryonly.GenLC34;
import com.torvetia.nmp.reporting.queryonly.GenOS07;
import com.torvetia.nmp.reporting.queryonly.GenOS08;
import com.torvetia.nmp.reporting.queryonly.GenOS0A;
import com.torvetia.nmp.reporting.queryonly.GenSS10;
import com.torvetia.nmp.reporting.queryonly.GenSS18;
import com.torvetia.nmp.reporting.queryonly.GenSS1A;
import com.torvetia.nmp.reporting.queryonly.GenSS1B;
import com.torvetia.nmp.reporting.queryonly.GenSS1D;
import com.torvetia.nmp.reporting.queryonly.GenSS1E;
import com.torvetia.nmp.reporting.queryonly.GenSS1R;
import com.torvetia.nmp.reporting.queryonly.GenSS1S;
import com.torvetia.nmp.reporting.queryonly.GenSS1W;
import com.torvetia.nmp.reporting.queryonly.GenSS2A;
import com.torvetia.nmp.reporting.queryonly.GenSS2B;
import com.torvetia.nmp.reporting.queryonly.GenSS2D;
import com.torvetia.nmp.reporting.queryonly.GenSS2E;
import com.torvetia.nmp.reporting.queryonly.GenUI4B;
import com.torvetia.nmp.reporting.queryonly.GenUI59;
import com.torvetia.nmp.reporting.queryonly.GenUI5B;
import com.torvetia.nmp.reporting.queryonly.GenWifiAccessPointInfo;
import com.torvetia.nmp.reporting.queryonly.GenWifiHardwareStatus;
import com.torvetia.nmp.reporting.queryonly.QueryMetric;
import com.torvetia.nmp.reporting.queryonly.ReportingReadyAfterTask;
import com.torvetia.nmp.reporting.receivers.ActivityStateReceiver;
import com.torvetia.nmp.reporting.receivers.BatteryStateReceiver;
import com.torvetia.nmp.reporting.receivers.CellInfoUpdater;
import com.torvetia.nmp.reporting.receivers.ConfigInfoReceiver;
import com.torvetia.nmp.reporting.receivers.IP2xConnectivityReceiver;
import com.torvetia.nmp.reporting.receivers.IPConnectivityReceiver;
import com.torvetia.nmp.reporting.receivers.NP01ConnectivityReceiver;
import com.torvetia.nmp.reporting.receivers.NT31Generator;
import com.torvetia.nmp.reporting.receivers.PhoneStateListenerWithSubscriptionID;
import com.torvetia.nmp.reporting.receivers.WifiHardwareStatusObserver;
import com.torvetia.nmp.reporting.receivers.intent.Processor;
import com.torvetia.nmp.reporting.receivers.intent.SendCallable;
import com.torvetia.nmp.reporting.receivers.intent.SubmitCallable;
import com.torvetia.nmp.reporting.receivers.provider.GenGS46;
import com.torvetia.nmp.reporting.receivers.provider.GenGS47;
import com.torvetia.nmp.reporting.receivers.provider.GenGS6C;
import com.torvetia.nmp.reporting.receivers.provider.GenGS6E;
import com.torvetia.nmp.reporting.receivers.provider.GenLC31;
import com.torvetia.nmp.reporting.receivers.provider.GenLC32;
import com.torvetia.nmp.reporting.receivers.provider.GenRF55;
import com.torvetia.nmp.reporting.receivers.provider.GenRF65;
import com.torvetia.nmp.reporting.receivers.provider.GenRF66;
import com.torvetia.nmp.reporting.receivers.provider.GenRF67;
import com.torvetia.nmp.reporting.receivers.provider.GenRF68;
import com.torvetia.nmp.reporting.receivers.provider.GenUI08;
import com.torvetia.nmp.reporting.scanners.GpsLocationListener;
import com.torvetia.nmp.reporting.scanners.NetworkLocationListener;
import com.torvetia.nmp.service.ServiceScheduler;
import com.torvetia.nmp.service.support.CognitoSupport;
import com.torvetia.nmp.swig.Agent;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the meter's metric sources on one client of the agent, initializes them on start and
 * cleans them up, in reverse order, on stop.
 */
public class MetricGen {
    private final Service service;
    private final Agent agent;
    private final List<IMetricSource> sources = new ArrayList<>();
    private Client client;

    public MetricGen(Service service, Agent agent) {
        this.service = service;
        this.agent = agent;
    }

    public void start() {
        client = agent.newClient();
        sources.add(new ServiceScheduler(service, client));
        sources.add(new CognitoSupport(service, client));
        sources.add(new QueryMetric(client, new IntentBroadcaster(service)));
        sources.add(new QueryMetric(client, new ReportingReadyAfterTask()));
        sources.add(new ConfigInfoReceiver(service, client));
        sources.add(new Processor(new SendCallable(), client));
        sources.add(new Processor(new SubmitCallable(), client));
        sources.add(new QueryMetric(client, new GenOS07(service)));
        sources.add(new QueryMetric(client, new GenOS08()));
        sources.add(new QueryMetric(client, new GenOS0A()));
        sources.add(new QueryMetric(client, new GenSS10(service)));
        sources.add(new QueryMetric(client, new GenSS18()));
        sources.add(new QueryMetric(client, new GenSS1A(service)));
        sources.add(new QueryMetric(client, new GenSS1B(service)));
        sources.add(new QueryMetric(client, new GenSS1D()));
        sources.add(new QueryMetric(client, new GenSS1E(service)));
        sources.add(new QueryMetric(client, new GenSS1R(service)));
        sources.add(new QueryMetric(client, new GenSS1S()));
        sources.add(new QueryMetric(client, new GenSS1W()));
        sources.add(new QueryMetric(client, new GenSS2A()));
        sources.add(new QueryMetric(client, new GenSS2B()));
        sources.add(new QueryMetric(client, new GenSS2D(service)));
        sources.add(new QueryMetric(client, new GenSS2E()));
        sources.add(new QueryMetric(client, new GenWifiAccessPointInfo(service)));
        sources.add(new QueryMetric(client, new GenLC34(service, client)));
        sources.add(new Html5Receiver(service, client));
        sources.add(new GenIP25(client));
        sources.add(new GenIP26(client));
        sources.add(new GenIP27(service, client));
        sources.add(new GenIP29(client));
        sources.add(new GenIP33(service, client));
        sources.add(new HttpSpeedTestLauncher(service, client));
        sources.add(new QueryMetric(client, new GenWifiHardwareStatus(new WifiHardwareStatusObserver(service))));
        sources.add(new GenLC18(client, new GpsLocationListener(service, client)));
        sources.add(new GenLC30(client, new NetworkLocationListener(service, client)));
        sources.add(new GenUI4B(service, client));
        sources.add(new GenUI5B(service, client));
        sources.add(new GenUI59(service, client));
        sources.add(new IPConnectivityReceiver(service, client));
        sources.add(new IP2xConnectivityReceiver(service, client));
        sources.add(new NP01ConnectivityReceiver(service, client));
        sources.add(new NT31Generator(service, client));
        sources.add(new BatteryStateReceiver(service, client));
        sources.add(new ActivityStateReceiver(service, client));
        addPhoneStateListeners();
        CellInfoUpdater cellInfoUpdater = new CellInfoUpdater();
        sources.add(new GenGS46(service, client));
        sources.add(new GenGS47(service, client));
        sources.add(new GenGS6C(service, client, cellInfoUpdater));
        sources.add(new GenGS6E(service, client, cellInfoUpdater));
        sources.add(new GenLC31(service, client, cellInfoUpdater));
        sources.add(new GenLC32(service, client, cellInfoUpdater));
        sources.add(new GenRF55(service, client, cellInfoUpdater));
        sources.add(new GenRF65(service, client, cellInfoUpdater));
        sources.add(new GenRF66(service, client, cellInfoUpdater));
        sources.add(new GenRF67(service, client, cellInfoUpdater));
        sources.add(new GenRF68(service, client, cellInfoUpdater));
        sources.add(new GenUI08(service, client, cellInfoUpdater));
        for (IMetricSource source : sources) {
            source.initialize();
        }
    }

    /**
     * One phone state listener per active subscription (none without a SIM or READ_PHONE_STATE).
     */
    private void addPhoneStateListeners() {
        SubscriptionManager subscriptionManager = (SubscriptionManager) service.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        List<SubscriptionInfo> subscriptions = null;
        try {
            subscriptions = (subscriptionManager != null) ? subscriptionManager.getActiveSubscriptionInfoList() : null;
        } catch (SecurityException e) {
            Log.w("MetricGen cannot list subscriptions: " + e);
        }
        if (subscriptions != null) {
            for (SubscriptionInfo subscription : subscriptions) {
                sources.add(new PhoneStateListenerWithSubscriptionID(service, client, subscription.getSubscriptionId()));
            }
        }
    }

    public void stop() {
        for (int i = sources.size() - 1; i >= 0; i--) {
            sources.get(i).cleanup();
        }
        sources.clear();
        client.release();
    }
}
