package com.calbeno.xm.sdk.common.launchArguments

import com.google.gson.annotations.SerializedName

/**
 * Site id and optional configuration container passed with the configurator launch command
 */
internal data class ConfiguratorLaunchArguments(
    @SerializedName("siteId")
    val siteId: String,
    @SerializedName("container")
    val container: String? = null
)
