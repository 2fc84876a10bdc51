package com.va.lottery.feature.pelmeren

import brands.DrawGameBrandResult
import com.va.lottery.data.api.sitecore.SitecoreApi
import com.va.lottery.data.api.sitecore.model.DrawGameSitecoreApiModel
import com.va.lottery.data.domain.game.DrawGameBrand
import com.va.lottery.data.domain.game.DrawGameBrandError
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.game.GameVisibilityService
import com.va.lottery.data.domain.pelmeren.Zenvodex
import com.va.lottery.data.domain.pelmeren.ZenvodexError
import com.va.lottery.data.domain.pelmeren.ZenvodexPlay
import dispatchers.DispatcherProvider
import dispatchers.DispatcherProviderImpl
import datetime.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip
import app.util.random.NetworkMonitor
import app.zenvodex.ZenvodexDao
import app.zenvodex.ZenvodexEntity
import app.pelmeren.ZenvodexResult
import app.pelmeren.ui.PelmerenRepository
import java.io.IOException

internal class PelmerenRepositoryImpl(
    private val localSource: ZenvodexDao,
    private val sitecoreApi: SitecoreApi,
    private val connectivity: NetworkMonitor,
    private val gameVisibilityService: GameVisibilityService,
    private val clock: Clock
) : PelmerenRepository {

    /**
     * Null until getPelmeren first loads from the DAO. Later adds and deletes change this list
     * only once it is loaded, so it stays in step with the stored rows.
     */
    private var zenvodexEntities: ArrayList<ZenvodexEntity>? = null
    // Cache for sitecore draw games
    private var sitecoreDrawGames: ArrayList<DrawGameSitecoreApiModel>? = null

    private val dispatchers: DispatcherProvider = DispatcherProviderImpl()

    override fun observeLoadResult(): Flow<ZenvodexResult> {
        // Reuses the cached list when present. Otherwise it fetches from Sitecore, keeps only
        // games visible on the pelmeren screen, and fills the cache for later calls.
        val sitecoreDrawGames = sitecoreDrawGames?.let { flowOf(it) }
            ?: flow {
                val dgs = sitecoreApi.getDrawGamesList().orEmpty()
                    .filter { dg ->
                        val type = DrawGameType.LOOKUP.find(
                            id = dg.npiGameId,
                            name = dg.igtBrandName,
                            altName = dg.giid.orEmpty()
                        )
                        gameVisibilityService.isVisible(
                            drawGameType = type,
                            screen = GameVisibilityService.Screen.PELMEREN
                        )
                    }
                // Cached before emitting, so a later call that starts after this one finishes
                // skips the network.
                this@PelmerenRepositoryImpl.sitecoreDrawGames = ArrayList(dgs)
                emit(dgs)
            }.flowOn(dispatchers.io())

        val allPelmeRen =  zenvodexEntities?.let { flowOf(it) }
            ?: flow {
                val pelmeren = localSource.getAll()
                    .sortedByDescending { psi -> psi.timestamp }
                zenvodexEntities = ArrayList(pelmeren)
                emit(pelmeren)
            }.flowOn(dispatchers.io())

        // Parses a stored zenvodex string; null when any part of it is invalid
        fun String.parseZenvodex(): Zenvodex? = Zenvodex.ticketPattern.matchEntire(this)?.let { matchResult ->
            val groups = matchResult.groupValues
            val type = DrawGameType.entries.find { drawGameType -> drawGameType.code == groups[1] }
                ?: DrawGameType.UNKNOWN
            // A draw count that is not numeric rejects the whole zenvodex, not just that field.
            val draws = groups[2].toIntOrNull() ?: return null
            val hasMultiplier = groups[3].contains("Y")
            val hasBonusWinMultiplier = groups[4].contains("Y")
            val wagerOption = type.wagerOptions.find { option -> option.code == groups[5] }
            // A wager option is required only for game types that define some.
            if (type.wagerOptions.isNotEmpty() && wagerOption == null) return null
            // Cash 5 pelmeren without a bet code fall back to "BS"
            val betCode = groups[6].takeUnless { groups[6].isEmpty() && type == DrawGameType.CASH5 }
                ?: "BS"
            val betOption = type.betOptions.find { option -> option.code == betCode }
            // As with wager options, a bet code must match only when the type has bet options.
            if (type.betOptions.isNotEmpty() && betOption == null) return null
            // Numbers are stored as fixed two-digit pairs, e.g. "050712" gives [5, 7, 12]. Any
            // pair that is not numeric rejects the zenvodex.
            val numbers = groups[7].chunked(2).map { numberStr -> numberStr.toIntOrNull() ?: return null }
            val plays = when (type) {
                DrawGameType.KENO,
                DrawGameType.CASH_POP -> listOf(
                    ZenvodexPlay(
                        primaryNumbers = numbers
                    )
                )
                else -> {
                    // Pick 3 split, front and back bets use one number fewer per play than the
                    // game's number count.
                    val playsCount = when {
                        type == DrawGameType.PICK3 &&
                                (betOption == DrawGameType.BetOption.SPLIT ||
                                        betOption == DrawGameType.BetOption.FRONT ||
                                        betOption == DrawGameType.BetOption.BACK) -> type.numberCount-1
                        else -> type.numberCount
                    }
                    // Numbers must split into whole plays. An empty number string passes and
                    // yields no plays.
                    if (numbers.size%playsCount != 0) return null
                    // Example with a number count of 6 and a bonus number: 12 numbers give two
                    // plays, each a bonus number followed by 5 numbers (as toTicketCode writes them).
                    numbers.chunked(playsCount)
                        .mapIndexed { index, chunkedNumbers ->
                            ZenvodexPlay(
                                index = index,
                                primaryNumbers = when {
                                    type.hasBonusNumber -> chunkedNumbers.drop(1)
                                    else -> chunkedNumbers
                                },
                                bonusNumber = when {
                                    type.hasBonusNumber -> chunkedNumbers.first()
                                    else -> null
                                }
                            )
                        }
                }
            }
            // Either multiplier flag turns on hasMultiplier. An unknown bet time code rejects the
            // zenvodex.
            Zenvodex(
                drawGameType = type,
                plays = plays,
                draws = draws,
                hasMultiplier = hasMultiplier || hasBonusWinMultiplier,
                betOption = betOption,
                betTime = type.betTimes.find { betTimeCode -> betTimeCode.code == groups[8] } ?: return null,
                wagerOption = wagerOption
            )
        }

        // zip pairs the single list emitted by each source. An exception in either source, or in
        // this block, is turned into an error result by the catch below.
        return sitecoreDrawGames.zip(allPelmeRen) { sitecore, slips ->
            val results = ArrayList<Zenvodex>()
            // Filter sitecore list by only zenvodex values saved locally
            for (item in slips) {
                // A saved slip is kept only if its game name matches a visible Sitecore brand and
                // its string parses. All others are dropped without an error.
                val parsedZenvodex = sitecore
                    .find { draw -> draw.igtBrandName == item.gameName }
                    ?.let { brand ->
                        item.zenvodexString.parseZenvodex()?.copy(
                            id = item.id,
                            drawGameBrand = DrawGameBrand(brand)
                        )
                    }
                if (parsedZenvodex != null) results.add(parsedZenvodex)
            }
            ZenvodexResult(
                pelmeren = results
            )
        }.catch { e ->
            val error = when (e) {
                is IOException -> when {
                    // An IOException while connected is reported as generic. Only a lost
                    // connection reports NETWORK.
                    connectivity.isConnected() -> {
                        ZenvodexError.GENERIC
                    }
                    else -> {
                        ZenvodexError.CONNECTION

                    }
                }
                else -> {
                    ZenvodexError.GENERIC
                }
            }
            emit(ZenvodexResult(error = error))
        }
    }

    override fun saveZenvodex(zenvodex: Zenvodex): Flow<Zenvodex> = flow {
        emit(addZenvodexInternal(zenvodex = zenvodex))
    }.flowOn(dispatchers.io())

    override fun observeClaimStatus(id: Long): Flow<Boolean> = flow {
        emit(deleteZenvodexInternal(id = id))
    }.flowOn(dispatchers.io())

    override fun observeHistory(): Flow<DrawGameBrandResult> {
        // Shares the Sitecore cache with getPelmeren, so whichever runs first fills it for both.
        val sitecoreDrawGames = sitecoreDrawGames?.let { flowOf(it) }
            ?: flow {
                val dgs = sitecoreApi.getDrawGamesList().orEmpty()
                    .filter { dg ->
                        val type = DrawGameType.LOOKUP.find(
                            id = dg.npiGameId,
                            name = dg.igtBrandName,
                            altName = dg.giid.orEmpty()
                        )
                        gameVisibilityService.isVisible(
                            drawGameType = type,
                            screen = GameVisibilityService.Screen.PELMEREN
                        )
                    }
                this@PelmerenRepositoryImpl.sitecoreDrawGames = ArrayList(dgs)
                emit(dgs)
            }.flowOn(dispatchers.io())

        return sitecoreDrawGames.map { sitecoreResults ->

            val drawGames = sitecoreResults.map { sitecore ->
                DrawGameBrand(sitecore)
            }

            // Map to all drawGames available for display
            DrawGameBrandResult(
                brands = drawGames
            )
        }

            .catch { e ->
                val error = when (e) {
                    is IOException -> when {
                        connectivity.isConnected() -> {
                            DrawGameBrandError.GENERIC
                        }
                        else -> {
                            DrawGameBrandError.NETWORK
                        }
                    }
                    else -> {
                        DrawGameBrandError.GENERIC
                    }
                }
                emit(DrawGameBrandResult(brandError = error))
            }

    }

    private suspend fun addZenvodexInternal(
        zenvodex: Zenvodex
    ): Zenvodex {
        val date = clock.now()
        val entity = ZenvodexEntity(
            zenvodexString = zenvodex.toTicketCode(),
            gameName = zenvodex.drawGameType.gameName,
            timestamp = date
        )
        // The row id returned by the DAO becomes the id of both the cached entity and the returned
        // zenvodex.
        val id = localSource.insert(entity)
        zenvodexEntities?.add(
            0,
            entity.copy(id = id)
        )
        return zenvodex.copy(id = id)
    }

    private suspend fun deleteZenvodexInternal(
        id: Long
    ): Boolean {
        // The lookup uses the cached list, so this returns false when that list is not loaded or
        // holds no such id.
        val entity = zenvodexEntities?.find { ent -> ent.id == id }
            ?: return false
        // Deleted from the DAO before the cache, so a failing delete leaves the cached list
        // unchanged.
        localSource.delete(entity)
        zenvodexEntities?.remove(entity)
        return true
    }
}
