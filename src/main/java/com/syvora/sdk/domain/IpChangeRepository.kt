package com.syvora.sdk.domain

import com.syvora.sdk.model.IpChanges
import kotlinx.coroutines.flow.Flow

/**
 * Carries IP change notices from the geolocation providers and the keep-alive answer.
 */
interface IpChangeRepository {
    fun store(input: IpChanges)
    fun observe(): Flow<IpChanges>
}
