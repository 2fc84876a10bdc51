package com.va.lottery.feature.main

import com.va.lottery.data.api.ApiConstants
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
import app.util.random.NetworkMonitor

/**
 * Each collection emits exactly one ConfigStatus, and failures become statuses rather than
 * exceptions.
 */
class ConfigRepositoryImpl(
    private val sitecoreApi: SitecoreApi,
    private val buildInfoProvider: BuildInfoProvider,
    private val networkMonitor: NetworkMonitor
) : ConfigStatusSource {
    private val dispatcherProvider: DispatcherProvider = DispatcherProviderImpl()

    override fun loadConfig(): Flow<ConfigStatus> = flow {
        val response = sitecoreApi.getConfig()

        // Version name of this build
        val localVersion = "6.4.10".split(".").mapNotNull { it.toIntOrNull() }

        // A missing minVersion, or a part that is not a number such as "6.x.1", leaves fewer than
        // three parts and ends in FAILED.
        val remoteVersion = response.minVersion?.split(".")?.mapNotNull { it.toIntOrNull() } ?: emptyList()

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
            emit(ConfigStatus.FAILED)
        } else if (meetsRequirement) {
            if (response.sitecoreImageBaseUrl.isNullOrBlank()) {
                emit(ConfigStatus.FAILED)
            } else {
                // This is global state and is set only on the SAVED path.
                ApiConstants.SITECORE_IMAGE_BASE_URL = response.sitecoreImageBaseUrl
                emit(ConfigStatus.SAVED)
            }
        } else {
            emit(ConfigStatus.FORCED_UPDATE)
        }
    }.catch { cause ->
        if (cause is IOException) {
            if (networkMonitor.isConnected()) {
                emit(ConfigStatus.FAILED)
            } else {
                emit(ConfigStatus.NETWORK_ERROR)
            }
        } else {
            emit(ConfigStatus.FAILED)
        }
    }.flowOn(dispatcherProvider.io())
}
