package rewards;

/**
 * Implemented by the fragment component. HiltRewardDetailFragment casts its component to this
 * type; the fragment has no injected fields.
 */
public interface RewardDetailFragmentInjector {
}
