/*
 * Adapts a static easing helper to Easing, passing the fraction straight through.
 */
package androidx.compose.animation.core;

public final class f_2 implements Easing {

    @Override
    public final float transform(float easing) {
        return EasingFunctionsKt.e(easing);
    }
}
