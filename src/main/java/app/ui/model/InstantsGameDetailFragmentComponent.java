package app.ui.model;

/**
 * Implemented by the fragment component. InstantsGameDetailFragmentBase casts its component to
 * this type; the fragment has no injected fields.
 */
public interface InstantsGameDetailFragmentComponent {
}
