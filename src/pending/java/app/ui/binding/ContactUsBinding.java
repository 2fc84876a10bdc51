package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.feature.more.MoreSubNavItemView;
import com.va.lottery.view.DeviceInfoView;

/** A view binding containing references and accessor methods to views of a layout. */
public final class ContactUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Unlike the other fields, this one is typed SubnavToolbarBinding rather than a widget class.
   */
  @NonNull
  public final SubnavToolbarBinding callSmallIcon;

  @NonNull
  public final DeviceInfoView contactUsToolbarContainer;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final LinearLayout emailAddressSubtitle;

  @NonNull
  public final MoreSubNavItemView emailContainer;

  @NonNull
  public final LinearLayout emailSmallIcon;

  @NonNull
  public final TextView moreContactInfo;

  @NonNull
  public final ScrollView phoneContainer;

  public ContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull SubnavToolbarBinding callSmallIcon,
      @NonNull DeviceInfoView contactUsToolbarContainer, @NonNull TextView deviceInfo,
      @NonNull LinearLayout emailAddressSubtitle, @NonNull MoreSubNavItemView emailContainer,
      @NonNull LinearLayout emailSmallIcon, @NonNull TextView moreContactInfo,
      @NonNull ScrollView phoneContainer) {
    this.rootView = rootView;
    this.callSmallIcon = callSmallIcon;
    this.contactUsToolbarContainer = contactUsToolbarContainer;
    this.deviceInfo = deviceInfo;
    this.emailAddressSubtitle = emailAddressSubtitle;
    this.emailContainer = emailContainer;
    this.emailSmallIcon = emailSmallIcon;
    this.moreContactInfo = moreContactInfo;
    this.phoneContainer = phoneContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
