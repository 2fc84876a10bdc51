/*
 * Four SerialKind values built like CompositeKind's: nested final classes, each with one static
 * instance, told apart only by class.
 */
package app.kind;

public abstract class PrimitiveKind extends SerialKind {

    public static final class First extends PrimitiveKind {
        public static final First instance = new First();
    }

    public static final class Second extends PrimitiveKind {
        public static final Second instance = new Second();
    }

    public static final class Third extends PrimitiveKind {
        public static final Third instance = new Third();
    }

    public static final class Fourth extends PrimitiveKind {
        public static final Fourth instance = new Fourth();
    }
}
