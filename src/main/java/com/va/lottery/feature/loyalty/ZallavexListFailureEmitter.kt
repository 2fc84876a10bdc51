/*
 * Emits one failed punchcard list with null data; its error is the cause's message, or empty if
 * none.
 */
package com.va.lottery.feature.loyalty

import earnpoints.PunchcardListResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitZallavexListFailure(
    collector: FlowCollector<PunchcardListResponse>,
    cause: Throwable
) {
    collector.emit(
        PunchcardListResponse(
            success = false,
            data = null,
            error = cause.message.orEmpty()
        )
    )
}
