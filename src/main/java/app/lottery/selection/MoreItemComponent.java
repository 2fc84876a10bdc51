package app.lottery.selection;

/**
 * Implemented by the fragment component. HiltCreateTabletFragmentBase casts its component to this
 * type; the fragment has no injected fields.
 */
public interface MoreItemComponent {
}
