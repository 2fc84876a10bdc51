/*
 * Declares the retail location data source: a suspending fetch that returns the API response
 * model, and a Flow of results for a postal code, city and origin.
 */
package com.va.lottery.feature.retail_locator;

import com.va.lottery.data.api.retail_locator.model.RetailLocatorResponseApiModel;

import kotlinx.coroutines.flow.Flow;

import locations.RetailLocatorResult;

public interface RetailLocatorRepository {
    /**
     * This is the JVM form of a suspending function: the Continuation receives the result, and the
     * returned Object is either that result or the coroutine suspension marker.
     */
    Object fetchLocations(String appUserId, String summary, String date, String city, kotlin.coroutines.Continuation<? super RetailLocatorResponseApiModel> continuation);

    Flow<RetailLocatorResult> getLocations(String postalCode, String cityName, String origin);

    final class DefaultImpls {
        // Passes null for each parameter whose bit is set in mask
        public static Object fetchLocations$default(RetailLocatorRepository repository, String appUserId, String summary, String date, String city, kotlin.coroutines.Continuation continuation, int mask) {
            // Example: mask 5 sets bits 1 and 4, so appUserId and date become null while summary
            // and city keep their values.
            return repository.fetchLocations((mask & 1) != 0 ? null : appUserId, (mask & 2) != 0 ? null : summary, (mask & 4) != 0 ? null : date,
                    (mask & 8) != 0 ? null : city, continuation);
        }
    }
}
