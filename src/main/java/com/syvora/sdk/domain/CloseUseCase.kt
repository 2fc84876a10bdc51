package com.syvora.sdk.domain

import com.syvora.sdk.model.events.NGEvent

sealed class CloseUseCase {

    /**
     * Closes the game and the widget and ends the session.
     */
    class CloseAll(
        private val gameEvent: GameEventUseCase.NewEvent,
        private val widgetEvent: WidgetEventUseCase.NewEvent,
        private val clearSession: SessionUseCase.Clear
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            gameEvent(NGEvent.CloseAll)
            widgetEvent(NGEvent.CloseAll)
            clearSession()
        }
    }
}
