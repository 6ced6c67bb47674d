/*
 * Adds a refresh operation to the initialize and cleanup contract of IMetricSource.
 */
package com.torvetia.nmp.reporting.receivers;

import com.torvetia.nmp.reporting.IMetricSource;

public interface IReceiverMetricSourceComponent extends IMetricSource {

  public void refresh();
}
