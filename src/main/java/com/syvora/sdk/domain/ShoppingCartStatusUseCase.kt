package com.syvora.sdk.domain

import com.syvora.sdk.model.ShoppingCartStatusDepot
import com.syvora.sdk.model.events.ShoppingCartEventData

/**
 * The last shopping cart status the widget reported, kept across app starts.
 */
sealed class ShoppingCartStatusUseCase {

    class Load(
        private val settings: SettingsController,
        private val converter: ShoppingStatusCartConverter
    ) : UseCase<Unit, ShoppingCartEventData> {
        override fun invoke(input: Unit): ShoppingCartEventData =
            converter.toExternal(settings.getShoppingCartStatus() ?: ShoppingCartStatusDepot(false, 0))
    }

    class Store(
        private val settings: SettingsController,
        private val converter: ShoppingStatusCartConverter
    ) : UseCase<ShoppingCartEventData, Unit> {
        override fun invoke(input: ShoppingCartEventData) = settings.setShoppingCartStatus(converter.toDomain(input))
    }
}
