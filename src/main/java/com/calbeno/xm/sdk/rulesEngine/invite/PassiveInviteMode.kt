/*
 * Uses the base invite behaviour unchanged, with no launch step, events or listener.
 */
package com.calbeno.xm.sdk.rulesEngine.invite

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal

internal class PassiveInviteMode(measureConfigurationInternal: MeasureConfigurationInternal) : BaseInviteMode(measureConfigurationInternal)
