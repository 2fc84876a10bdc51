package com.calbeno.xm.sdk.common.configuration;

/**
 * The configuration in place before the real one is loaded: no measures, and a target for the
 * settings the app makes before the SDK starts.
 */
public class ConfigurationStub extends Configuration {
}
