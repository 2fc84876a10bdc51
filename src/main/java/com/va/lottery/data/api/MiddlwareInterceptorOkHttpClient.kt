package com.va.lottery.data.api

/**
 * Marks the OkHttpClient configured with MiddlewareInterceptor.
 */
@Retention(AnnotationRetention.BINARY)
annotation class MiddlwareInterceptorOkHttpClient
