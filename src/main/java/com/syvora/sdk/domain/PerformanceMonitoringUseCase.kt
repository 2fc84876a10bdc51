/*
 * Measures user-flow timing in a shared event store. FirstEvent clears the store and records a
 * start event with fresh flow and span ids, brand, device and version data. Event then appends
 * follow-up events copied from that start event, each with its elapsed flow duration. LastEvent
 * appends a final event and calls Send, which pushes every stored event to the remote repository.
 * FirstEvent must run first, or Event only logs an error and drops its input. Send does not clear
 * the store; the next FirstEvent does.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.PerformanceEvent
import java.util.UUID

sealed class PerformanceMonitoringUseCase {

    class Event(
        private val performanceRepository: PerformanceMonitoringRepository
    ) : UseCase<PerformanceEvent, Unit> {
        override fun invoke(input: PerformanceEvent) {
            val time = System.currentTimeMillis()
            val firstEvent = performanceRepository.getFirst()

            if (firstEvent != null) {
                // The follow-up is copied from the first event, so flow id, span id, brand and
                // device carry over, and only userFlowEvent comes from the input. For example,
                // flowStartTime 1000 and a current time of 1750 give a flowDuration of 750.
                val event = firstEvent.copy(
                    navigationStartTime = time,
                    navigationEndTime = time,
                    flowDuration = time - firstEvent.flowStartTime,
                    userFlowEvent = input.userFlowEvent,
                )
                Logger.logD(this, "Continue performance measure for - $event")
                performanceRepository.addEvent(event)
            } else {
                Logger.logE(this, "First performance event is empty")
            }
        }

    }

    class FirstEvent(
        private val performanceRepository: PerformanceMonitoringRepository,
        private val configuration: ConfigurationUseCase.Load,
        private val sdkVersion: SdkUseCase.GetSdkVersion,
        private val androidVersion: SdkUseCase.GetAndroidVersion,
        private val deviceId: DeviceUseCase.DeviceId
    ) : UseCase<PerformanceEvent, Unit> {

        override fun invoke(input: PerformanceEvent) {
            // Without a configuration nothing is recorded, and the events of any previous flow
            // stay in the store.
            val configuration = configuration() ?: return

            // Clearing before adding makes this event the one getFirst returns to later Event
            // calls.
            performanceRepository.clear()

            val time = System.currentTimeMillis()
            val flowId = UUID.randomUUID().toString()
            val sdkVersion = sdkVersion()
            val androidVersion = androidVersion()
            val brandId = configuration.brandID
            val deviceId = deviceId()
            val spanId = UUID.randomUUID().toString()

            val event = input.copy(
                navigationStartTime = time,
                navigationEndTime = time,
                renderingStartTime = time,
                flowStartTime = time,
                sdkVersion = sdkVersion,
                flowId = flowId,
                brandId = brandId,
                osVersion = "Android $androidVersion",
                deviceId = deviceId,
                spanId = spanId,
                renderingOrInteractionStartTime = time
            )
            Logger.logD(this, "Start performance measure for - $event")
            performanceRepository.addEvent(event)
        }
    }

    class LastEvent(
        private val addEvent: Event,
        private val sendEvents: Send
    ) : UseCase<PerformanceEvent, Unit> {

        /**
         * The order matters: the final event is added before sending, so it is part of the batch.
         */
        override fun invoke(input: PerformanceEvent) {
            addEvent(input)
            sendEvents()
        }
    }

    class Send(
        private val performanceRepository: PerformanceMonitoringRepository,
        private val remoteRepository: RemotePerformanceMonitoringRepository,
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            // The stored events are copied into a new list, and nothing is sent when the store is
            // empty.
            val events = mutableListOf<PerformanceEvent>().apply { addAll(performanceRepository.getAll()) }
            if (events.isNotEmpty()) {
                Logger.logD(this, "Sending ${events.size} performance events")
                remoteRepository.send(events)
            }
        }
    }
}
