/*
 * Single-argument function dispatched by kind. Kind 0 receives a DisposableEffectScope and passes
 * it, with the stored LiveData, owner and MutableState, to LiveDataAdapterKt.a. Any other kind
 * receives a View and passes it, with a stored callback, Fragment and Context, to
 * AndroidViewBindingKt.d. The same three fields carry different types in each branch.
 */
package androidx.compose.runtime.livedata;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

public final class b_2 implements Function1 {
    public final int kind;
    public final Object function;
    /**
     * Declared as LifecycleOwner, but the default branch casts it to Fragment, so instances of
     * that kind must be built with a Fragment.
     */
    public final LifecycleOwner owner;
    /**
     * Holds a MutableState for kind 0 and a Context for any other kind.
     */
    public final Object state;

    public b_2(Object function, LifecycleOwner owner, Object state, int kind) {
        this.kind = kind;
        this.function = function;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        int operation = this.kind;
        Object function = this.function;

        switch (operation) {
            case 0:
                LiveData liveData = (LiveData) function;
                LifecycleOwner owner = this.owner;
                MutableState state = (MutableState) this.state;
                DisposableEffectScope scope = (DisposableEffectScope) object;

                return LiveDataAdapterKt.a(liveData, owner, state, scope);

            default:
                Function1 callback = (Function1) function;
                Fragment fragment = (Fragment) this.owner;
                Context context = (Context) this.state;
                View view = (View) object;

                return AndroidViewBindingKt.d(callback, fragment, context, view);
        }
    }
}
