/*
 * Looks up Android's SDK level by reflection once, when the holder class is first used.
 */
package platform;

import support.throwable.ThrowableSuppressionStrategy;

public final class AndroidPlatform extends ThrowableSuppressionStrategy {

    
    public static final class SdkIntHolder {

        public static final Integer sdkInt;

        static {
            Object obj;
            Integer num;
            try {
                // Any Throwable, including a missing class when not running on Android, leaves obj
                // null.
                obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            } catch (Throwable unused) {
                obj = null;
            }
            if (obj instanceof Integer) {
                num = (Integer) obj;
            } else {
                num = null;
            }
            // Non-Integer, zero and negative values all become null, so sdkInt is either positive
            // or null.
            sdkInt = (num == null || num.intValue() <= 0) ? null : num;
        }
    }
}
