package com.velvetec.client;

/**
 * Result of requestGeolocation: the geolocation data to send to the server, or the failure.
 */
public interface VelveTecClientListener {
    void onGeolocationAvailable(String geolocation);

    void onGeolocationFailed(Error error, String message);
}
