/*
 * Pairs a filename with a nullable photoPath, so an upload may have no path.
 */
package com.syvora.sdk.model

data class PhotoUpload(val filename: String, val photoPath: String?)
