/*
 * Bundles the views of a help screen. These are a LinearLayout root, a ScrollView, a
 * DeviceInfoView, a nested SubnavToolbarBinding and nine MoreSubNavItemView rows. The constructor
 * only stores what it is given, so every view must already be found before it is called. getRoot
 * returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.feature.more.MoreSubNavItemView;
import com.va.lottery.view.DeviceInfoView;

public final class HelpScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MoreSubNavItemView aboutUs;

  @NonNull
  public final MoreSubNavItemView closeAccount;

  @NonNull
  public final MoreSubNavItemView contactUs;

  @NonNull
  public final DeviceInfoView deviceInfo;

  @NonNull
  public final MoreSubNavItemView faqs;

  /**
   * This field holds a binding object rather than a view, so the toolbar's widgets are reached
   * through it.
   */
  @NonNull
  public final SubnavToolbarBinding helpToolbarContainer;

  @NonNull
  public final MoreSubNavItemView howToClaim;

  @NonNull
  public final MoreSubNavItemView leaveReview;

  @NonNull
  public final MoreSubNavItemView legalDisclaimer;

  @NonNull
  public final MoreSubNavItemView privacyStatement;

  /**
   * The ScrollView is a separate field from the root; getRoot returns the LinearLayout, not this
   * scroll container.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final MoreSubNavItemView termsAndConditions;

  /**
   * Nine parameters share the MoreSubNavItemView type, so swapping any two of them still compiles
   * but wires the wrong row to the wrong field.
   */
  public HelpScreenBinding(@NonNull LinearLayout rootView, @NonNull MoreSubNavItemView aboutUs,
      @NonNull MoreSubNavItemView closeAccount, @NonNull MoreSubNavItemView contactUs,
      @NonNull DeviceInfoView deviceInfo, @NonNull MoreSubNavItemView faqs,
      @NonNull SubnavToolbarBinding helpToolbarContainer, @NonNull MoreSubNavItemView howToClaim,
      @NonNull MoreSubNavItemView leaveReview, @NonNull MoreSubNavItemView legalDisclaimer,
      @NonNull MoreSubNavItemView privacyStatement, @NonNull ScrollView scrollview,
      @NonNull MoreSubNavItemView termsAndConditions) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.closeAccount = closeAccount;
    this.contactUs = contactUs;
    this.deviceInfo = deviceInfo;
    this.faqs = faqs;
    this.helpToolbarContainer = helpToolbarContainer;
    this.howToClaim = howToClaim;
    this.leaveReview = leaveReview;
    this.legalDisclaimer = legalDisclaimer;
    this.privacyStatement = privacyStatement;
    this.scrollview = scrollview;
    this.termsAndConditions = termsAndConditions;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
