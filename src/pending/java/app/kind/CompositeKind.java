/*
 * Seven SerialKind values, each a nested final class with one static instance. The classes carry
 * no fields, so a kind can only be told apart by instanceof or by comparing it to that instance.
 */
package app.kind;

public abstract class CompositeKind extends SerialKind {

    public static final class First extends CompositeKind {
        public static final First instance = new First();
    }

    public static final class Second extends CompositeKind {
        public static final Second instance = new Second();
    }

    public static final class Third extends CompositeKind {
        public static final Third instance = new Third();
    }

    public static final class Fourth extends CompositeKind {
        public static final Fourth instance = new Fourth();
    }

    public static final class Fifth extends CompositeKind {
        public static final Fifth instance = new Fifth();
    }

    public static final class Sixth extends CompositeKind {
        public static final Sixth instance = new Sixth();
    }

    public static final class Seventh extends CompositeKind {
        public static final Seventh instance = new Seventh();
    }
}
