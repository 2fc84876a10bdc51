/*
 * Converts between JSON objects and ILotteryGameApiModel through Moshi, matching keys by position
 * in a fixed name table and writing every property back under the same names. All sub-adapters are
 * fetched from Moshi when the adapter is built and reused on every call. fromJson reads each key
 * into a local, rejects JSON null for the fifteen non-nullable keys, and records in a bit mask
 * which of the fourteen nullable keys appeared. After the object closes it checks that every
 * required key was seen. It then calls the constructor directly if all fourteen appeared, or else
 * a reflectively found, cached defaults constructor that fills the rest.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

/**
 * Every field except constructorRef is set once when the adapter is built, so fromJson keeps all
 * per-call state in its own locals.
 */
@StabilityInferred(parameters = 0)
class ILotteryGameApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ILotteryGameApiModel>() {
    /**
     * The position of each name is the index selectName returns and picks the when branch that
     * handles it. For the fourteen mask-tracked keys it is also the bit that branch clears, so
     * adding or reordering names means renumbering branches and mask constants together. Matching
     * is exact, so the capitalized bonus keys must arrive capitalized.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("gameId", "gameName", "giid", "gameProvider", "priority", "launchDate",
            "playModes", "betDenominations", "maxPrize", "progressiveMaxPrize", "winnerCount",
            "cashValue", "raffleCount", "raffleDraw", "snipeType", "backgroundImage", "thumbnailImage",
            "gameType", "linkedName", "linkedStroke", "linkedBackground", "PlayerBonusId",
            "TotalFreeGamesGranted", "RemainingFreeGameCounter", "BonusExpiration", "BonusPolicyId",
            "featured", "recentGame", "recentGameCount")

    /**
     * One primitive Int adapter serves every required Int key, gameId being just the first;
     * nullable Int keys use nullableIntAdapter instead.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "gameId")

    /**
     * Serves every required String key; the branch throws Util.unexpectedNull if it yields null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "gameName")

    /**
     * Like every adapter here it is requested in the constructor, so a Moshi instance with no
     * LocalDate adapter makes construction fail, not the first parse.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "launchDate")

    /**
     * The parameterized type lets Moshi return a list adapter that converts each element as
     * PlayModeApiModel.
     */
    private val nullableListOfPlayModeApiModelAdapter: JsonAdapter<List<PlayModeApiModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PlayModeApiModel::class.java), emptySet(), "playModes")

    /**
     * Elements use the boxed Double type because list elements are objects.
     */
    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Double::class.javaObjectType), emptySet(), "betDenominations")

    /**
     * Boxed Int type, so a null result is possible; the optional keys store it without a check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "raffleCount")

    /**
     * Used for the optional String keys, whose results are stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "snipeType")

    /**
     * gameType is required: a null result throws in its branch, and absence fails after the object
     * closes.
     */
    private val gameTypeAdapter: JsonAdapter<GameType> = moshi.adapter(GameType::class.java,
        emptySet(), "gameType")

    /**
     * Defaults constructor cached after the first reflective lookup. Volatile makes a stored
     * reference visible to other threads; two threads racing on the first lookup both perform it
     * and both store the result.
     */
    @Volatile
    private var constructorRef: Constructor<ILotteryGameApiModel>? = null

    /**
     * Capacity 42 is the exact result length: 21 characters for the prefix, 20 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ILotteryGameApiModel").append(')')
    }

    /**
     * Consumes exactly one JSON object from reader. Keys may appear in any order and unknown keys
     * are ignored. A required key given as JSON null throws at once. A required key that never
     * appears throws Util.missingProperty only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): ILotteryGameApiModel {
        try {
            reader.beginObject()
            // A null local means the key has not been seen; for required keys that is the only way
            // null can survive the loop, because their branches throw on a null result.
            var gameId: Int? = null
            var gameName: String? = null
            var giid: Int? = null
            var gameProvider: String? = null
            var priority: Int? = null
            var launchDate: LocalDate? = null
            var playModes: List<PlayModeApiModel>? = null
            var betDenominations: List<Double>? = null
            var maxPrize: Int? = null
            var progressiveMaxPrize: Int? = null
            var winnerCount: Int? = null
            var cashValue: Int? = null
            var raffleCount: Int? = null
            var raffleDraw: Int? = null
            var snipeType: String? = null
            var backgroundImage: String? = null
            var thumbnailImage: String? = null
            var gameType: GameType? = null

            var linkedName: String? = null
            var linkedStroke: String? = null
            var linkedBackground: String? = null

            var playerBonusId: Int? = null // Nullable
            var totalFreeGamesGranted: Int? = null // Nullable
            var remainingFreeGameCounter: Int? = null // Nullable
            var bonusExpiration: String? = null // Nullable
            var bonusPolicyId: Int? = null // Nullable

            var featured: Int? = null // Nullable

            var recentGame: Int? = null
            var recentGameCount: Int? = null

            // Starts with all 32 bits set. Each mask-tracked key clears the bit at its option
            // index when present, so a bit still set later tells the defaults constructor to use
            // that parameter's default. Example: if launchDate (index 5) is the only tracked key
            // seen, mask becomes -1 and not 0x20, that is 0xFFFFFFDF.
            var mask = -0x1
            // A key repeated in the object is read again and the last value wins.
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // selectName leaves an unmatched name unread, so the name and then its
                        // value are skipped to reach the next key.
                        reader.skipName()
                        reader.skipValue()
                    }

                    0 -> {
                        // Required key: explicit JSON null fails here with unexpectedNull, while
                        // an absent key fails later with missingProperty.
                        gameId = intAdapter.fromJson(reader)
                        if (gameId == null) {
                            throw Util.unexpectedNull("gameId", "gameId", reader)
                        }
                    }

                    1 -> {
                        gameName = stringAdapter.fromJson(reader)
                        if (gameName == null) {
                            throw Util.unexpectedNull("gameName", "gameName", reader)
                        }
                    }

                    2 -> {
                        giid = intAdapter.fromJson(reader)
                        if (giid == null) {
                            throw Util.unexpectedNull("giid", "giid", reader)
                        }
                    }

                    3 -> {
                        gameProvider = stringAdapter.fromJson(reader)
                        if (gameProvider == null) {
                            throw Util.unexpectedNull("gameProvider", "gameProvider", reader)
                        }
                    }

                    4 -> {
                        priority = intAdapter.fromJson(reader)
                        if (priority == null) {
                            throw Util.unexpectedNull("priority", "priority", reader)
                        }
                    }

                    5 -> {
                        // The bit is cleared even when the value is JSON null, so an explicit null
                        // reaches the model as null while an absent key gets the constructor
                        // default.
                        launchDate = nullableLocalDateAdapter.fromJson(reader)
                        mask = mask and 0x00000020.inv()
                    }

                    6 -> {
                        playModes = nullableListOfPlayModeApiModelAdapter.fromJson(reader)
                        mask = mask and 0x00000040.inv()
                    }

                    7 -> {
                        betDenominations = nullableListOfDoubleAdapter.fromJson(reader)
                        mask = mask and 0x00000080.inv()
                    }

                    8 -> {
                        maxPrize = intAdapter.fromJson(reader)
                        if (maxPrize == null) {
                            throw Util.unexpectedNull("maxPrize", "maxPrize", reader)
                        }
                    }

                    9 -> {
                        progressiveMaxPrize = intAdapter.fromJson(reader)
                        if (progressiveMaxPrize == null) {
                            throw Util.unexpectedNull("progressiveMaxPrize", "progressiveMaxPrize", reader)
                        }
                    }

                    10 -> {
                        winnerCount = intAdapter.fromJson(reader)
                        if (winnerCount == null) {
                            throw Util.unexpectedNull("winnerCount", "winnerCount", reader)
                        }
                    }

                    11 -> {
                        cashValue = intAdapter.fromJson(reader)
                        if (cashValue == null) {
                            throw Util.unexpectedNull("cashValue", "cashValue", reader)
                        }
                    }

                    12 -> {
                        raffleCount = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0x00001000.inv()
                    }

                    13 -> {
                        raffleDraw = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0x00002000.inv()
                    }

                    14 -> {
                        snipeType = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x00004000.inv()
                    }

                    15 -> {
                        backgroundImage = stringAdapter.fromJson(reader)
                        if (backgroundImage == null) {
                            throw Util.unexpectedNull("backgroundImage", "backgroundImage", reader)
                        }
                    }

                    16 -> {
                        thumbnailImage = stringAdapter.fromJson(reader)
                        if (thumbnailImage == null) {
                            throw Util.unexpectedNull("thumbnailImage", "thumbnailImage", reader)
                        }
                    }

                    17 -> {
                        gameType = gameTypeAdapter.fromJson(reader)
                        if (gameType == null) {
                            throw Util.unexpectedNull("gameType", "gameType", reader)
                        }
                    }

                    18 -> {
                        linkedName = stringAdapter.fromJson(reader)
                        if (linkedName == null) {
                            throw Util.unexpectedNull("linkedName", "linkedName", reader)
                        }
                    }

                    19 -> {
                        linkedStroke = nullableStringAdapter.fromJson(reader)
                        // The literal is above Int.MAX_VALUE, so Kotlin types it as Long, and
                        // toInt keeps its low 32 bits. The effect equals 0x00080000.inv(),
                        // clearing bit 19 for index 19. The following branches clear bits 20 to 26
                        // the same way.
                        mask = mask and 0xFFF7FFFF.toInt()
                    }

                    20 -> {
                        linkedBackground = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xFFEFFFFF.toInt()
                    }

                    21 -> {
                        playerBonusId = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0xFFDFFFFF.toInt()
                    }

                    22 -> {
                        totalFreeGamesGranted = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0xFFBFFFFF.toInt()
                    }

                    23 -> {
                        remainingFreeGameCounter = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0xFF7FFFFF.toInt()
                    }

                    24 -> {
                        bonusExpiration = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xFEFFFFFF.toInt()
                    }

                    25 -> {
                        bonusPolicyId = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0xFDFFFFFF.toInt()
                    }

                    26 -> {
                        featured = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0xFBFFFFFF.toInt()
                    }

                    27 -> {
                        // recentGame and recentGameCount are required and have no mask bit, though
                        // they sit after the tracked keys in the table.
                        recentGame = intAdapter.fromJson(reader)
                        if (recentGame == null) {
                            throw Util.unexpectedNull("recentGame", "recentGame", reader)
                        }
                    }

                    28 -> {
                        recentGameCount = intAdapter.fromJson(reader)
                        if (recentGameCount == null) {
                            throw Util.unexpectedNull("recentGameCount", "recentGameCount", reader)
                        }
                    }
                }
            }
            reader.endObject()
            // 0xF8078F1F is -1 with exactly the fourteen tracked bits cleared: bits 5 to 7 leave
            // 0x1F in the low byte, 12 to 14 give 0x8F, 19 to 23 give 0x07 and 24 to 26 give 0xF8.
            // Equality therefore means every tracked key appeared, possibly as null. If only
            // featured is missing, bit 26 stays set, the mask is 0xFC078F1F, and the reflective
            // branch runs.
            if (mask == 0xF8078F1F.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                gameId ?: throw Util.missingProperty("gameId", "gameId", reader)
                gameName ?: throw Util.missingProperty("gameName", "gameName", reader)
                giid ?: throw Util.missingProperty("giid", "giid", reader)
                gameProvider ?: throw Util.missingProperty("gameProvider", "gameProvider", reader)
                priority ?: throw Util.missingProperty("priority", "priority", reader)
                maxPrize ?: throw Util.missingProperty("maxPrize", "maxPrize", reader)
                progressiveMaxPrize ?: throw Util.missingProperty("progressiveMaxPrize", "progressiveMaxPrize", reader)
                winnerCount ?: throw Util.missingProperty("winnerCount", "winnerCount", reader)
                cashValue ?: throw Util.missingProperty("cashValue", "cashValue", reader)
                backgroundImage ?: throw Util.missingProperty("backgroundImage", "backgroundImage", reader)
                thumbnailImage ?: throw Util.missingProperty("thumbnailImage", "thumbnailImage", reader)
                gameType ?: throw Util.missingProperty("gameType", "gameType", reader)
                linkedName ?: throw Util.missingProperty("linkedName", "linkedName", reader)
                recentGame ?: throw Util.missingProperty("recentGame", "recentGame", reader)
                recentGameCount ?: throw Util.missingProperty("recentGameCount", "recentGameCount", reader)
                // All arguments are supplied, so no defaults are needed and no reflection is used.
                return ILotteryGameApiModel(
                    gameId = gameId,
                    gameName = gameName,
                    giid = giid,
                    gameProvider = gameProvider,
                    priority = priority,
                    launchDate = launchDate,
                    playModes = playModes,
                    betDenominations = betDenominations,
                    maxPrize = maxPrize,
                    progressiveMaxPrize = progressiveMaxPrize,
                    winnerCount = winnerCount,
                    cashValue = cashValue,
                    raffleCount = raffleCount,
                    raffleDraw = raffleDraw,
                    snipeType = snipeType,
                    backgroundImage = backgroundImage,
                    thumbnailImage = thumbnailImage,
                    gameType = gameType,
                    linkedName = linkedName,
                    linkedStroke = linkedStroke,
                    linkedBackground = linkedBackground,
                    playerBonusId = playerBonusId,
                    totalFreeGamesGranted = totalFreeGamesGranted,
                    remainingFreeGameCounter = remainingFreeGameCounter,
                    bonusExpiration = bonusExpiration,
                    bonusPolicyId = bonusPolicyId,
                    featured = featured,
                    recentGame = recentGame,
                    recentGameCount = recentGameCount
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor, using a cached reference to it
                @Suppress("UNCHECKED_CAST")
                var localConstructor: Constructor<ILotteryGameApiModel>? = constructorRef
                // The parameter list must match the defaults constructor exactly: primitive Int
                // for non-null Int parameters and boxed Int for nullable ones, then an Int for the
                // mask and the marker type. Any mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException. The result is stored in constructorRef so later calls
                // skip the lookup.
                if (localConstructor == null) {
                    localConstructor =
                        ILotteryGameApiModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, LocalDate::class.java,
                            List::class.java, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaObjectType,
                            Int::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, GameType::class.java, String::class.java, String::class.java, String::class.java,
                            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                            String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
                }
                // Check for nulls where they shouldn't be before passing to the constructor

                gameId ?: throw Util.missingProperty("gameId", "gameId", reader)
                // These checks run after the lookup, so the constructor is cached even on a call
                // that then fails for a missing required key.
                gameName ?: throw Util.missingProperty("gameName", "gameName", reader)
                giid ?: throw Util.missingProperty("giid", "giid", reader)
                gameProvider ?: throw Util.missingProperty("gameProvider", "gameProvider", reader)
                priority ?: throw Util.missingProperty("priority", "priority", reader)
                maxPrize ?: throw Util.missingProperty("maxPrize", "maxPrize", reader)
                progressiveMaxPrize ?: throw Util.missingProperty("progressiveMaxPrize", "progressiveMaxPrize", reader)
                winnerCount ?: throw Util.missingProperty("winnerCount", "winnerCount", reader)
                cashValue ?: throw Util.missingProperty("cashValue", "cashValue", reader)
                backgroundImage ?: throw Util.missingProperty("backgroundImage", "backgroundImage", reader)
                thumbnailImage ?: throw Util.missingProperty("thumbnailImage", "thumbnailImage", reader)
                gameType ?: throw Util.missingProperty("gameType", "gameType", reader)
                linkedName ?: throw Util.missingProperty("linkedName", "linkedName", reader)
                recentGame ?: throw Util.missingProperty("recentGame", "recentGame", reader)
                recentGameCount ?: throw Util.missingProperty("recentGameCount", "recentGameCount", reader)

                val localMask = mask
                // Arguments must follow the constructor's parameter order; the defaults
                // constructor applies the default of each defaulted parameter whose bit in
                // localMask is still set. An exception thrown while constructing arrives wrapped
                // in InvocationTargetException, unlike on the direct path.
                return localConstructor.newInstance(
                    // Arguments in order of the constructor
                    gameId,
                    gameName,
                    giid,
                    gameProvider,
                    priority,
                    launchDate,
                    playModes,
                    betDenominations,
                    maxPrize,
                    progressiveMaxPrize,
                    winnerCount,
                    cashValue,
                    raffleCount,
                    raffleDraw,
                    snipeType,
                    backgroundImage,
                    thumbnailImage,
                    gameType,
                    linkedName,
                    linkedStroke,
                    linkedBackground,
                    playerBonusId,
                    totalFreeGamesGranted,
                    remainingFreeGameCounter,
                    bonusExpiration,
                    bonusPolicyId,
                    featured,
                    recentGame,
                    recentGameCount,
                    localMask, // This is the mask indicating which nullable fields were present
                    null // This is the DefaultConstructorMarker, always null
                )
            }
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * Writes all 29 names with the same spelling as options. If the writer drops null values under
     * its serializeNulls setting, those keys are absent when read back, and fromJson treats them
     * as missing, giving defaults, rather than as explicit null.
     */
    override fun toJson(writer: JsonWriter, value_: ILotteryGameApiModel?) {
        if (value_ == null) {
            // A null model is rejected; callers that need null output use the nullSafe() wrapper
            // named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameId")
        intAdapter.toJson(writer, value_.gameId)
        writer.name("gameName")
        stringAdapter.toJson(writer, value_.gameName)
        writer.name("giid")
        intAdapter.toJson(writer, value_.giid)
        writer.name("gameProvider")
        stringAdapter.toJson(writer, value_.gameProvider)
        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)
        writer.name("launchDate")
        nullableLocalDateAdapter.toJson(writer, value_.launchDate)
        writer.name("playModes")
        nullableListOfPlayModeApiModelAdapter.toJson(writer, value_.playModes)
        writer.name("betDenominations")
        nullableListOfDoubleAdapter.toJson(writer, value_.betDenominations)
        writer.name("maxPrize")
        intAdapter.toJson(writer, value_.maxPrize)
        writer.name("progressiveMaxPrize")
        intAdapter.toJson(writer, value_.progressiveMaxPrize)
        writer.name("winnerCount")
        intAdapter.toJson(writer, value_.winnerCount)
        writer.name("cashValue")
        intAdapter.toJson(writer, value_.cashValue)
        writer.name("raffleCount")
        nullableIntAdapter.toJson(writer, value_.raffleCount)
        writer.name("raffleDraw")
        nullableIntAdapter.toJson(writer, value_.raffleDraw)
        writer.name("snipeType")
        nullableStringAdapter.toJson(writer, value_.snipeType)
        writer.name("backgroundImage")
        stringAdapter.toJson(writer, value_.backgroundImage)
        writer.name("thumbnailImage")
        stringAdapter.toJson(writer, value_.thumbnailImage)
        writer.name("gameType")
        gameTypeAdapter.toJson(writer, value_.gameType)
        writer.name("linkedName")
        stringAdapter.toJson(writer, value_.linkedName)
        writer.name("linkedStroke")
        nullableStringAdapter.toJson(writer, value_.linkedStroke)
        writer.name("linkedBackground")
        nullableStringAdapter.toJson(writer, value_.linkedBackground)
        // These five names are capitalized to match the keys fromJson reads, while the Kotlin
        // properties are camelCase.
        writer.name("PlayerBonusId")
        nullableIntAdapter.toJson(writer, value_.playerBonusId)
        writer.name("TotalFreeGamesGranted")
        nullableIntAdapter.toJson(writer, value_.totalFreeGamesGranted)
        writer.name("RemainingFreeGameCounter")
        nullableIntAdapter.toJson(writer, value_.remainingFreeGameCounter)
        writer.name("BonusExpiration")
        nullableStringAdapter.toJson(writer, value_.bonusExpiration)
        writer.name("BonusPolicyId")
        nullableIntAdapter.toJson(writer, value_.bonusPolicyId)
        writer.name("featured")
        nullableIntAdapter.toJson(writer, value_.featured)
        writer.name("recentGame")
        intAdapter.toJson(writer, value_.recentGame)
        writer.name("recentGameCount")
        intAdapter.toJson(writer, value_.recentGameCount)

        writer.endObject()
    }
}
