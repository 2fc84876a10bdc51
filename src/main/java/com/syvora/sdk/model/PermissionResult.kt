/*
 * Pairs one Permission with its Granted or Denied outcome from PermissionStatus.
 */
package com.syvora.sdk.model

data class PermissionResult(val type: Permission, val status: PermissionStatus)
