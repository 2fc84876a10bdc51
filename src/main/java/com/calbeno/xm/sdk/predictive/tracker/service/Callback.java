package com.calbeno.xm.sdk.predictive.tracker.service;

public interface Callback<T> {
    void onComplete(T result);

    void onFailure(Throwable throwable);
}
