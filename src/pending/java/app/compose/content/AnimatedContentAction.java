/*
 * Captures the arguments of one FloatingHeartsAnimation call in final fields and, when invoked
 * with a Composer and an Integer, replays that call with those arguments and returns Unit.
 */
package app.compose.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.va.lottery.feature.games.animations.AnimatedFloatingHeartsComposableKt;

/**
 * Holds the arguments of one FloatingHeartsAnimation call so the same call can be replayed with a
 * composer later.
 */
public final class AnimatedContentAction implements Function2 {
    /**
     * All six fields are set once in the constructor and read back in invoke, so every replay sees
     * exactly the captured values.
     */
    public final int size;
    public final float startX;
    public final float endX;
    public final Modifier.Companion modifier;
    public final int flags;
    public final int changedFlags;

    public AnimatedContentAction(int size, float startX, float endX, Modifier.Companion modifier, int flags, int changedFlags) {
        this.size = size;
        this.startX = startX;
        this.endX = endX;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // composerArg must be a Composer and changed an Integer, or the casts throw; the value of
        // changed is not passed on.
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();

        int size  = this.size;
        float startX  = this.startX;
        float endX  = this.endX;
        Modifier.Companion modifier  = this.modifier;
        int flags  = this.flags;
        // Only changedFlags gets the forced low bit. flags goes through unchanged.
        int changedFlags  = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The composer received by invoke, not one stored earlier, is the one the animation
        // composes into.
        AnimatedFloatingHeartsComposableKt.FloatingHeartsAnimation(size, startX, endX, modifier, flags, composer, changedFlags);

        return Unit.INSTANCE;
    }
}
