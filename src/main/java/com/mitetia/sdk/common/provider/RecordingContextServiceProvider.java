/*
 * Marker interface that adds no methods to BaseServiceProvider.
 */
package com.mitetia.sdk.common.provider;

public interface RecordingContextServiceProvider extends BaseServiceProvider {

}
