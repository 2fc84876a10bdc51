package com.syvora.sdk.domain

import com.syvora.sdk.model.WidgetConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import org.json.JSONObject

/**
 * A game asks for a dialog (such as a claim) shown over it as a widget.
 */
sealed class DialogUseCase {

    /**
     * Stores the dialog widget; the event data's fields become its URL parameters.
     */
    class Open(
        private val widgetRepository: WidgetConfigurationRepository,
        private val configurationRepository: ConfigurationRepository
    ) : UseCase<String, Unit> {
        override fun invoke(input: String) {
            if (configurationRepository.load() == null) return
            val data = JSONObject(input)
            val params = HashMap<String, String>()
            data.keys().forEach { key -> params[key] = data.get(key).toString() }
            widgetRepository.store(WidgetConfiguration(DIALOG_NAME, params))
        }
    }

    /**
     * Emits each dialog stored after the call, not one stored before it.
     */
    class ObserveOpening(
        private val widgetRepository: WidgetConfigurationRepository
    ) : UseCase<Unit, Flow<WidgetConfiguration>> {
        override fun invoke(input: Unit): Flow<WidgetConfiguration> =
            widgetRepository.observe()
                .drop(1)
                .filterNotNull()
                .filter { it.widgetName == DIALOG_NAME }
    }

    private companion object {
        const val DIALOG_NAME = "dialog"
    }
}
