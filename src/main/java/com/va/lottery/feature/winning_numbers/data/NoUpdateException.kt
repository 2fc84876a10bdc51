/*
 * Exception type with no message or cause of its own.
 */
package com.va.lottery.feature.winning_numbers.data

class NoUpdateException : Exception()
