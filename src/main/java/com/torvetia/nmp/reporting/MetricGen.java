package com.torvetia.nmp.reporting;

import android.app.Service;

import com.torvetia.nmp.reporting.broadcast.IntentBroadcaster;
import com.torvetia.nmp.reporting.html5survey.Html5Receiver;
import com.torvetia.nmp.reporting.operations.httpspeedtest.HttpSpeedTestLauncher;
import com.torvetia.nmp.reporting.queryonly.GenIP25;
import com.torvetia.nmp.reporting.queryonly.GenIP26;
import com.torvetia.nmp.reporting.queryonly.GenIP27;
import com.torvetia.nmp.reporting.queryonly.GenIP29;
import com.torvetia.nmp.reporting.queryonly.GenIP33;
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
import com.torvetia.nmp.reporting.queryonly.GenWifiAccessPointInfo;
import com.torvetia.nmp.reporting.queryonly.QueryMetric;
import com.torvetia.nmp.reporting.queryonly.ReportingReadyAfterTask;
import com.torvetia.nmp.reporting.receivers.ConfigInfoReceiver;
import com.torvetia.nmp.reporting.receivers.intent.Processor;
import com.torvetia.nmp.reporting.receivers.intent.SendCallable;
import com.torvetia.nmp.reporting.receivers.intent.SubmitCallable;
import com.torvetia.nmp.service.ServiceScheduler;
import com.torvetia.nmp.service.support.CognitoSupport;
import com.torvetia.nmp.swig.Agent;
import com.torvetia.nmp.swig.Client;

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
        for (IMetricSource source : sources) {
            source.initialize();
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
