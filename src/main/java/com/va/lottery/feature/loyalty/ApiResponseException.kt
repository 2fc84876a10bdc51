/*
 * Defines an exception whose nullable message and cause pass unchanged to Exception.
 */
package com.va.lottery.feature.loyalty

class ApiResponseException(message: String?, cause: Throwable?) : Exception(message, cause)
