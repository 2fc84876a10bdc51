/*
 * Loads retail locations from the API as a one-shot flow and turns failures into an error result
 * instead of letting them propagate. getLocations asks fetchLocations for a first page, adds a
 * second page when the response reports more items, and emits one combined result. The work runs
 * on the IO dispatcher, and the catch below it maps any exception to a GENERIC or NETWORK error
 * depending on connectivity.
 */
package com.va.lottery.feature.retail_locator

import locations.RetailLocatorResult
import app.util.random.NetworkMonitor
import dispatchers.DispatcherProvider
import dispatchers.DispatcherProviderImpl
import com.va.lottery.data.api.retail_locator.RetailLocatorApi
import com.va.lottery.data.api.retail_locator.model.RetailLocatorResponseApiModel
import com.va.lottery.data.domain.retail_locator.LocationInfo
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RetailLocatorRepositoryImpl(
    private val api: RetailLocatorApi,
    private val connectivityChecker: NetworkMonitor
) : RetailLocatorRepository {

    private val dispatcherProvider: DispatcherProvider = DispatcherProviderImpl()

    override suspend fun fetchLocations(
        postalCode: String?,
        cityName: String?,
        origin: String?,
        nextPageUrl: String?
    ): RetailLocatorResponseApiModel {
        // The order is next-page URL, then origin, then postal code and city; blank strings count
        // as absent.
        return if (!nextPageUrl.isNullOrBlank()) {
            api.getSecondPageLocations(nextPageUrl)
        } else if (!origin.isNullOrBlank()) {
            api.getLocations(origin = origin)
        } else {
            api.getLocations(postalCodes = postalCode, city = cityName)
        }
    }

    override fun getLocations(
        postalCode: String?,
        cityName: String?,
        origin: String?
    ): Flow<RetailLocatorResult> {
        return flow {
            val locations = mutableListOf<LocationInfo>()
            val locationsData = fetchLocations(postalCode, cityName, origin, null)
            locationsData.locations?.forEach {
                locations.add(LocationInfo(it))
            }
            // At most one extra page is fetched. A null nextItems throws here, and the catch turns
            // that into a GENERIC error.
            if (locationsData.nextItems!! > 0) {
                val nextUrl = if (locationsData.nextPageUrl != null) {
                    // The first character of the URL is removed before the second request.
                    locationsData.nextPageUrl?.drop(1)
                } else {
                    null
                }
                // When nextUrl is null, all four arguments are null, so fetchLocations falls
                // through to the postal code and city query with both null.
                val secondPageData = fetchLocations(null, null, null, nextUrl)
                secondPageData.locations?.forEach {
                    locations.add(LocationInfo(it))
                }
            }
            emit(RetailLocatorResult(locations))
        }.flowOn(dispatcherProvider.io()).catch { e ->
            if (e is IOException) {
                val errorType = if (connectivityChecker.isConnected()) {
                    RetailLocatorError.GENERIC
                } else {
                    RetailLocatorError.NETWORK
                }
                emit(RetailLocatorResult(error = errorType))
            } else {
                emit(RetailLocatorResult(error = RetailLocatorError.GENERIC))
            }
        }
    }
}
