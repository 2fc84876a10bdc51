package com.syvora.sdk.presentation

import androidx.lifecycle.ViewModel
import com.syvora.sdk.domain.PermissionUseCase
import com.syvora.sdk.domain.invoke
import com.syvora.sdk.model.Permission
import com.syvora.sdk.model.PermissionResult

class PermissionViewModel(
    private val lastRequestedPermission: PermissionUseCase.GetLastRequest,
    private val updateResult: PermissionUseCase.Update,
) : ViewModel() {

    fun getLastRequestedPermission(): List<Permission> = lastRequestedPermission()
    /**
     * Passes the result of one permission; each permission of the request gets its own.
     */
    fun selectPermissionResult(result: PermissionResult) = updateResult(result)
}
