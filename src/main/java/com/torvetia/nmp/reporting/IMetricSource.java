package com.torvetia.nmp.reporting;

/**
 * A part of the meter that MetricGen starts with the meter and stops with it.
 */
public interface IMetricSource {
    void initialize();

    void cleanup();
}
