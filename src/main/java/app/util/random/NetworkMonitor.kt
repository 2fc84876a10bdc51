package app.util.random

/** Whether the device has a network connection right now. */
interface NetworkMonitor {
    fun isConnected(): Boolean
}
