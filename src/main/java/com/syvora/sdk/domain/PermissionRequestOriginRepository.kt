package com.syvora.sdk.domain

import com.syvora.sdk.model.PermissionRequestOrigin
import kotlinx.coroutines.flow.Flow

/**
 * What the pending permission request was made for.
 */
interface PermissionRequestOriginRepository {
    fun store(input: PermissionRequestOrigin)
    fun load(): PermissionRequestOrigin
    fun observe(): Flow<PermissionRequestOrigin>
}
