package com.velvetec.client;

import java.util.Map;

/**
 * The geolocation client: a license, a user and custom fields describe each request.
 */
public interface IVelveTecClient {

    enum LocationServiceType {
        GPS,
        NETWORK
    }

    void setEventListener(VelveTecClientListener listener);

    void setDeviceConfigEventListener(VelveTecClientDeviceConfigListener listener);

    void setStopUpdatingListener(VelveTecClientStopUpdatingListener listener);

    String getUserId();

    void setUserId(String userId);

    void setGeolocationReason(String reason);

    Map<String, String> getCustomFields();

    String getLicense();

    void setLicense(String license) throws VelveTecClientException;

    void requestGeolocation() throws VelveTecClientException;

    void startMyIpService(VelveTecClientIpChangeListener listener);

    void ackMyIpSuccess();

    void stopMyIpService();
}
