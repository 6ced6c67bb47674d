package com.torvetia.nmp.reporting.queryonly;

import com.torvetia.nmp.payload.IP26;
import com.torvetia.nmp.query.IP26_Query;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.swig.Util;
import com.torvetia.nmp.util.Log;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.regex.Pattern;

/*
 * This implementation retrieves the data from /proc/net/dev
 * Format illustrated below
 * 
 * Inter-|   Receive                                                |  Transmit
 * face |bytes    packets errs drop fifo frame compressed multicast|bytes    packets errs drop fifo frame compressed multicast
 * lo:    6175      94    0    0    0     0          0         0     6175      94    0    0    0     0       0          0
 */
public class GenIP26 implements IMetricSource {
	
	/**
	 * Splitting on runs of whitespace turns the padded columns of /proc/net/dev into fields.
	 */
	private static final Pattern whitespace = Pattern.compile("(\\s+)");	

	private Client client;
	private final IP26 payload = new IP26();
	private final IP26_Query query = new IP26_Query();
	// handle type is long to match SWIG long
	private long handle;			
	
    public GenIP26(final Client client) {
    	
    	this.client = client;
    }
   
    /*
     * Removes a trailing colon from the interface name field.
     */
	private String stripTrailingColon(final String input) {
		
		if (input.endsWith(":")) {
			return input.substring(0, input.length() - 1);
		}
		else {
			return input;
		}
	}
	
	/**
	 * Called before each line so counters from the previous interface never reach the next record.
	 */
	private void resetPayload() {
		
    	payload.setDlRxBytes(0L);
    	payload.setDlRxPackets(0L);
    	payload.setDlRxErrors(0L);
    	payload.setDlRxCompressed(0L);
    	payload.setDlRxDrops(0L);
    	payload.setDlRxMulticast(0L);        			
    	
    	payload.setDlTxBytes(0L);
    	payload.setDlTxPackets(0L);
    	payload.setDlTxErrors(0L);
    	payload.setDlTxCompressed(0L);
    	payload.setDlTxDrops(0L);
		
		payload.setSzIntfcName("");
	}
	
	/**
	 * Interfaces with all eight checked counters at zero are skipped; compressed or multicast
	 * counts alone do not make a line worth submitting.
	 */
	private boolean hasData() {
		boolean hasData = false;
		
		if (payload.getDlRxBytes() != 0 ||
			payload.getDlTxBytes() != 0 ||
			payload.getDlRxPackets() != 0 ||
			payload.getDlTxPackets() != 0 ||
			payload.getDlRxErrors() != 0 ||
			payload.getDlTxErrors() != 0 ||
			payload.getDlRxDrops() != 0 ||
			payload.getDlTxDrops() != 0) {
			
			hasData = true;
		}
		
		return hasData;
	}	
	
	@Override
	public void initialize() {
		
		handle = client.registerRecord(query, new SwigCallback() {
			@Override
			public synchronized void call(final ByteBuffer newData) {
				submitDeviceStats();
			}
		});	
	}
	
	@Override
	public void cleanup() {
		
			client.unregisterCallback(handle);
	}		
	
	/*
	 * Submits device statistics from /proc/net/dev. Called from the query
	 * callback, and may also be called explicitly.
	 */
	public void submitDeviceStats() {

		Log.d("GenIP26.submit()");
		
    	boolean canRead = false;
    	
    	try {
    		// A SecurityException is treated the same as an unreadable file.
    		canRead = (new File("/proc/net/dev")).canRead();
    	}
    	catch (final SecurityException e) {
    		// Nothing to do, just means the file isn't readable.
    	}
    	
    	if (canRead) {
	    	final List<String> statsData = Util.readLinesFromFile("/proc/net/dev");
	
			for (final String lineIn : statsData) {
				
				/*
				 * Expected line format to parse looks like:
				 * lo:    6175      94    0    0    0     0          0         0     6175      94    0    0    0     0       0          0
				 */			
				
				// all lines with a colon are candidates for having interesting information...
				if (lineIn.contains(":")) {
					
					// Trimming first keeps leading padding from producing an empty fields[0]. The
					// header lines carry no colon and never reach this point.
					final String line = lineIn.trim();
					
					// A line needs at least 17 fields; shorter ones are logged as errors and
					// skipped.
					final String [] fields = whitespace.split(line);
					Log.d("GenIP26.submit() has device stats line " + line);					
					Log.d("GenIP26.submit() has device iface name " + fields[0]);	
					
					/*
					 * Sanity check ensure we have at least all the data up to and including entries[16]
					 * Specifically, we expect:
					 * 
					 * [0]  iface name:
					 * 
					 * RX stats
					 * [1]  RX bytes
					 * [2]  RX packets
					 * [3]  RX errors
					 * [4]  RX drops
					 * [5]  RX fifo
					 * [6]  RX frame
					 * [7]  RX compressed
					 * [8]  RX multicast
					 * 
					 * TX stats
					 * [9]  TX bytes
					 * [10] TX packets
					 * [11] TX errors
					 * [12] TX drops
					 * [13] TX fifo
					 * [14] TX collisions
					 * [15] TX carrier
					 * [16] TX compressed
					 */
					if (fields.length > 16) {

						resetPayload();
						
						// line matches expected content format - parse data 							
				    	payload.setSzIntfcName(stripTrailingColon(fields[0]));
						
						try {
							// One non-numeric field drops the whole line; nothing is submitted for
							// it.
							payload.setDlRxBytes(Long.parseLong(fields[1]));
					    	payload.setDlRxPackets(Long.parseLong(fields[2]));
					    	payload.setDlRxErrors(Long.parseLong(fields[3]));
					    	payload.setDlRxDrops(Long.parseLong(fields[4]));
					    	// fifo, frame, collisions and carrier (indices 5, 6, 13 to 15) are not
					    	// reported.
					    	payload.setDlRxCompressed(Long.parseLong(fields[7]));
					    	payload.setDlRxMulticast(Long.parseLong(fields[8]));        			
					    	
					    	payload.setDlTxBytes(Long.parseLong(fields[9]));
					    	payload.setDlTxPackets(Long.parseLong(fields[10]));
					    	payload.setDlTxErrors(Long.parseLong(fields[11]));
					    	payload.setDlTxDrops(Long.parseLong(fields[12]));
					    	payload.setDlTxCompressed(Long.parseLong(fields[16]));
					    	
					    	if (hasData()) {
					    		
					    		// submit the metric
					    		Log.d("Submitting IP26: " + payload);
					    		client.submitRecord(payload);
					    	}
						}
				    	catch (final NumberFormatException nfe) {
				    		Log.e("GenIP26 NumberFormatException parsing " + line, nfe);
				    	}
					}
					else {
						Log.e("GenIP26 parsing error", new Throwable("Not enough fields parsing line " + line));
					}
				}
			}
    	}
    	else {
			// Logged on every query while the file stays unreadable.
			Log.e("GenIP26 parsing error", new Throwable("/proc/net/dev not available on device"));
    	}
	}
}
