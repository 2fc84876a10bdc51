/*
 * Loads promotions and exposes header, list, loading and error as StateFlows. Each fetchPromoData
 * collects the repository flow for the stored promo date and passes every result to updateUIData.
 * A result with an error changes only the error and loading flows, so the previously shown header
 * and list stay.
 */
package com.va.lottery.feature.promos

import colors.ColorResources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.PromosListElementUIModel
import app.ui.PromosListHeaderUIModel
import app.ui.PromosRepository
import app.util.random.DataStore
import com.va.lottery.data.domain.promos.Promotion
import com.va.lottery.view.errors.ErrorViewType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import java.util.Calendar
import resources.StringResources
import analytics.Analytics

class PromosViewModel(
    private val promoRepository: PromosRepository,
    private val colorResources: ColorResources,
    private val stringResources: StringResources,
    private val analytics: Analytics,
    private val datastore: DataStore,
) : ViewModel() {


    /**
     * Null until the first result without an error arrives; fetchPromoData uses it to tell whether data was ever
     * loaded.
     */
    private var promotions: List<Promotion>? = null

    private val _promosHeader = MutableStateFlow<PromosListHeaderUIModel?>(null)
    val promosHeader: StateFlow<PromosListHeaderUIModel?> = _promosHeader.asStateFlow()

    private val _promosList = MutableStateFlow<List<PromosListElementUIModel>>(listOf())
    val promosList: StateFlow<List<PromosListElementUIModel>> = _promosList.asStateFlow()

    private val _promosLoading = MutableStateFlow(false)
    val promosLoading: StateFlow<Boolean> = _promosLoading.asStateFlow()

    private val _promosError = MutableStateFlow<ErrorViewType?>(null)
    val promosError: StateFlow<ErrorViewType?> = _promosError.asStateFlow()

    init {
        fetchPromoData()
    }

    private fun updateUIData(promos: PromosResult) {
        // Error kinds are matched by their position in PromosError
        when (promos.error?.ordinal) {
            2 -> {
                _promosError.value = ErrorViewType.GENERIC_ERROR
            }

            0 -> {
                _promosError.value = ErrorViewType.CONNECTION_ERROR
            }

            else -> _promosError.value = null
        }

        // The header and list change only on success. A success with a blank title and subtitle
        // keeps any earlier header instead of clearing it.
        if (promos.error == null) {
            val title = promos.pageTitle
            val subtitle = promos.pageSubtitle
            if (title.isNotEmpty() || subtitle.isNotEmpty()) _promosHeader.value =
                PromosListHeaderUIModel(pageTitle = title, pageSubtitle = subtitle)

            _promosList.value = promos.promos.map {
                PromosListElementUIModel(
                    promotion = it,
                    colorResources = colorResources,
                    stringResources = stringResources,
                )
            }
        }

        // Cleared for every result, success or error, so loading ends at the first emission.
        _promosLoading.value = false
    }

    fun fetchPromoData(forceFetch: Boolean = false) {
        // Skips only when data has loaded, no error is showing and forceFetch is false. After a
        // failed load the error is set, so a retry goes ahead.
        if ((promosError.value == null && promotions != null && !forceFetch)) {
            return
        }

        // Cleared before launching so the error view hides while the new request runs.
        _promosError.value = null
        _promosLoading.value = true



        viewModelScope
            .launch {
                // The stored date is read before the request and overwritten with the current time
                // on every emission, errors included.
                promoRepository.observePromos(datastore.getPromoDate())
                    .onCompletion {  }
                    .collect { result ->
                        datastore.setPromoDate(Calendar.getInstance().time)
                        // Replaced only without an error, matching the shown list.
                        if (result.error == null) promotions = result.promos
                        updateUIData(result)
                    }
            }
    }

    /**
     * Returns null before any successful load or when no id matches; with duplicate ids the first
     * one wins.
     */
    fun getPromoById(promoId: String): Promotion? {
        return promotions?.firstOrNull { it.id == promoId }
    }

    /**
     * Sends the button text both lowercased and unchanged, tagged as a webview link.
     */
    fun sendWebviewAnalytics(buttonText: String) {
        analytics.trackEvent(
            "tap_link", mapOf(
                "link_tapped" to buttonText.lowercase(),
                "link_tapped_text" to buttonText,
                "link_type" to "webview"
            )
        )
    }
}
