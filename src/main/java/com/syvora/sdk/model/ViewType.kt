/*
 * Two-value enum separating a game view from a widget view.
 */
package com.syvora.sdk.model

enum class ViewType {
  GAME,
  WIDGET
}
