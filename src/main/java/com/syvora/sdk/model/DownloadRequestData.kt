package com.syvora.sdk.model

/**
 * A file the widget's web view asked to download, as its DownloadListener reports it.
 */
data class DownloadRequestData(
    val url: String,
    val userAgent: String,
    val contentDisposition: String,
    val mimeType: String,
)
