package com.torvetia.nmp.reporting.queryonly;

import com.torvetia.nmp.payload.IP25;
import com.torvetia.nmp.payload.interfaceAddress;
import com.torvetia.nmp.query.IP25_Query;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.Log;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * This class is responsible for accessing the current set of network interfaces and submitting all relevant
 * metrics to IP25.
 * 
 * The following fields are manipulated and sent:
 * 
 * fIsUp
 * fIsVirtual
 * dwMTU
 * wNumSubInterfaces 
 * wIntfcAddrsLen
 * szIntfcName
 * szParentIntfcName
 * szHardwareAddr
 * fIsIpV4
 * fIsLoopBack
 * fIsAnyLocal
 * fIsLinkLocal
 * fIsMulticastAddr
 * 4/16 byte ipV6Addr / ipV4Addr alternating
 * fIsIPv4Compatible
 * 
 */
public class GenIP25 implements IMetricSource {

	/*
	 * Private class members 
	 */
	// handle type is long to match SWIG long
    private long handle;

	/**
	 * One payload object is reused for every interface; resetPayload clears it before each fill so
	 * no field carries over from the previous interface.
	 */
	private final IP25 payload = new IP25();
	private final IP25_Query query = new IP25_Query();
	/**
	 * Bound to the payload once in the constructor, so it must be cleared and refilled in place,
	 * never replaced by a new list.
	 */
	private final List<interfaceAddress> addresses = new ArrayList<interfaceAddress>();
	
	/*
	 * NMP client object 
	 */
	private Client client;	 	

	/**
	 * Class constructor wth parameters.
	 * 
	 * @param the NMP client object
	 * 
	 */
    public GenIP25(final Client client) {
    	
    	this.client = client;
    	payload.setIntfcAddrs(addresses);
    }

    /* 
     * Attempt to get the hardware address for this interface and format 
     * it. If the address cannot be retrieved, then return an empty string
     */
    private String formatHardwareAddress(NetworkInterface networkIntfc) {

    	String szHardwareAddress = "";

    	try {
    		byte [] hardwareAddress = networkIntfc.getHardwareAddress();
    		StringBuilder szBuilder = new StringBuilder();
    		
    		// getHardwareAddress returns null when the interface has none, such as loopback;
    		// iterating null throws the NullPointerException caught below and the empty string is
    		// returned. Each byte becomes two lowercase hex digits with no separator, e.g. bytes
    		// 0x0A and -1 give "0aff".
    		for (byte b : hardwareAddress) {
    			szBuilder.append(String.format("%02x", b));
    		}
    	
    		szHardwareAddress = szBuilder.toString();       	
    	}
    	catch (final SocketException e) {
			Log.d("Exception in GenIP25 when attempting to interface getHardwareAddress: " + e.toString());
        }
    	catch (final NullPointerException e) {
    		/*
    		 * There are plausible circumstances where the hardware address could be null. 
    		 * It this occurs, it is not reportable, so silently ignore it entirely.
    		 */
         }
	    	
    	return szHardwareAddress;
    }
  
    /**
     * Returns the empty string for a top-level interface.
     */
    private String getParentName(NetworkInterface networkIntfc) {
    	String szParentIntfcName = "";

    	final NetworkInterface parentInterface = networkIntfc.getParent();
    	
    	if (parentInterface != null) {
    		szParentIntfcName = parentInterface.getName();
    	}
    	
    	return szParentIntfcName;
    }

    /**
     * Walks the enumeration only to count it; zero when there are no sub-interfaces.
     */
    private int countSubInterfaces(NetworkInterface networkIntfc) {
    	int numSubIntfcs = 0;
    	
    	final Enumeration<NetworkInterface> subIntfcs = networkIntfc.getSubInterfaces();
    	while (subIntfcs.hasMoreElements()) {
    		++numSubIntfcs;
    		subIntfcs.nextElement();
    	}
    	
    	return numSubIntfcs;
    }
    
    private void resetPayload() {
    	payload.setDwMtu(0);
    	
    	// Null marks the flags as unset until the next interface fills them.
    	payload.setFIsUp((Boolean)null);
    	payload.setFIsVirtual((Boolean)null);

    	payload.setWNumSubInterfaces(0);
    	payload.setWIntfcAddrsLen(0);
    	addresses.clear();
    	
    	payload.setSzIntfcName("");
    	payload.setSzHardwareAddr("");
    	payload.setSzParentIntfcName("");
    }
    
    /**
     * Reports the interface as down when its state cannot be read.
     */
    private boolean isInterfaceUp(NetworkInterface networkIntfc) {
        boolean isUp = false;
    	
        try {
        	isUp = networkIntfc.isUp();
        }
        catch (final SocketException ex) {
        	Log.d("Exception in GenIP25.getInterfaceUp(): " + ex.toString());
        }

    	return isUp;
    }
    
    /**
     * Appends one record per address; an IPv4 address fills only ipV4Addr and an IPv6 address only
     * ipV6Addr.
     */
    private void addInterfaceAddresses(NetworkInterface networkIntfc) {
    	
    	for (InterfaceAddress intfcAddress: networkIntfc.getInterfaceAddresses()) {

	    	InetAddress address = intfcAddress.getAddress();
	    	
	    	byte [] bytes = address.getAddress();
	    	Log.d("IP25 address:" + address.toString() + " size:" + bytes.length);

	    	interfaceAddress addressRecord = new interfaceAddress();
	    	// The raw address is 4 bytes for IPv4 and 16 for IPv6.
	    	addressRecord.setFIsIpV4(bytes.length == 4);
	    	addressRecord.setFIsLoopback(address.isLoopbackAddress());
	    	addressRecord.setFIsAnyLocal(address.isAnyLocalAddress());
	    	addressRecord.setFIsLinkLocal(address.isLinkLocalAddress());
	    	addressRecord.setFIsMulticastAddr(address.isMulticastAddress());

	    	Boolean fIsIpV4Compatible = false;
	    	if (address instanceof Inet6Address) {    		    		
	    		addressRecord.setIpV6Addr (ByteBuffer.wrap(bytes));
	    		fIsIpV4Compatible = ((Inet6Address)address).isIPv4CompatibleAddress();    		    		
	    	}
	    	else {
	    		addressRecord.setIpV4Addr ( ByteBuffer.wrap(bytes));
	    	}
	    	
	    	addressRecord.setFIsIPv4Compatible(fIsIpV4Compatible);
	    	addresses.add(addressRecord);
    	}
    }
    
	@Override
	public void initialize() {
		
		// The handle is kept so cleanup can unregister this callback.
		handle = client.registerRecord(query, new SwigCallback() {
				@Override
				public synchronized void call(ByteBuffer newData) {
					submitInterfaces();
				}
			});
	}

	@Override
	public void cleanup() {
		
		client.unregisterCallback(handle);
	}	
	
	/*
	 * Submits one IP25 record for each network interface. Called from the query
	 * callback, and may also be called explicitly.
	 */
	public void submitInterfaces() {
		
    	try {
    		
    		final java.util.Enumeration<NetworkInterface> enumInterfaces = NetworkInterface.getNetworkInterfaces();

    		while (enumInterfaces.hasMoreElements()){
    				
    			final NetworkInterface intfc = enumInterfaces.nextElement();

    			resetPayload();

    			// getMTU can throw SocketException, which ends the whole pass; interfaces already
    			// submitted are not resent.
    			payload.setDwMtu(intfc.getMTU());

    			payload.setFIsUp(isInterfaceUp(intfc));
    			payload.setFIsVirtual(intfc.isVirtual());
    			payload.setWNumSubInterfaces(countSubInterfaces(intfc));

    			addInterfaceAddresses(intfc);
    			// Set after the list is filled so the length always matches the records.
    			payload.setWIntfcAddrsLen(addresses.size());

    			payload.setSzIntfcName(intfc.getName());
    			payload.setSzParentIntfcName(getParentName(intfc));
    			payload.setSzHardwareAddr(formatHardwareAddress(intfc));          
    			
    			Log.d("Submitting IP25: " + payload.toString());
    			client.submitRecord(payload);
    		}
    	}
		catch (final SocketException e) {
			Log.d("Exception in GenIP25 when attempting to enumerate network interfaces: " + e.toString());
        }                	
	}
}
