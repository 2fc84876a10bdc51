/*
 * Binds the create_zenvodex layout. inflate builds the tree and, in the same method, looks up each
 * required child by a literal id value, storing most of them in final fields. The lookups run in
 * ascending id order, and several ids are checked only for presence, with the found view then
 * dropped. There is no separate bind method and no attachToParent flag, so the returned root is
 * never added to the parent and the caller must attach it. Any missing child stops the sequence
 * and raises a NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;
import com.va.lottery.view.LoadingButton;
import com.va.lottery.view.PrizeAmountView;
import com.va.lottery.view.TopCropImageView;
import com.va.lottery.view.dropdown.BrandedDropDown;

/** A view binding containing references and accessor methods to views of a layout. */
public final class CreateZenvodexBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because inflate casts the inflated root to it when building the
   * binding; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PrizeAmountView amountView;

  @NonNull
  public final RecyclerView betTypeRecyclerview;

  @NonNull
  public final LinearLayout betTypeSection;

  @NonNull
  public final LoadingButton bottomPanel;

  @NonNull
  public final TextView createButton;

  /**
   * Typed as the AppCompat Toolbar imported above, not the platform one. The view under its id
   * must be that class, or the assignment in inflate throws ClassCastException.
   */
  @NonNull
  public final Toolbar createPlaysSubheadline;

  @NonNull
  public final RecyclerView createPelmerenToolbar;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final BrandedDropDown drawTimeRecyclerview;

  @NonNull
  public final ImageView drawTimeSection;

  @NonNull
  public final TopCropImageView drawsDropdown;

  @NonNull
  public final ImageView drawsSection;

  @NonNull
  public final LinearLayout fireballIcon;

  @NonNull
  public final TextView gradient;

  @NonNull
  public final TextView logo;

  @NonNull
  public final SwitchCompat multiplierSection;

  @NonNull
  public final RecyclerView multiplierSectionCaption;

  @NonNull
  public final BrandedDropDown multiplierSectionLabel;

  @NonNull
  public final LinearLayout multiplierToggle;

  @NonNull
  public final TextView panelDivider;

  @NonNull
  public final BrandedDropDown playsRecycler;

  @NonNull
  public final LinearLayout scrollableContent;

  /**
   * Stores each view as given and does no checks of its own. Code that builds a binding directly
   * must pass non-null views itself, since the NonNull annotations are not enforced at run time.
   */
  public CreateZenvodexBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrizeAmountView amountView, @NonNull RecyclerView betTypeRecyclerview,
      @NonNull LinearLayout betTypeSection, @NonNull LoadingButton bottomPanel,
      @NonNull TextView createButton, @NonNull Toolbar createPlaysSubheadline,
      @NonNull RecyclerView createPelmerenToolbar, @NonNull LinearLayout divider,
      @NonNull BrandedDropDown drawTimeRecyclerview, @NonNull ImageView drawTimeSection,
      @NonNull TopCropImageView drawsDropdown, @NonNull ImageView drawsSection,
      @NonNull LinearLayout fireballIcon, @NonNull TextView gradient, @NonNull TextView logo,
      @NonNull SwitchCompat multiplierSection, @NonNull RecyclerView multiplierSectionCaption,
      @NonNull BrandedDropDown multiplierSectionLabel, @NonNull LinearLayout multiplierToggle,
      @NonNull TextView panelDivider, @NonNull BrandedDropDown playsRecycler,
      @NonNull LinearLayout scrollableContent) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.betTypeRecyclerview = betTypeRecyclerview;
    this.betTypeSection = betTypeSection;
    this.bottomPanel = bottomPanel;
    this.createButton = createButton;
    this.createPlaysSubheadline = createPlaysSubheadline;
    this.createPelmerenToolbar = createPelmerenToolbar;
    this.divider = divider;
    this.drawTimeRecyclerview = drawTimeRecyclerview;
    this.drawTimeSection = drawTimeSection;
    this.drawsDropdown = drawsDropdown;
    this.drawsSection = drawsSection;
    this.fireballIcon = fireballIcon;
    this.gradient = gradient;
    this.logo = logo;
    this.multiplierSection = multiplierSection;
    this.multiplierSectionCaption = multiplierSectionCaption;
    this.multiplierSectionLabel = multiplierSectionLabel;
    this.multiplierToggle = multiplierToggle;
    this.panelDivider = panelDivider;
    this.playsRecycler = playsRecycler;
    this.scrollableContent = scrollableContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateZenvodexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent only supplies layout parameters here. With attachToParent fixed at false, the
    // view comes back detached, and a null parent is accepted.
    View rootView = inflater.inflate(R.layout.create_zenvodex, parent, false);
    int id;
    missingId: {
      // Ids here are literal values rather than R.id names, but each is handled the same way:
      // store it in id, look it up, and break out if it is absent. A failed lookup therefore
      // leaves its value in id for the report below.
      id = 2131361953;
      PrizeAmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // returns null when rootView is not a ViewGroup. In that case the very first lookup already
      // fails.
      id = 2131362004;
      RecyclerView betTypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (betTypeRecyclerview == null) {
        break missingId;
      }

      id = 2131362005;
      LinearLayout betTypeSection = ViewBindings.findChildViewById(rootView, id);
      if (betTypeSection == null) {
        break missingId;
      }

      // Required by the layout, but not kept as a field.
      id = 2131362017;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362128;
      LoadingButton bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = 2131362129;
      TextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = 2131362132;
      Toolbar createPlaysSubheadline = ViewBindings.findChildViewById(rootView, id);
      if (createPlaysSubheadline == null) {
        break missingId;
      }

      // Another presence-only check: the layout must contain this view, yet nothing keeps a
      // reference to it.
      id = 2131362176;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362194;
      RecyclerView createPelmerenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createPelmerenToolbar == null) {
        break missingId;
      }

      id = 2131362195;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362199;
      BrandedDropDown drawTimeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (drawTimeRecyclerview == null) {
        break missingId;
      }

      // Presence-only as well. The lookups that follow are reached only if this view exists.
      id = 2131362200;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362256;
      ImageView drawTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (drawTimeSection == null) {
        break missingId;
      }

      id = 2131362307;
      // The found view is assigned as a TopCropImageView, so a view of another class under this id
      // throws ClassCastException at this assignment.
      TopCropImageView drawsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (drawsDropdown == null) {
        break missingId;
      }

      id = 2131362420;
      ImageView drawsSection = ViewBindings.findChildViewById(rootView, id);
      if (drawsSection == null) {
        break missingId;
      }

      id = 2131362528;
      LinearLayout fireballIcon = ViewBindings.findChildViewById(rootView, id);
      if (fireballIcon == null) {
        break missingId;
      }

      id = 2131362529;
      TextView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = 2131362530;
      TextView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = 2131362532;
      SwitchCompat multiplierSection = ViewBindings.findChildViewById(rootView, id);
      if (multiplierSection == null) {
        break missingId;
      }

      // Presence-only check. A missing view here aborts the whole inflate with this id's name,
      // even though the binding would never expose it.
      id = 2131362595;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362619;
      RecyclerView multiplierSectionCaption = ViewBindings.findChildViewById(rootView, id);
      if (multiplierSectionCaption == null) {
        break missingId;
      }

      // Two presence-only checks in a row. Either one being absent stops the sequence before
      // multiplierSectionLabel is looked up.
      id = 2131362732;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362733;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362776;
      BrandedDropDown multiplierSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (multiplierSectionLabel == null) {
        break missingId;
      }

      id = 2131362777;
      LinearLayout multiplierToggle = ViewBindings.findChildViewById(rootView, id);
      if (multiplierToggle == null) {
        break missingId;
      }

      id = 2131362935;
      TextView panelDivider = ViewBindings.findChildViewById(rootView, id);
      if (panelDivider == null) {
        break missingId;
      }

      id = 2131362936;
      BrandedDropDown playsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playsRecycler == null) {
        break missingId;
      }

      id = 2131362937;
      LinearLayout scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      // Reached only if every lookup above, stored or not, found its view. The cast requires the
      // inflated root to be a ConstraintLayout.
      return new CreateZenvodexBinding((ConstraintLayout) rootView, amountView, betTypeRecyclerview,
          betTypeSection, bottomPanel, createButton, createPlaysSubheadline, createPelmerenToolbar,
          divider, drawTimeRecyclerview, drawTimeSection, drawsDropdown, drawsSection, fireballIcon,
          gradient, logo, multiplierSection, multiplierSectionCaption, multiplierSectionLabel,
          multiplierToggle, panelDivider, playsRecycler, scrollableContent);
    }
    // Example: if the view for 2131362595 is missing, every lookup before it succeeded and id
    // still holds 2131362595. getResourceName resolves that value into the name printed after
    // "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
