package winning

/** Told when the money counter has finished counting up to the prize amount. */
interface WinningTicketActionListener {
    fun onComplete()
}
