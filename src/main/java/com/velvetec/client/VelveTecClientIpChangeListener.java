package com.velvetec.client;

/**
 * Reports changes of the device's IP address while the IP service runs.
 */
public interface VelveTecClientIpChangeListener {
    void onMyIpFailure(int errorCode, String errorMessage, long timestamp);

    void onMyIpSuccess(String newIp);
}
