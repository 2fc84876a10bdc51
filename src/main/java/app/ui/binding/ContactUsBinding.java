/*
 * Holds typed references to the views of the contact_us layout: subnav, device info, email,
 * website link and phone rows. inflate creates the tree and delegates to bind. bind checks each
 * required child in declaration order and builds the binding only once every one is found. The
 * first child that cannot be found stops the checks and is reported by name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.va.lottery.R;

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

  @NonNull
  public final SubnavToolbarBinding subnav;

  @NonNull
  public final DeviceInfoView deviceInfo;

  @NonNull
  public final TextView emailAddressSubtitle;

  @NonNull
  public final LinearLayout emailContainer;

  /**
   * Typed as MoreSubNavItemView. The view under website_link must be that class or a subclass, or
   * its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MoreSubNavItemView websiteLink;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final ScrollView scrollview;

  public ContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull SubnavToolbarBinding subnav,
      @NonNull DeviceInfoView deviceInfo, @NonNull TextView emailAddressSubtitle,
      @NonNull LinearLayout emailContainer, @NonNull MoreSubNavItemView websiteLink,
      @NonNull LinearLayout phoneContainer, @NonNull TextView phoneNumber,
      @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.subnav = subnav;
    this.deviceInfo = deviceInfo;
    this.emailAddressSubtitle = emailAddressSubtitle;
    this.emailContainer = emailContainer;
    this.websiteLink = websiteLink;
    this.phoneContainer = phoneContainer;
    this.phoneNumber = phoneNumber;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflater is never asked to attach, so passing attachToParent true with a null parent fails
   * at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the id it is about to look up. When a lookup returns null, the id
    // left in this variable is the one reported after the block.
    missingId: {
      id = R.id.subnav;
      View subnavView = ViewBindings.findChildViewById(rootView, id);
      if (subnavView == null) {
        break missingId;
      }
      // The subnav child is passed to SubnavToolbarBinding.bind, nesting that binding inside this
      // one; the subnav check must pass before this call is reached.
      SubnavToolbarBinding subnav = SubnavToolbarBinding.bind(subnavView);
      id = R.id.device_info;
      DeviceInfoView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }
      id = R.id.email_address_subtitle;
      TextView emailAddressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressSubtitle == null) {
        break missingId;
      }
      id = R.id.email_container;
      LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }
      id = R.id.website_link;
      MoreSubNavItemView websiteLink = ViewBindings.findChildViewById(rootView, id);
      if (websiteLink == null) {
        break missingId;
      }
      id = R.id.phone_container;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }
      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeeded; the root itself must be a LinearLayout or
      // the cast throws ClassCastException.
      return new ContactUsBinding((LinearLayout) rootView, subnav, deviceInfo, emailAddressSubtitle, emailContainer, websiteLink, phoneContainer, phoneNumber, scrollview);
    }
    // getResourceName turns the failed id into its full resource name for the message. The
    // exception type is NullPointerException, even though the cause is a layout that lacks a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
