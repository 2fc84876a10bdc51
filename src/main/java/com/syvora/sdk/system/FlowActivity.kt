/*
 * Adds coroutine binding to BaseActivity. onBindEvents runs once from onCreate in lifecycleScope.
 * onBindState runs on each onStart in a supervisor context whose children are cancelled in onStop.
 * Subclasses collect flows through bindBy or bindStates, which pass each value to a binder.
 */
package com.syvora.sdk.system

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.presentation.StateViewModel
import com.syvora.sdk.presentation.ViewModelState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class FlowActivity(
    override val layoutId: Int
) : BaseActivity(layoutId) {
    /**
     * The SupervisorJob lives across stop cycles and only its children are cancelled, so one
     * failed binding does not cancel the job or the bindings of later starts.
     */
    private val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    open suspend fun onBindEvents() {}

    open suspend fun onBindState() {}

    suspend fun <S> Flow<S>.bindBy(
        binder: suspend (new: S) -> Unit,
    ) {
        collect {
            // после событий, которые влияют на отображение Activity,
            // необходимо проверить валидность контекста
            if (window.decorView.rootView != null) binder.invoke(it)
        }
    }

    suspend fun <S : ViewModelState> StateViewModel<S>.bindStates(
        binder: suspend (new: S) -> Unit,
    ) {
        states().bindBy(binder)
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launchWhenCreated {
            Logger.logD(this, "Bind events for ${this@FlowActivity::class.java.simpleName}")
            onBindEvents()
        }
    }

    open fun onInitialize() {}

    final override fun onStart() {
        super.onStart()
        onInitialize()

        lifecycleScope.launch(coroutineContext) {
            Logger.logD(this, "Bind state for ${this@FlowActivity::class.java.simpleName}")
            onBindState()
        }
    }

    final override fun onStop() {
        // State bindings are cancelled before onTerminate and super.onStop, so no binder runs
        // after the subclass has torn down.
        coroutineContext[Job]?.run { children.forEach { it.cancel() }}
        onTerminate()
        super.onStop()
    }

    open fun onTerminate() {}
}
