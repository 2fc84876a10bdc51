package com.syvora.sdk.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.syvora.sdk.di.SharedKoinComponent
import org.koin.core.component.get

/**
 * Runs RemoteBrandConfigurationRepositoryImpl's fetch under WorkManager.
 */
class FetchBrandConfigurationWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), SharedKoinComponent {
    override suspend fun doWork(): Result = get<RemoteBrandConfigurationRepositoryImpl>().doUpdate()
}
