/*
 * Runnable that runs one of nine actions, chosen by kind, on a single stored target cast to the
 * type that action needs. Kind 0 refreshes the MainActivity accessibility title. Kind 1 drives a
 * PendingDispatcher. Kinds 2 to 7 call helpers on lists, fragment managers, views and Firebase
 * objects. Any larger or negative kind passes a ContactType to StoryEngine.Companion.
 */
package app.main.wiring;

import app.dispatch.PendingDispatcher;

import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.G_2;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.search.SearchBar;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.installations.FirebaseInstallations;
import com.va.lottery.feature.main.MainActivity;
import com.calbeno.xm.sdk.StoryEngine;
import com.calbeno.xm.sdk.common.configuration.ContactType;

import java.util.ArrayList;

public final class MainDeferredTask implements Runnable {
    public final Object target;
    public final int kind;

    public MainDeferredTask(Object target, int kind) {
        this.kind = kind;

        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                MainActivity.updateAccessibilityTitle(((MainActivity) target));
            }
            case 1 -> {
                // Clears the pending flag on the outer dispatcher before dispatching.
                PendingDispatcher dispatcher = ((PendingDispatcher.DispatchRunnable) target).this$0;
                // Clearing the flag before dispatch lets work scheduled during dispatch set
                // pending again.
                dispatcher.pending = false;
                dispatcher.dispatch();
            }

            case 2 -> {
                // The constant 4 is passed together with the list, cast from target.
                G_2.c(4, (ArrayList) target);
            }

            case 3 -> {
                // The target must be a FragmentManager, whose o collection is iterated.
                for (FragmentManager.m_2 listener : ((FragmentManager) target).o) {
                    listener.getClass();
                }
            }

            case 4 -> {
                DateSelector.c(((EditText) target));
            }

            case 5 -> {
                SearchBar.b(((SearchBar) target));
            }

            case 6 -> {
                UserMetadata.a(((UserMetadata) target));
            }

            case 7 -> {
                FirebaseInstallations.d(((FirebaseInstallations) target));
            }

            // This branch handles every kind not listed above, so the target must be a
            // ContactType.
            default -> {
                StoryEngine.Companion INSTANCE = StoryEngine.Companion;
                INSTANCE.e(((ContactType) target));
            }
        }
    }
}
