package com.syvora.sdk.domain

import com.syvora.sdk.model.Permission
import com.syvora.sdk.model.PermissionResult
import com.syvora.sdk.model.PermissionStatus
import kotlinx.coroutines.flow.Flow

/**
 * Checks and requests runtime permissions; results arrive through observe.
 */
interface PermissionController {
    fun getLastRequest(): List<Permission>?
    fun observe(): Flow<PermissionResult>
    fun check(permissions: List<Permission>): PermissionStatus
    fun request(permissions: List<Permission>)
    fun update(result: PermissionResult)
}
