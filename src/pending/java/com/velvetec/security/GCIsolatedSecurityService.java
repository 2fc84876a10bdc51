/*
 * Lets a bound client ask whether the process's own mount table mentions any of a set of markers.
 * Binding returns the single mountsChecker object, whose valueOf reads /proc/self/mounts until a
 * marker matches and reports the flag and the matched line joined by "&&&". Any exception while
 * reading is passed to a logging method reached by reflection, and anything that method throws is
 * rethrown unchecked.
 */
package com.velvetec.security;

import android.app.Service;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.velvetec.client.valueOf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GCIsolatedSecurityService extends Service {

    private final BuildConfig.values mountsChecker = new BuildConfig.values() {
        /**
         * Scans /proc/self/mounts for the first line containing any of the given markers.
         * @param markers comma-separated substrings to look for
         * @return "true&&&" or "false&&&" followed by the matching line, or an empty string on failure
         */
        @Override
        public String valueOf(String markers) {
            // Markers are split on commas without trimming, so "a, b" searches for "a" and " b".
            String[] markerList = markers.split(",");
            File mountsFile = new File("/proc/self/mounts");

            InputStream input = null;
            BufferedReader reader = null;
            StringBuilder matches = new StringBuilder("");
            String line;
            int matchCount = 0;
            try {
                input = new FileInputStream(mountsFile);
                reader = new BufferedReader(new InputStreamReader(input));
                while ((line = reader.readLine()) != null) {
                    // After one match the loop exits before inspecting the next line, so matches
                    // holds at most one line.
                    if(matchCount != 0) break;
                    for (String marker:markerList) {
                        if (line.contains(marker)) {
                            matches.append(line);
                            matchCount = matchCount+1;
                            break;
                        }
                    }
                }
                // No match yields "false&&&"; a match on the line "x y" yields "true&&&x y".
                boolean found = matchCount > 0;
                return found + "&&&" + matches.toString();
            } catch (Exception e) {
                Object[] logArgs = {e, "An exception occurred while checking method 14 is present. Details: {0}",
                        new Object[]{e.getMessage()}};
                // Passes the failure to a static BuildConfig(Throwable, String, Object[]) of a class resolved at runtime
                try {
                    char key = (char) TextUtils.indexOf("", "");
                    int offset = KeyEvent.normalizeMetaState(0) + 52;
                    float maxVolume = AudioTrack.getMaxVolume();
                    int length = 9409 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    ((Class<?>) valueOf.CancelReason(key, offset, length))
                            .getMethod("BuildConfig", Throwable.class, String.class, Object[].class)
                            .invoke(null, logArgs);
                } catch (Throwable t) {
                    // Method.invoke wraps the target's own exception in InvocationTargetException,
                    // so the cause is unwrapped to rethrow the original failure.
                    Throwable cause = t.getCause();
                    throw rethrow(cause != null ? cause : t);
                }
            }finally {
                if (reader != null) try {reader.close();} catch (IOException e) {/* ignore */}
                if (input != null) try {input.close();} catch (IOException e) {/* ignore */}
            }

            // Reached only when the logging call returns normally, making the empty string the
            // failure result.
            return "";
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Because T is erased, this cast is never checked at runtime, letting checked
            // exceptions escape without a throws clause.
            throw (T) thrown;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind receives the same checker instance.
        return mountsChecker;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
