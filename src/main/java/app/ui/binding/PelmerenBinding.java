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
  public final AppBarLayout appBar;

  @NonNull
  public final ComposeView errorView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final ViewPager2 toolbarTitle;

  /**
   * The argument names differ from the fields: appbar becomes appBar and the pelmerenToolbar
   * arguments lose their prefix. toolbarTitle holds a ViewPager2, not a TextView.
   */
  public PelmerenBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ComposeView errorView, @NonNull Toolbar pelmerenToolbar,
      @NonNull TextView pelmerenToolbarSubtitle, @NonNull ViewPager2 pelmerenToolbarTitle) {
    this.rootView = rootView;
    this.appBar = appbar;
    this.errorView = errorView;
    this.toolbar = pelmerenToolbar;
    this.toolbarSubtitle = pelmerenToolbarSubtitle;
    this.toolbarTitle = pelmerenToolbarTitle;
  }

  /**
   * Returns the LinearLayout root that contains the app bar.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
