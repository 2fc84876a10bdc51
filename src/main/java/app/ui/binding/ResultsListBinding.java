/*
 * Groups the views of a results list screen under a FrameLayout root: a back button, a header
 * title, a RecyclerView, a LoadingButton, and title and subtitle texts. Only the constructor
 * exists here, so callers must find these views themselves and pass them in; nothing is checked
 * for null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.view.LoadingButton;

public final class ResultsListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final RecyclerView headerContainer;

  @NonNull
  public final LoadingButton headerMessage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ResultsListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout backButton,
      @NonNull AppCompatTextView headerTitle, @NonNull RecyclerView headerContainer,
      @NonNull LoadingButton headerMessage, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerTitle = headerTitle;
    this.headerContainer = headerContainer;
    this.headerMessage = headerMessage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
