package listeners;

/**
 * Implemented by the fragment component. VSportsGameDetailHiltBase casts its component to this
 * type; the fragment has no injected fields.
 */
public interface VSportsGameDetailComponent {
}
