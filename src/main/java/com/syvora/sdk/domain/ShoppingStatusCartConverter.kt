package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.Converter
import com.syvora.sdk.model.ShoppingCartStatusDepot
import com.syvora.sdk.model.events.ShoppingCartEventData

class ShoppingStatusCartConverter : Converter<ShoppingCartStatusDepot, ShoppingCartEventData> {
    override fun toDomain(external: ShoppingCartEventData): ShoppingCartStatusDepot =
        ShoppingCartStatusDepot(isError = external.isError, numberOfItems = external.numberOfItems)

    override fun toExternal(domain: ShoppingCartStatusDepot): ShoppingCartEventData =
        ShoppingCartEventData(domain.isError, domain.numberOfItems)
}
