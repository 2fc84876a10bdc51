/*
 * Back callback created enabled through super(true) that forwards each back press to a Kotlin
 * function, passing itself so the function can act on this callback.
 */
package app.activity.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackPressedCallback extends BackCallback {

    public final Function1<BackCallback, Unit> onBackPressed;

    public BackPressedCallback(Function1 onBackPressed) {
        super(true);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public final void handleOnBackPressed() {
        onBackPressed.invoke(this);
    }
}
