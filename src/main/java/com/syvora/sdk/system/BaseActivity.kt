/*
 * Base for full-screen activities: onCreate hides the system bars, then inflates the layout passed
 * through the constructor. Every lifecycle callback logs the concrete class name. onStart and
 * onPause switch off transition animations. FlowActivity builds on this class and makes onStart
 * and onStop final.
 */
package com.syvora.sdk.system

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.syvora.sdk.di.SharedKoinComponent
import com.syvora.sdk.infrastructure.logger.Logger

/**
 * Описывает общую базу Activity экрана приложения:
 * - задает отображению тип Fullscreen Immersive режим
 * - задает layout окна
 */
abstract class BaseActivity(
    /**
     * Идентификатор layout для окна приложения
     */
    open val layoutId: Int
) : AppCompatActivity(), SharedKoinComponent {

    /**
     * Fullscreen Immersive режим
     */
    private fun hideSystemBars() {
        // Lets the content draw behind the system bars, so hidden bars leave no reserved insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // If no controller is returned, the bars stay visible, but the edge-to-edge layout set
        // above remains.
        val windowInsetsController = WindowCompat.getInsetsController(
            window,
            window.decorView
        ) ?: return
        windowInsetsController.apply {
            // Скрываем панель навигации и строку состояния
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideSystemBars()
        setContentView(layoutId)
        Logger.logD(this, this::class.java.simpleName + " created")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.logD(this, this::class.java.simpleName + " destroyed")
    }

    override fun onPause() {
        super.onPause()
        Logger.logD(this, this::class.java.simpleName + " paused")
        // overridePendingTransition(0, 0) here and in onStart suppresses the enter and exit
        // animations.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        Logger.logD(this, this::class.java.simpleName + " resumed")
    }

    override fun onStart() {
        super.onStart()
        Logger.logD(this, this::class.java.simpleName + " started")
        overridePendingTransition(0, 0)
    }

    override fun onStop() {
        super.onStop()
        Logger.logD(this, this::class.java.simpleName + " stopped")
    }
}
