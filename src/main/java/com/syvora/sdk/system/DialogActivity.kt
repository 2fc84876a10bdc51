package com.syvora.sdk.system

import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.syvora.sdk.di.SharedKoinComponent
import com.syvora.sdk.infrastructure.logger.Logger

/**
 * Описывает базу для Activity, отображающих приложение,
 * как отдельное окно поверх других приложений:
 * - задает отображению вид диалогового окна без заголовка окна
 */
abstract class DialogActivity : AppCompatActivity(), SharedKoinComponent {
    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // Runs before any content is set, so subclasses must add content only after
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        Logger.logD(this, this::class.java.simpleName + " created")
    }

    override fun onPause() {
        super.onPause()
        Logger.logD(this, this::class.java.simpleName + " paused")
        // Zero animation ids remove the transition when this window pauses or starts.
        overridePendingTransition(0, 0)
    }

    override fun onStart() {
        super.onStart()
        Logger.logD(this, this::class.java.simpleName + " started")
        overridePendingTransition(0, 0)
    }
}
