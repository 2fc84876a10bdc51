package com.va.lottery.feature.ticket_scanner.claim_info

import com.va.lottery.view.errors.ErrorViewType
import kotlinx.coroutines.flow.FlowCollector
import results.ContentResult

// Using FlowCollector to process ContentResult and handle success/error states
public class ContentCollector(private val model: ClaimInfoViewModel) : FlowCollector<ContentResult> {
    // Emit function to process the ContentResult from the flow
    public override suspend fun emit(value: ContentResult) {
        if (value.success) {
            model._contentEvent.value = value.content
            // On success, clear any error left from an earlier failed attempt.
            model._errorEvent.value = null
        } else {
            // On failure the last content is kept and only the error changes. The repository sends
            // ClaimInfoLoadedState when there is no connection; any other error, including null,
            // becomes GENERIC_ERROR.
            model._errorEvent.value =
                if (value.error == ClaimInfoState.ClaimInfoLoadedState.INSTANCE) {
                    ErrorViewType.CONNECTION_ERROR
                } else {
                    ErrorViewType.GENERIC_ERROR
                }
        }
    }
}
