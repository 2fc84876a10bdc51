/*
 * Holds one shared AndroidPlatform instance, created when the class is initialized.
 */
package defaults;

import platform.AndroidPlatform;

public final class DefaultHolder {

    public static final AndroidPlatform defaultPlatform = new AndroidPlatform();
}
