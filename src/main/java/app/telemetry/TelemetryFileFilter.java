/*
 * FilenameFilter that hands each directory and name, unchanged, to FileTelemetryStorage.a and
 * returns that answer as the accept decision.
 */
package app.telemetry;

import com.dorsalin.sdk.telemetry.storage.FileTelemetryStorage;

import java.io.File;
import java.io.FilenameFilter;

public final class TelemetryFileFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        return FileTelemetryStorage.a(file, name);
    }
}
