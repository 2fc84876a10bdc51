package com.syvora.sdk.domain

import com.syvora.sdk.model.Permission
import com.syvora.sdk.model.PermissionResult
import com.syvora.sdk.model.PermissionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

sealed class PermissionUseCase {

    class Check(
        private val controller: PermissionController
    ) : UseCase<List<Permission>, PermissionStatus> {
        override fun invoke(input: List<Permission>): PermissionStatus = controller.check(input)
    }

    class ObserveWrite(
        private val controller: PermissionController
    ) : UseCase<Unit, Flow<PermissionResult>> {
        override fun invoke(input: Unit): Flow<PermissionResult> =
            controller.observe().filter { it.type == Permission.WRITE_EXTERNAL_STORAGE }
    }

    class ObserveCamera(
        private val controller: PermissionController
    ) : UseCase<Unit, Flow<PermissionResult>> {
        override fun invoke(input: Unit): Flow<PermissionResult> =
            controller.observe().filter { it.type == Permission.CAMERA }
    }

    class ObserveLocation(
        private val controller: PermissionController
    ) : UseCase<Unit, Flow<PermissionResult>> {
        override fun invoke(input: Unit): Flow<PermissionResult> =
            controller.observe().filter { it.type == Permission.FOREGROUND_LOCATION }
    }

    class Request(
        private val controller: PermissionController
    ) : UseCase<List<Permission>, Unit> {
        override fun invoke(input: List<Permission>) = controller.request(input)
    }

    class Update(
        private val controller: PermissionController
    ) : UseCase<PermissionResult, Unit> {
        override fun invoke(input: PermissionResult) = controller.update(input)
    }

    class GetLastRequest(
        private val controller: PermissionController
    ) : UseCase<Unit, List<Permission>> {
        override fun invoke(input: Unit): List<Permission> = controller.getLastRequest().orEmpty()
    }
}
