package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.view.LoadingButton;
import com.va.lottery.view.numbersprompt.BallsPromptView;

public final class BallsPromptScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final BallsPromptView ballsPrompt;

  @NonNull
  public final AppCompatTextView ballsPromptRulesText;

  @NonNull
  public final AppCompatEditText closeButtonImg;

  @NonNull
  public final FrameLayout drawNumberPrompt;

  @NonNull
  public final ComposeView dropdownContainer;

  @NonNull
  public final LoadingButton errorScreen;

  @NonNull
  public final AppCompatSpinner headerContainer;

  @NonNull
  public final FrameLayout searchButton;

  /**
   * Only assigns. Nothing checks that the views come from the same inflated hierarchy, so the
   * caller must pass them from one inflation.
   */
  public BallsPromptScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout backgroundContainer, @NonNull BallsPromptView ballsPrompt,
      @NonNull AppCompatTextView ballsPromptRulesText, @NonNull AppCompatEditText closeButtonImg,
      @NonNull FrameLayout drawNumberPrompt, @NonNull ComposeView dropdownContainer,
      @NonNull LoadingButton errorScreen, @NonNull AppCompatSpinner headerContainer,
      @NonNull FrameLayout searchButton) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.ballsPrompt = ballsPrompt;
    this.ballsPromptRulesText = ballsPromptRulesText;
    this.closeButtonImg = closeButtonImg;
    this.drawNumberPrompt = drawNumberPrompt;
    this.dropdownContainer = dropdownContainer;
    this.errorScreen = errorScreen;
    this.headerContainer = headerContainer;
    this.searchButton = searchButton;
  }

  /**
   * Returns the outer FrameLayout that was passed in. This is the view to attach to a parent or
   * set as content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
