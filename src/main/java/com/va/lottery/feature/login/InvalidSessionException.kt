/*
 * Exception for blank session info, always with a fixed message.
 */
package com.va.lottery.feature.login

internal class InvalidSessionException : Exception("Session info is blank")
