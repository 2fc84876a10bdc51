/*
 * Stores six views that are already found, all under a LinearLayout root: an AppBarLayout, an
 * AppCompat toolbar, a TextView, a ViewPager2 and a ComposeView. No inflating or lookup happens
 * here. getRoot returns the root that was passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

public final class PelmerenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final Toolbar fragmentPelmerenToolbar;

  @NonNull
  public final TextView fragmentPelmerenPageTitle;

  @NonNull
  public final ViewPager2 fragmentPelmerenViewPager;

  /**
   * Parameter names differ from the fields they fill, e.g. errorView goes into composeContainer
   * and pelmerenToolbarTitle into fragmentPelmerenViewPager; follow the assignments below, not the
   * names.
   */
  public PelmerenBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ComposeView errorView, @NonNull Toolbar pelmerenToolbar,
      @NonNull TextView pelmerenToolbarSubtitle, @NonNull ViewPager2 pelmerenToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appbar;
    this.composeContainer = errorView;
    this.fragmentPelmerenToolbar = pelmerenToolbar;
    this.fragmentPelmerenPageTitle = pelmerenToolbarSubtitle;
    this.fragmentPelmerenViewPager = pelmerenToolbarTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
