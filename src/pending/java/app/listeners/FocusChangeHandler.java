/*
 * Focus listener that serves two targets, chosen by kind. Kind 0 needs an IconNumberPromptHolder
 * and shows its icon while focused, a drawable resource otherwise. Any other kind forwards the
 * change to a RetailLocatorFragment target.
 */
package app.listeners;

import android.view.View;

import com.va.lottery.feature.retail_locator.RetailLocatorFragment;
import com.va.lottery.view.numbersprompt.NumberPromptViewHolder;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;

    public final Object target;

    public FocusChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0 -> {
                view.setBackground(hasFocus ? ((NumberPromptViewHolder.IconNumberPromptHolder) target).icon : J.a_2.getDrawable(view.getContext(), 2131230901));
            }
            default -> RetailLocatorFragment.onSearchFocusChanged((RetailLocatorFragment) target, view, hasFocus);
        }
    }
}
