/*
 * Text view whose letters become holes cut in its own background, so whatever lies behind the view
 * shows through them. onSizeChanged allocates an ARGB content bitmap and an alpha-only mask at the
 * view's size. The background setters store the drawable and set its bounds, and onDraw combines
 * all of these each frame.
 */
package com.va.lottery.view.transparency;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TransparentTextView extends AppCompatTextView {
    /**
     * DST_OUT keeps destination pixels only where the source is transparent, so drawing the mask
     * with this paint erases the background under the text.
     */
    public final Paint clearPaint;
    public Drawable backgroundDrawable;
    public Bitmap contentBitmap;
    public Canvas contentCanvas;
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    
    public TransparentTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        (this.clearPaint = new Paint()).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        super.setTextColor(-16777216);
        // Calling the superclass method bypasses the override below, so backgroundDrawable is not
        // set here.
        super.setBackgroundDrawable(new ColorDrawable(0));
    }
    
    // Renders the text into a mask and punches it out of the background, so the text shows what lies behind the view.
    @Override
    public final void onDraw(final Canvas canvas) {
        if (this.backgroundDrawable != null && this.getWidth() != 0 && this.getHeight() != 0) {
            // Both bitmaps are cleared every frame so earlier text and background do not linger;
            // CLEAR ignores the color argument.
            this.maskCanvas.drawColor(-16777216, PorterDuff.Mode.CLEAR);
            // Only the text's alpha lands in the ALPHA_8 mask, which must be filled before it is
            // applied below.
            super.onDraw(this.maskCanvas);
            this.contentCanvas.drawColor(-16777216, PorterDuff.Mode.CLEAR);
            this.backgroundDrawable.draw(this.contentCanvas);
            this.contentCanvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, this.clearPaint);
            canvas.drawBitmap(this.contentBitmap, 0.0f, 0.0f, null);
        }
    }
    
    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != 0 && h != 0) {
            // Example: a 200 by 50 view allocates 40,000 bytes for the ARGB_8888 content and
            // 10,000 for the ALPHA_8 mask.
            this.contentBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.contentCanvas = new Canvas(this.contentBitmap);
            this.maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
            this.maskCanvas = new Canvas(this.maskBitmap);
            final Drawable backgroundDrawable = this.backgroundDrawable;
            if (backgroundDrawable != null) {
                backgroundDrawable.setBounds(0, 0, w, h);
            }
            return;
        }
        // Bitmap.createBitmap rejects a zero dimension, so a zero-sized view drops the bitmaps and
        // onDraw's size check skips drawing.
        this.contentBitmap = null;
        this.contentCanvas = null;
        this.maskBitmap = null;
        this.maskCanvas = null;
    }
    
    @Override
    public void setBackgroundColor(final int color) {
        this.setBackgroundDrawable(new ColorDrawable(color));
    }
    
    @Override
    @Deprecated
    public void setBackgroundDrawable(final Drawable backgroundDrawable) {
        // Passing the same instance again does nothing. Passing null stores it, and onDraw then
        // draws nothing. Bounds are set here only if the view already has a size; otherwise
        // onSizeChanged sets them.
        if (this.backgroundDrawable == backgroundDrawable) {
            return;
        }
        this.backgroundDrawable = backgroundDrawable;
        final int width = this.getWidth();
        final int height = this.getHeight();
        final Drawable backgroundDrawable2 = this.backgroundDrawable;
        if (backgroundDrawable2 != null && width != 0 && height != 0) {
            backgroundDrawable2.setBounds(0, 0, width, height);
        }
        this.requestLayout();
        this.invalidate();
    }
}
