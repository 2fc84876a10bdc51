/*
 * Claims every source by answering true from handles, and decode wraps the source in a
 * FileResource without reading it, ignoring width, height and options.
 */
package app.glide.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

import load.ConfigSource;
import load.ResourceDecoder;

public final class FileResourceLoader implements ResourceDecoder {
    @Override // load.ResourceDecoder
    public final boolean handles(@NonNull Object source, @NonNull ConfigSource configSource) throws IOException {
        return true;
    }

    @Override // load.ResourceDecoder
    public final Resource decode(@NonNull Object source, int width, int height, @NonNull ConfigSource configSource) throws IOException {
        // The source must be a File; any other type fails this cast with ClassCastException.
        return new FileResource((File) source);
    }
}
