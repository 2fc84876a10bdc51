package com.va.lottery.feature.main

/**
 * Outcome of one config load, emitted by ConfigRepositoryImpl and shown by the splash and by
 * MainActivity's error overlay.
 */
enum class ConfigStatus {
    SUCCESS,
    NO_CONNECTION,
    GENERIC_ERROR,
    UPDATE_REQUIRED,
    MAINTENANCE,
}
