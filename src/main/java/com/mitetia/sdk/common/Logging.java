/*
 * Routes SDK log messages either to standard output or to Android logcat, depending on build flags
 * and on whether a known test class is on the classpath. alwaysLog writes at every level outside
 * test mode. log additionally needs the debug flag from CoreContext, so CoreContext must be
 * initialized first. devLog drops noisy tags and writes only in QA or dev builds, then delegates
 * to alwaysLog. calbenoLog writes nothing in release builds and sends DEBUG and VERBOSE through
 * devLog, other levels to alwaysLog. Before logcat, each tag is padded and each message sanitized.
 */
package com.mitetia.sdk.common;

import android.util.Log;

import com.mitetia.sdk.common.constants.LogTags;
import com.mitetia.sdk.common.environment.Environment;
import com.mitetia.sdk.common.environment.EnvironmentKeys;
import com.mitetia.sdk.common.utils.DebugFlags;
import com.mitetia.sdk.common.utils.Util;

public class Logging
{
    public static final LogLevel TEST_LOG_LEVEL_MIN = LogLevel.INFO;
    /**
     * Tags matched exactly by isSpam; devLog and calbenoLog drop messages with these tags only
     * while DebugFlags.dontSpamTheConsole is set. The array is public and mutable, so changes to
     * it affect filtering at once.
     */
    public static String[] disabledHandles = new String[] {
            LogTags.WALKER,
            LogTags.STRATEGY,
            LogTags.STORAGE,
            LogTags.PERSISTENCE,
            LogTags.MASKING,
    };

    /**
     * Logs things that ALWAYS need to be emitted; never excluded from logging
     */
    public static void alwaysLog(LogLevel logLevel, String logTag, String message)
    {
        // In test mode the message is printed or dropped and the method returns, so logcat is
        // never reached; tag and throwable are not printed.
        if (isTestMode())
        {
            if (shouldLogInTest(logLevel))
            {
                System.out.println(message);
            }
            return;
        }

        logToLogcat(logLevel, logTag, message, null);
    }

    /**
     * Logs messages that are helpful during development but should NOT be logged in RELEASE builds
     */
    public static void devLog(LogLevel logLevel, String logTag, String message)
    {
        devLog(logLevel, logTag, message, null);
    }

    /**
     * Logs messages only when debug logging is enabled
     */
    public static void log(LogLevel logLevel, String logTag, String message)
    {
        if (isTestMode())
        {
            if (shouldLogInTest(logLevel))
            {
                System.out.println(message);
            }
            return;
        }

        // Outside test mode this reads CoreContext, whose getInstance throws if init has not run
        // yet.
        if (CoreContext.getInstance().getIsDebugLogEnabled())
        {
            logToLogcat(logLevel, logTag, message, null);
        }
    }

    public static void calbenoLog(LogLevel logLevel, String logTag, String message)
    {
        calbenoLog(logLevel, logTag, message, null);
    }

    public static void alwaysLog(LogLevel logLevel, String logTag, String message, Throwable throwable)
    {
        if (isTestMode())
        {
            if (shouldLogInTest(logLevel))
            {
                System.out.println(message);
            }
            return;
        }

        logToLogcat(logLevel, logTag, message, throwable);
    }

    public static void devLog(LogLevel logLevel, String logTag, String message, Throwable throwable)
    {
        // The spam check runs before the build check, so a filtered tag is dropped even in dev
        // builds.
        if (DebugFlags.dontSpamTheConsole && isSpam(logTag))
        {
            return;
        }

        // Writes only when QA debug display is switched on or the environment marks a dev build;
        // otherwise every devLog call is silent.
        if (!(DebugFlags.displayDebugLogsInQa || Environment.getAsBoolean(EnvironmentKeys.EnvironmentKey.FORESEE_SDK_IS_DEV_BUILD)))
        {
            return;
        }

        if (throwable != null) {
            alwaysLog(logLevel, logTag, message, throwable);
        } else {
            alwaysLog(logLevel, logTag, message);
        }
    }

    public static void log(LogLevel logLevel, String logTag, String message, Throwable throwable)
    {
        if (isTestMode())
        {
            if (shouldLogInTest(logLevel))
            {
                System.out.println(message);
            }
            return;
        }

        if (CoreContext.getInstance().getIsDebugLogEnabled())
        {
            logToLogcat(logLevel, logTag, message, throwable);
        }
    }

    public static void calbenoLog(LogLevel logLevel, String logTag, String message, Throwable throwable)
    {
        if(Environment.getAsBoolean(EnvironmentKeys.EnvironmentKey.FORESEE_SDK_IS_RELEASE_BUILD))
        {
            return;
        }

        if (DebugFlags.dontSpamTheConsole && isSpam(logTag))
        {
            return;
        }

        // DEBUG and VERBOSE pass through devLog, so they also need a QA or dev build; INFO, WARN
        // and ERROR are written whenever the build is not a release build.
        if (logLevel == LogLevel.DEBUG || logLevel == LogLevel.VERBOSE)
        {
            devLog(logLevel, logTag, message, throwable);
        }
        else
        {
            if (throwable != null) {
                alwaysLog(logLevel, logTag, message, throwable);
            } else {
                alwaysLog(logLevel, logTag, message);
            }
        }
    }

    // Returns "Class::method" taken from the stack trace element at index 3, i.e. the caller of the method
    // that invoked this one.
    public static String getCurrentMethodDescription() {
        StackTraceElement[] tray = Thread.currentThread().getStackTrace();
        return String.format("%s::%s", trimClassName(tray[3].getClassName()), tray[3].getMethodName() );
    }

    /**
     * Comparison is case-sensitive, and a null tag throws a NullPointerException from equals.
     */
    public static boolean isSpam(String logTag) {
        boolean returnValue = false;
        for (int i = 0; i < disabledHandles.length; i ++)
        {
            if (logTag.equals(disabledHandles[i]))
            {
                returnValue = true;
                break;
            }
        }
        return returnValue;
    }

    private static boolean isTestMode()
    {
        // Release builds skip the class lookup, so they never enter test mode.
        if(Environment.getAsBoolean(EnvironmentKeys.EnvironmentKey.FORESEE_SDK_IS_RELEASE_BUILD)) {
            return false;
        }

        boolean isTestMode = true;
        try
        {
            // Test mode is decided by whether this class can be loaded; any failure to find it
            // means normal logging. The lookup runs on every logging call that checks test mode.
            Class.forName("com.mitetia.sdk.cxMeasure.tracker.trackerTests.When_hitting_significant_event_threshold");
        }
        catch (Exception ignore)
        {
            isTestMode = false;
        }

        return isTestMode;
    }

    /**
     * Logs a specific message prefixed with the file and method name taken from the call stack.
     */
    public static void logCurrentMethod(String logMessage)
    {
        StackTraceElement[] tray = Thread.currentThread().getStackTrace();
        // Uses the same frame index as getCurrentMethodDescription but takes the source file name
        // instead of the class name, giving for example "Foo.java::bar message".
        String message = new StringBuilder().append(tray[3].getFileName()).append("::").append(tray[3].getMethodName()).toString();
        message = message + " " + logMessage;
        // Sent as DEBUG through devLog, so it appears only in QA or dev builds and is subject to
        // the spam filter.
        Logging.devLog(LogLevel.DEBUG, LogTags.EXP_DEBUG, message);
    }

    private static void logToLogcat(LogLevel logLevel, String logTag, String message, Throwable throwable)
    {
        logTag = normalizeHandleLength(logTag);
        // Sanitization applies only on the logcat path; test-mode output prints the raw message.
        message = Util.sanitize(message);

        if (throwable != null)
        {
            // LogLevel declares exactly these five values, so every level matches one branch in
            // each half of this method.
            if (logLevel == LogLevel.VERBOSE)
            {
                Log.v(logTag, message, throwable);
            }
            else if (logLevel == LogLevel.DEBUG)
            {
                Log.d(logTag, message, throwable);
            }
            else if (logLevel == LogLevel.INFO)
            {
                Log.i(logTag, message, throwable);
            }
            else if (logLevel == LogLevel.WARN)
            {
                Log.w(logTag, message, throwable);
            }
            else if (logLevel == LogLevel.ERROR)
            {
                Log.e(logTag, message, throwable);
            }
        }
        else
        {
            if (logLevel == LogLevel.VERBOSE)
            {
                Log.v(logTag, message);
            }
            else if (logLevel == LogLevel.DEBUG)
            {
                Log.d(logTag, message);
            }
            else if (logLevel == LogLevel.INFO)
            {
                Log.i(logTag, message);
            }
            else if (logLevel == LogLevel.WARN)
            {
                Log.w(logTag, message);
            }
            else if (logLevel == LogLevel.ERROR)
            {
                Log.e(logTag, message);
            }
        }
    }

    // Pads the tag with non-breaking spaces up to 22 characters
    private static String normalizeHandleLength(String handle)
    {
        StringBuilder sb = new StringBuilder(handle);
        // Tags already 22 characters or longer are left as they are, not truncated; a 6-character
        // tag, for example, gets 16 non-breaking spaces (code point 160) appended.
        for(int i = handle.length(); i < 22; i ++)
        {
            sb.append(Character.toChars(160)[0]);
        }

        return sb.toString();
    }

    private static boolean shouldLogInTest(LogLevel currentLevel)
    {
        // Strictly greater than INFO (value 2), so only WARN (3) and ERROR (4) are printed in test
        // mode.
        return currentLevel.value > TEST_LOG_LEVEL_MIN.value;
    }

    public static String trimClassName(String className) {
        // Returns the part after the last dot, so "a.b.Outer$Inner" gives "Outer$Inner"; a name
        // without a dot is returned whole because lastIndexOf gives -1 and the substring starts at
        // 0.
        return className.substring(className.lastIndexOf(".") + 1);
    }

    /**
     * The numeric values give the severity order used by shouldLogInTest, from VERBOSE 0 up to
     * ERROR 4.
     */
    public enum LogLevel
    {
        VERBOSE(0),
        DEBUG(1),
        INFO(2),
        WARN(3),
        ERROR(4);

        public int value;

        LogLevel(int value)
        {
            this.value = value;
        }
    }
}
