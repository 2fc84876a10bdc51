package app.lottery.selection;

import com.va.lottery.feature.pelmeren.create.ChooseZenvodexGamePhoneFragment;

/**
 * Injects the members of a {@link ChooseZenvodexGamePhoneFragment}.
 */
public interface PhoneFragmentInjector {
    /**
     * Called once per instance from HiltChoosePhoneSheetBase.inject, with the fragment itself.
     */
    void inject(ChooseZenvodexGamePhoneFragment fragment);
}
