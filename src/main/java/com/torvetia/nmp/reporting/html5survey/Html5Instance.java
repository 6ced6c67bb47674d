package com.torvetia.nmp.reporting.html5survey;

import android.content.Context;
import android.net.Uri;

import com.torvetia.nmp.payload.Answer;
import com.torvetia.nmp.payload.QU01;
import com.torvetia.nmp.payload.QU03;
import com.torvetia.nmp.payload.QU04;
import com.torvetia.nmp.payload.QU05;
import com.torvetia.nmp.payload.TerminationReason;
import com.torvetia.nmp.payload.webview.ErrorCategory;
import com.torvetia.nmp.payload.webview.WebviewError;
import com.torvetia.nmp.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * class to encapsulate the functionality of a single instance of an HTML5 program
 * HTML5 instances are persisted in a database. Each instance has a unique identifier which can be used
 * to get an instance of  Html5Instance
 */
public class Html5Instance {

    /**
     * Each Html5Instance opens its own Html5InstanceDb, so the synchronized methods there only
     * serialize calls made through this object.
     */
    private Html5InstanceDb db = null;

    /**
     * These event records are static and shared by every instance in the process. Each send method
     * locks the record it fills, so two threads cannot mix their fields before sendRecord.
     */
    private static QU01 triggerRecord = new QU01();			//record of trigger
    private static QU03 responseRecord = new QU03();		//this survey event response
    private static QU04 responsesRecord = new QU04();		//complete set of all survey responses
    private static QU05 terminationRecord = new QU05();		//survey termination
    private static WebviewError errorRecord = new WebviewError();

    /**
     * Html5InstanceDb rejects writes for -2, so an instance built with -2 reads only nulls and
     * stores nothing.
     */
    private long instanceToken = -2L;		//-2 marks an invalid instance

    private List<String> whitelist = null;

    /**
     * Shared by all instances in the process. Zero means the counter has not been seeded yet.
     */
    private static int displayCounter = 0;		//running display count for one instance of the app process

    public Html5Instance(Context context, long token)
    {
        db = new Html5InstanceDb(context);
        instanceToken = token;
        // The whitelist is read once here. Later changes to SITEWHITELIST are not seen by
        // getWhitelist. The db must be assigned before this call because it reads metadata.
        whitelist = getSiteWhitelist();
    }

    static {
        // sendResponses clears and refills this list on every call instead of allocating a new
        // one, so it has to exist before the first send.
        responsesRecord.setAnswers(new ArrayList() );		//complete set of all survey responses
    }

    /**
     * get the current display number
     * @return the display number assigned to this instance
     */
    private int getDisplayNum() {
        int displayNum = -1;
        // A missing DISPLAYNUM gives -1, the same as a non-numeric one, because parseInt throws
        // NumberFormatException on null.
        try {
            displayNum = Integer.parseInt( getMetaData("DISPLAYNUM"));
        } catch (NumberFormatException e) {
        }
        return displayNum;
    }

    /**
     * send a user response event
     * @param key - an id for the response
     * @param value - the response value
     */
    private void recordResponse(String key, String value)
    {
        //re-use the event object for memory management efficiency.  synchronize for thread safety
        synchronized ( responseRecord ) {
            responseRecord.setQuestionnaireID(getMetaData("SURVEYID"));
            responseRecord.setQuestionnaireInstanceID( getDisplayNum());
            responseRecord.setQuestionID(key);
            responseRecord.setAnswer(value);

            Log.d("Html5 QU03 index:" + responseRecord.getQuestionnaireInstanceID() +
                    " key:" + responseRecord.getQuestionID() + " value:" + responseRecord.getAnswer());

            sendRecord(responseRecord);
        }
    }

    /**
     * get the next number to be used as display number
     * @return the next number to be used
     */
    private static synchronized int nextDisplayNum() {
        //initialize the counter from the start time
        if ( displayCounter == 0) {
            // The product fits in a long, but the int cast keeps only its low 32 bits. That gives
            // a start value tied to the clock that may be negative. Math.abs flips a negative
            // value, except Integer.MIN_VALUE, which stays negative and is then caught by the
            // range check below.
            displayCounter = Math.abs((int) (System.currentTimeMillis() * 10000));
        }
        int displayNum = displayCounter + 1;
        // Wraps back to 1 on overflow or any non-positive value, so results stay in
        // 1..Integer.MAX_VALUE-1. Zero is never stored after the first call, so the counter is
        // seeded only once.
        if (displayNum == Integer.MAX_VALUE || displayNum < 1 ) {
            displayNum = 1;
        }
        displayCounter = displayNum;
        return displayCounter;
    }

    /**
     * parse the TRIGGERTIME metadata value into a long
     * @return the TRIGGERTIME as a long, or -1 if it fails to parse
     */
    private long getTriggerTime() {
        long triggerTime = -1;

        try {
            // A missing TRIGGERTIME also lands in the catch and is reported as a parsing error,
            // because parseLong throws on null.
            triggerTime = Long.parseLong( getMetaData("TRIGGERTIME") );
        } catch (NumberFormatException e) {
            reportError( ErrorCategory.PARSING, "Unable to parse (QU01/QU04) TRIGGERTIME:" + getMetaData("TRIGGERTIME") );
        }
        return triggerTime;
    }

    /**
     * split the SITEWHITELIST metadata value into a list of sites
     * @return the list of sites
     */
    private List getSiteWhitelist() {
        List sites = new ArrayList();
        String siteString = getMetaData("SITEWHITELIST");
        if ( null != siteString ) {
            // Entries are split on commas, trimmed, and dropped if empty. For example, "a.com,
            // ,b.com" gives [a.com, b.com]. A null setting gives an empty list.
            List<String> siteList = Arrays.asList(siteString.split(","));
            for( String s : siteList ) {
                s = s.trim();
                if ( !s.isEmpty() ) {
                    sites.add(s);
                }
            }
        }
        return sites;
    }

    /**
     * get metadata for this instance
     * @param key identifies the metadata key to return
     * @return  The metadata value
     */
    public String getMetaData(String key) {
        String data = db.getMetaData(instanceToken, key);
        Log.d("Html5 instance getMetaData:" + key + " is:" + data);
        return data;
    }

    /**
     * send session termination reason
     * @param code the reason for termination event
     */
    public void reportTermination(TerminationReason code) {

        //re-use the event object for memory management efficiency.  synchronize for thread safety
        synchronized ( terminationRecord ) {

            terminationRecord.setQuestionnaireID( getMetaData("SURVEYID") );
            terminationRecord.setQuestionnaireInstanceID( getDisplayNum());
            terminationRecord.setTerminationType( code );

            Log.d("Html5 QU05 index:" + terminationRecord.getQuestionnaireInstanceID() +
                    " key:" + terminationRecord.getQuestionnaireID() +
                    " code:" + terminationRecord.getTerminationType());
            sendRecord(terminationRecord);

        }
    }

    /**
     * send a webview client side error to the reporting api
     * @param category error category
     * @param message what happened
     */
    public void reportError(ErrorCategory category, String message) {

        //re-use the event object for memory management efficiency.  synchronize for thread safety
        synchronized (errorRecord) {
            // Error events carry only the display number, with no survey id.
            errorRecord.setInstanceId( getDisplayNum() );
            errorRecord.setCategory(category);
            errorRecord.setMessage(message);

            sendRecord(errorRecord);
        }
    }

    /**
     * set metadata for this instance
     * @param key identifies the metadata
     * @param value the metadata value
     */
    public void setMetaData(String key, String value) {
        Log.d("Html5 instance setMetaData:" + key + " to:" + value);
        db.setMetaData(instanceToken, key, value);
    }

    /**
     * send the record to the reporting api
     * @param record the record to be reported
     * @param <T> any avro record
     */
    public <T extends SpecificRecordBase> void sendRecord(T record) {

        Html5Receiver.reporter.submitAvroRecord(record);
    }

    /**
     * determine whether this instance should be randomly activated or not
     * @return true if the instance should be activated
     */
    public boolean isActivated() {
        boolean isActive = true;

        //default activation is 100%
        String percentCfg = getMetaData("PERCENTTOACTIVATE");
        // With no PERCENTTOACTIVATE the instance is always active and no trigger is sent. A value
        // that fails to parse is reported and then treated as 100.
        if (percentCfg != null) {
            double limit = 100.0;
            try {
                limit = Double.parseDouble(percentCfg);
            } catch (NumberFormatException e) {
                reportError(ErrorCategory.PARSING,"Invalid PERCENTTOACTIVATE:" + percentCfg);
            }
            //generate a random number between 0-100
            Random generator = new Random();
            // nextDouble()*100 falls in [0,100). A limit of 25 activates about a quarter of the
            // time, 100 or more always activates, and a negative value never does. The negated
            // form also makes a "NaN" limit inactive.
            if ( !((generator.nextDouble()*100) <= limit) ) {
                isActive = false;
            }
        }

        // A random skip still reports a trigger followed by a termination, so the skipped display
        // is recorded.
        if ( !isActive ) {
            sendTrigger();
            reportTermination( TerminationReason.TERM_RANDOM_TRIGGER_SKIP );
        }
        return isActive;
    }

    /**
     * get a response for this instance
     * @param key identifies the response data
     * @return  the response value
     */
    public String getResponseData(String key) {
        String response = db.getResponseData(instanceToken, key);
        Log.d("Html5 instance getResponseData:" + key + " is:" + response);
        return response;
    }

    /**
     * clear all state data associated with this instance
     */
    public void clearInstance() {
        // The token field is kept, so later reads on this object return null rather than failing.
        db.deleteInstance(instanceToken);
    }
    /**
     * save response data for this instance
     * @param key identifies the response data
     * @param value the response value
     */
    public void setResponseData(String key, String value) {
        Log.d("Html5 instance setResponseData:" + key + " to:" + value);

        // The response is stored first, then a QU03 event is sent for each individual answer.
        db.setResponseData(instanceToken, key, value);
        recordResponse(key, value);
    }

    /**
     * set the next html target to be rendered
     * @param location the full local uri of the html file to be rendered
     */
    public void setNextRenderTarget( String location) {
        Uri uri = Uri.parse(location);
        // Uri.parse of a bare path has a null scheme, so relative paths are refused here along
        // with any non-file scheme.
        if ( "file".equals(uri.getScheme()) ) {
            Log.d("Html5 set next render target:" + location);
            setMetaData("NEXTRENDER", location);
        } else {
            Log.d("Html5 blocked updating metadata next render target to non-file uri:" + location);
        }
    }

    /**
     * send a metric event to the reporting api
     * @param key event key
     * @param value event value
     */
    public void submitMetric(String key, String value) {

        Html5Receiver.reporter.submitStringData(key, value);
    }

    /**
     * Get location of next survey to render
     *
     * @return the next level url to render
     */
    public String getNextRender() {
        return getMetaData("NEXTRENDER");
    }

    /**
     * get the instance token associated with this instance
     * @return the instance token
     */
    public long getInstanceToken() {
        return instanceToken;
    }

    /**
     * get the set of response keys that have been saved for this instance
     * @return the array of keys
     */
    public String[] getResponseKeys() {
        return db.getResponseKeys(instanceToken);
    }

    /**
     * get the list of sites on the whitelist
     * @return the list
     */
    public List getWhitelist() {
        return whitelist;
    }

    /**
     * get the webview timeout, or a default if none was set
     * @return the milliseconds before the session times out
     */
    public long getTimeout() {
        String timeoutAfterVal = getMetaData("TIMEOUTAFTER");
        if (timeoutAfterVal != null) {
            try {
                // TIMEOUTAFTER is in seconds. For example, "30" gives 30000 ms. An unparseable
                // value is reported and the 600000 ms (10 minute) default is used.
                return Long.parseLong(timeoutAfterVal) * 1000;
            } catch (NumberFormatException e) {
                reportError(ErrorCategory.PARSING, "Invalid TIMEOUTAFTER:" + timeoutAfterVal);
            }
        }
        return 600000l;
    }

    /**
     * is the session a background survey
     * @return true if the session is running as a background survey
     */
    public boolean isBackground() {
        String runType = getMetaData("RUNTYPE");
        // This check is case-sensitive, unlike isRunTypeBackground. For example, "Background"
        // gives false here and true there.
        return "background".equals(runType);
    }

    /**
     * check if the instance wants the screen kept on
     * @return true if KEEPSCREENON is set to yes
     */
    public boolean isKeepScreenOn() {
        String keepScreenMeta = getMetaData("KEEPSCREENON");
        // Only the exact lowercase "yes" turns this on. A missing value means off.
        boolean keepScreenOn = "yes".equals(keepScreenMeta);
        Log.d("Html5 keepScreenOn=" + keepScreenOn);
        return keepScreenOn;
    }

    /**
     * set defaults for metadata
     */
    public void setDefaults() {
        // The display number is refreshed first. Html5InstanceTracker later overrides these values
        // with METADATA and launch parameters.
        refreshDisplayNum();
        setMetaData("NOTIFICATIONTITLE", "Survey");
        setMetaData("NOTIFICATIONTEXT", "Please complete this form");
        setMetaData("HTMLSTART", "start.html");
        setMetaData("SURVEYID", "start.html");
        setMetaData("PERCENTTOACTIVATE", "100.0");
        setMetaData("TRIGGERSTRING", "Profile_Triggered");
        // Stored in microseconds. For example, 1500 ms becomes "1500000". getTriggerTime passes it
        // through unchanged.
        setMetaData("TRIGGERTIME", Long.toString( System.currentTimeMillis() * 1000 /*micros*/ ) );
    }

    /**
     * determine whether the survey should be deferred
     * @return true unless DEFER is set to no
     */
    public boolean shouldDefer() {
        String deferMeta = getMetaData("DEFER");
        // The survey defers unless DEFER is "no" in any case. A missing value defers.
        boolean defer = !"no".equalsIgnoreCase(deferMeta);
        Log.d("Html5 shouldDefer=" + defer);
        return defer;
    }

    /**
     * is the set up a background survey
     * @return true is the survey is set to run as background
     */
    public boolean isRunTypeBackground() {
        String runType = getMetaData("RUNTYPE");
        return runType != null && runType.equalsIgnoreCase("background");
    }

    /**
     * send a triggered event
     */
    public void sendTrigger() {

        //re-use the event object for memory management efficiency.  synchronize for thread safety
        synchronized ( triggerRecord )
        {
            triggerRecord.setStringQuestionnaireURL( getMetaData("SURVEYURL") );
            triggerRecord.setQuestionnaireInstanceID( getDisplayNum());
            triggerRecord.setTriggeredAtTime( getTriggerTime() );
            triggerRecord.setTriggerTag( getMetaData("TRIGGERSTRING"));

            Log.d("Html5 QU01 index:" + triggerRecord.getQuestionnaireInstanceID() + " for:" + triggerRecord.getStringQuestionnaireURL());
            sendRecord(triggerRecord);
        }
    }
    /**
     * send a response event containing the complete set of session response data
     */
    public void sendResponses() {
        synchronized (responsesRecord) {
            responsesRecord.setQuestionnaireID(getMetaData("SURVEYID"));
            responsesRecord.setQuestionnaireInstanceID( getDisplayNum());

            responsesRecord.setTriggeredTag( getMetaData("TRIGGERSTRING"));
            responsesRecord.setTriggeredTime( getTriggerTime());

            //re-use the answers array to reduce memory allocations and reduce the cost of garbage collection
            List<Answer> answers = responsesRecord.getAnswers();
            // The list is cleared so answers from a previous send are not reported again with this
            // session.
            answers.clear();

            String[] keys = getResponseKeys();
            for (String key : keys) {
                Answer answer = new Answer();
                answer.setQuestionID(key);
                answer.setAnswer(getResponseData(key));
                answers.add(answer);
            }

            // NumAnswers is set from the rebuilt list so it always matches the answers sent.
            responsesRecord.setNumAnswers(answers.size());

            Log.d("Html5 QU04 index:" + responsesRecord.getQuestionnaireInstanceID() + " ID:" + responsesRecord.getQuestionnaireID());

            sendRecord(responsesRecord);
        }
    }

    /**
     * refresh the id of this instance before display
     */
    public void refreshDisplayNum() {
        // Every call takes a new process-wide number and persists it, so all events sent
        // afterwards carry it until the next refresh.
        String refreshDisplayNum = Integer.toString(nextDisplayNum());
        setMetaData("DISPLAYNUM", refreshDisplayNum);
    }


}
