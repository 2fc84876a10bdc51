/*
 * Gathers Android and Kotlin helpers: a permission check that also consults app ops, a close
 * helper that keeps a primary failure, required-value readers for Bundle, identity and
 * continuation string helpers, and a packed Long duration encoding. Every Bundle reader routes a
 * missing value to d0.a_2.g(key). The duration builders end in encodeNanos or encodeMillis, which
 * mark the unit in the lowest bit.
 */
package app.util3

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import app.core.util.addSuppressedException
import app.games.navigation.toJavaClass
import app.ranges.coerceInLong
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import kotlin.collections.builders.SetBuilder
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlin.time.DurationUnit

public object AndroidUtils {
    const val FLAGS_NONE: Int = 0
    const val MODE_NONE: Int = 0
    /**
     * Calls builder.a.b() first, then returns the builder itself when it holds elements, or the
     * shared SetBuilder.b when it is empty.
     */
    fun add(builder: SetBuilder<*>): SetBuilder<*> {
        builder.a.b()
        return if (builder.size > 0) builder else SetBuilder.b
    }
    /**
     * Returns PERMISSION_DENIED, PERMISSION_GRANTED or -2, and a null context fails at the !! with
     * NullPointerException.
     */
    public fun checkAppOpPermission(context: Context?, permission: String): Int {
        var packageName: String?
        val op: String
        var mode1: Int
        val pid: Int = Process.myPid()
        val uid: Int = Process.myUid()

        packageName = context!!.packageName

        // The runtime check runs first, so a denied permission never reaches the app-op checks.
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED
        } else {
            // A permission with no matching app op is granted on the runtime check alone.
            val tmp = AppOpsManager.permissionToOp(permission)
            if (tmp == null) {
                return PackageManager.PERMISSION_GRANTED
            } else {
                op = tmp

                // With no package name on the context, the first package for this uid is used, and
                // no packages at all means denied.
                if (packageName == null) {
                    val packageNames = context.packageManager.getPackagesForUid(uid)
                    if (packageNames.isNullOrEmpty()) {
                        return PackageManager.PERMISSION_DENIED
                    } else {
                        packageName = packageNames[0]
                    }
                }

                // Because uid comes from Process.myUid(), the branch turns on whether packageName
                // still equals the context's own name, which holds whenever it was taken from the
                // context.
                if (Process.myUid() == uid && Objects.equals(context.packageName, packageName)) {
                    val asm = context.getSystemService(AppOpsManager::class.java)
                    val binderCallingUid = Binder.getCallingUid()

                    // The op is checked for the Binder calling uid and, only if allowed, again for
                    // this uid and opPackageName, so both must allow it. A missing AppOpsManager
                    // counts as MODE_IGNORED.
                    mode1 = if (asm == null) {
                        android.app.AppOpsManager.MODE_IGNORED
                    } else {
                        asm.checkOpNoThrow(op, binderCallingUid, packageName)
                    }

                    if (mode1 == android.app.AppOpsManager.MODE_ALLOWED) {
                        val opPackageName = context.opPackageName
                        mode1 = if (asm == null) {
                            android.app.AppOpsManager.MODE_IGNORED
                        } else {
                            asm.checkOpNoThrow(op, uid, opPackageName)
                        }
                    }
                } else {
                    val manager = context.getSystemService(AppOpsManager::class.java)
                    mode1 = manager!!.noteProxyOpNoThrow(op, packageName)
                }
                // Any mode other than MODE_ALLOWED gives -2, a value distinct from
                // PERMISSION_DENIED.
                if (mode1 == AppOpsManager.MODE_ALLOWED) {
                    return PackageManager.PERMISSION_GRANTED
                } else {
                    // denied by the app op
                    return -2
                }
            }
        }
    }


}
/**
 * With no pending cause, a failure in close propagates. With a cause, it is attached to that cause
 * through addSuppressedException, so the original failure stays primary. A null receiver does
 * nothing.
 */
public fun AutoCloseable?.closeFinally(cause: Throwable?): Unit {
    if (this == null) return
    if (cause == null) {
        val resource: Any = this
        if (resource is AutoCloseable) {
            resource.close()
        } else if (resource is ExecutorService) {
            // The common pool is shared and is never shut down.
            if (resource === ForkJoinPool.commonPool()) {
                return
            }
            if (resource.isTerminated()) {
                return
            }
            resource.shutdown()
            var interrupted = false
            while (true)
                try {
                    // Waits until all tasks have been executed.
                    if (resource.awaitTermination(1L, TimeUnit.DAYS)) {
                        break
                    }
                } catch (e: InterruptedException) {
                    if (!interrupted) {
                        // Shuts down immediately the first time it is interrupted.
                        resource.shutdownNow()
                        interrupted = true
                    }
                }
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        } else throw IllegalArgumentException()
    } else {
        try {
            close()
        } catch (closeException: Throwable) {
            addSuppressedException(cause, closeException);
        }
    }
}

/**
 * Ordinal 0 gives false, 1 gives true, and any ordinal above 2 throws
 * NoWhenBranchMatchedException. For 2, the result is true when c is an n4.d_2 with a non-null view
 * and h is a freeze.coil.size.b_2 holding that same view instance. Otherwise u must be non-null
 * for the !! to pass, and the result is whether h is an m4.a_2.
 */
public fun l4.g_2.isTerminalRequest(): Boolean {
    return when (l.ordinal) {
        0 -> false
        1 -> true
        2 -> {
            val c = c
            val t = h
            if (c is n4.d_2<*> && c.view != null && t is freeze.coil.size.b_2 && t.view === c.view) {
                true
            } else {
                u!!.javaClass
                t is m4.a_2
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
/**
 * Reads twice with opposite defaults. A stored Int.MIN_VALUE comes back on both reads, while an
 * absent key gives MIN_VALUE and then MAX_VALUE, so only the absent key reaches d0.a_2.g(key).
 */
public fun Bundle.getRequiredInt(key: String): Int {
    val defaultValue = Int.MIN_VALUE
    val value = getInt(key, defaultValue)
    if (value == defaultValue && getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
        d0.a_2.g(key)
    }
    return value
}

/**
 * Same two-read test, where Float.MIN_VALUE is the smallest positive Float.
 */
public fun Bundle.getRequiredFloat(key: String): Float {
    val defaultValue = Float.MIN_VALUE
    val value = getFloat(key, defaultValue)
    if (value == defaultValue && getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
        d0.a_2.g(key)
    }
    return value
}

public fun Bundle.getRequiredLong(key: String): Long {
    val defaultValue = Long.MIN_VALUE
    val value = getLong(key, defaultValue)
    if (value == defaultValue && getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
        d0.a_2.g(key)
    }
    return value
}

/**
 * One read is enough here, because the d0.a_2.g(key) branch runs only when getString gives null,
 * whether the key is absent or mapped to null.
 */
public fun Bundle.getRequiredString(key: String): String {
    return getString(key) ?: d0.a_2.g(key)
}

public fun Bundle.getRequiredIntArray(key: String): IntArray {
    return getIntArray(key) ?: d0.a_2.g(key)
}

public fun Bundle.getRequiredBundle(key: String): Bundle {
    return getBundle(key) ?: d0.a_2.g(key)
}

public fun Bundle.getRequiredStringArrayList(key: String): ArrayList<String> {
    return getStringArrayList(key) ?: d0.a_2.g(key)
}

/**
 * From SDK 34 the lookup goes through Q.b_2.a_2.c with the Java class; older versions use the
 * untyped deprecated getter, where clazz is not used.
 */
public fun Bundle.getRequiredParcelableList(key: String, parcelableClass: KClass<Parcelable>): ArrayList<out Parcelable> {
    val clazz = toJavaClass(parcelableClass)
    val value = if (Build.VERSION.SDK_INT >= 34) {
        Q.b_2.a_2.c(this, key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList<Parcelable>(key)
    }
    return value ?: d0.a_2.g(key)
}

/** Returns whether [key] maps to a `null` value. An absent key maps to false. */
public fun Bundle.hasNullValue(key: String): Boolean {
    @Suppress("DEPRECATION")
    return containsKey(key) && get(key) == null
}

/**
 * Returns the identity hash code of this object as a hexadecimal string.
 */
public fun Any?.identityHex() : String {
  return Integer.toHexString(System.identityHashCode(this))
}

/**
 * Collections.singleton gives an immutable one-element set that also accepts null.
 */
public fun <T> singleton(element: T) : Set<T?> {
  return Collections.singleton(element)
}
public
/**
 * Y4.h_2 instances use their own toString. Other continuations get toString plus "@" and the
 * identity hex, and if toString throws, the class name takes its place.
 */
fun <T> Continuation<T>.safeToString() : String {
  return ( if ( this is Y4.h_2<*> ) {
    this.toString()
  } else {
    this.runCatching {
      "${this.toString()}@${this.identityHex()}"
    }.getOrElse {
      val klassName : String? = ( it as? Throwable )?.let {
        this.javaClass.name
      }
      "${klassName}@${this.identityHex()}"
    }
  } )
}

// The low bit 0 marks a raw duration value held in nanoseconds.
public fun encodeNanos(value: Long): Long {
    // Example: 5 encodes to 10.
    return value shl 1
}

// The low bit 1 marks a raw duration value held in milliseconds.
public fun encodeMillis(value: Long): Long {
    // Example: 5 encodes to 11.
    return (value shl 1) + 1L
}

/**
 * DurationUnit compares by enum order, so NANOSECONDS through SECONDS go straight to the
 * nanosecond encoding without a range check, and larger units go through durationOfLong.
 */
public fun durationOfInt(value: Int, unit: DurationUnit): Long {
    if (unit <= DurationUnit.SECONDS) return encodeNanos(d0.a_2.c(value.toLong(), unit, DurationUnit.NANOSECONDS))
    return durationOfLong(value.toLong(), unit)
}

public fun durationOfLong(value: Long, unit: DurationUnit): Long {
    // The bound comes from passing the constant through d0.a_2.c from NANOSECONDS to unit, and
    // values within plus or minus that bound keep the nanosecond encoding.
    val maxNsInUnit = d0.a_2.c(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    if (value in -maxNsInUnit..maxNsInUnit) {
        return encodeNanos(d0.a_2.c(value, unit, DurationUnit.NANOSECONDS))
    }
    // Values outside the bound pass through d0.a_2.b to MILLISECONDS and through coerceInLong with
    // bounds of plus or minus 4611686018427387903, and are then encoded with low bit 1.
    return encodeMillis(d0.a_2.b(value, unit, DurationUnit.MILLISECONDS).coerceInLong(-4611686018427387903L, 4611686018427387903L))
}
