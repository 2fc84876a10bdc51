package com.velvetec.client;

import java.util.Set;

/**
 * Told when the device's location services needed for a request are switched off.
 */
public interface VelveTecClientDeviceConfigListener {
    /**
     * @return true when the app takes care of it and the request should wait; false fails it
     */
    boolean onLocationServicesDisabled(Set<IVelveTecClient.LocationServiceType> disabledServices);
}
