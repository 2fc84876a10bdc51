/*
 * Three orientation values, where UNSPECIFIED names neither portrait nor landscape.
 */
package com.syvora.sdk.model

enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
    UNSPECIFIED,
}
