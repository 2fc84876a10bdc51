/*
 * Tags a permission request with one of two origin values.
 */
package com.syvora.sdk.model

enum class PermissionRequestOrigin {
  NOT_SPECIFIED,
  DOCUMENTS_UPLOAD,
}
