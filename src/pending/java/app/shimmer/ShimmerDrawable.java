/*
 * Paints an animated gradient band across its area, driven by a Shimmer configuration and an
 * optional ValueAnimator. When bounds change, onBoundsChange keeps a zero-origin copy of the size,
 * builds the gradient in updateShader and then tries to start the animator. Each animator update
 * invalidates the drawable, and draw turns the animated fraction into an offset, sets a
 * rotate-then-translate matrix on the shader and fills the rectangle. shimmer and animator are
 * public and may be null, and nothing is painted until both a shimmer and a shader exist.
 */
package app.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ShimmerDrawable extends Drawable {
    @Nullable public com.facebook.shimmer.Shimmer shimmer;
    @Nullable public ValueAnimator animator;
    public final Paint paint = new Paint();
    public final Rect bounds = new Rect();
    public final Matrix matrix = new Matrix();

    /**
     * Each update invalidates the drawable, so draw recomputes the offset from the new animated
     * fraction.
     */
    public final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public final void onAnimationUpdate(ValueAnimator animation) {
            ShimmerDrawable.this.invalidateSelf();
        }
    };

    public ShimmerDrawable() {
        paint.setAntiAlias(true);
    }

    public final void startAnimationIfReady() {
        // Starts only when all of these hold: an animator that has not started, a shimmer whose o
        // is true, and an attached callback; otherwise a later call can retry.
        if (animator != null && !animator.isStarted()) {
                if (shimmer != null && shimmer.o && getCallback() != null) {
                    animator.start();
                }
        }
    }

    @Override
    public final void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        int width = bounds.width();
        int height = bounds.height();

        // draw fills this zero-origin rectangle, so only the width and height of the new bounds
        // are kept.
        this.bounds.set(0, 0, width, height);

        updateShader();
        startAnimationIfReady();
    }

    public final void updateShader() {
        Rect bounds = getBounds();
        int boundsWidth = bounds.width();
        int boundsHeight = bounds.height();
        // Empty bounds or a null shimmer return early and leave any earlier shader on the paint.
        if (boundsWidth == 0 || boundsHeight == 0) {
            return;
        }

        if (shimmer == null) {
            return;
        }

        // A positive g or h is used as the size in pixels; otherwise i or j scales the bounds,
        // e.g. i 0.5 on width 200 gives 100.
        int width = shimmer.g > 0 ? shimmer.g : Math.round(shimmer.i * (float) boundsWidth);
        int height = shimmer.h > 0 ? shimmer.h : Math.round(shimmer.j * (float) boundsHeight);

        Shader shader;
        if (shimmer.f == 1) {
            // The radius is the larger side divided by sqrt(2): width 100 and height 40 give about
            // 70.7.
            shader = new RadialGradient(
                    width / 2f,
                    height / 2f,
                    (float) (Math.max(width, height) / Math.sqrt(2)),
                    shimmer.b,
                    shimmer.a,
                    Shader.TileMode.CLAMP);
        } else {
            // A c of 1 or 3 runs the linear gradient down the height; any other value runs it
            // across the width, with b and a filling the color and position parameters.
            boolean vertical = shimmer.c == 1 || shimmer.c == 3;

            int endX = vertical ? 0 : width;
            int endY = vertical ? height : 0;

            shader =
                    new LinearGradient(
                            0,
                            0,
                            endX,
                            endY,
                            shimmer.b,
                            shimmer.a,
                            Shader.TileMode.CLAMP);
        }

        paint.setShader(shader);
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        if (shimmer == null || paint.getShader() == null) {
            return;
        }
        float tiltTan = (float) Math.tan(Math.toRadians(shimmer.m));
        float translateHeight = (bounds.height() + tiltTan * bounds.width());
        float translateWidth = bounds.width() + tiltTan * bounds.height();

        float dx = 0f, dy = 0f;
        float rawProgress = animator != null ? animator.getAnimatedFraction() : 0f;

        // Offset the gradient along the shimmer direction.
        switch (shimmer.c) {
            // Each case sweeps linearly over twice the travel distance: case 1 moves dy from
            // -translateHeight to +translateHeight, case 3 reverses that, case 2 moves dx from
            // +translateWidth to -translateWidth, and the default goes the other way; with m 0 and
            // width 200, progress 0.25 gives dx 400 * 0.25 - 200 = -100.
            case 1:
                dy = (translateHeight + translateHeight) * rawProgress - translateHeight;
                break;
            case 2:
                dx = (-translateWidth - translateWidth) * rawProgress + translateWidth;
                break;
            case 3:
                dy = (-translateHeight - translateHeight) * rawProgress + translateHeight;
                break;
            default:
                dx = (translateWidth + translateWidth) * rawProgress - translateWidth;
                break;
        }

        matrix.reset();
        // The shader is rotated by m degrees about the center and then shifted, so the offset
        // applies along the unrotated canvas axes.
        matrix.setRotate(shimmer.m, bounds.width() / 2f, bounds.height() / 2f);
        matrix.postTranslate(dx, dy);
        paint.getShader().setLocalMatrix(matrix);

        canvas.drawRect(bounds, paint);
    }

    @Override
    public final int getOpacity() {
        // Translucent when n or p is true; opaque otherwise, including when no shimmer is set.
        return shimmer != null && (shimmer.n || shimmer.p) ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }

    @Override
    public final void setAlpha(int alpha) {
        // Do nothing.
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
        // Do nothing.
    }
}
