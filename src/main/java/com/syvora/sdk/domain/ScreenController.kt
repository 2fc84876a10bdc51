package com.syvora.sdk.domain

import com.syvora.sdk.model.Orientation

interface ScreenController {
    val orientation: Orientation
}
