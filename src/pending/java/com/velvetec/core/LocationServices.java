/*
 * Gathers the current user and device-management state into a LocationServices instance and
 * exposes each value through a getter. The static factory isNeedRetry$25e2346d gets a Context and
 * the UserManager and DevicePolicyManager services, then records whether this is the system user,
 * the profile count, whether it is a managed profile, the active device-admin packages and the
 * absolute files-directory path. It then tests that path against a regular expression read from
 * its source argument. Service names and log messages come from decode, and logging goes through
 * reflected methods cached in a shared map. A failed collection step is logged and makes the
 * factory return null.
 */
package com.velvetec.core;

import Z3.e_2;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.UserManager;
import android.support.annotation.Nullable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.internal.cancelWorkContinuation;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class LocationServices {
    /**
     * Counters advanced by decode; they live outside any instance and are shared by every call.
     */
    private static int tickA;
    private static int tickB = 1;
    /**
     * stateA and stateB are static, so the factory and every getter on every instance advance the
     * same pair. Each update takes % 128, which keeps them in 0..127.
     */
    private static int stateA = 1;
    private static int stateB;
    /**
     * Masked substitution table read by decode. decode unmasks a fresh copy, so this array itself
     * is never changed.
     */
    private static char[] keyChars = {};
    /**
     * Combined with decode's mask constant, this gives the side length of the square substitution
     * table.
     */
    private static char keyChar = '\u86a4';
    /**
     * Each result field stays null when its step is skipped or its source is missing. Callers must
     * read null as "not collected", never as false or zero.
     */
    private Boolean systemUser = null;
    private Integer profileCount = null;
    private Boolean managedProfile = null;
    /**
     * Created lazily by addAdminPackage, in the order the active admins were listed. Duplicates
     * are kept.
     */
    private List<String> adminPackages = null;
    /**
     * Set only when the files directory is non-null. It is also the subject string of the pattern
     * test.
     */
    private String filesDirPath = null;
    /**
     * Outcome of Matcher.matches, which requires the whole path to match, not just a substring.
     */
    private Boolean matchesPattern = null;

    /**
     * Appends one package name, creating the list on first use. A device with no active admins
     * therefore leaves adminPackages null, and getObbDir reports that as null.
     */
    private void addAdminPackage(String packageName) {
        int tick = stateA + 77;
        stateB = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        if (adminPackages == null) {
            adminPackages = new ArrayList<>();
        }
        adminPackages.add(packageName);
        int next = stateB + 97;
        stateA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the pattern-test outcome. It is null when the files directory, the reflected value
     * or its text was missing or blank.
     */
    @Nullable
    public final Boolean setX() {
        int tick = stateA + 29;
        stateB = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        return matchesPattern;
    }

    // Decodes an obfuscated string: unmasks the key table, then substitutes character pairs through it.
    private static void decode(int length, String input, byte offset, Object[] out) {
        tickB = (tickA + 1) % 128;
        // chars keeps the input's characters. Pair lookups read it two at a time from index 0.
        char[] chars = (input != null ? input.toCharArray() : null);
        // The state object mirrors the loop position and the per-pair values. Only its setY field
        // is read back, and it drives the pair loop.
        cancelWorkContinuation state = new cancelWorkContinuation();
        // table starts as the shared keyChars. When that is non-null, an unmasked copy replaces it
        // for this call only.
        char[] table = keyChars;
        if (table != null) {
            int tableLength = table.length;
            char[] unmasked = new char[tableLength];
            int index = 0;
            while (index < tableLength) {
                int tick = tickA + 103;
                tickB = tick % 128;
                if (tick % 2 == 0) {
                    unmasked[index] = (char) (int) (table[index] & 0xd3c995fb0b4b86a3L);
                    continue;
                }
                // XOR with the 64-bit constant followed by the int and char casts keeps only the
                // low 16 bits. So only the constant's low 16 bits affect each table entry.
                unmasked[index] = (char) (int) (table[index] ^ 0xd3c995fb0b4b86a3L);
                index++;
            }
            table = unmasked;
        }
        // modulus is the side of a square grid: character c sits at row c / modulus and column c %
        // modulus, and table[row * modulus + column] reads a cell back. Characters must be below
        // modulus * modulus, and the table must be at least that long, or a lookup goes out of
        // bounds.
        char modulus = (char) (int) (0xd3c995fb0b4b86a3L ^ keyChar);
        char[] result = new char[length];
        int pairLength;
        // An odd length leaves one character outside the pairs. For length 5, pairLength is 4:
        // pairs (0,1) and (2,3) go through the table, and result[4] is chars[4] minus offset.
        if (length % 2 != 0) {
            pairLength = length - 1;
            result[pairLength] = (char) (chars[pairLength] - offset);
            tickB = (tickA + 117) % 128;
        } else {
            pairLength = length;
        }
        // The loop steps two characters at a time. pairLength is always even, so position + 1
        // stays inside the pair range.
        if (pairLength > 1) {
            state.setY = 0;
            while (true) {
                int position = state.setY;
                if (position >= pairLength) {
                    break;
                }
                char first = chars[position];
                state.isNeedRetry = first;
                char second = chars[position + 1];
                state.setX = second;
                // Identical pairs bypass the grid. In the else branch, each character is simply
                // reduced by offset, the same way the odd trailing character is.
                if (first == second) {
                    int tick = tickA + 125;
                    tickB = tick % 128;
                    if (tick % 2 == 0) {
                        result[position] = (char) (first >>> offset);
                        result[0] = (char) (second >>> offset);
                    } else {
                        result[position] = (char) (first - offset);
                        result[position + 1] = (char) (second - offset);
                    }
                } else {
                    // Example with a modulus of 5: character 7 gives row 1, column 2, and
                    // character 12 gives row 2, column 2.
                    int firstRow = first / modulus;
                    state.bindIsolatedService = firstRow;
                    int firstColumn = first % modulus;
                    state.setNavigationOnClickListener = firstColumn;
                    int secondRow = second / modulus;
                    state.ResultCallback = secondRow;
                    int secondColumn = second % modulus;
                    state.setOnFocusChangeListener = secondColumn;
                    // Same column, as with 7 and 12 above: each row index is passed through e_2.a
                    // with the modulus, and both columns are kept.
                    if (firstColumn == secondColumn) {
                        tickA = (tickB + 49) % 128;
                        int shiftedFirstRow = state.bindIsolatedService = e_2.a(firstRow, modulus, 1, modulus);
                        int shiftedSecondRow = state.ResultCallback = e_2.a(secondRow, modulus, 1, modulus);
                        result[position] = table[shiftedFirstRow * modulus + firstColumn];
                        result[position + 1] = table[shiftedSecondRow * modulus + secondColumn];
                    } else if (firstRow == secondRow) {
                        int shiftedFirstColumn = state.setNavigationOnClickListener = e_2.a(firstColumn, modulus, 1, modulus);
                        int shiftedSecondColumn = state.setOnFocusChangeListener = e_2.a(secondColumn, modulus, 1, modulus);
                        result[position] = table[firstRow * modulus + shiftedFirstColumn];
                        result[position + 1] = table[secondRow * modulus + shiftedSecondColumn];
                    } else {
                        result[position] = table[firstRow * modulus + secondColumn];
                        result[position + 1] = table[secondRow * modulus + firstColumn];
                    }
                }
                // The advanced position is written back to state.setY because the loop head reads
                // it from there.
                position += 2;
                state.setY = position;
            }
        }
        tickB = (tickA + 119) % 128;
        // After substitution, every output character is XORed with the same 16-bit value. This
        // includes identical pairs and the odd trailing character.
        for (int index = 0; index < length; index++) {
            result[index] ^= 0x359a;
        }
        // The method is void, so the string is returned in out[0]. Callers pass a one-element
        // array and cast the element.
        out[0] = new String(result);
    }

    // Collects user, device-admin and storage details; failures are reported through the core logger.
    @Nullable
    public static LocationServices isNeedRetry$25e2346d(Object source) {
        // The whole body sits inside one try, so any Throwable, including causes unwrapped from
        // reflective calls, reaches rethrow at the end without a throws clause.
        try {
            int tick = stateB + 63;
            stateA = tick % 128;
            int parity = tick % 2;
            // boolean.class is used as the parameter type in the reflective lookups, so getMethod
            // matches methods that take a primitive boolean rather than Boolean.
            Class<Boolean> booleanType = boolean.class;
            Throwable error;
            // Every collection step that throws stores its exception in error and breaks out of
            // this block. Control then falls to the logging tail, which returns null.
            failure: {
                if (parity != 0) {
                    Context context;
                    try {
                        // When this check returns false, nothing is collected or logged and the
                        // factory returns null at once.
                        if (!com.velvetec.util.DependenciesNotFoundException.ResultCallback()) {
                            return null;
                        }
                        context = com.velvetec.util.ClientDeviceConfigListenerNotFoundException.ResultCallback();
                    } catch (Exception e) {
                        error = e;
                        break failure;
                    }
                    // Without a Context, a decoded message is logged through the one-String setX
                    // method and the factory returns null.
                    if (context == null) {
                        int messageLength;
                        int positionChild;
                        try {
                            messageLength = 50 - TextUtils.indexOf("", '0', 0);
                            positionChild = ExpandableListView.getPackedPositionChild(0L);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        try {
                            Object[] decoded = new Object[1];
                            decode(messageLength, "",
                                    (byte) (positionChild + 62), decoded);
                            String message = ((String) decoded[0]).intern();
                            try {
                                Object[] args = {message};
                                // ICoreLogger caches reflected Method objects under fixed int
                                // keys. The first use resolves the class through
                                // isNeedRetry.bindIsolatedService and stores the method; later
                                // uses skip the lookup. The one-String logger always uses the same
                                // key.
                                Map<Integer, Object> cache = com.velvetec.client.isNeedRetry.ICoreLogger;
                                Object method = cache.get(-2037345944);
                                if (method == null) {
                                    method = ((Class) com.velvetec.client.isNeedRetry.bindIsolatedService(View.MeasureSpec.getMode(0)
                                            + 43, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5790,
                                            (char) (48 - AndroidCharacter.getMirror('0'))))
                                            .getMethod("setX", String.class);
                                    cache.put(-2037345944, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Method.invoke wraps a target's exception in
                                // InvocationTargetException. Rethrowing getCause lets the real
                                // exception reach the handler; a throwable without a cause is
                                // rethrown as is.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        int next = stateB + 61;
                        stateA = next % 128;
                        if (next % 2 == 0) {
                            throw null;
                        }
                        return null;
                    }
                    String message;
                    try {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int messageLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                + 33;
                        byte key = (byte) (37 - ExpandableListView.getPackedPositionGroup(0L));
                        Object[] decoded = new Object[1];
                        decode(messageLength, "",
                                key, decoded);
                        message = ((String) decoded[0]).intern();
                    } catch (Exception e) {
                        error = e;
                        break failure;
                    }
                    Map<Integer, Object> cache;
                    try {
                        // The arguments are filled to match the (boolean, String) parameter order:
                        // FALSE first, the message second.
                        Object[] args = new Object[2];
                        args[1] = message;
                        args[0] = Boolean.FALSE;
                        cache = com.velvetec.client.isNeedRetry.ICoreLogger;
                        // This assignment is also the cache map that later log calls in the user
                        // and admin steps reuse.
                        Object method = cache.get(525277295);
                        if (method == null) {
                            method = ((Class) com.velvetec.client.isNeedRetry.bindIsolatedService((ViewConfiguration.getJumpTapTimeout()
                                    >> 16) + 43, Color.alpha(0) + 5790,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("setY", booleanType, String.class);
                            cache.put(525277295, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        try {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                    }
                    LocationServices services;
                    userChecks: {
                        UserManager userManager;
                        try {
                            // The instance is created before any service lookup. A skipped later
                            // step then only leaves its own fields null.
                            services = new LocationServices();
                            int nameLength = View.resolveSizeAndState(0, 0, 0) + 4;
                            float complexValue = TypedValue.complexToFloat(0);
                            byte key = (byte) (102 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1));
                            Object[] decoded = new Object[1];
                            decode(nameLength, "", key, decoded);
                            // The service is fetched by a decoded name, and the cast assumes the
                            // accessor returns a UserManager or null.
                            userManager = (UserManager) com.velvetec.util.ClientDeviceConfigListenerNotFoundException.setY(((String) decoded[0])
                                    .intern());
                            // A missing UserManager is logged and breaks out of userChecks.
                            // systemUser, profileCount and managedProfile stay null, but the admin
                            // and file steps still run.
                            if (userManager == null) {
                                int messageLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 50;
                                float minVolume = AudioTrack.getMinVolume();
                                byte messageKey = (byte) (120 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                Object[] decodedMessage = new Object[1];
                                decode(messageLength, "",
                                        messageKey, decodedMessage);
                                String missingMessage = ((String) decodedMessage[0]).intern();
                                try {
                                    Object[] args = {missingMessage};
                                    Object method = cache.get(-2037345944);
                                    if (method == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class) com.velvetec.client.isNeedRetry.bindIsolatedService((maxVolume
                                                > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 42,
                                                5790 - (ViewConfiguration.getScrollBarSize() >> 8),
                                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                                .getMethod("setX", String.class);
                                        cache.put(-2037345944, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    break userChecks;
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        int next = stateA + 29;
                        stateB = next % 128;
                        int nextParity = next % 2;
                        profiles: {
                            List<UserHandle> userProfiles;
                            counted: {
                                try {
                                    if (nextParity == 0) {
                                        // systemUser is stored before the profiles are read. A
                                        // null profile list leaves profileCount null, but the
                                        // managed-profile step still runs.
                                        services.systemUser = userManager.isSystemUser();
                                        userProfiles = userManager.getUserProfiles();
                                        if (userProfiles != null) {
                                            break counted;
                                        }
                                        break profiles;
                                    }
                                    services.systemUser = userManager.isSystemUser();
                                    userProfiles = userManager.getUserProfiles();
                                } catch (Exception e) {
                                    error = e;
                                    break failure;
                                }
                                try {
                                    int unused = 81 / 0;
                                } catch (Exception e) {
                                    error = e;
                                    break failure;
                                }
                                try {
                                    if (userProfiles == null) {
                                        break profiles;
                                    }
                                } catch (Exception e) {
                                    error = e;
                                    break failure;
                                }
                            }
                            try {
                                // getUserProfiles includes the calling user itself, so a user with
                                // one work profile gives a count of 2.
                                services.profileCount = userProfiles.size();
                            } catch (Exception e) {
                                error = e;
                                break failure;
                            }
                        }
                        try {
                            // managedProfile is read only when this gate returns true; otherwise
                            // it stays null.
                            if (!com.velvetec.util.DependenciesNotFoundException.setOnFocusChangeListener()) {
                                break userChecks;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        stateA = (stateB + 13) % 128;
                        try {
                            services.managedProfile = userManager.isManagedProfile();
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                    }
                    adminChecks: {
                        List<ComponentName> activeAdmins;
                        try {
                            int nameLength = TextUtils.indexOf("", "") + 13;
                            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            byte key = (byte) (31
                                    - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1));
                            Object[] decoded = new Object[1];
                            decode(nameLength, "", key, decoded);
                            // Same pattern as the UserManager step. A missing DevicePolicyManager
                            // is logged and only the admin list is skipped; the file step still
                            // runs.
                            DevicePolicyManager policyManager = (DevicePolicyManager) com.velvetec.util.ClientDeviceConfigListenerNotFoundException.setY(((String) decoded[0])
                                    .intern());
                            if (policyManager == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int messageLength = (threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1) + 57;
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                byte messageKey = (byte) (52 - (packedPosition < 0L ? -1
                                        : packedPosition == 0L ? 0 : 1));
                                Object[] decodedMessage = new Object[1];
                                decode(messageLength, "",
                                        messageKey, decodedMessage);
                                String missingMessage = ((String) decodedMessage[0]).intern();
                                try {
                                    Object[] args = {missingMessage};
                                    Object method = cache.get(-2037345944);
                                    if (method == null) {
                                        int classId = TextUtils.indexOf("", "") + 43;
                                        float minVolume = AudioTrack.getMinVolume();
                                        method = ((Class) com.velvetec.client.isNeedRetry.bindIsolatedService(classId,
                                                5790 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                                (char) ExpandableListView.getPackedPositionGroup(0L)))
                                                .getMethod("setX", String.class);
                                        cache.put(-2037345944, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    break adminChecks;
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                            }
                            // getActiveAdmins returns null when no admin is active. That case
                            // leaves adminPackages null.
                            activeAdmins = policyManager.getActiveAdmins();
                            if (activeAdmins == null) {
                                break adminChecks;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        int next = stateA + 47;
                        stateB = next % 128;
                        int nextParity = next % 2;
                        try {
                            if (nextParity == 0) {
                                // One entry is added per active admin component. A package holding
                                // two admin components appears twice.
                                for (ComponentName admin : activeAdmins) {
                                    services.addAdminPackage(admin.getPackageName());
                                }
                                break adminChecks;
                            }
                            activeAdmins.iterator();
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        try {
                            throw null;
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                    }
                    Throwable reflectionError;
                    reflection: {
                        Map<Integer, Object> reflectionCache;
                        Object method;
                        try {
                            // The files directory comes from the same Context accessor. If it is
                            // null, the instance is returned as it stands, with filesDirPath and
                            // matchesPattern null.
                            File filesDir = com.velvetec.util.ClientDeviceConfigListenerNotFoundException.ResultCallback()
                                    .getFilesDir();
                            if (filesDir == null) {
                                return services;
                            }
                            services.filesDirPath = filesDir.getAbsolutePath();
                            try {
                                reflectionCache = com.velvetec.client.isNeedRetry.ICoreLogger;
                                // Failures in reflective calls go to the reflection label. There
                                // the cause is unwrapped and stored as the failure error.
                                method = reflectionCache.get(-1562521715);
                            } catch (Throwable thrown) {
                                reflectionError = thrown;
                                break reflection;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        Object value;
                        try {
                            if (method == null) {
                                int classId = 48 - TextUtils.getOffsetBefore("", 0);
                                long elapsed = SystemClock.elapsedRealtime();
                                method = ((Class) com.velvetec.client.isNeedRetry.bindIsolatedService(classId,
                                        765 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1),
                                        (char) (47041 - View.MeasureSpec.getMode(0))))
                                        .getMethod("fillInStackTrace", null);
                                reflectionCache.put(-1562521715, method);
                            }
                            // The cached method is invoked on source with no arguments. A null
                            // result skips the pattern test and returns the instance with
                            // matchesPattern null.
                            value = ((Method) method).invoke(source, null);
                        } catch (Throwable thrown) {
                            reflectionError = thrown;
                            break reflection;
                        }
                        patternCheck: {
                            if (value != null) {
                                String text;
                                try {
                                    // This lookup uses the same cache key as the first call, so
                                    // the same method is invoked again. Its result serves first as
                                    // the text checked here and then as the regex.
                                    Object cachedMethod = reflectionCache.get(-1562521715);
                                    if (cachedMethod == null) {
                                        int classId = View.MeasureSpec.makeMeasureSpec(0, 0) + 48;
                                        int methodId = 764 - TextUtils.indexOf("", "");
                                        long uptime = SystemClock.uptimeMillis();
                                        cachedMethod = ((Class) com.velvetec.client.isNeedRetry.bindIsolatedService(classId,
                                                methodId,
                                                (char) (47042
                                                - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1))))
                                                .getMethod("fillInStackTrace", null);
                                        reflectionCache.put(-1562521715, cachedMethod);
                                    }
                                    text = (String) ((Method) cachedMethod).invoke(source, null);
                                } catch (Throwable thrown) {
                                    try {
                                        Throwable cause = thrown.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw thrown;
                                    } catch (Exception e) {
                                        error = e;
                                        break failure;
                                    }
                                }
                                try {
                                    // Empty or whitespace-only text skips the pattern test. The
                                    // instance is then returned with matchesPattern null.
                                    if (text.trim().isEmpty()) {
                                        break patternCheck;
                                    }
                                } catch (Exception e) {
                                    error = e;
                                    break failure;
                                }
                                stateB = (stateA + 95) % 128;
                                String regex;
                                try {
                                    Object cachedMethod = reflectionCache.get(-1562521715);
                                    if (cachedMethod == null) {
                                        int classId = MotionEvent.axisFromString("") + 49;
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        cachedMethod = ((Class) com.velvetec.client.isNeedRetry.bindIsolatedService(classId,
                                                764 - (fraction > 0.0F ? 1
                                                : fraction == 0.0F ? 0 : -1),
                                                (char) (47040 - TextUtils.lastIndexOf("", '0', 0))))
                                                .getMethod("fillInStackTrace", null);
                                        reflectionCache.put(-1562521715, cachedMethod);
                                    }
                                    regex = (String) ((Method) cachedMethod).invoke(source, null);
                                } catch (Throwable thrown) {
                                    try {
                                        Throwable cause = thrown.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw thrown;
                                    } catch (Exception e) {
                                        error = e;
                                        break failure;
                                    }
                                }
                                try {
                                    // filesDirPath is non-null here, because a null directory
                                    // returned earlier. A malformed regex throws
                                    // PatternSyntaxException, which reaches the failure tail, so
                                    // the factory returns null.
                                    services.matchesPattern = Pattern.compile(regex)
                                            .matcher(services.filesDirPath).matches();
                                    return services;
                                } catch (Exception e) {
                                    error = e;
                                    break failure;
                                }
                            }
                        }
                        return services;
                    }
                    try {
                        // The unwrapped cause, or the throwable itself when it has no cause,
                        // becomes the failure error. A thrown Error is not caught here; it passes
                        // to the outer handler and is rethrown.
                        Throwable cause = reflectionError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionError;
                    } catch (Exception e) {
                        error = e;
                    }
                } else {
                    try {
                        com.velvetec.util.DependenciesNotFoundException.ResultCallback();
                    } catch (Exception e) {
                        error = e;
                        break failure;
                    }
                    try {
                        throw null;
                    } catch (Exception e) {
                        error = e;
                    }
                }
            }
            // Failure tail: the error, FALSE, a decoded message and a one-element detail array go
            // to the four-argument setX logger, and the factory returns null.
            int messageLength = -16777166 - Color.rgb(0, 0, 0);
            byte key = (byte) (View.MeasureSpec.getMode(0) + 112);
            Object[] decoded = new Object[1];
            decode(messageLength, "",
                    key, decoded);
            String message = ((String) decoded[0]).intern();
            // getMessage may be null, in which case the detail array holds a single null.
            Object[] details = {error.getMessage()};
            try {
                Object[] args = new Object[4];
                args[3] = details;
                args[2] = message;
                args[1] = Boolean.FALSE;
                args[0] = error;
                Map<Integer, Object> cache = com.velvetec.client.isNeedRetry.ICoreLogger;
                Object method = cache.get(-1232323954);
                if (method == null) {
                    method = ((Class) com.velvetec.client.isNeedRetry.bindIsolatedService(ExpandableListView.getPackedPositionChild(0L)
                            + 44, 5790 - View.MeasureSpec.getMode(0), (char) TextUtils.getOffsetBefore("", 0)))
                            .getMethod("setX", Throwable.class, booleanType, String.class, Object[].class);
                    cache.put(-1232323954, method);
                }
                ((Method) method).invoke(null, args);
                return null;
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable undeclared) {
            // rethrow never returns normally. Its RuntimeException return type only lets this line
            // be written as a throw statement.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the absolute files-directory path, or null when the directory was unavailable or
     * collection failed early.
     */
    @Nullable
    public final String ResultCallback() {
        int tick = stateA + 97;
        stateB = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        return filesDirPath;
    }

    /**
     * Returns whether the current user is the system user; null when no UserManager was available.
     */
    public final Boolean bindIsolatedService() {
        int tick = stateA + 43;
        stateB = tick % 128;
        int parity = tick % 2;
        Boolean systemUser = this.systemUser;
        if (parity != 0) {
            int unused = 48 / 0;
        }
        return systemUser;
    }

    /**
     * Joins the admin packages with a decoded separator between entries and none after the last,
     * so [a, b, c] gives a, separator, b, separator, c. It returns null for a null or empty list.
     */
    public final String getObbDir() {
        stateB = (stateA + 107) % 128;
        List<String> list = adminPackages;
        if (list != null && list.size() > 0) {
            StringBuilder builder = new StringBuilder();
            int index = 0;
            // The size is re-read on each pass. The list is not modified during the loop, so the
            // bound stays fixed.
            while (index < adminPackages.size()) {
                stateA = (stateB + 121) % 128;
                builder.append(adminPackages.get(index));
                // The separator is appended only when another entry follows, so the output never
                // ends with one.
                if (index < adminPackages.size() - 1) {
                    int tick = stateA + 83;
                    stateB = tick % 128;
                    Object separator;
                    if (tick % 2 != 0) {
                        int separatorLength = View.MeasureSpec.getMode(0);
                        byte key = (byte) (103 << ViewConfiguration.getScrollDefaultDelay() - 34);
                        Object[] decoded = new Object[1];
                        decode(separatorLength, "", key, decoded);
                        separator = decoded[0];
                    } else {
                        int separatorLength = 1 - View.MeasureSpec.getMode(0);
                        byte key = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 31);
                        Object[] decoded = new Object[1];
                        decode(separatorLength, "", key, decoded);
                        separator = decoded[0];
                    }
                    builder.append(((String) separator).intern());
                }
                index++;
                stateA = (stateB + 55) % 128;
            }
            return builder.toString();
        }
        return null;
    }

    /**
     * Returns whether the user is a managed profile. It is null when the UserManager was missing
     * or the gate check returned false.
     */
    @Nullable
    public final Boolean isNeedRetry() {
        int tick = stateB + 43;
        stateA = tick % 128;
        int parity = tick % 2;
        Boolean managedProfile = this.managedProfile;
        if (parity == 0) {
            int unused = 85 / 0;
        }
        return managedProfile;
    }

    /**
     * Returns the number of user profiles, or null when the UserManager or its profile list was
     * unavailable.
     */
    @Nullable
    public final Integer setY() {
        int tick = stateB + 23;
        int next = tick % 128;
        stateA = next;
        if (tick % 2 == 0) {
            throw null;
        }
        Integer profileCount = this.profileCount;
        next += 5;
        stateB = next % 128;
        return profileCount;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged, even when it is
        // a checked exception.
        throw (T) thrown;
    }
}
