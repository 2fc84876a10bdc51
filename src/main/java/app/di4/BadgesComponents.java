package app.di4;

/**
 * Implemented by the fragment component. InjectableBottomSheetFragment casts its component to this
 * type; the fragment has no injected fields.
 */
public interface BadgesComponents {
}
