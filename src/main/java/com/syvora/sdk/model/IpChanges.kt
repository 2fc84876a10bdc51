/*
 * A sealed outcome that is either a new IP string or an error with a code, so an exhaustive when
 * must handle both cases.
 */
package com.syvora.sdk.model

sealed interface IpChanges {
    data class NewIp(val ip: String) : IpChanges
    data class IpError(val code: Int, val message: String) : IpChanges
}
