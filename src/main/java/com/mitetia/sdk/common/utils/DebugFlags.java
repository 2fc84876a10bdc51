package com.mitetia.sdk.common.utils;

/**
 * Switches for development logging; both are off in a shipped build.
 */
public class DebugFlags {
    /**
     * Mutes the tags listed in Logging.disabledHandles.
     */
    public static boolean dontSpamTheConsole = true;
    /**
     * Lets dev logs through in QA builds.
     */
    public static boolean displayDebugLogsInQa = false;
}
