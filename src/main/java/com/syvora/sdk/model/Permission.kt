/*
 * Names the three permission kinds that a PermissionResult can report on.
 */
package com.syvora.sdk.model

enum class Permission {
  FOREGROUND_LOCATION,
  CAMERA,
  WRITE_EXTERNAL_STORAGE,
}
