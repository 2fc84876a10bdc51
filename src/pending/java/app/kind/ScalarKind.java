/*
 * A single SerialKind value, reached through its static instance field.
 */
package app.kind;

public abstract class ScalarKind extends SerialKind {

    public static final class Instance extends ScalarKind {
        public static final Instance instance = new Instance();
    }
}
