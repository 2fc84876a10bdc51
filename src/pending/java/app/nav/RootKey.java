/*
 * Navigation key for the root destination: every instance is equal to every other, and value and
 * text are both "_root_".
 */
package app.nav;

public final class RootKey implements NavKey {
    public RootKey() {
    }

    /**
     * The int argument is ignored; this builds the same key as the no-argument constructor.
     */
    public RootKey(int i) {
    }

    @Override public String getValue() {
        return "_root_";
    }

    @Override public String toString() {
        return "_root_";
    }

    @Override public boolean equals(Object other) {
        return this == other || other instanceof RootKey;
    }

    /**
     * Constant, which keeps it consistent with equals treating all instances as equal.
     */
    @Override public int hashCode() {
        return -1466499394;
    }
}
