/*
 * Picks and fills the detail fragment for a game from its type, finds the NavController that owns
 * a fragment, and gathers small helpers for class lookups, content URIs, random ranges, Bundle
 * writes and reading a Reader to its end. The helpers sit in the companion object as @JvmStatic
 * members, so Java callers reach them without an instance. The class itself serves as an SLF4J
 * logger factory whose loggers discard every message.
 */
package app.games.navigation

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.va.lottery.BaseDetailFragment
import com.va.lottery.data.domain.game.GameType
import com.va.lottery.feature.games.draws.DrawGameDetailFragment
import com.va.lottery.feature.games.instants.InstantsGameDetailFragment
import com.va.lottery.feature.games.printnplay.PrintNPlayGameDetailFragment
import com.va.lottery.feature.games.scratchers.ScratcherGameDetailFragment
import com.va.lottery.feature.games.vsports.VSportsGameDetailFragment
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import kotlin.random.Random
import kotlin.reflect.KClass
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.helpers.NOPLogger

class GameNavHelpers : ILoggerFactory {

    companion object {

        @JvmField
        var mainThread: Thread? = null

        const val defaultRequestCode: Int = 0
        const val defaultFlags: Int = 0

        @JvmField
        var instance: GameNavHelpers? = null

        /**
         * Sets the arguments and returns the same fragment, so each branch of
         * createGameDetailFragment stays a single expression of the concrete fragment type.
         */
        private fun <T : BaseDetailFragment> T.withArgs(args: Bundle): T = apply { arguments = args }

        /**
         * Routing uses enum ordinals, so reordering the GameType constants changes which fragment
         * a type gets; a type with a parentType follows its parent's ordinal, and any ordinal
         * other than 0 to 3 yields null.
         */
        @JvmStatic
        fun createGameDetailFragment(
            gameId: Long,
            gameGiid: String?,
            gameName: String,
            gameType: GameType,
            isFavorite: Boolean,
            startPlaying: Boolean
        ): BaseDetailFragment? {

            // Games are grouped by the ordinal of their parent type, or of their own type when they have none
            return when ((gameType.parentType ?: gameType).ordinal) {

                // In group 0, only VSPORT passes the giid; every other type gets an instants
                // fragment keyed by id alone.
                0 -> {
                    when (gameType) {

                        GameType.VSPORT -> VSportsGameDetailFragment().withArgs(Bundle().apply {
                            putString("deepLinkGameGiid", gameGiid)
                            putLong("deepLinkGameId", gameId)
                            putBoolean("isFavorite", isFavorite)
                            putBoolean("startPlaying", startPlaying)
                        })

                        else -> InstantsGameDetailFragment().withArgs(Bundle().apply {
                            putLong("deepLinkGameId", gameId)
                            putBoolean("isFavorite", isFavorite)
                            putBoolean("startPlaying", startPlaying)
                        })
                    }
                }

                1 -> DrawGameDetailFragment().withArgs(Bundle().apply {
                    putLong("deepLinkGameId", gameId)
                    putString("deepLinkGameGiid", gameGiid)
                    putBoolean("startPlaying", startPlaying)

                    // The name is added only when there is neither a giid nor a nonzero id: id 0
                    // with giid null or empty adds it, id 5 with giid null does not.
                    if (gameGiid.isNullOrEmpty() && gameId == 0L) {
                        putString("deepLinkGameName", gameName)
                    }
                })

                2 -> {
                    when (gameType) {

                        // Group 2 sends ONLINE_SCRATCHER to the instants fragment with its flags;
                        // other types get a scratcher fragment with only the id, so isFavorite and
                        // startPlaying are dropped.
                        GameType.ONLINE_SCRATCHER -> InstantsGameDetailFragment().withArgs(Bundle().apply {
                            putLong("deepLinkGameId", gameId)
                            putBoolean("startPlaying", startPlaying)
                            putBoolean("isFavorite", isFavorite)
                        })

                        else -> ScratcherGameDetailFragment().withArgs(Bundle().apply {
                            putLong("deepLinkGameId", gameId)
                        })
                    }
                }

                // This fragment receives only the name, under the key gameName rather than
                // deepLinkGameName.
                3 -> PrintNPlayGameDetailFragment().withArgs(Bundle().apply {
                    putString("gameName", gameName)
                })

                else -> null
            }
        }

        /** The Java class of [kClass] (the bundle serializers' class lookups). */
        @JvmStatic
        fun <T : Any> toJavaClass(kClass: KClass<T>): Class<T> = kClass.java

        /**
         * Walks up the parent chain, checking at each level the fragment itself and then the
         * primary navigation fragment of its parent manager; only when no NavHostFragment is found
         * does it ask the fragment's view, then a dialog's window decor view.
         * parentFragmentManager throws IllegalStateException if a fragment in the chain is not
         * attached to a manager.
         */
        @JvmStatic
        fun Fragment.findNavController(): NavController {
            var currentFragment: Fragment? = this

            while (currentFragment != null) {
                if (currentFragment is NavHostFragment) {
                    return currentFragment.navController
                }

                val primaryNavigationFragment = currentFragment.parentFragmentManager.primaryNavigationFragment
                if (primaryNavigationFragment is NavHostFragment) {
                    return primaryNavigationFragment.navController
                }

                currentFragment = currentFragment.parentFragment
            }

            val view=this.getView()

            if (view != null) {
                return Navigation.findNavController(view)
            } else {
                // A DialogFragment's content lives in its own window, so its decor view is tried
                // when getView() returns null.
                val dialog = this as? DialogFragment
                val dialogWindow = dialog?.dialog?.window
                val decorView = dialogWindow?.decorView
                if (decorView != null) {
                    return Navigation.findNavController(decorView)
                } else {
                    throw IllegalStateException("Fragment $this does not have a NavController set")
                }
            }
        }

        /**
         * The cast exposes annotationType(), which yields the annotation's declared interface
         * rather than its runtime proxy class.
         */
        @JvmStatic
        val Annotation.annotationClass: KClass<out Annotation>
            get() = (this as java.lang.annotation.Annotation).annotationType().kotlin

        @JvmStatic
        val KClass<*>.javaClass: Class<out Any>
            get() = (this as KClass<*>).java

        @JvmStatic
        fun KClass<*>.getObjectClass(): Class<out Any> {
            // Primitive classes map to their wrapper, e.g. Int::class, whose java class is int,
            // gives java.lang.Integer; any non-primitive class is returned unchanged.
            return if (!this.java.isPrimitive) {
                java
            } else {
                when (java.name) {
                    "boolean" -> Boolean::class.javaObjectType
                    "byte" -> Byte::class.javaObjectType
                    "char" -> Char::class.javaObjectType
                    "short" -> Short::class.javaObjectType
                    "int" -> Int::class.javaObjectType
                    "long" -> Long::class.javaObjectType
                    "float" -> Float::class.javaObjectType
                    "double" -> Double::class.javaObjectType
                    "void" -> Void::class.javaObjectType
                    else -> java
                }
            }
        }

        @JvmStatic
        fun KClass<*>.getPrimitiveClass(): Class<*>? {
            // The inverse of getObjectClass: wrappers map to primitives, e.g. java.lang.Integer
            // gives int, and any other non-primitive class such as String gives null.
            return if (java.isPrimitive) {
                java
            } else {
                when (java.name) {
                    "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
                    "java.lang.Byte" -> Byte::class.javaPrimitiveType
                    "java.lang.Character" -> Char::class.javaPrimitiveType
                    "java.lang.Short" -> Short::class.javaPrimitiveType
                    "java.lang.Integer" -> Int::class.javaPrimitiveType
                    "java.lang.Long" -> Long::class.javaPrimitiveType
                    "java.lang.Float" -> Float::class.javaPrimitiveType
                    "java.lang.Double" -> Double::class.javaPrimitiveType
                    "java.lang.Void" -> Void.TYPE
                    else -> null
                }
            }
        }

        @JvmStatic
        val Class<*>.kotlinClass: KClass<*>
            get() = (this as Class<*>).kotlin

        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun nextIntFromRange(random: Random.Default, range: IntRange): Int {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            } else {
                // last + 1 would overflow at Int.MAX_VALUE, so that case shifts the exclusive
                // bounds down by one: 5..Int.MAX_VALUE draws from [4, MAX) and adds 1. A range
                // covering every Int uses the unbounded nextInt().
                return if (range.last < Int.MAX_VALUE) {
                    random.nextInt(range.first, range.last + 1)
                } else if (range.first > Int.MIN_VALUE) {
                    random.nextInt(range.first - 1, range.last) + 1
                } else {
                    random.nextInt()
                }
            }
        }

        /**
         * These Bundle wrappers take their arguments in differing orders, so check each signature
         * before calling.
         */
        @JvmStatic
        fun bundlePutIntArray(bundle: Bundle, key: String, value: IntArray) {
            return bundle.putIntArray(key, value)
        }

        @JvmStatic
        fun bundlePutNull(bundle: Bundle, key: String) {
            // Stores the key with a null value, so containsKey reports it although get returns
            // null.
            bundle.putString(key, null as String?)
        }

        @JvmStatic
        fun bundlePutBundle(key: String, bundle: Bundle, value: Bundle) {
            return bundle.putBundle(key, value)
        }

        @JvmStatic
        fun bundlePutString(key: String, value: String, bundle: Bundle) {
            return bundle.putString(key, value)
        }

        @JvmStatic
        fun bundlePutStringList(key: String, bundle: Bundle, value: List<String>) {
            // putStringArrayList needs an ArrayList, so the list is copied; later changes to value
            // do not reach the bundle.
            return bundle.putStringArrayList(key, ArrayList(value))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Reader.readAll(): String {
            // Copies in 8192-char chunks until read returns -1; an empty reader gives an empty
            // string, the reader is not closed here, and IOException propagates to the caller.
            val writer = StringWriter()
            val buffer = CharArray(8192)
            var read = this.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = this.read(buffer)
            }
            return writer.toString()
        }
    }

    /**
     * Every name, including null, gets the same no-op logger, so messages logged through this
     * factory are dropped.
     */
    override fun getLogger(name: String?): Logger {
        return NOPLogger.NOP_LOGGER
    }
}
