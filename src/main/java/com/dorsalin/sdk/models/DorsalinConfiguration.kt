package com.dorsalin.sdk.models

/**
 * Project and server the SDK talks to. The authorization value is sent as the Authorization
 * header of every request.
 */
class DorsalinConfiguration {
    var projectToken: String = ""
    var authorization: String? = null
    var baseURL: String = ""
}
