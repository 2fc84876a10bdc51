/*
 * Marks injection points that take the plain client without MiddlewareInterceptor.
 */
package com.va.lottery.data.api

@Retention(AnnotationRetention.BINARY)
annotation class DefaultInterceptorOkHttpClient
