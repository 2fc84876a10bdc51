package com.mitetia.sdk.common.utils;

/**
 * Sends the SDK's broadcast intents.
 */
public interface BroadcastIntentDispatcher {
}
