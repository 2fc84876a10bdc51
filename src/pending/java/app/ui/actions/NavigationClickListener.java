/*
 * Click listener with four behaviours chosen by id: id 0 sends the current draw game to another
 * navigation destination, ids 1 and 2 forward to static handlers, and any other id calls d() on
 * the search fragment's back-pressed dispatcher.
 */
package app.ui.actions;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import app.games.navigation.GameNavHelpers;
import androidx.navigation.NavController;

import com.va.lottery.data.domain.game.DrawGame;
import com.va.lottery.feature.games.draws.DrawGameDetailFragment;
import com.va.lottery.feature.more.CloseAccountFragment;
import com.va.lottery.feature.tutorial.BottomMenuHintTutorialActivity;
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchFragment;

import java.io.Serializable;

public final class NavigationClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public NavigationClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                DrawGameDetailFragment fragment = (DrawGameDetailFragment) this.target;
                DrawGame value = (DrawGame) fragment.getViewModel().getDrawGame().getValue();
                // Nothing happens when the view model holds no draw game yet, so such clicks are
                // ignored.
                if (value != null) {
                    NavController navController = GameNavHelpers.findNavController(fragment);
                    Bundle bundle = new Bundle();
                    // Chooses how to store the game in the bundle: as a Parcelable if DrawGame
                    // implements it, else as a Serializable, else the click throws
                    // UnsupportedOperationException. The check is on the class, so the outcome is
                    // the same on every click.
                    if (Parcelable.class.isAssignableFrom(DrawGame.class)) {
                        bundle.putParcelable("drawGame", value);
                    } else {
                        if (!Serializable.class.isAssignableFrom(DrawGame.class)) {
                            throw new UnsupportedOperationException(DrawGame.class.getName()
                                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
                        }
                        bundle.putSerializable("drawGame", (Serializable) (Object) value);
                    }
                    // Navigates to the destination id in the literal, passing the bundle under the
                    // drawGame key and no navigation options.
                    navController.navigate(2131361933, bundle, null);
                }
                break;
            }
            case 1:
                CloseAccountFragment.onButtonClick((CloseAccountFragment) this.target, view);
                break;
            case 2:
                BottomMenuHintTutorialActivity.onBackButtonClick((BottomMenuHintTutorialActivity) this.target, view);
                break;
            default:
                ((WinningNumbersSearchFragment) this.target).requireActivity().getOnBackPressedDispatcher().d();
                break;
        }
    }
}
