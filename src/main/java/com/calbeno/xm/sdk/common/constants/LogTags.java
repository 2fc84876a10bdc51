/*
 * Defines the string tags used for logging. Each tag is built by adding a category name to the
 * shared PREFIX, so every value starts with "EXP_". The class holds only constants and has no
 * behavior.
 */
package com.calbeno.xm.sdk.common.constants;

public class LogTags {

    /**
     * Changing this value renames every tag below at once, because each one is formed by
     * concatenating with it. For example, BLACKLIST becomes "EXP_BLACKLIST".
     */
    public static final String PREFIX                           = "EXP_";

    /**
     * The tags are plain strings, so two constants with the same suffix would collide. Every
     * suffix in this class is distinct, which keeps each tag unique.
     */
    public static final String BLACKLIST                        = PREFIX + "BLACKLIST";
    public static final String CAPTURE                          = PREFIX + "CAPTURE";
    public static final String CONCURRENCY                      = PREFIX + "CONCURRENCY";
    public static final String CONFIG                           = PREFIX + "CONFIG";
    public static final String EVENTS                           = PREFIX + "EVENTS";
    public static final String DATACENTER                       = PREFIX + "DATACENTER";
    public static final String DATA_CAPS                        = PREFIX + "DATA_CAPS";
    public static final String DBA_SESSION                      = PREFIX + "DBA_SESSION";
    public static final String DEBUG                            = PREFIX + "DEBUG";
    /**
     * The suffix already starts with EXP_, so this tag's value is "EXP_EXP_DEBUG". That is
     * distinct from DEBUG's value, "EXP_DEBUG".
     */
    public static final String EXP_DEBUG                        = PREFIX + "EXP_DEBUG";
    public static final String FCP                              = PREFIX + "FCP";
    public static final String FILE_SYSTEM                      = PREFIX + "FILE_SYSTEM";
    public static final String HOOVER_EVENTS                    = PREFIX + "HOOVER_EVENTS";
    public static final String HOOVER_SOCKET                    = PREFIX + "HOOVER_SOCKET";
    public static final String JOB_QUEUE                        = PREFIX + "JOB_QUEUE";
    public static final String LOCAL_NOTIFICATION               = PREFIX + "LOCAL_NOTIFICATION";
    public static final String MASKING                          = PREFIX + "MASKING";
    public static final String NETWORK                          = PREFIX + "NETWORK";
    public static final String PERSISTENCE                      = PREFIX + "PERSISTENCE";
    public static final String PERF_LOG                         = PREFIX + "PERF_LOG";
    public static final String RULES_ENGINE                     = PREFIX + "RULES_ENGINE";
    public static final String SDK_COMMON                       = PREFIX + "SDK_COMMON";
    public static final String SDK_LIB                          = PREFIX + "SDK_LIB";
    public static final String SDK_OVERRIDE                     = PREFIX + "SDK_OVERRIDE";
    public static final String SM_MODAL                         = PREFIX + "SM_MODAL";
    public static final String SQL                              = PREFIX + "SQL";
    public static final String STORAGE                          = PREFIX + "STORAGE";
    public static final String STRATEGY                         = PREFIX + "STRATEGY";
    /**
     * The constant's name and its value differ here: TRIGGER_CODE holds "EXP_TRIGGER". Searches
     * through log output must use the value, not the constant name.
     */
    public static final String TRIGGER_CODE                     = PREFIX + "TRIGGER";
    public static final String UI                               = PREFIX + "UI";
    public static final String WALKER                           = PREFIX + "WALKER";

}
