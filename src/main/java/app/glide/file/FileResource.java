/*
 * Presents a File as a Glide Resource: get returns the stored file, recycle releases nothing, and
 * the reported size is a fixed 1.
 */
package app.glide.file;

import app.util.io.Preconditions;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class FileResource implements Resource {
    public final File file;

    public FileResource(File file) {
        Preconditions.checkNotNullWithMessage(file, "Argument must not be null");
        this.file = file;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final void recycle() {
    }

    @Override // com.bumptech.glide.load.engine.Resource
    @NonNull
    public final Class<File> getResourceClass() {
        // Returns the file object's runtime class, which for a File subclass is that subclass
        // rather than File.class.
        return (Class<File>) this.file.getClass();
    }

    @Override // com.bumptech.glide.load.engine.Resource
    @NonNull
    public final Object get() {
        return this.file;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final int getSize() {
        // Reports 1 regardless of the file's length on disk.
        return 1;
    }
}
