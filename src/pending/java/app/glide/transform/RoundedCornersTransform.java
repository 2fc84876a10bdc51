/*
 * Turns a Glide bitmap Resource into a pooled ARGB_8888 bitmap of the source's size, reading
 * radius and diameter from the object itself as a RoundedCornersTransformation, and wraps the
 * result so it goes back to the pool on recycle.
 */
package app.glide.transform;

import app.util.io.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import load.Transformation;

public abstract class RoundedCornersTransform implements Transformation<Bitmap> {
    // Draws the bitmap with only its top corners rounded, using the RoundedCornersTransformation settings.
    @NonNull
    @Override
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        BitmapPool bitmapPool;
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        bitmapPool = Glide.get(context).bitmapPool;
        Bitmap bitmap = resource.get();
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, and it is replaced with the bitmap's
        // own width or height.
        if (outWidth == Integer.MIN_VALUE) {
            outWidth = bitmap.getWidth();
        }
        if (outHeight == Integer.MIN_VALUE) {
            outHeight = bitmap.getHeight();
        }
        context.getApplicationContext();
        // Every concrete subclass must be a RoundedCornersTransformation, or this cast throws
        // ClassCastException.
        RoundedCornersTransformation transformation = (RoundedCornersTransformation) this;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The output takes the source bitmap's size, not outWidth or outHeight, and alpha is
        // enabled so the corner pixels that are never painted can be transparent.
        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        result.setDensity(bitmap.getDensity());
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        paint.setShader(new BitmapShader(bitmap, tileMode, tileMode));
        float left = 0;
        float right = width - left;
        int diameter = transformation.diameter;
        RectF rectF = new RectF(left, left, right, diameter);
        int radius = transformation.radius;
        float cornerRadius = radius;
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        // With radius 10, diameter 20 and a 200 by 100 source, the round rect covers y 0 to 20
        // with all four corners curved, and then this rect fills y 10 to 100, squaring that band's
        // lower corners.
        canvas.drawRect(new RectF(left, radius, right, height - left), paint);
        Resource<Bitmap> bitmapResource;
        // When the pool returns the source bitmap itself, the original resource is returned;
        // otherwise the result is wrapped together with the pool.
        if (bitmap.equals(result)) {
            bitmapResource = resource;
        } else {
            bitmapResource = BitmapResource.obtain(result, bitmapPool);
        }
        return bitmapResource;
    }
}
