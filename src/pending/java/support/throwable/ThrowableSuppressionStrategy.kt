package support.throwable

import defaults.SuppressionStrategy

/**
 * Uses the platform's suppressed-exception support unless the Android SDK level is known to be below 19.
 */
internal open class ThrowableSuppressionStrategy : SuppressionStrategy() {

  final override fun addSuppressedCompat(cause: Throwable, exception: Throwable) {
    // Falls back to the base implementation below SDK 19.
    val sdk = AndroidSdkVersion.sdkInt
    // An unknown SDK level (null) takes the platform path, as do levels of 19 and above.
    if (sdk != null && sdk < 19) {
      super.addSuppressedCompat(cause, exception)
    } else {
      cause.addSuppressed(exception)
    }
  }

  final override fun getSuppressedCompat(e: Throwable): List<Throwable> {
    // Falls back to the base implementation below SDK 19.
    val sdk = AndroidSdkVersion.sdkInt
    return if (sdk != null && sdk < 19) {
      super.getSuppressedCompat(e)
    } else {
      e.suppressed.toList()
    }
  }

  internal object AndroidSdkVersion {
    @JvmField
    val sdkInt: Int? = try {
      // Read by reflection so this also loads off Android. Any failure, or a value of zero or
      // less, leaves sdkInt null.
      val clazz = Class.forName("android.os.Build\$VERSION")
      clazz.getField("SDK_INT").get(null) as? Int
    } catch (ignored: Throwable) {
      null
    }.takeIf { it != null && it > 0 }
  }
}
