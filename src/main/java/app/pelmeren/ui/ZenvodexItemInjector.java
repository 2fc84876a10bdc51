package app.pelmeren.ui;

/**
 * Implemented by the fragment component. HiltItemFragmentBase casts its component to this type;
 * the fragment has no injected fields.
 */
public interface ZenvodexItemInjector {
}
