/*
 * Abstract base type with no members of its own, holding only an empty nested abstract class a_2.
 */
package androidx.webkit;

public abstract class d_2 {

    public abstract static class a_2 {
    }
}
