package com.calbeno.xm.sdk.predictive.tracker.drawables;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The contact details field; its underline turns red while its content is flagged as wrong.
 */
public class ExpEditText extends AppCompatEditText {
    public ExpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsWarning(boolean isWarning) {
        setBackgroundTintList(isWarning ? ColorStateList.valueOf(Color.RED) : null);
    }
}
