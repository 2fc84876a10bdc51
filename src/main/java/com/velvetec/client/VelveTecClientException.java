package com.velvetec.client;

/**
 * Thrown by the client when it cannot be created or a request cannot be made.
 */
public class VelveTecClientException extends Exception {
    private final Error code;

    public VelveTecClientException(Error code, String message) {
        super(message);
        this.code = code;
    }

    public Error getCode() {
        return code;
    }
}
