package com.torvetia.nmp.reporting.queryonly;

import com.torvetia.nmp.payload.ReportingReady;
import com.torvetia.nmp.payload.ReportingReason;
import com.torvetia.nmp.payload.SuccessfulTaskingEvent;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Answers each SuccessfulTaskingEvent with a ReportingReady record whose reason is TaskingChange.
 * The buffer is not decoded.
 */
public class ReportingReadyAfterTask implements PayloadProvider {
    private final ReportingReady reportingReady = new ReportingReady();
    private final SuccessfulTaskingEvent taskingEvent = new SuccessfulTaskingEvent();

    public ReportingReadyAfterTask(){
        reportingReady.setReason(ReportingReason.TaskingChange);
        // The strings are set to empty values so that the record registered as the query has no
        // unset string fields.
        taskingEvent.setDirectoryLocation("");
        taskingEvent.setFileName("");
    }

    @Override
    public SpecificRecordBase getQuery() {
        return taskingEvent;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer buf) {
        return reportingReady;
    }
}
