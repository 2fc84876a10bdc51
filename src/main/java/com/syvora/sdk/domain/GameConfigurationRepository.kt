package com.syvora.sdk.domain

import com.syvora.sdk.model.WidgetConfiguration
import kotlinx.coroutines.flow.Flow

/**
 * Interface for interacting with the persistence layer that holds WidgetConfiguration objects.
 */
interface GameConfigurationRepository {

    /**
     * Stores the given WidgetConfiguration object in the persistence layer.
     * @param input The WidgetConfiguration object to be stored.
     */
    fun store(input: WidgetConfiguration)

    /**
     * Loads the WidgetConfiguration object from the persistence layer.
     * @return The loaded WidgetConfiguration object.
     */
    fun load(): WidgetConfiguration?

    /**
     * Observes changes to the WidgetConfiguration object in the persistence layer.
     * @return A flow of WidgetConfiguration objects representing each change.
     */
    fun observe(): Flow<WidgetConfiguration?>

    /**
     * Clears the WidgetConfiguration object from the persistence layer.
     */
    fun clear()
}
