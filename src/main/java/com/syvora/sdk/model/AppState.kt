package com.syvora.sdk.model

// App State Enum
enum class AppState {
    /**
     * Only two states exist, so stopped and foreground are never distinguished.
     */
    BACKGROUND,
    FOREGROUND
}
