/*
 * Defines the log tag strings passed to logging calls, such as CONFIG in Survey and PERSISTENCE in
 * SQLPersister. Every tag is PREFIX followed by an area name, so all tags share one common start
 * and can be filtered together.
 */
package com.mitetia.sdk.common.constants;

public class LogTags {
    /**
     * Changing this value renames every tag below at once, because each tag is built from it when
     * the class initializes.
     */
    public static final String PREFIX = "CALBENO_";

    public static final String CONFIG = PREFIX + "CONFIG";
    public static final String SDK_COMMON = PREFIX + "SDK_COMMON";
    public static final String SDK_LIB = PREFIX + "SDK_LIB";
    public static final String DEBUG = PREFIX + "DEBUG";

    public static final String STRATEGY = PREFIX + "STRATEGY";
    public static final String CAPTURE = PREFIX + "CAPTURE";
    public static final String DATA_CAPS = PREFIX + "DATA_CAPS";
    public static final String NETWORK = PREFIX + "NETWORK";
    public static final String REPLAY_SESSION = PREFIX + "REPLAY_SESSION";
    public static final String JOB_QUEUE = PREFIX + "JOB_QUEUE";
    public static final String CONCURRENCY = PREFIX + "CONCURRENCY";
    public static final String PERF_LOG = PREFIX + "PERF_LOG";
    public static final String BLACKLIST = PREFIX + "BLACKLIST";
    public static final String MASKING = PREFIX + "MASKING";
    public static final String WALKER = PREFIX + "WALKER";
    public static final String EVENTS = PREFIX + "EVENTS";
    public static final String PERSISTENCE = PREFIX + "PERSISTENCE";
    public static final String SQL = PREFIX + "SQL";
    public static final String EXP_DEBUG = PREFIX + "EXP_DEBUG";
    public static final String FCP = PREFIX + "FCP";
    /**
     * The tag text ends in TRIGGER, not the field name TRIGGER_CODE, so log filters must match the
     * shorter form.
     */
    public static final String TRIGGER_CODE = PREFIX + "TRIGGER";
    public static final String STORAGE = PREFIX + "STORAGE";
    public static final String HOOVER_SOCKET = PREFIX + "HOOVER_SOCKET";
    public static final String SDK_OVERRIDE = PREFIX + "SDK_OVERRIDE";
    public static final String HOOVER_EVENTS = PREFIX + "HOOVER_EVENTS";
    public static final String FILE_SYSTEM = PREFIX + "FILE_SYSTEM";
}
