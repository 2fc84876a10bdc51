/*
 * Immutable four-sided inset value that converts to and from the platform Insets and compares by
 * value. of() returns the shared NONE for all-zero sides, so zero insets share one object, though
 * equals does not depend on that.
 */
package graphics;

import android.graphics.Insets;

import androidx.appcompat.app.m_2;

public final class EdgeInsets {
    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        } else {
            return new EdgeInsets(left, top, right, bottom);
        }
    }

    public static EdgeInsets fromInsets(Insets insets) {
        // Goes through of(), so all-zero platform insets map to NONE.
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toInsets() {
        Insets insets = Insets.of(left, top, right, bottom);
        return insets;
    }

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        // Requires exactly this class, then compares every side.
        if (this == other) {
            return true;
        } else if (other != null && EdgeInsets.class == other.getClass()) {
            EdgeInsets that = (EdgeInsets) other;
            if (this.bottom != that.bottom) {
                return false;
            } else if (this.left != that.left) {
                return false;
            } else if (this.right != that.right) {
                return false;
            } else {
                return this.top == that.top;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds in each side with factor 31: (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810.
        int result = this.left;
        result = result * 31 + this.top;
        result = result * 31 + this.right;
        result = result * 31 + this.bottom;
        return result;
    }

    @Override
    public final String toString() {
        // The text opens with "Insets{left=", not this class's name, and lists left, top and right
        // before the bottom label.
        StringBuilder builder = new StringBuilder("Insets{left=");

        StringBuilder formatter = builder.append(this.left).append(", top=")
                .append(this.top).append(", right=").append(this.right).append(", bottom=");

        return m_2.f(formatter, this.bottom, '}');
    }
}
