package app.pelmeren.ui;

import com.va.lottery.feature.pelmeren.PelmerenFragment;

/**
 * HiltPelmerenFragmentBase casts its generated component to this type before injecting.
 */
public interface PelmerenInjector {

    void injectPelmerenFragment(PelmerenFragment fragment);
}
