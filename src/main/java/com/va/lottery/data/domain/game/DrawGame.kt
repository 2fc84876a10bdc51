/*
 * Builds one draw-game model from an optional account game record, a Sitecore game record and IGT
 * draw results, and passes it between Android components as a Parcelable. The mapping constructor
 * resolves a DrawGameType, takes each field from whichever source has a usable value, and turns
 * the IGT draws into DrawInfo items. Values derived from the type and the draw list are fixed when
 * the object is built. DrawGameUtils holds the name and draw-date rules and lays out finished
 * draws in per-date slots. writeToParcel and CREATOR must write and read the same fields in the
 * same order with the same null markers.
 */
package com.va.lottery.data.domain.game

import android.os.Parcel
import android.os.Parcelable
import com.va.lottery.data.api.games.model.WinningNumbersDrawDetailsApiModel
import com.va.lottery.data.api.sitecore.ApiUtils
import com.va.lottery.data.api.sitecore.model.DrawGameSitecoreApiModel
import com.va.lottery.feature.winning_numbers.data.WinningNumberHistoryFilters
import com.va.lottery.model.ILotteryGameApiModel
import com.va.lottery.model.PrizeTableContainerApiModel
import datetime.DateUtils
import game.GameItem
import game.PrizeTableContainerJson
import java.math.BigDecimal
import java.util.Date
import java.util.LinkedList
import resources.StringResources
import kotlinx.parcelize.parcelableCreator

/**
 * Immutable game model whose defaults let it be built with only the fields a caller has, as
 * CREATOR does from a Parcel. Fields declared in the constructor take part in equals, hashCode and
 * copy; the body properties below do not.
 */
data class DrawGame constructor(
    override val name: String = "",
    val displayName: String? = null,
    override val id: Long = 0,
    override val logoImage: String? = null,
    override val thumbnailImage: String? = null,
    override val snipeType: String? = null,
    override val altPrize: String? = null,
    override val maxPrize: BigDecimal? = null,
    override val maxPrizeAdditionalText: String? = null,
    override val backgroundColor: Int? = null,
    override val gameType: GameType = GameType.DRAWING,

    override val linkedPrizeName: String = "",
    override val maxPrizeChance: String? = null,
    override val winChance: String? = null,
    override val textColor: Int? = null,
    override val overview: String? = null,
    override val howToPlayHtml: String? = null,
    override val pastWinnersURL: String? = null,
    override val freePlaysGranted: Int? = null,
    override val freePlaysRemaining: Int? = null,
    override val isFeatured: Boolean = false,
    override val priority: Int? = null,
    override val recentlyPlayed: Boolean = false,
    override val recentlyPlayedOrder: Int? = null,
    override val giid: String? = null,

    val drawDate: String? = null,
    val entryDeadline: String? = null,
    val drawGameType: DrawGameType = DrawGameType.UNKNOWN,

    val prizeLabel: String = "",
    val ticketPrice: String? = null,

    val draws: List<DrawInfo> = emptyList(),

    val bonusNumberColor: Int? = null,
    val bonusNumberTextColor: Int? = null,
    val secondaryColor: Int? = null,

    val multiplierLabel: String? = null,
    val prizeTiers: List<PrizeTier>? = emptyList(),
    val defaultHistoryFilter: WinningNumberHistoryFilters = WinningNumberHistoryFilters.LAST_30_DAYS,
    val heroImage: String? = null,
    val oddsPrizesUrl: String? = null,

    val animationBackgroundColor: Int? = null,
    val raffleCount: Int? = null,
    val raffleDraw: Int? = null,
    val onlineRafflePastWinnersUrl: String? = "",
    val totalPrizes: String? = null,
    val prizeTableContainer: PrizeTableContainerApiModel? = null,
    val animationUrl: String? = null,
    /** Playable online through the player's account (else sold at retailers only). */
    val isWhiteListed: Boolean = false,
) : GameItem, Parcelable {
    // Copied from drawGameType once at construction, so a copy() that changes drawGameType also
    // recomputes them.
    val mainNumberCount: Int = drawGameType.mainNumberCount
    val bonusNumberCount: Int = drawGameType.bonusNumberCount
    val extraNumberCount: Int = drawGameType.extraNumberCount
    val hasMultipleDraws: Boolean = drawGameType.hasMultipleDraws
    // Takes the type of the first unfinished draw in list order. For example, draws [finished,
    // unfinished with type X] give X, and a list with only finished draws gives UNSPECIFIED.
    val drawType: DrawType = draws.firstOrNull { !it.isFinished }?.drawType ?: DrawType.UNSPECIFIED
    // Recomputed on each read from the first finished draw. It is 0 when no draw is finished or
    // that draw has no primary numbers, so three main balls give 3.
    val primaryNumberCount: Int get() = draws.firstOrNull { it.isFinished }?.primaryNumbers?.size ?: 0
    // Same rule as primaryNumberCount, applied to the first finished draw's bonus numbers. It
    // differs from bonusNumberCount, which comes from the game type.
    val bonusNumberCount_draw: Int get() = draws.firstOrNull { it.isFinished }?.bonusNumber?.size ?: 0
    // Both the mapping constructor and the parcel path fall back to 0 when no id is known, so 0
    // means no id.
    val hasId: Boolean get() = id != 0L
    init {
        // Runs the draw-date resolution for the first unfinished draw when each instance is built,
        // including copies and Parcel reads.
        DrawGameUtils.resolveDrawDate(draws.firstOrNull { !it.isFinished }, drawGameType)
    }

    // Resolves the game type from the Sitecore npi id, the resolved name and the giid, then
    // delegates with an empty giid. Because of that, name always comes from resolveName and giid
    // is stored as null on this path.
    constructor(
        model: ILotteryGameApiModel?,
        sitecoreGame: DrawGameSitecoreApiModel,
        igtDraws: List<WinningNumbersDrawDetailsApiModel>,
        stringResources: StringResources,
    ) : this(
        model,
        sitecoreGame,
        igtDraws,
        DrawGameType.LOOKUP.find(
            sitecoreGame.npiGameId,
            DrawGameUtils.resolveName(sitecoreGame, igtDraws),
            sitecoreGame.giid ?: "",
        ),
        stringResources,
        "",
    )

    // Maps the three sources into the primary constructor. Sitecore image and color fields go
    // through ApiUtils parsers, blank strings become null, and account-record values go first
    // where both sources have one.
    constructor(
        model: ILotteryGameApiModel?,
        sitecoreGame: DrawGameSitecoreApiModel,
        igtDraws: List<WinningNumbersDrawDetailsApiModel>,
        drawGameType: DrawGameType,
        stringResources: StringResources,
        giid: String,
    ) : this(
        // Without a giid the name comes from the Sitecore or IGT data
        name = if (giid.isEmpty()) {
            // Uses the Sitecore brand name first, then the first IGT draw's game name, then an
            // empty string.
            DrawGameUtils.resolveName(sitecoreGame, igtDraws)
        } else {
            // With a giid the name comes only from the account record, and it is empty when that
            // record is null.
            model?.gameName ?: ""
        },
        id = model?.gameId?.toLong()
            ?: sitecoreGame.npiGameId?.let { ApiUtils.parseSitecoreFieldAsLong(it, 0L) }
            ?: 0L,
        logoImage = sitecoreGame.logoImage?.let { ApiUtils.parseSitecoreImageFieldAsUrl(it) },
        thumbnailImage = model?.thumbnailImage?.takeIf { !it.isBlank() }
            ?: sitecoreGame.thumbnailImage?.let { ApiUtils.parseSitecoreImageFieldAsUrl(it) },
        altPrize = ApiUtils.parseNullableApiString(sitecoreGame.alternatePrize),
        // A fixed prize wins over the next unpaid draw's jackpot and the game's max prize
        maxPrize = (
            drawGameType.fixedMaxPrize
                ?: igtDraws.firstOrNull { it.status != "PAYABLE" }
                    ?.estimatedJackpot
                    ?.takeIf { it > BigDecimal.ZERO }
                ?: model?.let { BigDecimal.valueOf(it.maxPrize.toLong()) }
            )?.takeIf { it > BigDecimal.ZERO },
        maxPrizeAdditionalText = ApiUtils.parseNullableApiString(sitecoreGame.additionalTopPrizeText),
        backgroundColor = sitecoreGame.backgroundColor?.let { ApiUtils.parseSitecoreFieldAsColor(it) },
        gameType = when (drawGameType.ordinal) {
            // Branches on the enum's declaration position, so inserting or reordering DrawGameType
            // constants changes which games are treated as raffles.
            11, 13 -> GameType.RAFFLE
            // As above, this value is an ordinal, so it must track any change to the DrawGameType
            // declaration order.
            12 -> GameType.ONLINE_RAFFLE
            else -> GameType.DRAWING
        },
        maxPrizeChance = sitecoreGame.maxPrizeChance,
        winChance = sitecoreGame.winChance,
        overview = sitecoreGame.description,
        howToPlayHtml = sitecoreGame.howToPlay,
        freePlaysGranted = model?.totalFreeGamesGranted,
        freePlaysRemaining = model?.remainingFreeGameCounter,
        isFeatured = (model?.featured ?: 0) != 0,
        priority = model?.priority,
        recentlyPlayed = model != null && model.recentGame != 0,
        recentlyPlayedOrder = model?.recentGameCount,
        giid = if (giid.isEmpty()) null else giid,
        drawDate = sitecoreGame.drawDate?.takeIf { !it.isBlank() },
        entryDeadline = sitecoreGame.entryDeadline?.takeIf { !it.isBlank() },
        drawGameType = drawGameType,
        prizeLabel = sitecoreGame.jackpotTitle ?: "",
        ticketPrice = sitecoreGame.ticketPrice,
        draws = DrawInfo.mapToDrawInfos(
            igtDraws,
            drawGameType,
            sitecoreGame.multiplierLabel,
            emptyList(),
            emptyList(),
            stringResources,
        ),
        bonusNumberColor = sitecoreGame.bonusBallColor?.let { ApiUtils.parseSitecoreFieldAsColor(it) },
        bonusNumberTextColor = sitecoreGame.bonusBallTextColor?.let { ApiUtils.parseSitecoreFieldAsColor(it) },
        secondaryColor = sitecoreGame.secondaryColor?.let { ApiUtils.parseSitecoreFieldAsColor(it) },
        multiplierLabel = sitecoreGame.multiplierLabel,
        prizeTiers = igtDraws.firstOrNull()?.prizeTiers?.map { tier ->
            PrizeTier(
                tier?.shareCount ?: 0,
                tier?.shareAmount ?: 0L,
                tier?.name ?: "",
                tier?.id ?: "",
                tier?.prizeType ?: "",
            )
        },
        defaultHistoryFilter = when (drawGameType) {
            // Keno uses a draw-count filter. Every other type uses a day-range filter.
            DrawGameType.KENO -> WinningNumberHistoryFilters.LAST_100_DRAWS
            else -> WinningNumberHistoryFilters.LAST_30_DAYS
        },
        heroImage = sitecoreGame.heroImage?.let { ApiUtils.parseSitecoreImageFieldAsUrl(it) },
        oddsPrizesUrl = ApiUtils.parseNullableApiString(sitecoreGame.oddsPrizesUrl),
        animationBackgroundColor = ApiUtils.parseSitecoreFieldAsColor(sitecoreGame.animationBackgroundColor),
        raffleCount = model?.raffleCount,
        raffleDraw = model?.raffleDraw,
        onlineRafflePastWinnersUrl = sitecoreGame.pastWinnersURL,
        totalPrizes = sitecoreGame.totalPrizes?.takeIf { it.isNotEmpty() },
        prizeTableContainer = sitecoreGame.prizeTableContainer,
        animationUrl = ApiUtils.parseNullableApiString(sitecoreGame.animationUrl),
        isWhiteListed = sitecoreGame.isWhiteListed == true,
    )

    // A game with a blank name or an unresolved type is invalid, whatever its other fields hold.
    val isValid: Boolean get() = !name.isBlank() && drawGameType != DrawGameType.UNKNOWN

    // Stateless helpers that the constructors and callers can use without an instance.
    object DrawGameUtils {
        /**
         * The brand name wins only when it has non-blank text. An empty or whitespace brand falls
         * through to the IGT data.
         */
        fun resolveName(model: DrawGameSitecoreApiModel, list: List<WinningNumbersDrawDetailsApiModel>): String {
            if (!model.igtBrandName.isNullOrBlank()) {
                return model.igtBrandName
            }

            // Only the first IGT entry is consulted. An empty list, or a null game name on that
            // entry, gives an empty string.
            val selectedGameDetails = list.firstOrNull()
            return selectedGameDetails?.gameName ?: ""
        }

        /**
         * Picks which timestamp counts as the draw time for a draw. A null draw gives null.
         */
        fun resolveDrawDate(drawInfo: DrawInfo?, drawGameType: DrawGameType): Date? {
            if (drawInfo == null) return null
            val primaryDate = drawInfo.drawDate
            return when (drawGameType.ordinal) {
                // These ordinals combine the draw's date with the time carried by its draw type.
                // They yield null when that time is missing, even if the date is set.
                4, 5, 6 -> {
                    val drawTime = drawInfo.drawType.drawTime
                    if (drawTime != null) {
                        DateUtils.withDrawTime(primaryDate, drawTime.toInt())
                    } else {
                        null
                    }
                }
                // These ordinals use the close time in place of the draw date.
                8, 9 -> drawInfo.closeTime
                else -> primaryDate
            }
        }

        /**
         * Returns one list per calendar date that has at least one finished draw. Each list holds
         * draws in the order the draw type prescribes, and placeholders stand in for slots with no
         * draw.
         */
        fun groupDraws(
            drawGameType: DrawGameType,
            draws: List<DrawInfo>,
            stringResources: StringResources,
        ): ArrayList<List<DrawInfo>> {
            // Draws with a null date share one null key and are grouped together. Dates are
            // compared after slash formatting, so two draws on the same day at different times
            // share a group.
            val duplicateGroups = draws.groupBy { drawInfo ->
                // Group draws by their formatted draw date
                drawInfo.drawDate?.let {
                    DateUtils.slashDate.format(it)
                }
            }.values.filter { group ->
                group.any { it.isFinished }
            }

            // Each group is rebuilt into slots. For example, with 2 draws per day, a draw order
            // [A, B] and a group holding only a finished B, the result is [placeholder A, B].
            return duplicateGroups.filter { it.isNotEmpty() }
                .mapTo(ArrayList<List<DrawInfo>>()) { duplicateGroup ->
                    val newGroup = LinkedList<DrawInfo>()
                    // Each group gets this many ordered slots: one for multi-draw games, otherwise
                    // the game's draws per day.
                    val maxNumLinkedBalls =
                        if (drawGameType.hasMultipleDraws) 1 else drawGameType.drawsPerDay
                    // The first draw of the group supplies the slot order and the id and dates
                    // copied into placeholders.
                    val baseDraw =
                        duplicateGroup.firstOrNull() ?: DrawInfo(isFinished = false)
                    // The order is indexed modulo its size below, so it must not be empty while
                    // the slot count is above zero. A one-entry order repeats the same type in
                    // every slot.
                    val drawOrder = baseDraw.drawType.drawOrder.invoke()

                    // Works on a copy so each matched draw fills only one slot. A second slot of
                    // the same type then gets a placeholder instead of reusing that draw.
                    val remaining = ArrayList(duplicateGroup)
                    for (i in 0 until maxNumLinkedBalls) {
                        val balls = drawOrder[i % drawOrder.size]
                        // When several draws share a type, the first one in the group's order
                        // takes the slot.
                        val existing = remaining.firstOrNull { it.drawType == balls }
                        if (existing != null) {
                            remaining.remove(existing)
                            newGroup.add(existing)
                        } else {
                            // Placeholder for a draw type missing on this date
                            val prizes: List<DrawPrizeRow> = when (balls.ordinal) {
                                0, 1, 2 -> {
                                    emptyList()
                                }
                                else -> {
                                    listOf(
                                        DrawPrizeRow(
                                            balls.labelRes,
                                            stringResources,
                                            "-",
                                        ),
                                    )
                                }
                            }

                            // Copies id, dates and match indices from the first draw but has no
                            // numbers and isFinished false.
                            val newBall = DrawInfo(
                                baseDraw.id,
                                emptyList(),
                                baseDraw.matchedNumberIndices,
                                emptyList(),
                                null,
                                baseDraw.matchedBonusNumberIndices,
                                baseDraw.drawDate,
                                baseDraw.closeTime,
                                false,
                                prizes,
                                balls,
                                baseDraw.drawGameType,
                            )

                            // The placeholder is unfinished, so the group keeps the same slot
                            // count whether or not every draw type has reported.
                            newGroup.add(newBall)
                        }
                    }
                    // Draws that matched no slot are kept and appended after the ordered slots, so
                    // no input draw is dropped.
                    newGroup.addAll(remaining)
                    newGroup
                }
        }
    }

    // No file descriptors are written, so no special contents are reported.
    override fun describeContents(): Int = 0

    // Writes fields in a fixed order that CREATOR reads back in the same order. Adding, removing
    // or moving a field needs the same change in both places.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(displayName)
        dest.writeLong(id)
        dest.writeString(logoImage)
        dest.writeString(thumbnailImage)
        dest.writeString(snipeType)
        dest.writeString(altPrize)
        // BigDecimal is Serializable, so null and non-null values both round-trip through this
        // call.
        @Suppress("DEPRECATION")
        dest.writeSerializable(maxPrize)
        dest.writeString(maxPrizeAdditionalText)
        // Nullable Ints are written as a 0 marker for null, or a 1 marker followed by the value.
        // CREATOR reads the marker first, which is why every nullable Int takes one or two slots.
        if (backgroundColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(backgroundColor)
        }
        // Enums are stored by constant name, so renaming a constant breaks reading parcels written
        // under the old name.
        dest.writeString(gameType.name)
        dest.writeString(linkedPrizeName)
        dest.writeString(maxPrizeChance)
        dest.writeString(winChance)
        if (textColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(textColor)
        }
        dest.writeString(overview)
        dest.writeString(howToPlayHtml)
        dest.writeString(pastWinnersURL)
        if (freePlaysGranted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(freePlaysGranted)
        }
        if (freePlaysRemaining == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(freePlaysRemaining)
        }
        // Booleans are stored as 1 or 0. CREATOR treats any non-zero value as true.
        dest.writeInt(isFeatured.let { if (it) 1 else 0 })
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        dest.writeInt(recentlyPlayed.let { if (it) 1 else 0 })
        if (recentlyPlayedOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recentlyPlayedOrder)
        }

        // Nullable strings need no marker because writeString and readString carry null
        // themselves.
        dest.writeString(giid)
        dest.writeString(drawDate)
        dest.writeString(entryDeadline)
        // Also stored by name, and read back with valueOf. The !! on read relies on this always
        // being written as non-null.
        dest.writeString(drawGameType.name)
        dest.writeString(prizeLabel)
        dest.writeString(ticketPrice)

        // The count is written ahead of the items so CREATOR knows how many DrawInfo entries to
        // read.
        dest.writeInt(draws.size)
        for (item in draws) {
            item.writeToParcel(dest, flags)
        }
        if (bonusNumberColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bonusNumberColor)
        }
        if (bonusNumberTextColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bonusNumberTextColor)
        }
        if (secondaryColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(secondaryColor)
        }
        dest.writeString(multiplierLabel)
        // A null list is written as marker 0 and an empty list as marker 1 with size 0, so CREATOR
        // keeps null and empty distinct.
        val prizeTiersList = prizeTiers
        if (prizeTiersList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(prizeTiersList.size)
            for (item in prizeTiersList) {
                item.writeToParcel(dest, flags)
            }
        }
        // Stored by constant name, like the other enums.
        dest.writeString(defaultHistoryFilter.name)
        dest.writeString(heroImage)
        dest.writeString(oddsPrizesUrl)
        if (animationBackgroundColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(animationBackgroundColor)
        }
        if (raffleCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(raffleCount)
        }
        if (raffleDraw == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(raffleDraw)
        }
        dest.writeString(onlineRafflePastWinnersUrl)
        dest.writeString(totalPrizes)
        // Serialize PrizeTableContainer as JSON; null if absent or serialization fails
        val prizeTableContainerJson = try {
            // Sent as a JSON string so the container type needs no Parcelable support. Any
            // exception during serialization is swallowed and the field then arrives as null.
            prizeTableContainer?.let { PrizeTableContainerJson.adapter.toJson(it) }
        } catch (_: Exception) {
            null
        }
        // A null container and a failed serialization both write a null string here.
        dest.writeString(prizeTableContainerJson)
        dest.writeString(animationUrl)
        // Last field written, so it must stay the last one CREATOR reads.
        dest.writeInt(if (isWhiteListed) 1 else 0)
    }

    // Holds the hand-written CREATOR that Android looks up when reading a DrawGame from a Parcel.
    companion object {
        /**
         * Exposes CREATOR as a static field, which is where the Android Parcelable runtime looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DrawGame> = object : Parcelable.Creator<DrawGame> {
            // Reads fields in exactly the order writeToParcel wrote them. Each nullable Int is
            // read as a marker followed, when the marker is non-zero, by the value, and Kotlin's
            // left-to-right argument evaluation keeps the reads in sequence.
            override fun createFromParcel(parcel: Parcel): DrawGame =
                DrawGame(
                    name = parcel.readString()!!,
                    displayName = parcel.readString(),
                    id = parcel.readLong(),
                    logoImage = parcel.readString(),
                    thumbnailImage = parcel.readString(),
                    snipeType = parcel.readString(),
                    altPrize = parcel.readString(),
                    maxPrize =
                        @Suppress("DEPRECATION")
                        parcel.readSerializable() as BigDecimal?,
                    maxPrizeAdditionalText = parcel.readString(),
                    backgroundColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                    gameType = GameType.valueOf(parcel.readString()!!),
                    linkedPrizeName = parcel.readString()!!,
                    maxPrizeChance = parcel.readString(),
                    winChance = parcel.readString(),
                    textColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                    overview = parcel.readString(),
                    howToPlayHtml = parcel.readString(),
                    pastWinnersURL = parcel.readString(),
                    freePlaysGranted = if (parcel.readInt() == 0) null else parcel.readInt(),
                    freePlaysRemaining = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isFeatured = parcel.readInt() != 0,
                    priority = if (parcel.readInt() == 0) null else parcel.readInt(),
                    recentlyPlayed = parcel.readInt() != 0,
                    recentlyPlayedOrder = if (parcel.readInt() == 0) null else parcel.readInt(),
                    giid = parcel.readString(),

                    drawDate = parcel.readString(),
                    entryDeadline = parcel.readString(),
                    drawGameType = DrawGameType.valueOf(parcel.readString()!!),
                    prizeLabel = parcel.readString()!!,
                    ticketPrice = parcel.readString(),
                    draws = List(parcel.readInt()) {
                        // Each DrawInfo is read with the CREATOR found through parcelableCreator.
                        // It must read exactly the bytes DrawInfo.writeToParcel wrote, or every
                        // later field shifts.
                        parcelableCreator<DrawInfo>().createFromParcel(parcel)
                    },
                    bonusNumberColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                    bonusNumberTextColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                    secondaryColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                    multiplierLabel = parcel.readString(),
                    prizeTiers = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<PrizeTier>(size).apply {
                            // Reads exactly the stored count, so a size of 0 gives an empty list
                            // rather than null.
                            repeat(size) {
                                add(parcelableCreator<PrizeTier>().createFromParcel(parcel))
                            }
                        }
                    },
                    defaultHistoryFilter = WinningNumberHistoryFilters.valueOf(parcel.readString()!!),
                    heroImage = parcel.readString(),
                    oddsPrizesUrl = parcel.readString(),
                    animationBackgroundColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                    raffleCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    raffleDraw = if (parcel.readInt() == 0) null else parcel.readInt(),
                    onlineRafflePastWinnersUrl = parcel.readString(),
                    totalPrizes = parcel.readString(),
                    prizeTableContainer = parcel.readString()
                        ?.takeIf { !it.isBlank() }
                        ?.let {
                            // A blank or null string, or JSON that fails to parse, yields a null
                            // container instead of failing the whole read.
                            try { PrizeTableContainerJson.adapter.fromJson(it) } catch (_: Exception) { null }
                        },
                    animationUrl = parcel.readString(),
                    isWhiteListed = parcel.readInt() != 0,
                )

            // Required by Parcelable.Creator to build typed arrays. Every slot starts as null.
            override fun newArray(size: Int): Array<DrawGame?> = arrayOfNulls(size)
        }
    }
}
