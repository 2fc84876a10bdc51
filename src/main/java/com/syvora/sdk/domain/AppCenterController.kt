/*
 * Declares one operation for starting analytics, leaving the behaviour to implementers.
 */
package com.syvora.sdk.domain

interface AppCenterController {
    fun startAnalytics()
}
