/*
 * Dispatches a no-argument call on a fixed index to one of thirteen branches on an untyped target.
 * Screen launches, refreshes and navigation return Unit, and the other branches return a built
 * object or a flag. Index 2 creates a framework SQLite open helper whose database path can be
 * rebuilt under the no-backup files directory. Index 8 builds a polymorphic serial descriptor
 * bound to the serializer's base class. Every index above 11 launches PriroNia from the winning
 * numbers fragment.
 */
package app.ui.lambdas

import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

import app.games.navigation.GameNavHelpers
import app.kind.ContextBoundDescriptor
import app.kind.ScalarKind
import app.kind.SerialDescriptors
import app.kind.TypeDescriptor
import app.serialization.PolymorphicSerializer
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.feature.games.GamesFragment
import com.va.lottery.feature.more.HelpFragment
import com.va.lottery.feature.more.MoreFragment
import com.va.lottery.feature.pelmeren.create.ChooseZenvodexGameTabletFragment
import com.va.lottery.feature.rewards.earn_points.EarnPointsViewModel
import com.va.lottery.feature.rewards.redeem_points.RedeemPointsFragment
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListViewModel
import com.va.lottery.feature.winning_numbers.WinningNumbersFragment

import java.io.File

internal class IndexedFactory(private val target: Any, private val index: Int) : kotlin.jvm.functions.Function0 {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val fragment = target as GamesFragment
                fragment.launchPriroNiaFragment()
                return Unit
            }
            1 -> {
                // ":memory:" is SQLite's reserved name for a database held only in memory rather
                // than in a file.
                return (target as androidx.room.a_2.a_3).a(":memory:")
            }
            2 -> {
                val helper = target as FrameworkSQLiteOpenHelper
                val databaseFile: String?
                databaseFile = if (helper.b != null && helper.d) {
                    val context = helper.a
                    File(context.noBackupFilesDir, helper.b).absolutePath
                } else {
                    helper.b
                }
                val callback = FrameworkSQLiteOpenHelper.a_2()
                // The helper gets the possibly rebuilt path in place of b, together with the same
                // context and the values c and e.
                val frameworkHelper = FrameworkSQLiteOpenHelper.OpenHelper(helper.a, databaseFile, callback, helper.c, helper.e)
                // Write-ahead logging is configured from g before the helper is handed back to the
                // caller.
                frameworkHelper.setWriteAheadLoggingEnabled(helper.g)
                return frameworkHelper
            }
            3 -> return HelpFragment.claimPrizeLink((target as HelpFragment))
            4 -> {
                val fragment = target as MoreFragment
                fragment.launchPriroNiaFragment()
                return Unit
            }
            5 -> {
                val fragment = target as ChooseZenvodexGameTabletFragment
                fragment.viewModel.sendScreenAnalytics()
                fragment.viewModel.refresh()
                return Unit
            }
            6 -> {
                val viewModel = target as EarnPointsViewModel
                viewModel.getPunchcardList()
                return Unit
            }
            7 -> return TextForegroundStyle.b(target as TextForegroundStyle)
            8 -> {
                // The descriptor is named after kotlinx.serialization's Polymorphic annotation and
                // is given a scalar kind and an empty type array.
                val sName = "kotlinx.serialization.Polymorphic"
                val kind = ScalarKind.Instance.instance
                val builders: Array<TypeDescriptor> = arrayOf()
                val serializer = target as PolymorphicSerializer<*>
                val generator = ForwardingLambda(serializer, 6)
                val descriptor = SerialDescriptors.buildDescriptor(sName, kind, builders, generator)
                // The built descriptor is wrapped with the serializer's base class, so the result
                // stays bound to that class.
                return ContextBoundDescriptor(descriptor, serializer.baseClass)
            }
            9 -> {
                GameNavHelpers.findNavController(target as RedeemPointsFragment).navigateUp()
                return Unit
            }
            10 -> {
                val viewModel = target as RedeemPointsListViewModel
                viewModel.updateRewardPoints()
                return Unit
            }
            11 -> {
                // This branch returns a Boolean rather than Unit, and a target that is not a
                // DrawGameType throws.
                return (target as DrawGameType) == DrawGameType.KENO
            }
            else -> {
                // Indices 12 and above, and any negative index, reach this branch.
                val fragment = target as WinningNumbersFragment
                fragment.launchPriroNiaFragment()
                return Unit
            }
        }
    }
}
