/*
 * Keeps one shared Moshi.Builder, set up once with adapters for date-time, UUID, byte-array, URI
 * and big-number values. The model-specific custom adapter factories follow, with Kotlin
 * reflection last as the fallback. ApiClient calls build() on this builder for its JSON converter,
 * so every Moshi made this way resolves types through this same ordered set of adapters.
 */
package app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.va.lottery.model.ChallengeSurveyParseResultApiModel
import com.va.lottery.model.DashboardContentItemApiModel
import com.va.lottery.model.DrawGameNameApiModel
import com.va.lottery.model.DrawGameStatusApiModel
import com.va.lottery.model.DrawGamesPageResponseApiModel
import com.va.lottery.model.GameType
import com.va.lottery.model.LoginChallengeApiModel
import com.va.lottery.model.LoginErrorInfoMissingDataApiModel
import com.va.lottery.model.PlayModeApiModel
import com.va.lottery.model.ServiceOperationErrorCodeApiModel
import com.va.lottery.model.SurveyQuestionApiModel
import com.va.lottery.model.SurveyResponseItemValueApiModel
import org.openapitools.client.infrastructure.BigDecimalAdapter
import org.openapitools.client.infrastructure.BigIntegerAdapter
import org.openapitools.client.infrastructure.ByteArrayAdapter
import org.openapitools.client.infrastructure.LocalDateAdapter
import org.openapitools.client.infrastructure.LocalDateTimeAdapter
import org.openapitools.client.infrastructure.OffsetDateTimeAdapter
import org.openapitools.client.infrastructure.URIAdapter
import org.openapitools.client.infrastructure.UUIDAdapter

/**
 * Kotlin runs this object's initialiser, and with it the whole chain of add calls, once on first
 * access and under the class-initialisation lock. Every caller then receives the same builder
 * instance.
 */
object MoshiFactory {
    /**
     * Moshi checks adapters in the order added, so earlier ones win for a shared type. The builder
     * is shared and mutable, so later additions reach only Moshi instances built afterwards, such
     * as those in ApiClient.
     */
    val moshiBuilder: Moshi.Builder = Moshi.Builder()
        .add(OffsetDateTimeAdapter())
        .add(LocalDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(UUIDAdapter())
        .add(ByteArrayAdapter())
        .add(URIAdapter())
        .add(BigDecimalAdapter())
        .add(BigIntegerAdapter())
        .add(ChallengeSurveyParseResultApiModel.CustomTypeAdapterFactory())
        .add(DashboardContentItemApiModel.CustomTypeAdapterFactory())
        .add(DrawGameNameApiModel.CustomTypeAdapterFactory())
        .add(DrawGameStatusApiModel.CustomTypeAdapterFactory())
        .add(DrawGamesPageResponseApiModel.CustomTypeAdapterFactory())
        .add(GameType.CustomTypeAdapterFactory())
        .add(PlayModeApiModel.CustomTypeAdapterFactory())
        .add(SurveyQuestionApiModel.CustomTypeAdapterFactory())
        .add(SurveyResponseItemValueApiModel.CustomTypeAdapterFactory())
        .add(LoginChallengeApiModel.CustomTypeAdapterFactory())
        .add(LoginErrorInfoMissingDataApiModel.CustomTypeAdapterFactory())
        .add(ServiceOperationErrorCodeApiModel.CustomTypeAdapterFactory())
        // Kotlin models without a generated adapter (SitecoreGameResponseApiModel) read by reflection.
        .add(KotlinJsonAdapterFactory())

    /**
     * Being lazy, this builds a Moshi at most once, on first read, and then reuses it. Kotlin's
     * default lazy synchronises that first build, so concurrent readers share one instance.
     */
    private val rx = lazy {
        moshiBuilder.build()
    }
}
