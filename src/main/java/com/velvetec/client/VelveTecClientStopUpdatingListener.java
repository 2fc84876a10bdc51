package com.velvetec.client;

/**
 * Told when the client stops updating, with the error that stopped it or null.
 */
public interface VelveTecClientStopUpdatingListener {
    void onStopUpdating(Error error, String message);
}
