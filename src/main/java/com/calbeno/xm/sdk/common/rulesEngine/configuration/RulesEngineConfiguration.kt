package com.calbeno.xm.sdk.common.rulesEngine.configuration

import com.google.gson.annotations.SerializedName
import com.calbeno.xm.sdk.common.configuration.Configuration
import com.calbeno.xm.sdk.common.rulesEngine.model.story.StoryModel

internal class RulesEngineConfiguration {

    @SerializedName("enabled")
    var enabled = false

    @SerializedName("stories")
    var stories: MutableList<StoryModel> = mutableListOf()

    companion object {
        /**
         * Determines if this configuration is rules engine based
         * @param configuration
         * @return true if the configuration has a rulesEngine section
         */
        @JvmStatic
        fun isRulesEngine(configuration: Configuration?): Boolean {
            // This is a plain substring test, so the quoted key counts anywhere, even nested or as
            // a string value. A null configuration or rawJSON gives false.
            return configuration?.rawJSON?.contains("\"rulesEngine\"") == true
        }
    }
}
