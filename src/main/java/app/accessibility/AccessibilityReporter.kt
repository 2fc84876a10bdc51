package app.accessibility

/** Sends the device's accessibility and display settings to analytics. */
interface AccessibilityReporter {
    fun reportAccessibilityState()
}
