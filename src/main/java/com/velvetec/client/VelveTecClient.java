package com.velvetec.client;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Geolocation client on the device's own location services. A request takes the freshest known
 * fix (or waits for a new one) and reports it, with the user, reason and custom fields, as a JSON
 * text through VelveTecClientListener; the server that receives it decides whether the location
 * is allowed. All listeners are called on the main thread.
 */
public final class VelveTecClient implements IVelveTecClient {

    private static final long FIX_TIMEOUT_MS = 15_000L;
    private static final long IP_CHECK_INTERVAL_MS = 30_000L;

    private static VelveTecClient instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> customFields = new HashMap<>();

    private VelveTecClientListener listener;
    private VelveTecClientDeviceConfigListener deviceConfigListener;
    private VelveTecClientStopUpdatingListener stopUpdatingListener;
    private String userId;
    private String reason;
    private String license;
    private boolean inProgress;

    private VelveTecClientIpChangeListener ipListener;
    private String knownIp;
    private String reportedIp;

    private VelveTecClient(Context context) {
        this.context = context;
    }

    public static synchronized VelveTecClient getInstance(Context context) throws VelveTecClientException {
        if (context == null) {
            throw new VelveTecClientException(Error.UNEXPECTED, "Context is null");
        }
        if (instance == null) {
            instance = new VelveTecClient(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void setEventListener(VelveTecClientListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDeviceConfigEventListener(VelveTecClientDeviceConfigListener listener) {
        this.deviceConfigListener = listener;
    }

    @Override
    public void setStopUpdatingListener(VelveTecClientStopUpdatingListener listener) {
        this.stopUpdatingListener = listener;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void setGeolocationReason(String reason) {
        this.reason = reason;
    }

    @Override
    public Map<String, String> getCustomFields() {
        return customFields;
    }

    @Override
    public String getLicense() {
        return license;
    }

    @Override
    public void setLicense(String license) throws VelveTecClientException {
        if (license == null || license.trim().isEmpty()) {
            throw new VelveTecClientException(Error.INVALID_LICENSE_FORMAT, Error.INVALID_LICENSE_FORMAT.getMessage());
        }
        this.license = license;
    }

    @Override
    public void requestGeolocation() throws VelveTecClientException {
        if (license == null) {
            throw new VelveTecClientException(Error.INVALID_LICENSE_FORMAT, "License is not set");
        }
        synchronized (this) {
            if (inProgress) {
                throw new VelveTecClientException(Error.GEOLOCATION_IN_PROGRESS, Error.GEOLOCATION_IN_PROGRESS.getMessage());
            }
            inProgress = true;
        }
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            fail(Error.PERMISSIONS_NOT_GRANTED, Error.PERMISSIONS_NOT_GRANTED.getMessage());
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            fail(Error.UNEXPECTED, "Location service is not available");
            return;
        }
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps && !network) {
            Set<LocationServiceType> disabled = EnumSet.of(LocationServiceType.GPS, LocationServiceType.NETWORK);
            boolean handled = deviceConfigListener != null && deviceConfigListener.onLocationServicesDisabled(disabled);
            if (!handled) {
                fail(Error.UNEXPECTED, "Location services are disabled");
            } else {
                synchronized (this) {
                    inProgress = false;
                }
            }
            return;
        }
        Location known = freshest(manager);
        if (known != null) {
            deliver(known);
        } else {
            // Enabled providers are listed only where the granted permission allows them (before
            // Android 12, GPS needs the precise one).
            waitForFix(manager, manager.getProviders(true).contains(LocationManager.GPS_PROVIDER)
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
        }
    }

    private boolean hasPermission(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("MissingPermission")
    private Location freshest(LocationManager manager) {
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    @SuppressWarnings("MissingPermission")
    private void waitForFix(final LocationManager manager, String provider) {
        final LocationListener fixListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                manager.removeUpdates(this);
                handler.removeCallbacksAndMessages(this);
                deliver(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        manager.requestLocationUpdates(provider, 0L, 0f, fixListener, Looper.getMainLooper());
        handler.postAtTime(() -> {
            manager.removeUpdates(fixListener);
            fail(Error.UNEXPECTED, "No location fix within " + FIX_TIMEOUT_MS / 1000 + " s");
        }, fixListener, android.os.SystemClock.uptimeMillis() + FIX_TIMEOUT_MS);
    }

    private void deliver(Location location) {
        String payload;
        try {
            JSONObject fields = new JSONObject();
            for (Map.Entry<String, String> field : customFields.entrySet()) {
                fields.put(field.getKey(), field.getValue());
            }
            payload = new JSONObject()
                    .put("latitude", location.getLatitude())
                    .put("longitude", location.getLongitude())
                    .put("accuracy", location.getAccuracy())
                    .put("time", location.getTime())
                    .put("provider", location.getProvider())
                    .put("userId", userId)
                    .put("reason", reason)
                    .put("license", license)
                    .put("customFields", fields)
                    .toString();
        } catch (JSONException e) {
            fail(Error.UNEXPECTED, e.getMessage());
            return;
        }
        synchronized (this) {
            inProgress = false;
        }
        final String result = payload;
        handler.post(() -> {
            if (listener != null) listener.onGeolocationAvailable(result);
        });
    }

    private void fail(final Error error, final String message) {
        synchronized (this) {
            inProgress = false;
        }
        handler.post(() -> {
            if (listener != null) listener.onGeolocationFailed(error, message);
        });
    }

    /**
     * Checks the device's IP address every 30 seconds and reports a new one until it is
     * acknowledged with ackMyIpSuccess.
     */
    @Override
    public void startMyIpService(VelveTecClientIpChangeListener listener) {
        stopMyIpService();
        ipListener = listener;
        try {
            knownIp = currentIp();
        } catch (RuntimeException e) {
            knownIp = null;
        }
        reportedIp = null;
        handler.postDelayed(ipCheck, IP_CHECK_INTERVAL_MS);
    }

    private final Runnable ipCheck = new Runnable() {
        @Override
        public void run() {
            VelveTecClientIpChangeListener current = ipListener;
            if (current == null) return;
            try {
                String ip = currentIp();
                if (ip != null && !ip.equals(knownIp) && !ip.equals(reportedIp)) {
                    reportedIp = ip;
                    current.onMyIpSuccess(ip);
                }
            } catch (RuntimeException e) {
                current.onMyIpFailure(Error.NETWORK_CONNECTION.getCode(), String.valueOf(e.getMessage()), System.currentTimeMillis());
            }
            handler.postDelayed(this, IP_CHECK_INTERVAL_MS);
        }
    };

    @Override
    public void ackMyIpSuccess() {
        if (reportedIp != null) {
            knownIp = reportedIp;
            reportedIp = null;
        }
    }

    @Override
    public void stopMyIpService() {
        handler.removeCallbacks(ipCheck);
        if (ipListener != null) {
            ipListener = null;
            if (stopUpdatingListener != null) stopUpdatingListener.onStopUpdating(null, "IP service stopped");
        }
    }

    /**
     * The first non-loopback address of an interface that is up, or null.
     */
    private static String currentIp() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) continue;
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("IP address can not be read", e);
        }
        return null;
    }
}
