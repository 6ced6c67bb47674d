package com.torvetia.nmp.reporting.queryonly;

import android.content.Context;

import com.torvetia.nmp.payload.DT01;
import com.torvetia.nmp.payload.IP35;
import com.torvetia.nmp.payload.JobEnum;
import com.torvetia.nmp.payload.OperationEnum;
import com.torvetia.nmp.query.IP35_Query;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.avro.specific.SpecificRecordBase;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.SimpleResolver;
import org.xbill.DNS.Type;
import org.xbill.DNS.config.AndroidResolverConfigProvider;

/**
 * This class is responsible for generating a DNS request and initiating a lookup for the mapped 
 * public address associated with the current device / client context. It then submits the results of 
 * that query as well as the DNS timing metrics for that operation.
 * 
 * Payload 1: IP35
 * 
 * Payload 2: DT01 
 * 
 * OPERATION		JOB
 * IP33Lookup		DnsLookup
 * StartTs			POSIX(lookup) before
 * EndTs			POSIX(lookup) after
 * 
 * BytesOut			n/a
 * BytesIn			n/a
 * 
 */
public class GenIP33 extends SubmitMetric {
	
	/*
	 * Class statics
	 */  
    private static final Pattern ipv4Pattern = Pattern.compile("(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)");
    
    /**
     * Static, so shared by all instances: while set, further requests are dropped until the worker
     * finishes its submissions.
     */
    private static volatile boolean queryInProgress = false;
    
	/*
	 * Class members
	 */  
    private final IP35 payload = new IP35();
    private final IP35_Query query = new IP35_Query();

    /**
     * Operation, job and byte counts are fixed in the constructor; only the timestamps change per
     * lookup.
     */
    private final DT01 dnsTiming = new DT01();

    private long lookupStartMillis = 0;
    private long lookupEndMillis = 0;
    
    private final Lock lock = new ReentrantLock();
    private final Condition wakeSignal = lock.newCondition();
    
    private volatile IP33Task worker = null;
    
    private SimpleResolver resolver = null;
    private Lookup lookup = null;
    
    /**
     * Class constructor wth parameters.
     * 
     * @param the Android application context
     * @param the NMP client object
     * 
     */
    public GenIP33(final Context context, final Client client) {

        super(client);

    	// If any step fails, lookup stays null and each performLookup ends in its generic catch.
    	try {
	    	AndroidResolverConfigProvider.setContext(context);

	    	resolver = new SimpleResolver();
	    	// ns1.google.com unless the system properties nmp.dns.server / nmp.dns.port name another
	    	resolver.setAddress(InetAddress.getByName(System.getProperty("nmp.dns.server", "216.239.32.10")));
	    	resolver.setPort(Integer.getInteger("nmp.dns.port", 53));
	    	resolver.setTCP(true);
	    	
	    	lookup = new Lookup("o-o.myaddr.l.google.com", Type.TXT);
	    	lookup.setResolver(resolver);
	    	// A null cache keeps results from being cached permanently.
	    	lookup.setCache(null);
	    	
	    	dnsTiming.setBytesIn((long)0);
	    	dnsTiming.setBytesOut((long)0);
	    	dnsTiming.setOperation(OperationEnum.IP33Lookup);
	    	dnsTiming.setJob(JobEnum.DnsLookup);
    	}
    	catch(final Exception ex) {
    		
	    	Log.d("Exception in GenIP33 Constructor: " + ex.toString());    		
    	}
    }
    
	private String extractIpAddress (final String s) {
    	
        Matcher matcher = ipv4Pattern.matcher(s);	// the default is "0.0.0.0"
        String addr = "0.0.0.0";
        
        while (matcher.find()) {
        	addr = matcher.group();
        }
        
        return addr;        
    }	   
	
	@Override
	public void initialize() {
	
		super.initialize();
		
		// Starts the worker only once; repeated initialize calls reuse it.
		if (worker == null) {
			worker = new IP33Task();
			worker.start();
		}
	}

	@Override
	public void onQuery(final ByteBuffer newData) {

		requestQuery();
	}
	
	@Override
	public void cleanup() {

		super.cleanup();
		
		try {
			// Local copy because the worker's own finally block sets the field to null.
			Thread tmp = worker;
			if (tmp != null) {
				tmp.interrupt();
				// Blocks until the thread ends, including any lookup and submission under way.
				tmp.join();
			}
			worker = null;
		}
		catch (InterruptedException ex) {
			Log.d("InterruptedException in call to GenIP33.stopListening: " + ex.toString());
		}
	}	
	
	@Override
	public SpecificRecordBase getQuery() {

		return query;
	}
    	
	protected void performLookup() {
	
		InetAddress ip = null;
		
    	try {
	    	lookupStartMillis = System.currentTimeMillis(); 	    	
	    	lookup.run();	    	
	    	lookupEndMillis = System.currentTimeMillis();
	    	
	    	if (lookup.getResult() == Lookup.SUCCESSFUL) {
	    		// The answers look like:    		
	    		//	;; ANSWER RECORDS:	
	    		//	o-o.myaddr.l.google.com in TXT	0 o-o.myaddr.l.google.com.	"<public address>"    		
	    		String lkAnswer = lookup.getAnswers()[0].rdataToString();	    		   		
	    		lkAnswer = extractIpAddress(lkAnswer);
	    	    
	    		// Convert to InetAddress
	    		ip = InetAddress.getByName(lkAnswer);
	    	   	    		
	    		// Set the external address
	    		payload.setExtIpV4Addr(ByteBuffer.wrap(ip.getAddress()));	    	
	    	}
	    	else {	    		
	    		payload.setExtIpV4Addr(ByteBuffer.wrap(new byte[]{0, 0, 0, 0}));
	    	}
       	}
    	catch(final UnknownHostException uhEx) {
    		Log.d("UnknownHostException in GenIP33.java: " + uhEx.toString());
    		// Set an invalid IP address
    		payload.setExtIpV4Addr(ByteBuffer.wrap(new byte[]{0, 0, 0, 0}));
       	}
    	catch(final Exception ex) {	     		
    		Log.d("Exception in GenIP33.java: " + ex.toString());
    	}
    	finally {
    		// Update the timing details ready for submission later
    		dnsTiming.setStartTimestamp(lookupStartMillis);
    		// Copied even when the lookup failed, so a DT01 is always ready to submit.
    		dnsTiming.setEndTimestamp(lookupEndMillis);	    			      		
    	}
	}
	
	public synchronized void requestQuery() {
	
	   	Log.d("IP35 submit");
    	
    	this.lock.lock();
    	
    	try {
		    // Only wakes a worker that exists; a request made while a lookup runs is dropped, not
		    // queued.
		    if (!queryInProgress && worker != null) {
		    	queryInProgress = true;
		    	wakeSignal.signal();		    	
		    }
		    else {
		    	Log.d("IP35 query already in progress");	    	
		    }
    	}
    	catch(final Exception ex) {
    		Log.d("Exception thrown when trying to signal wake in GenIP35.submit(): " + ex.toString());	    		
    	}    	
    	finally {
    		this.lock.unlock();
    	}    	
	}
	
	private class IP33Task extends Thread {
		    	
    	@Override
    	public void run() {
    		    		
    		try {
    			while (!Thread.currentThread().isInterrupted()) {
    				
    				lock.lock(); // wait for a query request
    				
    				try {
    					// await throws InterruptedException when cleanup interrupts the thread,
    					// ending the loop. A request made before this thread first waits is not lost.
    					while (!queryInProgress) {
    						wakeSignal.await();
    					}
    				}
    				finally {
    					// release the lock even when interrupted while waiting
    					lock.unlock();
    				}
    				
    				performLookup();
    	    		
    	    		client.submitRecord(payload);
    	    		client.submitRecord(dnsTiming);
    	    		
    	    		// Cleared only after both records are submitted.
    	    		queryInProgress = false;
    	    	}
    		}
    		catch(final InterruptedException iEx) {
    			// Restores the interrupt flag that await cleared.
    			Thread.currentThread().interrupt();
    	    	Log.d("IP33 worker thread shutting down");
	    	}

	    	catch(final Exception ex) {
	    		
	    		Log.d("Exception in GenerateIP33Task.run(): " + ex.toString());
	    	}
    		finally {
    			// Clearing the field lets a later initialize start a new worker.
    			worker = null;
    		}    		
	    }
    }     
} // end GenIP33
