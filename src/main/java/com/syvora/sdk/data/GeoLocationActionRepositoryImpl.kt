package com.syvora.sdk.data

import com.syvora.sdk.domain.GeoLocationActionRepository

class GeoLocationActionRepositoryImpl : GeoLocationActionRepository {
    @Volatile
    private var action: () -> Unit = {}

    override fun store(action: () -> Unit) {
        this.action = action
    }

    override fun load(): () -> Unit = action
}
