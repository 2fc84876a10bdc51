/*
 * Keeps encoder entries in a list, and getEncoder returns, under the registry lock, the first one
 * whose type accepts the requested class, or null if none does.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import q1.g_2;

public final class ResourceEncoderRegistry {
    public final ArrayList encoders = new ArrayList();

    public static final class EncoderEntry<T> {
        public final g_2<T> encoder;
        public final Class<T> type;

        public EncoderEntry(@NonNull Class<T> cls, @NonNull g_2<T> encoder) {
            this.type = cls;
            this.encoder = encoder;
        }
    }

    @Nullable
    public final <Z> g_2<Z> getEncoder(@NonNull Class<Z> cls) {
        synchronized (this) {
            int size = this.encoders.size();
            for (int index = 0; index < size; index++) {
                EncoderEntry encoderEntry = (EncoderEntry) this.encoders.get(index);
                // Registration order decides: with an Object entry before a String entry, asking
                // for String returns the Object encoder.
                if (encoderEntry.type.isAssignableFrom(cls)) {
                    return encoderEntry.encoder;
                }
            }
            return null;
        }
    }
}
