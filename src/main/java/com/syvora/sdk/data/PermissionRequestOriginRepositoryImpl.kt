package com.syvora.sdk.data

import com.syvora.sdk.domain.PermissionRequestOriginRepository
import com.syvora.sdk.model.PermissionRequestOrigin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class PermissionRequestOriginRepositoryImpl : PermissionRequestOriginRepository {
    private val values = MutableStateFlow(PermissionRequestOrigin.NOT_SPECIFIED)

    override fun store(input: PermissionRequestOrigin) {
        values.value = input
    }

    override fun load(): PermissionRequestOrigin = values.value

    override fun observe(): Flow<PermissionRequestOrigin> = values
}
