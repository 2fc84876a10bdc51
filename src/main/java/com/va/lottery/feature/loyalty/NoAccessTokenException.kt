/*
 * Exception type whose fixed message reports a missing loyalty access token.
 */
package com.va.lottery.feature.loyalty

/**
 * Takes no arguments, so it never carries a cause or custom message.
 */
class NoAccessTokenException : Exception("No loyalty access token available")
