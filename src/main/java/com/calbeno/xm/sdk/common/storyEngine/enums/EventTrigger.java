package com.calbeno.xm.sdk.common.storyEngine.enums;

/**
 * Why a sampling event was raised.
 */
public enum EventTrigger {
    CriteriaMet,
    Manual
}
