/*
 * Lets a lifecycle-aware owner also expose the dispatcher that routes its back-press events.
 */
package app.activity.callbacks;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public interface BackPressedOwner extends LifecycleOwner {

    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
