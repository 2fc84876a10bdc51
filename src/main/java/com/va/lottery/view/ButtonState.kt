package com.va.lottery.view

/** What a [LoadingButton] shows: tappable, greyed out, or its spinner. */
enum class ButtonState {
    ENABLED,
    DISABLED,
    LOADING
}
