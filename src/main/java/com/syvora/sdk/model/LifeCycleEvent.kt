package com.syvora.sdk.model

/**
 *  Possible events of application lifecycle
 */
enum class LifeCycleEvent {

    /**
     * Declared in lifecycle order; UNCERTAIN comes last, outside that sequence.
     */
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    UNCERTAIN

}
