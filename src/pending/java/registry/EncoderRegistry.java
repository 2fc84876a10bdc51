/*
 * Holds a list of EncoderEntry items, each pairing a class with a q1.a_2 encoder typed to that
 * class.
 */
package registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class EncoderRegistry {

    public final ArrayList entries = new ArrayList();

    public static final class EncoderEntry<T> {
        public final q1.a_2<T> encoder;
        public final Class<T> type;

        public EncoderEntry(@NonNull Class<T> cls, @NonNull q1.a_2<T> encoder) {
            this.type = cls;
            this.encoder = encoder;
        }
    }
}
