package com.syvora.sdk.domain

import com.syvora.sdk.model.PermissionRequestOrigin
import kotlinx.coroutines.flow.Flow

sealed class PermissionRequestOriginUseCase {

    class Update(
        private val repository: PermissionRequestOriginRepository
    ) : UseCase<PermissionRequestOrigin, Unit> {
        override fun invoke(input: PermissionRequestOrigin) = repository.store(input)
    }

    class Observe(
        private val repository: PermissionRequestOriginRepository
    ) : UseCase<Unit, Flow<PermissionRequestOrigin>> {
        override fun invoke(input: Unit): Flow<PermissionRequestOrigin> = repository.observe()
    }

    class Load(
        private val repository: PermissionRequestOriginRepository
    ) : UseCase<Unit, PermissionRequestOrigin> {
        override fun invoke(input: Unit): PermissionRequestOrigin = repository.load()
    }
}
