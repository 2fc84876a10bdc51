/*
 * Key made of two required classes and an optional third, with equals and hashCode defined on all
 * three so that equal keys hash alike. first and second are dereferenced in both methods, so they
 * must be set before use. This matters most after the no-argument constructor, which leaves all
 * three fields null.
 */
package app.util.io;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MultiClassKey {

    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey() {}

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        MultiClassKey key = (MultiClassKey) o;

        // first and second are compared directly, while third is compared through Util.equal.
        if (!first.equals(key.first)) return false;

        if (!second.equals(key.second)) return false;

        return Util.equal(this.third, key.third);
    }

    @Override
    public final int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // A null third contributes 0, so a key without a third class hashes to 31 * (31 * h1 +
        // h2).
        result = 31 * result + ((third != null) ? third.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "MultiClassKey{first=" + first + ", second=" + second + "}";
    }
}
