/*
 * Models two singleton outcomes, so a when over Granted and Denied needs no else branch.
 */
package com.syvora.sdk.model

sealed class PermissionStatus {
  object Granted : PermissionStatus()

  object Denied : PermissionStatus()
}
