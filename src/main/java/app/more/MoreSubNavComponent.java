package app.more;

/**
 * Implemented by the fragment component. BaseHiltFragment casts its component to this type; the
 * fragment has no injected fields.
 */
public interface MoreSubNavComponent {
}
