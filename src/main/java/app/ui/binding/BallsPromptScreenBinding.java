/*
 * Wraps a screen layout that has a FrameLayout root and nine typed children: a prompt view, rules
 * text, a draw-number field, a close button, a compose-based error screen, a search button, a
 * time-period dropdown and two containers. inflate builds the hierarchy and then delegates to
 * bind. bind looks up each child in a fixed order and throws on the first one absent. The
 * constructor runs only after every lookup succeeds, so an instance built this way never holds a
 * null field.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;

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
  public final AppCompatEditText drawNumberPrompt;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final ComposeView errorScreen;

  @NonNull
  public final LoadingButton searchButton;

  @NonNull
  public final AppCompatSpinner timePeriodDropdown;

  @NonNull
  public final FrameLayout dropdownContainer;

  public BallsPromptScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout backgroundContainer, @NonNull BallsPromptView ballsPrompt,
      @NonNull AppCompatTextView ballsPromptRulesText, @NonNull AppCompatEditText drawNumberPrompt,
      @NonNull FrameLayout closeButton, @NonNull ComposeView errorScreen,
      @NonNull LoadingButton searchButton, @NonNull AppCompatSpinner timePeriodDropdown,
      @NonNull FrameLayout dropdownContainer) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.ballsPrompt = ballsPrompt;
    this.ballsPromptRulesText = ballsPromptRulesText;
    this.drawNumberPrompt = drawNumberPrompt;
    this.closeButton = closeButton;
    this.errorScreen = errorScreen;
    this.searchButton = searchButton;
    this.timePeriodDropdown = timePeriodDropdown;
    this.dropdownContainer = dropdownContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BallsPromptScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply LayoutParams for the new root.
    // The view is then attached by hand only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.balls_prompt_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same whether or not the root was attached, because the lookups only walk
    // the root's own subtree.
    return bind(root);
  }

  @NonNull
  public static BallsPromptScreenBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when the labeled block is left it names
    // the view that was absent.
    int id;
    // Each failed lookup breaks out of this block to the single shared throw below, instead of
    // repeating the message nine times.
    missingId: {
      id = R.id.backgroundContainer;
      // findChildViewById searches below the root and returns null on a miss. Its generic result
      // is cast to the declared type at assignment, so a widget of the wrong class throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }
      id = R.id.ballsPrompt;
      BallsPromptView ballsPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ballsPrompt == null) {
        break missingId;
      }
      id = R.id.ballsPromptRulesText;
      AppCompatTextView ballsPromptRulesText = ViewBindings.findChildViewById(rootView, id);
      if (ballsPromptRulesText == null) {
        break missingId;
      }
      id = R.id.drawNumberPrompt;
      AppCompatEditText drawNumberPrompt = ViewBindings.findChildViewById(rootView, id);
      if (drawNumberPrompt == null) {
        break missingId;
      }
      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.errorScreen;
      ComposeView errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }
      id = R.id.searchButton;
      LoadingButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.timePeriodDropdown;
      AppCompatSpinner timePeriodDropdown = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodDropdown == null) {
        break missingId;
      }
      id = R.id.dropdownContainer;
      FrameLayout dropdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContainer == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeeded. The root itself must be a FrameLayout or
      // this cast throws.
      return new BallsPromptScreenBinding((FrameLayout) rootView, backgroundContainer, ballsPrompt, ballsPromptRulesText, drawNumberPrompt, closeButton, errorScreen, searchButton, timePeriodDropdown, dropdownContainer);
    }
    // Example: if timePeriodDropdown is absent, id equals the dropdown's id at the break, and the
    // message names it even though the seven earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
