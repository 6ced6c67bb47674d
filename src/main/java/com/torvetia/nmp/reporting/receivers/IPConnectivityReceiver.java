/*
 * Listens for connectivity-change broadcasts, finds the IP and hardware addresses of the first
 * local interface that fits the connected network type, and on a new connection fills and submits
 * the IP11 record and takes a traffic baseline for the IP12 record. When the tracked network
 * disconnects or another connection replaces it, resetConnection submits IP12 with the traffic
 * counted since the baseline, frees the connection id and clears both records. NetworkId gives
 * both records the same id per interface type until that id is cleared. initialize registers the
 * broadcast receiver and two client query callbacks, and cleanup removes them; each callback
 * synchronizes on the outer instance before it touches the shared records.
 */
package com.torvetia.nmp.reporting.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.torvetia.nmp.instrumentation.TrafficStats;
import com.torvetia.nmp.payload.IP11;
import com.torvetia.nmp.payload.IP12;
import com.torvetia.nmp.payload.InterfaceType;
import com.torvetia.nmp.payload.IpVer;
import com.torvetia.nmp.payload.Link;
import com.torvetia.nmp.query.IP11_Query;
import com.torvetia.nmp.query.IP12_Query;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.reporting.TelephonyUtil;
import com.torvetia.nmp.service.PermissionHelper;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public class IPConnectivityReceiver implements IMetricSource {

  private Context context;
  /**
   * Context is used for system services and broadcast registration; the client receives every
   * submitted record and calls back on queries.
   */
  private Client client;

  /**
   * Both records live as long as the receiver and are changed in place. The reset methods restore
   * their defaults instead of creating new objects, so a query always submits whatever state they
   * hold at that moment.
   */
  private IP11 ip11 = new IP11();
  private IP12 ip12 = new IP12();

  private IP11_Query ip11Query = new IP11_Query();
  private IP12_Query ip12Query = new IP12_Query();

  /**
   * Handles returned by registerRecord in initialize; cleanup passes them to unregisterCallback.
   */
  private long ip11Subscription;
  private long ip12Subscription;

  /** The connection. */
  private IPConnection connection = null;

  /** The traffic. */
  private TrafficValues trafficValues = null;

  /**
   * Shared by the IP11 and IP12 paths so that both records of one connection carry the same id.
   */
  private NetworkId networkId = new NetworkId();

  /**
   * Resets both records so they start with connection id 0 and Unknown types; registration is left
   * to initialize.
   */
  public IPConnectivityReceiver(Context context, Client client) {
    this.client = client;
    this.context = context;
    resetIp11();
    resetIp12();
  }

  /**
   * Keeps one connection id per InterfaceType ordinal, so a reconnect of the same type reuses its
   * id until clearId runs.
   */
  private class NetworkId {
    /**
     * Indexed by InterfaceType ordinal, not by ConnectivityManager type; -1 marks a slot without
     * an id.
     */
    private int[] connectionIds = {-1, -1, -1, -1};

    // ids count up from a random starting value
    private int idSeed = new Random().nextInt();

    /**
     * A seed of 0 becomes 1 here, so the first id handed out is then 2.
     */
    NetworkId() {
      ensureNonZeroSeed();
    }

    /**
     * Ids are consecutive from the seed and skip 0, the value that resetIp11 and resetIp12 store,
     * and -1, the empty slot marker. Past Integer.MAX_VALUE the increment wraps to
     * Integer.MIN_VALUE.
     */
    private int nextId() {
      idSeed += 1;
      // Example: from a seed of -2 the increment gives -1, this step gives 0, and
      // ensureNonZeroSeed moves it to 1, which is returned.
      if (idSeed == -1) {
        idSeed += 1;
      }
      ensureNonZeroSeed();
      return idSeed;
    }

    /**
     * Moves the seed one step up from 0; nextId calls it after the -1 skip, so the two skips can
     * chain.
     */
    private void ensureNonZeroSeed() {
      if (idSeed == 0) {
        // idSeed cannot be 0, select next number
        idSeed += 1;
      }
    }

    /**
     * Takes an InterfaceType ordinal, as resetConnection passes; the next getOrAssignId for that
     * type draws a fresh id.
     */
    public void clearId(int networkType) {
      connectionIds[networkType] = -1;
    }

    /**
     * Takes a ConnectivityManager type and maps it first, so every type other than mobile and WiFi
     * lands in the Unknown slot; for example Bluetooth and Ethernet share one id.
     */
    public int getOrAssignId(int networkType) {

      // assign a new id the first time an interface type is seen
      int interfaceTypeIndex = toInterfaceType(networkType).ordinal();
      // Repeated calls return the stored id. This is why handleNewConnection and
      // startTrafficTracking, which call it one after the other, put the same id on IP11 and IP12.
      if (connectionIds[interfaceTypeIndex] == -1) {
        connectionIds[interfaceTypeIndex] = nextId();
      }

      return connectionIds[interfaceTypeIndex];
    }
  }

  /** The network info resolver. */
  private NetworkInfo resolveNetworkInfo(Intent intent) {
    // Tries three sources in turn and stops at the first non-null one: the network type extra
    // looked up through getNetworkInfo, then the NetworkInfo extra, then the active network.
    // Returns null when the connectivity service is unavailable or all three fail.
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo ni = null;

    if (cm != null) {
      // -1 is the default used when the broadcast carries no network type extra.
      int networkType = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, -1);
      if (networkType != -1) {
        ni = cm.getNetworkInfo(networkType);
      }

      if (ni == null) {
        ni = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
      }

      if (ni == null) {
        // The active network may differ from the one the broadcast was about.
        ni = cm.getActiveNetworkInfo();
      }
    }

    return ni;
  }

  /** The interface type resolver. */
  private InterfaceType toInterfaceType(int connectivityType) {
    // Only mobile and WiFi have their own interface type; every other ConnectivityManager type
    // maps to Unknown.
    InterfaceType result = InterfaceType.Unknown;

    switch (connectivityType) {
      case ConnectivityManager.TYPE_MOBILE:
        result = InterfaceType.Cellular;
        break;
      case ConnectivityManager.TYPE_WIFI:
        result = InterfaceType.WiFi;
        break;
    }

    return result;
  }

  /** The connectivity intent receiver. */
  private BroadcastReceiver connectivityReceiver =
      new BroadcastReceiver() {

        @Override
        public synchronized void onReceive(Context context, Intent intent) {
          Log.d("IPConnectivityReceiver.onReceive() called with intent: " + intent.toString());
          // This is the same outer lock the query callbacks take, so broadcast handling never
          // interleaves with an IP11 or IP12 submit.
          synchronized (IPConnectivityReceiver.this) {
            handleConnectionState(intent);
          }
        }
      };

  /** Fills and sends ip11 for a new connection and starts tracking its traffic. */
  private void handleNewConnection(int connType, IPConnection conn) {
    // New network connection, set ip11 data, send it and then start tracking
    // network traffic

    resetIp11();

    // Version and address both come from the first endpoint in TreeSet order, which puts 4-byte
    // IPv4 addresses before 16-byte IPv6 ones.
    IpVer ipVer = conn.getIpVersion();
    ByteBuffer ipAddress = ByteBuffer.wrap(conn.getIpAddress());

    ip11.setIpVer(ipVer);
    // For Unknown, both IP addresses stay null as resetIp11 left them.
    if (ipVer.equals(IpVer.IPv4)) {
      ip11.setIpV4Addr(ipAddress);
    } else if (ipVer.equals(IpVer.IPv6)) {
      ip11.setIpV6Addr(ipAddress);
    }
    byte[] hwAddress = conn.getHwAddress();
    // getHardwareAddress can return null, and then the link address stays null; an empty array
    // from readHardwareAddress is still set.
    if (hwAddress != null) {
      ipAddress = ByteBuffer.wrap(hwAddress);
      ip11.setLinkAddr(ipAddress);
    }

    // processLinkType may overwrite or clear the link address set above. Only the WiFi path can
    // return false. In that case nothing is submitted and connection stays null after
    // resetConnection, so the next CONNECTED broadcast is treated as new and tried again.
    if (processLinkType(connType)) {
      Log.d("IPConnectivityReceiver.onReceive() - new Connection data, sending metric");

      ip11.setConnectionId(networkId.getOrAssignId(connType));

      // send ip11
      submitIp11();

      // setup ip12 and begin sampling traffic stats.
      startTrafficTracking(connType);

      // store new connection
      connection = conn;
    }
  }

  /** Whether the given connection differs from the stored one. */
  private boolean isNewConnection(IPConnection conn) {
    // IPConnection.equals asks whether the new connection contains the stored one's first
    // endpoint, matched by IP bytes only, so a changed hardware address alone does not count as
    // new. With nothing stored, every connection is new.
    boolean connectionUnchanged = (connection != null) && connection.equals(conn);
    if (connectionUnchanged) {
      Log.d(
          "IPConnectivityReceiver.onReceive() - new Connection matches existing ip11, no metric");
    }
    return !connectionUnchanged;
  }

  /** Reacts to connected and disconnected network states. */
  private void handleConnectionState(Intent intent) {
    // May be null; the whole broadcast is then ignored.
    NetworkInfo networkInfo = resolveNetworkInfo(intent);

    // network info may be null
    if (networkInfo != null) {

      NetworkInfo.State state = networkInfo.getState();

      switch (state) {
        case CONNECTED:
          {
            Log.d("IPConnectivityReceiver.handleConnectionState() - CONNECTED:" + networkInfo.getType());

            int newConnType = networkInfo.getType();
            // Constructing the connection scans the network interfaces immediately.
            IPConnection conn = new IPConnection(newConnType);

            // With no endpoints, the current connection and its traffic tracking are left
            // untouched.
            if (conn.hasEndpoints() && isNewConnection(conn)) {
              // Runs before handleNewConnection so the old IP12 is flushed under its own interface
              // type and id slot before the new id is assigned. With nothing tracked,
              // trafficValues is null so nothing is submitted, and the slot cleared is the Unknown
              // one left by resetIp12.
              resetConnection();
              handleNewConnection(newConnType, conn);
            } else {
              Log.d("IPConnectivityReceiver.handleConnectionState() - connection is the same, no metric");
            }
            break;
          }
        case DISCONNECTED:
          {
            Log.d("IPConnectivityReceiver.handleConnectionState() - DISCONNECTED:" + networkInfo.getType());

            // check if active network disconnected
            final IPConnection conn = connection;
            // Matches by ConnectivityManager type, so a disconnect of another network type leaves
            // tracking running.
            if (conn != null && conn.connectionType == networkInfo.getType()) {
              Log.d("IPConnectivityReceiver.handleConnectionState() - active network disconnected, resetting ip11");
              resetConnection();
            }
          }
          break;
        default:
          // We disregard all other connection states. These are:
          // SUSPENDED DISCONNECTING CONNECTING UNKNOWN
          break;
      }
    }
  }

  /** Process link type. */
  private boolean processLinkType(int connType) {
    // Stays true for every type except WiFi, whose lookup can fail.
    boolean initialized = true;
    Log.d("IP11 process network info: " + connType);
    switch (connType) {
      case ConnectivityManager.TYPE_MOBILE:
        {
          processMobile();
          break;
        }
      case ConnectivityManager.TYPE_WIFI:
        {
          initialized = processWifi();
          break;
        }
      case ConnectivityManager.TYPE_BLUETOOTH:
        {
          ip11.setLink(Link.Bluetooth);
          break;
        }
      case ConnectivityManager.TYPE_WIMAX:
        {
          ip11.setLink(Link.WiMAX);
          break;
        }
      case ConnectivityManager.TYPE_ETHERNET:
        {
          ip11.setLink(Link.Ethernet);
          break;
        }
      default:
        {
          ip11.setLink(Link.Unknown);
          // Also drops the hardware address set in handleNewConnection; the Bluetooth, WiMAX and
          // Ethernet cases keep it.
          ip11.setLinkAddr(null);
        }
    }

    return initialized;
  }

  private void startTrafficTracking(int connType) {

    // Must come before the baseline is created, since resetIp12 sets trafficValues to null.
    resetIp12();
    trafficValues = new TrafficValues();
    // This is the same id as IP11 because handleNewConnection just filled the slot for this type.
    ip12.setConnectionId(networkId.getOrAssignId(connType));
    ip12.setInterfaceType(toInterfaceType(connType));
  }

  private void resetIp11() {
    // nextId never produces 0, so 0 marks a record with no connection.
    ip11.setConnectionId(0);
    ip11.setIpVer(IpVer.Unknown);
    ip11.setLink(Link.Unknown);
    ip11.setIpV4Addr((ByteBuffer) null);
    ip11.setIpV6Addr(null);
    ip11.setLinkAddr(null);
    ip11.setLinkLen(null);
  }

  private void resetIp12() {
    ip12.setConnectionId(0);
    ip12.setInterfaceType(InterfaceType.Unknown);
    ip12.setOctCntTx(0L);
    ip12.setOctCntRx(0L);
    ip12.setPktCntTx(0L);
    ip12.setPktCntRx(0L);
    // Dropping the baseline makes submitIp12 do nothing until startTrafficTracking runs again.
    trafficValues = null;
  }

  private void resetConnection() {
    // Order matters. IP12 is submitted while its counters and interface type are still set, the id
    // slot is freed using that interface type, and only then are the records cleared. Resetting
    // first would submit nothing and free the Unknown slot instead.
    submitIp12();
    networkId.clearId(ip12.getInterfaceType().ordinal());
    resetIp12();
    resetIp11();
    connection = null;
  }

  private void processMobile() {
    Log.d("IPConnectivity processMobile");
    // from API 30 the link type can only be queried with READ_PHONE_STATE
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        && !PermissionHelper.checkPermissions(context, "android.permission.READ_PHONE_STATE")) {
      // Without the permission, the link stays Unknown as resetIp11 left it.
      Log.w("IPConnectivityReceiver IP11 cannot get link type without READ_PHONE_STATE permission");
    } else {
      // check telephony manager to see if it can find any network type
      TelephonyManager telephonyManager =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

      if (null != telephonyManager) {
        // TelephonyUtil maps the platform network type to a Link value.
        ip11.setLink(TelephonyUtil.getLink(telephonyManager.getNetworkType()));
      } else {
        Log.w("IPConnectivityReceiver TelephonyManager is null..");
      }
    }
    // just in-case the link type is ppp and the link address is null - set it to '0'
    if ((ip11.getLink() == Link.PPP) && (ip11.getLinkAddr() == null)) {
      // A one-byte zero address, so a PPP record always has a link address.
      byte[] linkAddr = {0};
      ByteBuffer linkAddrByteBuffer = ByteBuffer.wrap(linkAddr);
      ip11.setLinkAddr(linkAddrByteBuffer);
    }
  }

  private boolean processWifi() {
    // Stays false when either the WiFi service or its connection info is unavailable, which stops
    // handleNewConnection from submitting.
    boolean initialized = false;
    WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

    if (null != wm) {
      WifiInfo wi = wm.getConnectionInfo();

      if (wi != null) {
        ip11.setLink(Link.WiFi);
        // Stores the bytes of the MAC address text in the platform charset, not the raw hardware
        // bytes, and replaces the address set in handleNewConnection.
        ByteBuffer linkAddr = ByteBuffer.wrap(wi.getMacAddress().getBytes());
        ip11.setLinkAddr(linkAddr);
        initialized = true;
      } else {
        Log.d("IPConnectivityReceiver.processWifi() - unable to acquire WiFiInfo");
      }
    } else {
      Log.d("IPConnectivityReceiver.processWifi() - unable to acquire WiFiManager");
    }

    return initialized;
  }

  /** Sends ip11 to the server. */
  private void submitIp11() {
    // On a query with nothing tracked, this submits the reset record with connection id 0.
    client.submitRecord(ip11);
    Log.d("IPConnectivityReceiver.submitIP11() " + ip11);
  }

  @Override
  public void initialize() {
    // Listens for the connectivity-change broadcast action by its string name.
    IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");

    context.registerReceiver(connectivityReceiver, filter);
    Log.d("IP11 receiver registered");

    // The query callback ignores its ByteBuffer argument and resubmits the current IP11.
    ip11Subscription =
        client.registerRecord(
            ip11Query,
            new SwigCallback() {
              @Override
              public synchronized void call(ByteBuffer byteBuffer) {
                Log.d("IPConnectivityReceiver.QueryIP11: ");
                synchronized (IPConnectivityReceiver.this) {
                  submitIp11();
                }
              }
            });

    // Resubmits IP12 with the traffic since the baseline. The baseline is not moved, so repeated
    // queries report growing totals.
    ip12Subscription =
        client.registerRecord(
            ip12Query,
            new SwigCallback() {
              @Override
              public synchronized void call(ByteBuffer byteBuffer) {
                Log.d("IPConnectivityReceiver.QueryIP12: ");
                synchronized (IPConnectivityReceiver.this) {
                  submitIp12();
                }
              }
            });
  }

  @Override
  public void cleanup() {
    // Uses the handles stored by initialize, so cleanup must follow it.
    client.unregisterCallback(ip11Subscription);
    client.unregisterCallback(ip12Subscription);

    context.unregisterReceiver(connectivityReceiver);
    Log.d("IP11 receiver unregistered");
  }

  public void submitIp12() {
    // Null when no connection is tracked; nothing is sent then.
    if (null != trafficValues) {
      // traffic since tracking started; the baseline stays unchanged
      TrafficValues delta = trafficValues.sinceBaseline();

      // Each counter is -1 when the interface type is Unknown or a reading was unavailable.
      ip12.setPktCntTx(delta.getTxPackets(ip12.getInterfaceType()));
      ip12.setPktCntRx(delta.getRxPackets(ip12.getInterfaceType()));
      ip12.setOctCntTx(delta.getTxBytes(ip12.getInterfaceType()));
      ip12.setOctCntRx(delta.getRxBytes(ip12.getInterfaceType()));

      Log.d("IPConnectivityReceiver.submitIP12() " + ip12);
      client.submitRecord(ip12);
    }
  }

  /**
   * A snapshot, taken at construction, of the addresses of the first local interface whose name
   * and state fit the ConnectivityManager type.
   */
  private static class IPConnection {

    /**
     * The IPv4 any address, used for an interface that has no addresses; its 4-byte length makes
     * getIpVersion report IPv4.
     */
    private static final byte[] ANY_ADDRESS = {0, 0, 0, 0};

    /**
     * Kept so a DISCONNECTED broadcast can be matched against the tracked connection.
     */
    private int connectionType;

    /**
     * Ordering and TreeSet membership come from compareTo, which looks only at the IP bytes. Two
     * entries with equal IP bytes count as one element even when their hardware addresses differ.
     */
    private static class IpAndHwAddresses implements Comparable<IpAndHwAddresses> {

      public byte[] ipAddress = null;
      public byte[] hwAddress = null;

      IpAndHwAddresses() {}

      IpAndHwAddresses(byte[] ipAddress, byte[] hwAddress) {
        // Copies the arrays so later changes to the caller's arrays do not affect the stored
        // entry.
        this.ipAddress = ipAddress == null ? null : Arrays.copyOf(ipAddress, ipAddress.length);
        this.hwAddress = hwAddress == null ? null : Arrays.copyOf(hwAddress, hwAddress.length);
      }

      /** Compares two byte arrays by length first, then byte by byte. */
      private int compareBytes(byte[] a, byte[] b) {
        if (a.length > b.length) {
          return 1;
        } else if (a.length == b.length) {
          for (int i = 0; i < a.length; i++) {
            // Bytes compare as signed, so 0xC0 (-64) sorts before 0x0A (10). Together with the
            // length check, every 4-byte address sorts before every 16-byte one.
            if (a[i] > b[i]) {
              return 1;
            } else if (a[i] < b[i]) {
              return -1;
            }
          }
          return 0;
        } else {
          return -1;
        }
      }

      @Override
      public int compareTo(IpAndHwAddresses o) {
        return compareBytes(ipAddress, o.ipAddress);
      }

      @Override
      public boolean equals(Object obj) {
        if (!(obj instanceof IpAndHwAddresses)) {
          return false;
        }
        
        IpAndHwAddresses other = (IpAndHwAddresses) obj;
        // Also compares hardware addresses, which compareTo ignores.
        return Arrays.equals(ipAddress, other.ipAddress)
                && Arrays.equals(hwAddress, other.hwAddress);
      }

      @Override
      public int hashCode() {
        // Because this throws, these objects must not be used as keys in hash-based collections.
        throw new UnsupportedOperationException("hashCode not implemented");
      }
    }

    /** The Iphwaddresses. */
    Set<IpAndHwAddresses> endpoints = new TreeSet<IpAndHwAddresses>();

    /** Instantiates a new connection context. */
    IPConnection(final int connectionType) {
      this.connectionType = connectionType;

      // Discovery happens here, so each IPConnection reflects the interfaces at the moment it was
      // built; the set may stay empty.
      discoverEndpoints();

      if (endpoints.isEmpty()) {
        Log.d("mEndpoints is empty, " + "NetworkInterface.getNetworkInterface() didn't find an external interface");
      }
    }

    private void addAddresses(NetworkInterface networkInterface) {
      Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();

      Log.d("Interface " + networkInterface.getName() + " hasMoreElements=" + inetAddresses.hasMoreElements());

      // An interface without addresses still yields an endpoint with the any address.
      if (!inetAddresses.hasMoreElements()) {
        endpoints.add(new IpAndHwAddresses(ANY_ADDRESS, readHardwareAddress(networkInterface)));
      }

      while (inetAddresses.hasMoreElements()) {
        InetAddress addr = inetAddresses.nextElement();

        Log.d("IPConnectivityRecevier considering addr:" + addr.toString() + " for:" + networkInterface.getName());

        // Loopback addresses are skipped, so an interface whose only addresses are loopback adds
        // no endpoint.
        if (!addr.isLoopbackAddress()) {
          Log.d("IPConnectivityRecevier adding addr:" + addr.toString() + " for:" + networkInterface.getName());
          // Every address of the interface is paired with the same hardware address; the set drops
          // an address whose IP bytes equal an existing entry's.
          endpoints.add(new IpAndHwAddresses(addr.getAddress(), readHardwareAddress(networkInterface)));
        }
      }
    }

    private boolean matchesInterfaceType(String name) {
      Log.d("IPConnectivityReceiver connection type is " + connectionType);
      // Mobile and every type not listed use the mobile name check, so an Ethernet connection, for
      // example, needs an rmnet or ppp0 interface name.
      switch (connectionType) {
        case ConnectivityManager.TYPE_WIFI:
          return isWifiInterface(name);
        case ConnectivityManager.TYPE_BLUETOOTH:
        case ConnectivityManager.TYPE_DUMMY:
          return false;
        case ConnectivityManager.TYPE_MOBILE:
        default:
          return isMobileInterface(name);
      }
    }

    private boolean isMobileInterface(String name) {
      if (name == null) return false;
      Log.d("IPConnectivityReceiver called isInterfaceMobile() with: " + name);
      // This is a substring match, so a name such as rmnet_data0 counts as mobile.
      return (name.contains("rmnet") || name.contains("ppp0"));
    }

    private byte[] readHardwareAddress(NetworkInterface netInterface) {
      try {
        return netInterface.getHardwareAddress();
      } catch (Exception e) {
        Log.d("Exception when calling getHardwareAddress(): " + e.toString());
        // Unlike the null that getHardwareAddress can return, an empty array is non-null and so is
        // still set as the IP11 link address.
        return new byte[]{};
      }
    }

    private boolean isWifiInterface(String name) {
      // Names containing eth are treated as WiFi interfaces as well.
      return (name != null && (name.contains("wlan") || name.contains("eth")));
    }

    private boolean isGoodInterface(NetworkInterface networkInterface) {
      boolean isGood = false;
      if (networkInterface != null) {
        try {
          // The name check runs first, so interfaces of the wrong type skip the isUp and flag
          // calls. A SocketException leaves the result false, unless it comes from the logging
          // calls, in which case the value already computed is returned.
          isGood = matchesInterfaceType(networkInterface.getName())
                && networkInterface.isUp()
                && !networkInterface.isLoopback()
                && !networkInterface.isVirtual();
          Log.d("IPConnectivityReceiver " + networkInterface.getName() + " isGood="
                  + isGood + " isUp=" + networkInterface.isUp() + " isLoopback="
                  + networkInterface.isLoopback()
                  + " isVirtual=" + networkInterface.isVirtual());
        } catch (SocketException e) {
          Log.d("Exception when calling isGoodInterface(): " + e.toString());
        }
      }
      return isGood;
    }

    /** Whether any endpoint was found. */
    private boolean hasEndpoints() {
        return !endpoints.isEmpty();
    }

    /** Collects the endpoints of the first usable interface. */
    private void discoverEndpoints() {

      try {
        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();

        while (networkInterfaces.hasMoreElements()) {
          NetworkInterface networkInterface = networkInterfaces.nextElement();

          Log.d("IPConnectivity adding next endpoint:" + networkInterface.toString());

          if (isGoodInterface(networkInterface)) {
            addAddresses(networkInterface);
            // Stops at the first interface that passes isGoodInterface, even if it added no
            // endpoint; later interfaces are not examined.
            return;
          }
        }
      } catch (Exception e) {
        // Any exception ends discovery and keeps whatever endpoints were already added.
        Log.e("ConnReceiver", e);
      }
    }

    public byte[] getHwAddress() {
      // HW address of the first endpoint, or null if there is none.
      Set<IpAndHwAddresses> endpointSet = endpoints;
      // The first endpoint is the one with the lowest IP bytes in compareTo order; its hardware
      // address may itself be null.
      return endpointSet.iterator().hasNext() ? endpointSet.iterator().next().hwAddress : null;
    }

    public IpVer getIpVersion() {
      // IP version derived from the length of the first endpoint's address.
      IpVer version = IpVer.Unknown;
      // Example: a 4-byte address gives IPv4, and the single zero byte returned when there are no
      // endpoints gives Unknown.
      switch (getIpAddress().length) {
        case 16:
          version = IpVer.IPv6;
          break;
        case 4:
          version = IpVer.IPv4;
          break;
      }

      return version;
    }

    public byte[] getIpAddress() {
      // IP address of the first endpoint, or a single zero byte if there is none.
      byte[] result = {0};
      Set<IpAndHwAddresses> endpointSet = endpoints;
      return endpointSet.iterator().hasNext() ? endpointSet.iterator().next().ipAddress : result;
    }

    @Override
    public boolean equals(final Object obj) {
      // Equal when the other connection contains this connection's first endpoint.
      if (obj instanceof IPConnection) {
        IPConnection that = (IPConnection) obj;
        Iterator<IpAndHwAddresses> iterator = this.endpoints.iterator();
        if (iterator.hasNext()) {
          // contains uses compareTo, so only the IP bytes matter. The test is one-sided:
          // a.equals(b) checks a's first endpoint against b's set and may differ from b.equals(a).
          // A connection without endpoints equals nothing.
          if (that.endpoints.contains(iterator.next())) {
            return true;
          }
        }
      }
      return false;
    }

    @Override
    public int hashCode() {
      throw new UnsupportedOperationException("hashCode not implemented");
    }
  }

  /**
   * Holds a snapshot of the Lan and mobile counters taken at construction; sinceBaseline turns a
   * new snapshot into a delta against this one.
   */
  private class TrafficValues {

    NetworkTraffic wifiTraffic, mobileTraffic;

    private long delta(long last, long current) {
      // Returns -1 when a counter went backwards. For example, last 1000 and current 1500 give
      // 500, while current 800 gives -1.
      return (last <= current) ? current - last : -1;
    }

    private class NetworkTraffic {
      long txBytes, rxBytes, txPackets, rxPackets;
      boolean valid;

      NetworkTraffic(long _txBytes, long _rxBytes, long _txPackets, long _rxPackets) {
        // Any unavailable reading, given as -1, makes all four counters -1 and the snapshot
        // invalid.
        txBytes = rxBytes = txPackets = rxPackets = -1;
        valid = false;
        if (_txBytes != -1
            && _rxBytes != -1
            && _txPackets != -1
            && _rxPackets != -1) {
          txBytes = _txBytes;
          rxBytes = _rxBytes;
          txPackets = _txPackets;
          rxPackets = _rxPackets;
          valid = true;
        }
      }

      public void subtract(NetworkTraffic last) {
        // Leaves the fields as they are when either side is invalid. With an invalid baseline and
        // a valid current reading, they keep the absolute totals.
        if (isValid() && last.isValid()) {
          txBytes = delta(last.txBytes, txBytes);
          rxBytes = delta(last.rxBytes, rxBytes);
          txPackets = delta(last.txPackets, txPackets);
          rxPackets = delta(last.rxPackets, rxPackets);
        }
      }

      public boolean isValid() {
        return valid;
      }
    }

    /**
     * Wraps the project's TrafficStats Lan counters; readMobileTraffic does the same for the
     * mobile ones.
     */
    NetworkTraffic readWifiTraffic() {
      return new NetworkTraffic(
              TrafficStats.getLanTxBytes(),
              TrafficStats.getLanRxBytes(),
              TrafficStats.getLanTxPackets(),
              TrafficStats.getLanRxPackets());
    }

    NetworkTraffic readMobileTraffic() {
      return new NetworkTraffic(
              TrafficStats.getMobileTxBytes(),
              TrafficStats.getMobileRxBytes(),
              TrafficStats.getMobileTxPackets(),
              TrafficStats.getMobileRxPackets());
    }

    TrafficValues() {
      wifiTraffic = readWifiTraffic();
      mobileTraffic = readMobileTraffic();
    }

    public long getRxBytes(InterfaceType interfaceType) {
      // Only Cellular and WiFi map to counters; Unknown and an invalid snapshot both give -1. The
      // other getters follow the same rule.
      if (interfaceType.equals(InterfaceType.Cellular)) {
        return (!mobileTraffic.isValid()) ? -1 : mobileTraffic.rxBytes;
      } else if (interfaceType.equals(InterfaceType.WiFi)) {
        return (!wifiTraffic.isValid()) ? -1 : wifiTraffic.rxBytes;
      }
      return -1;
    }

    public long getRxPackets(InterfaceType interfaceType) {
      if (interfaceType.equals(InterfaceType.Cellular)) {
        return (!mobileTraffic.isValid()) ? -1 : mobileTraffic.rxPackets;
      } else if (interfaceType.equals(InterfaceType.WiFi)) {
        return (!wifiTraffic.isValid()) ? -1 : wifiTraffic.rxPackets;
      }
      return -1;
    }

    public long getTxBytes(InterfaceType interfaceType) {
      if (interfaceType.equals(InterfaceType.Cellular)) {
        return (!mobileTraffic.isValid()) ? -1 : mobileTraffic.txBytes;
      } else if (interfaceType.equals(InterfaceType.WiFi)) {
        return (!wifiTraffic.isValid()) ? -1 : wifiTraffic.txBytes;
      }
      return -1;
    }

    public TrafficValues sinceBaseline() {
      // Reads fresh counters, then subtracts this object's values into the new copy. This object
      // stays untouched, so it remains the baseline.
      TrafficValues result = new TrafficValues();
      result.wifiTraffic.subtract(wifiTraffic);
      result.mobileTraffic.subtract(mobileTraffic);
      return result;
    }

    public long getTxPackets(InterfaceType interfaceType) {
      if (interfaceType.equals(InterfaceType.Cellular)) {
        return (!mobileTraffic.isValid()) ? -1 : mobileTraffic.txPackets;
      } else if (interfaceType.equals(InterfaceType.WiFi)) {
        return (!wifiTraffic.isValid()) ? -1 : wifiTraffic.txPackets;
      }
      return -1;
    }
  }
}
