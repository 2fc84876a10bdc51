package com.calbeno.xm.sdk.common.network;

import java.net.URI;

/**
 * An http or https URL with a host.
 */
public class UrlValidator {
    public static boolean isValid(String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getHost() != null;
        } catch (Exception e) {
            return false;
        }
    }
}
