package com.torvetia.nmp.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkInfo;
import android.net.NetworkStats;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.telephony.CellInfoLte;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.torvetia.nmp.payload.DT01;
import com.torvetia.nmp.payload.GS46;
import com.torvetia.nmp.payload.HW11;
import com.torvetia.nmp.payload.IP21;
import com.torvetia.nmp.payload.IP29;
import com.torvetia.nmp.payload.IP35;
import com.torvetia.nmp.payload.LC83;
import com.torvetia.nmp.payload.NetType;
import com.torvetia.nmp.payload.OperationEnum;
import com.torvetia.nmp.payload.RF67;
import com.torvetia.nmp.payload.RF83;
import com.torvetia.nmp.payload.UI09;
import com.torvetia.nmp.payload.UI59;
import com.torvetia.nmp.payload.WifiHardwareStatus;
import com.torvetia.nmp.query.IP29_Query;
import com.torvetia.nmp.query.IP35_Query;
import com.torvetia.nmp.query.LC83_Query;
import com.torvetia.nmp.query.RF67_Query;
import com.torvetia.nmp.query.UI59_Query;
import com.torvetia.nmp.query.WifiHardwareStatus_Query;
import com.torvetia.nmp.swig.Agent;
import com.torvetia.nmp.swig.AgentLauncher;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.swig.Util;
import com.torvetia.nmp.util.BufferHandler;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.apache.avro.file.DataFileWriter;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ServiceStateBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The metric providers as the running meter has them: MetricGen on the agent stand-in, the
 * device state set through Robolectric's shadows, queries and answers through a client of the
 * test on the same agent.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    private Application app;
    private Agent agent;
    private Client client;
    private MetricGen metricGen;
    /** The agent holds its callbacks weakly. */
    private final List<SwigCallback> callbacks = new ArrayList<>();

    public static class HostService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        app.sendStickyBroadcast(battery(40, 4000, 250));
        agent = AgentLauncher.createAgent(app.getDir("test-agent", Context.MODE_PRIVATE).getAbsolutePath());
        client = agent.newClient();
    }

    @After
    public void tearDown() {
        if (metricGen != null) {
            metricGen.stop();
        }
        client.release();
        agent.release();
    }

    private void startMeter() {
        metricGen = new MetricGen(Robolectric.setupService(HostService.class), agent);
        metricGen.start();
    }

    /**
     * Registers an interest in the records of the factory's type: a container with the schema
     * alone (a record with unset fields would not serialize), and decodes each delivered one.
     */
    private <T extends SpecificRecordBase> BlockingQueue<T> listen(Supplier<T> factory) throws Exception {
        BlockingQueue<T> received = new LinkedBlockingQueue<>();
        SwigCallback callback = new SwigCallback() {
            @Override
            public void call(ByteBuffer buffer) {
                try {
                    T record = factory.get();
                    BufferHandler.decodeRecord(buffer, record);
                    received.add(record);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        };
        ByteArrayOutputStream schemaOnly = new ByteArrayOutputStream();
        new DataFileWriter<>(new GenericDatumWriter<>()).create(factory.get().getSchema(), schemaOnly).close();
        ByteBuffer interest = ByteBuffer.allocateDirect(schemaOnly.size()).put(schemaOnly.toByteArray());
        interest.flip();
        callbacks.add(callback);
        client.registerForEvent(interest, callback);
        return received;
    }

    /** Active SIMs with subscription ids 1..count, each with its own TelephonyManager. */
    private List<TelephonyManager> sims(int count) {
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        List<android.telephony.SubscriptionInfo> infos = new ArrayList<>();
        List<TelephonyManager> managers = new ArrayList<>();
        for (int id = 1; id <= count; id++) {
            infos.add(SubscriptionInfoBuilder.newBuilder().setId(id).setSimSlotIndex(id - 1).buildSubscriptionInfo());
            TelephonyManager sim = ReflectionHelpers.callConstructor(TelephonyManager.class,
                    ClassParameter.from(Context.class, app), ClassParameter.from(int.class, id));
            shadowOf(telephony).setTelephonyManagerForSubscriptionId(id, sim);
            managers.add(sim);
        }
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(infos);
        return managers;
    }

    private static Intent battery(int level, int voltage, int temperature) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
    }

    private static CellInfoLte lteCell(int ci, int rsrp) {
        return CellInfoLteBuilder.newBuilder()
                .setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setCi(ci).setPci(7).setTac(300).setMcc("310").setMnc("260").build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(rsrp).setRsrq(-10).setTimingAdvance(5).build())
                .build();
    }

    private static ServiceState inService() {
        return ServiceStateBuilder.newBuilder().setVoiceRegState(ServiceState.STATE_IN_SERVICE)
                .setDataRegState(ServiceState.STATE_IN_SERVICE).build();
    }

    @Test
    public void radioMetricQueryAnswersWithTheServingLteCell() throws Exception {
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        startMeter();
        shadowOf(telephony).setServiceState(inService());
        CellInfoLte cell = lteCell(1234, -95);
        shadowOf(telephony).setAllCellInfo(Arrays.asList(cell));
        BlockingQueue<RF67> answers = listen(RF67::new);

        client.sendRecord(new RF67_Query(1));

        RF67 answer = answers.poll(5, TimeUnit.SECONDS);
        assertEquals(-95, answer.get("ServRsrp"));
        assertEquals(5, answer.get("TimingAdv"));
        assertEquals(cell.getCellSignalStrength().getLevel(), answer.get("SignalLevel"));
    }

    /** Each SIM reports its own towers under its own subscription index. */
    @Test
    public void towerQueryAnswersForEachSubscription() throws Exception {
        sims(2);
        // Robolectric keeps one cell list for all TelephonyManagers: both SIMs see this cell.
        shadowOf(app.getSystemService(TelephonyManager.class)).setAllCellInfo(Arrays.asList(lteCell(77, -90)));
        startMeter();
        BlockingQueue<LC83> answers = listen(LC83::new);

        client.sendRecord(new LC83_Query());

        List<LC83> towers = new ArrayList<>();
        answers.drainTo(towers);
        assertEquals(2, towers.size());
        assertEquals(3, towers.get(0).getSubscriptionIndex() + towers.get(1).getSubscriptionIndex());
        for (LC83 tower : towers) {
            assertEquals(77, (int) tower.getCi());
            assertEquals(300, (int) tower.getTac());
        }
    }

    /** The RF record of a known cell goes out again only when its signal changed. */
    @Test
    public void unchangedCellIsNotResubmitted() throws Exception {
        TelephonyManager telephony = sims(1).get(0);
        startMeter();
        BlockingQueue<RF83> rf = listen(RF83::new);
        BlockingQueue<LC83> lc = listen(LC83::new);

        shadowOf(telephony).setAllCellInfo(Arrays.asList(lteCell(42, -100)));
        shadowOf(telephony).setAllCellInfo(Arrays.asList(lteCell(42, -100)));
        shadowOf(telephony).setAllCellInfo(Arrays.asList(lteCell(42, -80)));

        assertEquals(1, lc.size());
        assertEquals(2, rf.size());
    }

    /** A UMTS cell id holds the RNC id in its upper 16 bits and the cell's own id in its lower 16. */
    @Test
    public void umtsCellLocationReportsItsRncAndCellId() throws Exception {
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_UMTS);
        startMeter();
        shadowOf(telephony).setServiceState(inService());
        BlockingQueue<GS46> cells = listen(GS46::new);
        GsmCellLocation location = new GsmCellLocation();
        location.setLacAndCid(300, 0x0012ABCD);

        shadowOf(telephony).setCellLocation(location);

        List<GS46> submitted = new ArrayList<>();
        cells.drainTo(submitted);
        GS46 cell = submitted.get(submitted.size() - 1);
        assertEquals(0xABCD, (int) cell.getCellId());
        assertEquals(0x12, (int) cell.getRncId());
        assertEquals(300, (int) cell.getLac());
    }

    @Test
    public void interfaceCounterQueryReportsLoopbackTraffic() throws Exception {
        String counter = "/sys/class/net/lo/statistics/rx_bytes";
        long before = Util.readOneLongFromFile(counter);
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket sender = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
             Socket receiver = server.accept()) {
            sender.getOutputStream().write(new byte[1 << 20]);
            InputStream in = receiver.getInputStream();
            for (int n = 0; n < 1 << 20; n += in.read(new byte[1 << 16])) {
            }
        }
        startMeter();
        BlockingQueue<IP29> answers = listen(IP29::new);

        client.sendRecord(new IP29_Query(1));

        IP29 loopback = answers.stream().filter(r -> "lo".equals(r.get("szIntfcName"))).findFirst().get();
        assertTrue((Long) loopback.get("rxBytes") >= before + (1 << 20));
    }

    @Test
    public void deviceFactQueryAnswersWithTheWifiState() throws Exception {
        app.getSystemService(WifiManager.class).setWifiEnabled(false);
        startMeter();
        BlockingQueue<WifiHardwareStatus> answers = listen(WifiHardwareStatus::new);

        client.sendRecord(new WifiHardwareStatus_Query(1));

        assertEquals(WifiManager.WIFI_STATE_DISABLED, answers.poll(5, TimeUnit.SECONDS).getWifiHwStatus());
    }

    /** NetworkStatsManager answers from a stand-in stats service holding one entry of this app. */
    @Test
    public void perAppUsageQueryReportsTheUidTraffic() throws Exception {
        int uid = Process.myUid();
        NetworkStats stats = new NetworkStats(0, 1).insertEntry(NetworkStats.IFACE_ALL, uid, NetworkStats.SET_DEFAULT,
                NetworkStats.TAG_NONE, 5000, 10, 3000, 6, 0);
        INetworkStatsSession session = (INetworkStatsSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{INetworkStatsSession.class}, (proxy, method, args) ->
                        // Only the current 2-hour interval holds traffic; the baseline before it is empty.
                        method.getName().equals("getSummaryForAllUid")
                                ? ((long) args[2] - (long) args[1] < 7200000L ? stats : new NetworkStats(0, 0)) : null);
        INetworkStatsService service = (INetworkStatsService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{INetworkStatsService.class}, (proxy, method, args) ->
                        method.getName().startsWith("openSession") ? session : null);
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class, service);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        startMeter();
        BlockingQueue<UI59> answers = listen(UI59::new);

        client.sendRecord(new UI59_Query(null));

        UI59 usage = answers.stream().filter(r -> r.getAppUid() != null && r.getAppUid() == uid).findFirst().get();
        assertEquals(10000L, (long) usage.getRxBytes());
        assertEquals(6000L, (long) usage.getTxBytes());
        assertEquals(5000L, (long) usage.getMobileRxBytes());
        assertEquals(3000L, (long) usage.getWifiTxBytes());
        assertNull(usage.getError());
    }

    /** GenIP33 asks stubs/dns/DnsResponder.java, which answers with the address the question came from. */
    @Test
    public void publicAddressQueryAnswersFromTheDnsResponder() throws Exception {
        java.lang.Process responder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/dns/DnsResponder.java", "0")
                .redirectErrorStream(true).start();
        try {
            String line = new BufferedReader(new InputStreamReader(responder.getInputStream())).readLine();
            System.setProperty("nmp.dns.server", "127.0.0.1");
            System.setProperty("nmp.dns.port", line.substring(line.lastIndexOf(' ') + 1));
            startMeter();
            BlockingQueue<IP35> addresses = listen(IP35::new);
            BlockingQueue<DT01> timings = listen(DT01::new);

            client.sendRecord(new IP35_Query(1));

            IP35 address = addresses.poll(10, TimeUnit.SECONDS);
            assertEquals(ByteBuffer.wrap(new byte[]{127, 0, 0, 1}), address.get("extIpV4Addr"));
            DT01 timing = timings.poll(5, TimeUnit.SECONDS);
            assertEquals(OperationEnum.IP33Lookup, timing.get("Operation"));
        } finally {
            System.clearProperty("nmp.dns.server");
            System.clearProperty("nmp.dns.port");
            responder.destroy();
        }
    }

    @Test
    public void connectivityChangePushesIp21() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).clearAllNetworks();
        startMeter();
        BlockingQueue<IP21> connected = listen(IP21::new);

        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        shadowOf(Looper.getMainLooper()).idle();

        IP21 record = connected.poll(5, TimeUnit.SECONDS);
        assertEquals(ConnectivityManager.TYPE_WIFI, record.get("rawLNetType"));
        assertEquals(NetType.NETWORK_TYPE_WIFI, record.get("lNetType"));
    }

    @Test
    public void batteryChangePushesPercentAndTemperature() throws Exception {
        startMeter();
        shadowOf(Looper.getMainLooper()).idle();
        BlockingQueue<UI09> percents = listen(UI09::new);
        BlockingQueue<HW11> levels = listen(HW11::new);

        app.sendStickyBroadcast(battery(55, 4100, 310));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(55, percents.poll(5, TimeUnit.SECONDS).get("battery_percent"));
        HW11 level = levels.poll(5, TimeUnit.SECONDS);
        assertEquals(31, level.get("Temperature"));
        assertEquals(41, level.get("Voltage"));
    }
}
