/*
 * Routes SDK log messages through several gates before they reach Android's Log. alwaysLog prints
 * unconditionally, devLog adds a spam-tag filter and a dev-build switch, and internalLog allows QA
 * logging or non-release builds. internalLog sends debug and verbose on through devLog, and log
 * depends on CoreContext's debug and QA flags. When a known test class is loadable in a
 * non-release build, output goes to standard out instead, limited to levels above minimumLevel.
 * printLog pads the tag and sanitizes the message, then picks the Log method by level.
 */
package com.calbeno.xm.sdk.common;

import android.util.Log;

import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.environment.AbstractBaseEnvironment;
import com.calbeno.xm.sdk.common.environment.Environment;
import com.calbeno.xm.sdk.common.utils.LogFlags;
import com.calbeno.xm.sdk.common.utils.Util;

public class Logging {
    public enum LogLevel {
        VERBOSE(0),
        DEBUG(1),
        INFO(2),
        WARN(3),
        ERROR(4);

        public int value;
        LogLevel(int value) {
            this.value = value;
        }
    }

    /**
     * Only affects test-run output: isLoggable compares strictly, so only WARN and ERROR are
     * printed there.
     */
    public final static LogLevel minimumLevel =
            LogLevel.INFO;

    /**
     * Pads with no-break spaces to 22 characters so tags line up; a 6-character tag gets 16
     * padding characters, and a tag of 22 or more is left unchanged.
     */
    private static String padTag(String tag) {
        for (int i = tag.length(); i < 22; i++) {
            tag = tag + "\u00a0";
        }
        return tag;
    }

    /**
     * Logs regardless of the debug and QA log settings.
     */
    public static void alwaysLog(LogLevel level, String tag, String message) {
        // In test runs VERBOSE, DEBUG and INFO are dropped without reaching printLog.
        if (isRunningTests()) {
            if (isLoggable(level)) {
                System.out.println(message);
                return;
            }
        } else {
            printLog(level, tag, message, null);
        }
    }

    /**
     * Logs only in dev builds or when dev logging is enabled, skipping filtered spam tags.
     */
    public static void devLog(LogLevel level, String tag, String message) {
        devLog(level, tag, message, null);
    }

    /**
     * Logs unless this is a release build without QA logging; debug and verbose levels go through devLog.
     */
    public static void internalLog(LogLevel level, String tag, String message) {
        internalLog(level, tag, message, null);
    }

    /**
     * This can be used to filter debug build or qa build log prints from release build
     */
    public static void log(LogLevel level, String tag, String message) {
        if (isRunningTests()) {
            if (isLoggable(level)) {
                System.out.println(message);
                return;
            }
        } else {
            // Outside tests output needs the debug or the QA switch; both are static, so no
            // CoreContext instance is required.
            if (CoreContext.getIsDebugLogEnabled() || CoreContext.getIsQaLogEnabled()) {
                printLog(level, tag, message, null);
            }
        }
    }

    //region Logging with Throwable
    public static void alwaysLog(LogLevel level, String tag, String message, Throwable throwable) {
        if (isRunningTests()) {
            if (isLoggable(level)) {
                System.out.println(message);
            }
        } else {
            printLog(level, tag, message, throwable);
        }
    }

    public static void devLog(LogLevel level, String tag, String message, Throwable throwable) {
        // Both must hold: the tag passes the spam filter or the filter is off, and dev logging is
        // on or the build flavor is "dev".
        if ((!LogFlags.spamFilterEnabled || !isSpam(tag))
                && (LogFlags.devLogEnabled || BuildVariant.getFlavor().equals("dev"))) {
            if (throwable != null) {
                alwaysLog(level, tag, message, throwable);
            } else {
                alwaysLog(level, tag, message);
            }
        }
    }

    public static void internalLog(LogLevel level, String tag, String message, Throwable throwable) {
        // QA logging overrides the release check and the spam filter for INFO and above; DEBUG and
        // VERBOSE still face devLog's own checks below.
        if (CoreContext.getIsQaLogEnabled() || (!Environment.getAsBoolean(AbstractBaseEnvironment.EnvItemTypes.CALBENO_SDK_IS_RELEASE_BUILD) &&
                (!LogFlags.spamFilterEnabled || !isSpam(tag)))) {
            if (level == LogLevel.DEBUG || level == LogLevel.VERBOSE) {
                devLog(level, tag, message, throwable);
            } else {
                if (throwable != null) {
                    alwaysLog(level, tag, message, throwable);
                } else {
                    alwaysLog(level, tag, message);
                }
            }
        }
    }

    public static void log(LogLevel level, String tag, String message, Throwable throwable) {
        if (isRunningTests()) {
            if (isLoggable(level)) {
                System.out.println(message);
            }
        } else {
            // Throws IllegalArgumentException when CoreContext has not been initialized, unlike
            // the three-argument log, and then checks only the debug switch, not QA.
            CoreContext.getInstance();
            if (CoreContext.getIsDebugLogEnabled()) {
                printLog(level, tag, message, throwable);
            }
        }
    }
    //endregion

    private static void printLog(LogLevel level, String tag, String message, Throwable throwable) {
        tag = padTag(tag);
        message = Util.sanitize(message);

        // Special Method Cases
        if (throwable != null) {
            if (level == LogLevel.VERBOSE) {
                Log.v(tag, message, throwable);
            } else if (level == LogLevel.DEBUG) {
                Log.d(tag, message, throwable);
            } else if (level == LogLevel.INFO) {
                Log.i(tag, message, throwable);
            } else if (level == LogLevel.WARN) {
                Log.w(tag, message, throwable);
            } else if (level == LogLevel.ERROR) {
                Log.e(tag, message, throwable);
            }
        } else {
            // Commonly used method cases
            if (level == LogLevel.VERBOSE) {
                Log.v(tag, message);
            } else if (level == LogLevel.DEBUG) {
                Log.d(tag, message);
            } else if (level == LogLevel.INFO) {
                Log.i(tag, message);
            } else if (level == LogLevel.WARN) {
                Log.w(tag, message);
            } else if (level == LogLevel.ERROR) {
                Log.e(tag, message);
            }
        }
    }

    private static boolean isRunningTests() {
        if (Environment.getAsBoolean(AbstractBaseEnvironment.EnvItemTypes.CALBENO_SDK_IS_RELEASE_BUILD)) {
            return false;
        }
        try {
            // A test run is detected by whether this class can be loaded; ClassNotFoundException
            // lands in the catch and means normal logging.
            Class.forName("com.calbeno.xm.sdk.predictive.tracker.trackerTests.When_hitting_significant_event_threshold");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isLoggable(LogLevel level) {
        return level.value > minimumLevel.value;
    }

    public static String getCurrentMethodDescription() {
        // Index 3 is a fixed frame depth, so calling this through an extra wrapper shifts which
        // frame is reported.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        return trimClassName(stackTraceElement.getClassName()) + "::" + stackTraceElement.getMethodName();
    }

    public static boolean isSpam(String tag) {
        for (int i = 0; i < spamTags.length; i++) {
            // Exact, case-sensitive comparison; a null tag throws NullPointerException here.
            if (tag.equals(spamTags[i])) {
                return true;
            }
        }
        return false;
    }

    public static void logCurrentMethod(String message) {
        // Same fixed depth as getCurrentMethodDescription, but reports the file name instead of
        // the class.
        String temp = Thread.currentThread().getStackTrace()[3].getFileName() + "::";
        temp = temp + Thread.currentThread().getStackTrace()[3].getMethodName() + " " + message;
        devLog(LogLevel.DEBUG, LogTags.EXP_DEBUG, temp);
    }

    public static String trimClassName(String className){
        // Without a dot lastIndexOf gives -1, so substring(0) returns the whole name; "a.b.Foo"
        // gives "Foo".
        int dotIndex = className.lastIndexOf(".");
        return className.substring(dotIndex + 1);
    }

    /**
     * Tags dropped by devLog, and by internalLog when QA logging is off, while
     * LogFlags.spamFilterEnabled is set.
     */
    public static String[] spamTags = {
            LogTags.WALKER,
            LogTags.STRATEGY,
            LogTags.STORAGE,
            LogTags.PERSISTENCE,
            LogTags.MASKING
    };
}
