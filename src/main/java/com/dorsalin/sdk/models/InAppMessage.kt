package com.dorsalin.sdk.models

import android.graphics.Color
import com.google.gson.annotations.SerializedName

/**
 * One in-app message as the server lists it.
 */
data class InAppMessage(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("message_type") val rawMessageType: String? = null,
    @SerializedName("is_rich_text") val isRichText: Boolean? = false,
    @SerializedName("payload") val payload: InAppMessagePayload? = null
) {
    val messageType: InAppMessageType
        get() = InAppMessageType.from(rawMessageType)
}

enum class InAppMessageType(val value: String) {
    MODAL("modal"),
    SLIDE_IN("slide_in"),
    UNKNOWN("");

    companion object {
        fun from(value: String?) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}

data class InAppMessagesResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("data") val data: List<InAppMessage>? = null
)

/**
 * What a message shows. Colours are "#RRGGBB" or "#AARRGGBB" strings.
 */
data class InAppMessagePayload(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("title_text_color") val titleTextColor: String? = null,
    @SerializedName("body_text") val bodyText: String? = null,
    @SerializedName("body_text_color") val bodyTextColor: String? = null,
    @SerializedName("background_color") val backgroundColor: String? = null,
    @SerializedName("close_button_color") val closeButtonColor: String? = null,
    @SerializedName("buttons") val buttons: List<InAppMessagePayloadButton>? = null
)

data class InAppMessagePayloadButton(
    @SerializedName("button_type") val rawButtonType: String? = null,
    @SerializedName("button_text") val buttonText: String? = null,
    @SerializedName("button_link") val buttonLink: String? = null,
    @SerializedName("button_background_color") val buttonBackgroundColor: String? = null,
    @SerializedName("button_text_color") val buttonTextColor: String? = null
) {
    val buttonType: InAppMessageButtonType
        get() = InAppMessageButtonType.from(rawButtonType)
}

enum class InAppMessageButtonType(val value: String) {
    DEEPLINK("deep-link"),
    BROWSER("browser"),
    CANCEL("cancel");

    companion object {
        fun from(value: String?) = values().firstOrNull { it.value == value } ?: CANCEL
    }
}

/**
 * A button of a rich-style message, with its colours resolved.
 */
data class ButtonUiPayload(
    val text: String,
    val link: String?,
    val buttonType: InAppMessageButtonType,
    val backgroundColor: Int,
    val textColor: Int
) {
    companion object {
        fun from(button: InAppMessagePayloadButton) = ButtonUiPayload(
            text = button.buttonText ?: "",
            link = button.buttonLink,
            buttonType = button.buttonType,
            backgroundColor = parseColor(button.buttonBackgroundColor, Color.DKGRAY),
            textColor = parseColor(button.buttonTextColor, Color.WHITE)
        )
    }
}

/**
 * A malformed or missing colour gives the fallback.
 */
fun parseColor(value: String?, fallback: Int): Int =
    try {
        if (value.isNullOrBlank()) fallback else Color.parseColor(value)
    } catch (e: IllegalArgumentException) {
        fallback
    }
