package com.torvetia.nmp.reporting.queryonly;

import com.torvetia.nmp.payload.IP29;
import com.torvetia.nmp.query.IP29_Query;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.swig.Util;
import com.torvetia.nmp.util.Log;

import java.io.File;
import java.nio.ByteBuffer;

/*
 * Reads per-interface statistics from /sys/class/net and submits them as IP29.
 */
public class GenIP29 implements IMetricSource {
		
	/*
	 * Instance private class members.
	 */
	// handle type is long to match SWIG long
	private long handle;
	
	/**
	 * One payload is reused for every entry; resetPayload clears counters and name first so
	 * nothing carries over between interfaces.
	 */
	private final IP29 payload = new IP29();
	private final IP29_Query query = new IP29_Query();
	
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
    public GenIP29(final Client client) {
    	
    	this.client = client;
    }
    
    private void resetPayload() {
    	payload.setRxBytes(0L);    			
    	payload.setRxPackets(0L);        			
    	
    	payload.setTxBytes(0L);   		
    	payload.setTxPackets(0L);   		
		
		payload.setSzIntfcName("");
	}
	
	/**
	 * Entries whose four counters are all zero are not submitted.
	 */
	private boolean hasData() {
		boolean hasData = false;
		
		if (payload.getRxBytes() != 0 ||
			payload.getRxPackets() != 0 ||			
			payload.getTxBytes() != 0 ||			
			payload.getTxPackets() != 0) {
			
			hasData = true;
		}
		
		return hasData;
	}	
	
	@Override
	public void initialize() {
		
		handle = client.registerRecord(query, new SwigCallback() {
			@Override
			public void call(final ByteBuffer newData) {
				submitInterfaceStats();
			}
		});
	}
	
	@Override
	public void cleanup() {
		
		client.unregisterCallback(handle);
	}
	
	/*
	 * Submits network interface statistics. Called from the query callback,
	 * and may also be called explicitly.
	 */
	public void submitInterfaceStats() {
		
    	final File dir = new File("/sys/class/net/");
    	// File.list returns null if the directory is missing or unreadable; nothing is submitted
    	// then.
    	final String [] entries = dir.list();
    	
	   	// Convert each entry ("interface") to an IP29 payload
		// ... and submit it
    	Log.d("Submitting IP29");
    	
    	if (entries != null) {
	    	Log.d("IP29 entries:" + entries.length);
	    	// Each entry name is used both as the interface name and to build its statistics
	    	// paths.
	    	for (final String entry : entries) {
	    		            		
	    		Log.d("IP29 looking at:" + entry);
	    		            		
	    	        resetPayload();
	
	    	        // Read the data for this individual interface
	    	        payload.setRxBytes(Util.readOneLongFromFile("/sys/class/net/" + entry + "/statistics/rx_bytes"));
	    	        payload.setRxPackets(Util.readOneLongFromFile("/sys/class/net/" + entry + "/statistics/rx_packets"));
	    	        payload.setTxBytes(Util.readOneLongFromFile("/sys/class/net/" + entry + "/statistics/tx_bytes"));
	    	        payload.setTxPackets(Util.readOneLongFromFile("/sys/class/net/" + entry + "/statistics/tx_packets"));
	    	        
	    	        Log.d("IP29 looking file:/sys/class/net/" + entry + "/statistics/rx_bytes");
	    	        Log.d("IP29 looking at:" + entry + " txb:" + payload.getTxBytes() + " rxb:" + payload.getRxBytes());
	    	        
	    	        // Set the interface name
	    	        payload.setSzIntfcName(entry);
	    		    			    				    			  
		    		// Send the data if it's worth it ...
	    	        if (hasData()) {
	    	        	Log.d("IP29 " + entry + " hasData()");
	    	        		    	        	
	    	        	client.submitRecord(payload);
	    	        }
	    	}
    	}
	}
}
