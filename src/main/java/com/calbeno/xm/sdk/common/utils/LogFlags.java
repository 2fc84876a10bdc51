package com.calbeno.xm.sdk.common.utils;

/**
 * Development logging switches; both are in their shipped state.
 */
public class LogFlags {
    /**
     * Mutes the tags listed in Logging.spamTags.
     */
    public static boolean spamFilterEnabled = true;
    public static boolean devLogEnabled = false;
}
