package com.va.lottery.feature.ticket_scanner.claim_info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.va.lottery.view.errors.ErrorViewType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import app.prironia.PriroNiaRepository

/**
 * ViewModel that provides claim info data and error states.
 *
 * @param priroNiaRepository The repository to fetch claim info data.
 */
class ClaimInfoViewModel(
    private val priroNiaRepository: PriroNiaRepository,
) : ViewModel() {
    // Backing property to store error events
    internal val _errorEvent = MutableStateFlow<ErrorViewType?>(null)

    // Read-only public access to error events
    public val errorEvent = _errorEvent.asStateFlow()

    // Backing property to store loading state
    private val _loading = MutableStateFlow(false)

    // Read-only public access to loading state
    public val loading = _loading.asStateFlow()

    // Backing property to store content data
    internal val _contentEvent = MutableStateFlow<String?>(null)

    // Read-only public access to content data
    public val contentEvent = _contentEvent.asStateFlow()

    /**
     * Fetching starts when the model is created, so the screen begins in the loading state without
     * the view asking.
     */
    init {
        getClaimInfo()
    }

    // Function to retrieve claim info data and handle loading and error states
    public fun getClaimInfo() {
        // Loading is set before the launch so observers see true before any result arrives. A
        // retry calls this again.
        _loading.value = true
        viewModelScope.launch {
            priroNiaRepository
                .fetchClaimInfo()
                .onCompletion {
                    // onCompletion runs on normal end, on an exception and on cancellation, so
                    // loading is cleared in every case.
                    _loading.value = false
                }.collect(ContentCollector(this@ClaimInfoViewModel))
        }
    }
}
