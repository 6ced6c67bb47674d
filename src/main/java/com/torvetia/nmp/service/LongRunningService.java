package com.torvetia.nmp.service;

/**
 * Lets a caller ask the service for an orderly stop.
 */
public interface LongRunningService {
    void cleanShutdown();
}
