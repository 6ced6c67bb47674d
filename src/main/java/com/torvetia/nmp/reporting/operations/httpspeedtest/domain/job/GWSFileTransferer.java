/*
 * Abstract per-thread transfer job exposing a status and a map of named result values.
 */
package com.torvetia.nmp.reporting.operations.httpspeedtest.domain.job;

import com.torvetia.nmp.reporting.operations.httpspeedtest.domain.TestStatus;

import java.util.Map;

public abstract class GWSFileTransferer {

    public abstract TestStatus getStatus();

    public abstract Map<String, Long> getResults();

}
