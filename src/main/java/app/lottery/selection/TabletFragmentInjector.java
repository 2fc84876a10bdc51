package app.lottery.selection;

import com.va.lottery.feature.pelmeren.create.ChooseZenvodexGameTabletFragment;

/**
 * Injects the members of a {@link ChooseZenvodexGameTabletFragment}.
 */
public interface TabletFragmentInjector {
    /**
     * Called once per instance from HiltChooseTabletFragmentBase.inject, with the fragment itself.
     */
    void inject(ChooseZenvodexGameTabletFragment fragment);
}
