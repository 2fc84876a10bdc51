package locations

import com.va.lottery.data.domain.retail_locator.LocationInfo
import com.va.lottery.feature.retail_locator.RetailLocatorError

/** Retail locations found for a search, or why the search failed. */
data class RetailLocatorResult(
    val locations: List<LocationInfo>? = null,
    val error: RetailLocatorError? = null,
)
