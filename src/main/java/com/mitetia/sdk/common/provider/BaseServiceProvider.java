package com.mitetia.sdk.common.provider;

/**
 * Base of the context service providers.
 */
public interface BaseServiceProvider {
}
