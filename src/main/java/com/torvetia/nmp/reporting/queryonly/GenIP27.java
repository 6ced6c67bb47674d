/*
 * Builds one IP27 route record per network interface each time the registered query fires. The
 * callback parses /proc/net/route and then /proc/net/ipv6_route. Both parsers add to the same
 * name-keyed map, so an interface with IPv4 and IPv6 routes ends up with a single record holding
 * both. createRoute checks the address lengths and fills either the IPv4 or the IPv6 buffers of
 * each route. After every record is submitted, the map is emptied so the next query starts from
 * nothing.
 */
package com.torvetia.nmp.reporting.queryonly;

import android.content.Context;

import com.torvetia.nmp.client.IPAddressUtil;
import com.torvetia.nmp.payload.IP27;
import com.torvetia.nmp.payload.interfaceRoute;
import com.torvetia.nmp.payload.ucIpVer;
import com.torvetia.nmp.query.IP27_Query;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.swig.Util;
import com.torvetia.nmp.util.Log;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * This class is responsible for parsing the contents of the files /proc/net/route and
 * /proc/net/ipv6_route to populate the IP Route data for each interface.
 *
 * IP27 fields to be populated:
 *
 * INPUT
 * szIntfcName     = Column 1 (Iface)
 * wNumIntfcRoutes = Calculated from Intfc name in Column 1 (Iface)
 *
 * interfaceRoute:
 * dwRouteMetric   = Column 7 (Metric)
 * ucIpVer         -
 * -- IPVersion 1 (/proc/net/route) --
 * ipDest          = Column 2 (Destination)
 * ipMask          = Column 8 (Mask)
 * ipGateway       = Column 3 (Gateway)
 * -- IPVersion 2 (/proc/net/ipv6_route) --
 * ipDest          = Column 1
 * ipMask          = built from the prefix length in Column 2
 * ipGateway       = Column 5
 */
public class GenIP27 implements IMetricSource {

	/*
	 * Static private class members.
	 */
	private static final Pattern whitespace = Pattern.compile("(\\s+)");
	/**
	 * Exactly eight hex digits, the four-byte destination column of /proc/net/route; it keeps the
	 * header line, whose second field is "Destination", out of the parse.
	 */
	private static final Pattern ipv4Pattern = Pattern.compile("\\p{XDigit}{8}");
	/**
	 * Thirty-two hex digits, a sixteen-byte IPv6 destination as written in /proc/net/ipv6_route.
	 */
	private static final Pattern ipv6Pattern = Pattern.compile("\\p{XDigit}{32}");

	/*
	 * Instance private class members.
	 */
	// handle type is long to match SWIG long
	private long handle;

	// Map keyed by interface name
	private final Map<String, IP27> payloadsByInterface = new HashMap<String, IP27>();
	private final IP27_Query query = new IP27_Query();

	/*
	 * NMP client object
	 */
	private Client client;

    /**
     * Class constructor wth parameters.
     *
     * @param the Android application context
     * @param the NMP client object
     *
     */
    public GenIP27(final Context context, final Client client) {

    	this.client = client;
    }

    private void parseIpv6Routes() {
    	final boolean canRead = (new File("/proc/net/ipv6_route")).canRead();

    	if (canRead) {
	    	final List<String> routeData = Util.readLinesFromFile("/proc/net/ipv6_route");

	    	for (final String lineIn : routeData) {
	    		final String line = lineIn.trim();
	    		final String [] fields = whitespace.split(line);

	    		// A route line has exactly ten fields, and the interface name is the last of them.
	    		if (fields != null && fields.length == 10 && ipv6Pattern.matcher(fields[0]).matches()) {
	    			final String ifaceName = fields[9];
	    			Log.d("GenIP27.parseIpv6Routes() has route line " + line);
	    			String errorMessage = "GenIP27.parseIpv6Routes() failed";

	    			try {
		    			// The metric column is hex. It is parsed as a long and then cast, so a
		    			// value above 7fffffff such as ffffffff does not throw; that value wraps
		    			// to -1.
		    			final int metric = (int) Long.parseLong(fields[5], 16);
		    			final byte[] dest = IPAddressUtil.hexToBytes(fields[0]);

		    			final int maskLength = Integer.parseInt(fields[1], 16);

		    			// Prefix length becomes a mask. For 64: wholeBytes 8 and bits 0, so bytes
		    			// 0 to 7 are 0xFF and byte 8 gets (0xFF00 >> 0) & 0xFF = 0. For 20: bytes
		    			// 0 and 1 are 0xFF and byte 2 gets (0xFF00 >> 4) & 0xFF = 0xF0.
		    			final int wholeBytes = maskLength / 8;
		    			final int bits = maskLength % 8;

		    			final byte[] mask = new byte[16];
		    			int i;
		    			for (i = 0; i < wholeBytes; ++i) {
		    				mask[i] = (byte) 0xFF;
		    			}
		    			// Set partial bits.
		    			if (i < 16) {
		    				mask[i] = (byte) (( 0xFF00 >> bits) & 0xFF);
		    			}

		    			// Field 4 is the next-hop address and field 5, parsed above, is the
		    			// metric.
		    			final byte[] gateway = IPAddressUtil.hexToBytes(fields[4]);

	    				// Get or create the record for this interface; the IPv4 pass may already
	    				// have created it.
	    				IP27 intf = payloadsByInterface.get(ifaceName);
	    				if (intf == null) {
	    					Log.d("GetIP27.parseIpv6Routes() creating new IP27 for " + ifaceName);
	    					intf = new IP27();
	    					intf.setSzIntfcName(ifaceName);
	    					payloadsByInterface.put(ifaceName, intf);
	    				}

	    				// A new IP27 has no route list yet. It is set here, before createRoute can
	    				// throw, so every record in the map carries a non-null list.
	    				List<interfaceRoute> routes = intf.getIntfcRoutes();
	    				if (routes == null) {
	    					Log.d("GetIP27.parseIpv6Routes() creating new List of intfcAddrs for " + ifaceName);
	    					routes = new ArrayList<interfaceRoute>();
	    					intf.setIntfcRoutes(routes);
	    				}

	    				final interfaceRoute route = createRoute(metric, ucIpVer.IPv6, dest, mask, gateway);
	    				routes.add(route);

	    				Log.d("GenIP27.parseIpv6Routes() adding route to " + ifaceName);
		    		}
	    			catch (final NumberFormatException e) {
	    				// NumberFormatException extends IllegalArgumentException, so its catch has
	    				// to stay ahead of the broader one or bad hex would be reported as a size
	    				// mismatch.
	    				errorMessage = "GenIP27.parsIpv6Routes() failed parsing line : " + line;
	    				Log.e(errorMessage, e);
	    			}
	    			catch (final IllegalArgumentException e) {
	    				errorMessage = "GenIP27.parseIpv6Routes() address argument size mismatch";
	    				Log.e(errorMessage, e);
	    			}
	    			catch (final Exception e) {
	    				Log.e(errorMessage, e);
	    			}
	    		}

	    		Log.d("Line does not match route signature : " + line);
	    	}
    	}
    	else {
			Log.e("GenIP27.parseRoutes() error", new Throwable("/proc/net/ipv6_route is not available on device"));
    	}
    }

    private void parseIpv4Routes() {
    	final boolean canRead = (new File("/proc/net/route")).canRead();

    	if (canRead) {
	    	final List<String> routeData = Util.readLinesFromFile("/proc/net/route");

	    	for (final String lineIn : routeData) {
	    		final String line = lineIn.trim();
	    		final String [] fields = whitespace.split(line);

	    		// A route line has eleven columns: Iface, Destination, Gateway, Flags, RefCnt,
	    		// Use, Metric, Mask, MTU, Window and IRTT.
	    		if (fields != null && fields.length == 11 && ipv4Pattern.matcher(fields[1]).matches()) {
	    			final String ifaceName = fields[0];
	    			Log.d("GenIP27.parseRoutes() has route line " + line);
	    			String errorMessage = "GenIP27.parseRoutes() failed";

	    			try {
		    			// Unlike in ipv6_route, the metric here is decimal.
		    			final int metric = Integer.parseInt(fields[6]);
		    			final byte[] dest = IPAddressUtil.hexToBytes(fields[1]);
		    			// /proc/net/route writes each address as a little-endian hex word, for
		    			// example 0100A8C0 for 192.168.0.1. That is why the destination, gateway
		    			// and mask arrays each go through reverseIpv4Bytes.
		    			IPAddressUtil.reverseIpv4Bytes(dest);
		    			final byte[] gateway = IPAddressUtil.hexToBytes(fields[2]);
		    			IPAddressUtil.reverseIpv4Bytes(gateway);
		    			final byte[] mask = IPAddressUtil.hexToBytes(fields[7]);
		    			IPAddressUtil.reverseIpv4Bytes(mask);

	    				IP27 intf = payloadsByInterface.get(ifaceName);
	    				if (intf == null) {
	    					Log.d("GetIP27.parseRoutes() creating new IP27 for " + ifaceName);
	    					intf = new IP27();
	    					intf.setSzIntfcName(ifaceName);
	    					payloadsByInterface.put(ifaceName, intf);
	    				}

	    				List<interfaceRoute> routes = intf.getIntfcRoutes();
	    				if (routes == null) {
	    					Log.d("GetIP27.parseRoutes() creating new List of intfcAddrs for " + ifaceName);
	    					routes = new ArrayList<interfaceRoute>();
	    					intf.setIntfcRoutes(routes);
	    				}

	    				final interfaceRoute route = createRoute(metric, ucIpVer.IPv4, dest, mask, gateway);
	    				routes.add(route);

	    				Log.d("GenIP27.parseRoutes() adding route to " + ifaceName);
		    		}
	    			catch (final NumberFormatException e) {
	    				errorMessage = "GenIP27.parseRoutes() failed parsing line : " + line;
	    				Log.e(errorMessage, e);
	    			}
	    			catch (final IllegalArgumentException e) {
	    				errorMessage = "GenIP27.parseRoutes() address argument size mismatch";
	    				Log.e(errorMessage, e);
	    			}
	    			catch (final Exception e) {
	    				Log.e(errorMessage, e);
	    			}
	    		}

	    		Log.d("Line does not match route signature : " + line);
	    	}
    	}
    	else {
    		Log.e("GenIP27.parseRoutes() error", new Throwable("/proc/net/route not available on device"));
    	}
    }

    /**
     * Throws IllegalArgumentException when an array length does not suit the version: 4 bytes for
     * IPv4 and 16 for IPv6. IPv4 fills the first three buffers and IPv6 the last three, leaving
     * the others null. ByteBuffer.wrap is backed by the caller's arrays, so those arrays must not
     * be reused afterwards.
     */
    public interfaceRoute createRoute(final int metric, final ucIpVer ucIpVer,
											final byte[] dest, final byte[] mask, final byte[] gateway) {
    	interfaceRoute route = null;

    	switch (ucIpVer) {
    		case IPv4:
    			if (dest.length != 4) {
    				throw new IllegalArgumentException(
    		        		"ipVer must have a length of 4 for ipVer = IP_VER_IPV4 (1)");
    			}

    	        if (mask.length != 4) {
    	        	throw new IllegalArgumentException(
    		        		"ipMask must have a length of 4 for ipVer = IP_VER_IPV4 (1)");
    	        }

    	        if (gateway.length != 4) {
    	        	throw new IllegalArgumentException(
    				        "ipGateway must have a length of 4 for ipVer = IP_VER_IPV4 (1)");
    	        }

    	        route = new interfaceRoute(Integer.valueOf(metric), ucIpVer,
    	        									ByteBuffer.wrap(dest),
    	        									ByteBuffer.wrap(mask),
    	        									ByteBuffer.wrap(gateway),
    	                						null,
    	                						null,
    	                						null);
    	        break;
    		case IPv6:
    			if (dest.length != 16) {
    				throw new IllegalArgumentException(
    		        		"ipVer must have a length of 6 for ipVer = IP_VER_IPV6 (2)");
    			}

    	        if (mask.length != 16) {
    	        	throw new IllegalArgumentException(
    		        		"ipMask must have a length of 6 for ipVer = IP_VER_IPV6 (2)");
    	        }

    	        if (gateway.length != 16) {
    	        	throw new IllegalArgumentException(
    				        "ipGateway must have a length of 6 for ipVer = IP_VER_IPV6 (2)");
    	        }

    	        route = new interfaceRoute(Integer.valueOf(metric), ucIpVer,
    								null,
    								null,
    								null,
    								ByteBuffer.wrap(dest),
    								ByteBuffer.wrap(mask),
    								ByteBuffer.wrap(gateway));

    	        break;

    		// Unknown skips every check and returns null.
    		case Unknown:
    			break;

    		default:
    			throw new IllegalArgumentException(
    					"ipVer must be IP_VER_UNKNWOWN (0), IP_VER_IPV4 (1) or IP_VER_IPV6 (2)");
    	}

        return route;
    }

	@Override
	public void initialize() {

		// IPv4 is parsed before IPv6, so the IPv4 routes come first in each interface's list.
		handle = client.registerRecord(query, new SwigCallback() {
			@Override
			public void call(final ByteBuffer newData) {
				Log.d("Submitting IP27: ");
				parseIpv4Routes();
				parseIpv6Routes();

				for (final IP27 intf : payloadsByInterface.values()) {
					// The route count is set from the list just before submission, so it always
					// matches the routes sent.
					intf.setWNumIntfcRoutes(intf.getIntfcRoutes().size());
					client.submitRecord(intf);
				}

				// Without this clear, the same IP27 objects would stay in the map. Their lists
				// would then gather duplicate routes on every later query.
				payloadsByInterface.clear();
			}
		});
	}

	@Override
	public void cleanup() {

		client.unregisterCallback(handle);
	}
}
