package com.calbeno.xm.sdk.common.network;

/**
 * Why a fetch failed.
 */
public enum FetchError {
    NETWORK_ERROR,
    CLIENT_ERROR,
    SERVER_ERROR
}
