/*
 * Keeps one process-wide holder for three context service providers that other code registers
 * through the setters and reads back through the getters. The holder is created lazily by
 * getInstance. Each provider stays null until its setter runs, and
 * resetDigitalContextServiceProvider returns the digital one to null.
 */
package com.calbeno.xm.sdk.common.provider;

public class CoreServiceProviderCollection {
    private static volatile CoreServiceProviderCollection instance;
    private static final Object lock = new Object();

    private TrackingContextServiceProvider trackingContextProvider;
    private RecordingContextServiceProvider recordingContextProvider;
    private DigitalContextServiceProvider digitalContextServiceProvider;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check under the lock stops two threads that both saw null from each creating one;
     * volatile publishes the finished object to readers that skip the lock.
     */
    public static CoreServiceProviderCollection getInstance() {
        if(instance == null) {
            synchronized (lock) {
                if(instance == null) {
                    instance = new CoreServiceProviderCollection();
                }
            }
        }
        return instance;
    }

    public DigitalContextServiceProvider getDigitalContextServiceProvider() {
        return digitalContextServiceProvider;
    }

    public RecordingContextServiceProvider getRecordingContextProvider() {
        return recordingContextProvider;
    }

    public TrackingContextServiceProvider getTrackingContextProvider() {
        return trackingContextProvider;
    }

    public void resetDigitalContextServiceProvider()
    {
        digitalContextServiceProvider = null;
    }

    public void setDigitalContextServiceProvider(DigitalContextServiceProvider digitalContextServiceProvider) {
        this.digitalContextServiceProvider = digitalContextServiceProvider;
    }

    public void setRecordingContextProvider(RecordingContextServiceProvider recordingContextProvider) {
        this.recordingContextProvider = recordingContextProvider;
    }

    public void setTrackingContextProvider(TrackingContextServiceProvider trackingContextProvider) {
        this.trackingContextProvider = trackingContextProvider;
    }
}
