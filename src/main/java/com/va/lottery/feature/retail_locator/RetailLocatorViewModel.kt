/*
 * Holds the retail locator screen state. It turns a coordinate pair or search text into a
 * repository query, collects the results, and exposes them as a list of UI models plus a separate
 * error state. Each new query clears the previous error and result and cancels the running
 * collection. An error result leaves the location list unchanged.
 */
package com.va.lottery.feature.retail_locator

import locations.LocationUiModel
import locations.RetailLocatorResult
import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.data.domain.retail_locator.LocationInfo
import com.va.lottery.view.errors.ErrorViewType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import resources.StringResources
import java.util.regex.Pattern

class RetailLocatorViewModel(
    internal val retailLocatorRepository: RetailLocatorRepository,
    private val stringResources: StringResources,
    private val analytics: Analytics
) : ViewModel() {

    // Locations Model
    internal var locationsList: RetailLocatorResult? = null
    private var locationsJob: Job? = null
    private val _locationsUiModelList: MutableStateFlow<List<LocationUiModel>> =
        MutableStateFlow(emptyList())
    val locationsUiModelList: StateFlow<List<LocationUiModel>> =
        _locationsUiModelList.asStateFlow()

    // Locations Error
    private val _locationsListError: MutableStateFlow<ErrorViewType?> = MutableStateFlow(null)
    val locationsListError: StateFlow<ErrorViewType?> =
        _locationsListError.asStateFlow()


    /**
     * For lat 38.5 and lng -77.0 this gives "38.5,-77.0".
     */
    private fun getOriginString(lat: Double, lng: Double): String {
        return "$lat,$lng"
    }

    private fun refreshLocationsData(
        postalCode: String? = null,
        cityName: String? = null,
        origin: String? = null
    ) {
        _locationsListError.value = null
        locationsList = null
        // Cancelling before relaunching keeps an older query from overwriting a newer result if it
        // finishes later.
        locationsJob?.cancel()
        locationsJob = viewModelScope.launch {
            retailLocatorRepository.getLocations(postalCode, cityName, origin)
                .collect {
                    locationsList = it
                    updateLocationsUiList()
                }
        }
    }

    internal fun updateLocationsUiList() {
        // A missing result or a result without an error clears the error state.
        _locationsListError.value = when (locationsList?.error) {
            null -> null
            RetailLocatorError.GENERIC -> ErrorViewType.GENERIC_ERROR
            RetailLocatorError.NETWORK -> ErrorViewType.CONNECTION_ERROR
        }

        if (locationsList?.error != null) return

        // A null location list yields one UI model built from an empty LocationInfo; an empty list
        // stays empty.
        _locationsUiModelList.value = locationsList
            ?.locations?.map {
                LocationUiModel(it, stringResources)
            }
            ?: listOf(LocationUiModel(LocationInfo(), stringResources))
    }

    /**
     * Matches five digits with an optional dash and four more digits: 12345 and 12345-6789 match,
     * while 1234 and 12345-67 do not.
     */
    fun checkIfZipCode(searchText: String): Boolean {
        return Pattern.matches(
            "^[0-9]{5}(?:-[0-9]{4})?$",
            searchText
        )
    }

    fun sendScreenAnalytics(screen: AnalyticsScreen)  {
        analytics.trackScreen(screen)
    }

    fun tryRefreshLocationsData(lat: Double?, lng: Double?, searchText: String?) {
        // Coordinates take priority when both are present. Otherwise the trimmed text is treated
        // as a postal code if it matches the ZIP pattern, or as a city name if not. With no
        // coordinates and null text, nothing happens.
        if (lat != null && lng != null) {
            refreshLocationsData(origin = getOriginString(lat, lng))
        } else if (searchText != null) {
            val searchValue = searchText.trim()
            if (checkIfZipCode(searchValue)) {
                refreshLocationsData(postalCode = searchValue)
            } else {
                refreshLocationsData(cityName = searchValue)
            }
        }
    }
}
