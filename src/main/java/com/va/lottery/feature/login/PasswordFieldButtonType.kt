package com.va.lottery.feature.login

/** The password field's end icon: the show/hide toggle, the biometric login button, or none. */
enum class PasswordFieldButtonType {
    VISIBILITY_TOGGLE,
    BIOMETRICS,
    HIDDEN,
}
