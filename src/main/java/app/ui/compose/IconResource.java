/*
 * A closed set of icon sources. DrawableResource wraps an integer resource id and acts as a value:
 * two instances are equal when their ids match, and the hash and text form are built from that id.
 * MaterialIconResource holds no fields.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.StabilityInferred;


@StabilityInferred(parameters = 1)
public abstract class IconResource {
    @StabilityInferred(parameters = 1)
    public static final class DrawableResource extends IconResource {
        /**
         * The only field, so it alone decides equality and hashing.
         */
        public final int resourceId;

        public DrawableResource(int resourceId) {
            this.resourceId = resourceId;
        }

        @Override
        public final boolean equals(Object p1) {
            if (this == p1) {
                return true;
            }
            // Another DrawableResource with the same id is equal; any other type, including null,
            // is not.
            if (p1 instanceof DrawableResource) {
                DrawableResource drawableResource = (DrawableResource) p1;
                if (this.resourceId == drawableResource.resourceId) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Hashes the same int that equals compares, so equal instances always share a hash.
            return Integer.hashCode(this.resourceId);
        }

        @Override
        public final String toString() {
            return "DrawableResource(resourceId=" + this.resourceId + ")";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class MaterialIconResource extends IconResource {
        @Override
        public final boolean equals(Object p1) {
            // Same reference, or any other MaterialIconResource, counts as equal.
            if (this == p1) {
                return true;
            }
            if (!(p1 instanceof MaterialIconResource)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            return "MaterialIcon(imageVector=null)";
        }
    }
}
