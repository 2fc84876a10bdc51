package com.dorsalin.sdk.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.dorsalin.sdk.R;

/**
 * The root is a plain View because inflate below binds to the supplied parent, not to an inflated
 * root.
 */
public final class InappContentBlockCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 contentBlockCarouselPager;

  private InappContentBlockCarouselBinding(@NonNull View rootView,
      @NonNull ViewPager2 contentBlockCarouselPager) {
    this.rootView = rootView;
    this.contentBlockCarouselPager = contentBlockCarouselPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InappContentBlockCarouselBinding bind(@NonNull View rootView) {
    int id = R.id.content_block_carousel_pager;
    ViewPager2 contentBlockCarouselPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
    if (contentBlockCarouselPager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // There is no cast here, so a root of any View type is accepted.
    return new InappContentBlockCarouselBinding(rootView, contentBlockCarouselPager);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null.
   * <p>
   * New view hierarchy will be added as child to the {@code parent}.
   *
   * @param inflater The layout inflater used to inflate the new hierarchy.
   * @param parent View to be the parent of the generated hierarchy.
   * @return The binding for the {@code parent} holding the inflated hierarchy.
   */
  @NonNull
  public static InappContentBlockCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent. bind therefore runs on parent,
    // the pager is looked up from there, and getRoot returns parent.
    inflater.inflate(R.layout.inapp_content_block_carousel, parent);
    return bind(parent);
  }
}
