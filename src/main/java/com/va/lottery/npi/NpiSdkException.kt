/*
 * Signals an NPI SDK failure; every instance carries the same fixed message and no cause.
 */
package com.va.lottery.npi

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class NpiSdkException : Exception("An error occurred with the NPI SDK") {
}
