package com.calbeno.xm.sdk.common.network;

public interface FetchCallback {
    void onSuccess(String response);

    /**
     * The response came from the HTTP cache rather than the server.
     */
    void onCachedResult(String response);

    void onFailure(int statusCode, FetchError error);
}
