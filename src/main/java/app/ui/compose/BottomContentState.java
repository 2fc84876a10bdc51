/*
 * A closed set of two stateless marker values, CollapseBottomContent and CollapseTopContent, each
 * with a shared INSTANCE. Neither holds fields, so equals accepts any object of the same subclass.
 * Even a separately built instance therefore compares equal and returns the same fixed hash.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class BottomContentState {

    @StabilityInferred(parameters = 1)
    public static final class CollapseBottomContent extends BottomContentState {
        public static final CollapseBottomContent INSTANCE = new CollapseBottomContent();

        /**
         * Returns true for the same reference or for any other CollapseBottomContent, and false
         * for null or another type.
         */
        @Override
        public final boolean equals(Object p1) {
            if (this != p1) {
                if (!(p1 instanceof CollapseBottomContent)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        /**
         * A constant hash agrees with equals, because every instance of this subclass is equal to
         * every other.
         */
        @Override
        public final int hashCode() {
            return 606349982;
        }

        @Override
        public final String toString() {
            return "CollapseBottomContent";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class CollapseTopContent extends BottomContentState {
        public static final CollapseTopContent INSTANCE = new CollapseTopContent();

        /**
         * Uses the same rule as CollapseBottomContent: any CollapseTopContent is equal to this
         * one.
         */
        @Override
        public final boolean equals(Object p1) {
            if (this != p1) {
                if (!(p1 instanceof CollapseTopContent)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return 1596003476;
        }

        @Override
        public final String toString() {
            return "CollapseTopContent";
        }
    }
}
