/*
 * Holds one motion configuration read from an XML element's styled attributes, plus helpers that
 * look up the bounds of its start and end views. The constructor sets defaults and then overwrites
 * only the attributes present. It also turns curveType and rotationType into pivot and rotation
 * values by indexing two static tables. Every instance shares those tables, and updateCurve
 * rewrites their direction-dependent entries before re-deriving this instance's values, so a call
 * on one instance changes what later lookups in any instance read.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.j_2;

public final class b_2 {
    /**
     * Index into CURVE_POINTS; it must stay within 0 to 6.
     */
    public int curveType = 0;
    public float rotation;
    public float rotationOffset;
    public int motionFlag;
    public float damping;
    public int pathId;
    public int relativeToId;
    public int rotationType;
    public boolean rotationDisabled;
    public float pivotX;
    public float pivotY;
    public int endViewId;
    public int startViewId;
    public boolean curveSet;
    public final float[] pointBuffer;
    public final int[] sizeBuffer;
    public final MotionLayout layout;
    public float velocityLimit;
    public float offsetY;
    public float offsetX;
    public float scaleX;
    public float pathScale;
    public float amplitude;
    public float period;
    public int easingMode;
    public int easingType;
    public int keyFrameType;
    public boolean pathAnimates;

    /**
     * Seven {x, y} pivot pairs indexed by curveType; for example, curveType 2 gives pivotX 1 and
     * pivotY 0.5. Entries 5 and 6 are replaced by updateCurve.
     */
    public static final float[][] CURVE_POINTS = new float[][]{
            {.5f, 0f}, {0f, .5f}, {1f, .5f},
            {.5f, 1f}, {.5f, .5f}, {0f, .5f}, {1f, .5f}};
    /**
     * Six {rotation, rotationOffset} pairs indexed by a rotationType below 6. Entries 4 and 5 are
     * replaced by updateCurve, and their initial values match the non-LTR arrangement it writes.
     */
    public static final float[][] CURVE_OFFSETS = new float[][]{
            {0f, -1f}, {0f, 1f},
            {-1f, 0f}, {1f, 0f},
            {-1f, 0f}, {1f, 0f}};

    public b_2(Context context, MotionLayout layout, XmlResourceParser attrs) {
        easingType = 0;
        rotationType = 0;
        pathId = -1;
        endViewId = -1;
        startViewId = -1;
        relativeToId = -1;
        rotation = 0;
        rotationDisabled = false;
        rotationOffset = 1;

        this.curveSet = false;
        pointBuffer = new float[2];
        sizeBuffer = new int[2];
        amplitude = 4;
        period = 1.2f;
        pathAnimates = true;
        pathScale = 1.0f;
        keyFrameType = 0;
        velocityLimit = 10;
        damping = 10;
        scaleX = 1f;
        // NaN marks these offsets as unset until attributes 14 and 15 supply values.
        offsetX = Float.NaN;
        offsetY = Float.NaN;
        easingMode = 0;
        motionFlag = 0;
        this.layout = layout;
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(attrs), j_2.p);
        // getIndexCount counts only the attributes actually present, so every other field keeps
        // the default assigned above.
        int count = a.getIndexCount();
        // Attribute indices refer to positions within the j_2.p styleable array
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == 16) {
                pathId = a.getResourceId(attr, pathId);
            } else if (attr == 17) {
                curveType = a.getInt(attr, curveType);
                // The lookup reads the table as it stands at parse time, so entries 5 and 6
                // reflect the most recent updateCurve call on any instance.
                float[] point = CURVE_POINTS[curveType];
                pivotX = point[0];
                pivotY = point[1];

            } else if (attr == 1) {
                rotationType = a.getInt(attr, rotationType);

                // Types 0 to 5 copy a pair from CURVE_OFFSETS; for example, type 3 gives rotation
                // 1 and rotationOffset 0. Type 6 and above set both values to NaN and mark
                // rotation disabled, and updateCurve and toString both respect that.
                if (rotationType < 6) {
                    rotation = CURVE_OFFSETS[rotationType][0];
                    rotationOffset = CURVE_OFFSETS[rotationType][1];

                } else {
                    rotationOffset = Float.NaN;
                    rotation = Float.NaN;
                    rotationDisabled = true;
                }
            } else if (attr == 6) {
                amplitude = a.getFloat(attr, amplitude);
            } else if (attr == 5) {
                period = a.getFloat(attr, period);
            } else if (attr == 7) {
                pathAnimates = a.getBoolean(attr, pathAnimates);
            } else if (attr == 2) {
                pathScale = a.getFloat(attr, pathScale);
            } else if (attr == 3) {
                velocityLimit = a.getFloat(attr, velocityLimit);
            } else if (attr == 18) {
                endViewId = a.getResourceId(attr, endViewId);
            } else if (attr == 9) {
                easingType = a.getInt(attr, easingType);
            } else if (attr == 8) {
                keyFrameType = a.getInteger(attr, 0);
            } else if (attr == 4) {
                startViewId = a.getResourceId(attr, 0);
            } else if (attr == 10) {
                relativeToId = a.getResourceId(attr, relativeToId);
            } else if (attr == 12) {
                damping = a.getFloat(attr, damping);
            } else if (attr == 13) {
                scaleX = a.getFloat(attr, scaleX);

            } else if (attr == 14) {
                offsetX = a.getFloat(attr, offsetX);

            } else if (attr == 15) {
                offsetY = a.getFloat(attr, offsetY);

            } else if (attr == 11) {
                easingMode = a.getInt(attr, easingMode);

            } else if (attr == 0) {
                motionFlag = a.getInt(attr, motionFlag);
            }
        }
        // The TypedArray is recycled only after every attribute has been read, and must not be
        // used afterwards.
        a.recycle();
    }

    /**
     * Fills the caller's RectF with the start view's left, top, right and bottom in its parent's
     * coordinates, and returns that same object. Returns null, leaving the RectF untouched, when
     * startViewId is -1 or no view with that id exists under viewGroup.
     */
    public final RectF getStartRect(ViewGroup viewGroup, RectF startRect) {
        if (startViewId != -1) {
            View startView = viewGroup.findViewById(startViewId);
            if (startView != null) {
                startRect.set(startView.getLeft(), startView.getTop(), startView.getRight(), startView.getBottom());
                return startRect;
            }
        }
        return null;
    }

    /**
     * Works like getStartRect but uses endViewId.
     */
    public final RectF getEndRect(ViewGroup viewGroup, RectF endRect) {
        if (endViewId != -1) {
            View startView = viewGroup.findViewById(endViewId);
            if (startView != null) {
                endRect.set(startView.getLeft(), startView.getTop(), startView.getRight(), startView.getBottom());
                return endRect;
            }
        }
        return null;
    }

    public final void updateCurve(boolean isLTR) {
        // Swap the start/end entries so they follow the layout direction
        if (isLTR) {
            // Entries are reassigned by reference, so both slots then share one inner array. After
            // this branch, rotationType 4 reads {1, 0} and curveType 5 reads {1, 0.5}.
            CURVE_OFFSETS[4] = CURVE_OFFSETS[3];
            CURVE_OFFSETS[5] = CURVE_OFFSETS[2];
            CURVE_POINTS[5] = CURVE_POINTS[2];
            CURVE_POINTS[6] = CURVE_POINTS[1];
        } else {
            // This arrangement equals the tables' initial values: rotationType 4 reads {-1, 0} and
            // curveType 6 reads {1, 0.5}.
            CURVE_OFFSETS[4] = CURVE_OFFSETS[2];
            CURVE_OFFSETS[5] = CURVE_OFFSETS[3];
            CURVE_POINTS[5] = CURVE_POINTS[1];
            CURVE_POINTS[6] = CURVE_POINTS[2];
        }
        // Pivot and rotation are re-derived so this instance follows the rewritten tables. Other
        // instances keep the values they derived earlier until they make their own updateCurve
        // call.
        float[] point = CURVE_POINTS[curveType];
        pivotX = point[0];
        pivotY = point[1];
        // Disabled rotation (type 6 or more) keeps its NaN values.
        if (rotationType >= 6) {
            return;
        }
        rotation = CURVE_OFFSETS[rotationType][0];
        rotationOffset = CURVE_OFFSETS[rotationType][1];
    }

    @Override
    public final String toString() {
        // Prints the word rotation when rotation is disabled, and otherwise both values, for
        // example "1.0 , 0.0" for rotationType 3.
        return Float.isNaN(rotation) ? "rotation" : rotation + " , " + rotationOffset;
    }
}
