package com.calbeno.xm.sdk.common.storyEngine.enums;

import com.google.gson.annotations.SerializedName;

/**
 * How a survey is shown: over the whole screen or in a modal window.
 */
public enum PresentationModes {
    @SerializedName(value = "FULLSCREEN", alternate = {"fullscreen"})
    FULLSCREEN,
    @SerializedName(value = "MODAL", alternate = {"modal"})
    MODAL
}
