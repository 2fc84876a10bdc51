package com.velvetec.client;

/**
 * Reasons a geolocation request or the client itself can fail, each with a numeric code.
 */
public enum Error {
    UNEXPECTED(1001, "Unexpected error"),
    NETWORK_CONNECTION(1002, "Network connection error"),
    SERVER_COMMUNICATION(1003, "Server communication error"),
    CLIENT_SUSPENDED(1004, "Client is suspended"),
    DISABLED_SOLUTION(1005, "Geolocation solution is disabled"),
    INVALID_LICENSE_FORMAT(1006, "Invalid license format"),
    CLIENT_LICENSE_UNAUTHORIZED(1007, "Client license is unauthorized"),
    LICENSE_EXPIRED(1008, "License is expired"),
    INVALID_CUSTOM_FIELDS(1009, "Invalid custom fields"),
    REQUEST_CANCELED(1010, "Request was canceled"),
    GEOLOCATION_IN_PROGRESS(1011, "Geolocation is already in progress"),
    PERMISSIONS_NOT_GRANTED(1012, "Location permissions are not granted"),
    GOOGLE_PLAY_SERVICE_NOT_FOUND(1013, "Google Play services not found");

    private final int code;
    private final String message;

    Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
