package com.va.lottery.feature.main

import com.va.lottery.data.api.ApiConstants
import com.va.lottery.data.api.foresee.ForeSeeConfigApi
import com.va.lottery.data.api.sitecore.SitecoreApi
import app.main.wiring.BuildInfoProvider
import app.main.wiring.ConfigStatusSource
import dispatchers.DispatcherProvider
import dispatchers.DispatcherProviderImpl
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import app.util.random.NetworkMonitor

/**
 * Each collection emits exactly one ConfigStatus, and failures become statuses rather than
 * exceptions.
 */
class ConfigRepositoryImpl(
    private val sitecoreApi: SitecoreApi,
    private val buildInfoProvider: BuildInfoProvider,
    private val networkMonitor: NetworkMonitor,
    private val foreSeeConfigApi: ForeSeeConfigApi,
) : ConfigStatusSource {
    private val dispatcherProvider: DispatcherProvider = DispatcherProviderImpl()

    override fun observeConfigStatus(): Flow<ConfigStatus> = flow {
        val response = sitecoreApi.getConfig()

        // Version name of this build
        val localVersion = "6.4.10".split(".").mapNotNull { it.toIntOrNull() }

        // A missing minVersion, or a part that is not a number such as "6.x.1", leaves fewer than
        // three parts and ends in GENERIC_ERROR.
        val remoteVersion = response?.minVersion?.split(".")?.mapNotNull { it.toIntOrNull() } ?: emptyList()

        // Null when either version is not in major.minor.patch form
        val meetsRequirement = if (localVersion.size == 3 && remoteVersion.size == 3) {
            // The first unequal part decides, and equal versions pass. 6.4.10 against 6.4.9 passes
            // because 10 > 9 as numbers; against 6.5.0 it fails.
            var result = false
            for (i in localVersion.indices) {
                if (localVersion[i] > remoteVersion[i]) {
                    result = true
                    break
                }
                if (localVersion[i] < remoteVersion[i]) {
                    result = false
                    break
                }
                if (i == localVersion.lastIndex) result = true
            }
            result
        } else {
            null
        }

        if (meetsRequirement == null) {
            emit(ConfigStatus.GENERIC_ERROR)
        } else if (meetsRequirement) {
            val imageBaseUrl = response?.sitecoreImageBaseUrl
            if (imageBaseUrl.isNullOrBlank()) {
                emit(ConfigStatus.GENERIC_ERROR)
            } else {
                // This is global state and is set only on the SUCCESS path.
                ApiConstants.SITECORE_IMAGE_BASE_URL = imageBaseUrl
                emit(ConfigStatus.SUCCESS)
            }
        } else {
            emit(ConfigStatus.UPDATE_REQUIRED)
        }
    }.catch { cause ->
        if (cause is IOException) {
            if (networkMonitor.isConnected()) {
                emit(ConfigStatus.GENERIC_ERROR)
            } else {
                emit(ConfigStatus.NO_CONNECTION)
            }
        } else {
            emit(ConfigStatus.GENERIC_ERROR)
        }
    }.flowOn(dispatcherProvider.io())

    /**
     * The survey SDK's configuration; a failed fetch emits null, so the config status still
     * arrives.
     */
    override fun configFlow(): Flow<JSONObject?> = flow<JSONObject?> {
        emit(foreSeeConfigApi.getForeSeeConfig())
    }.catch { emit(null) }.flowOn(dispatcherProvider.io())
}
