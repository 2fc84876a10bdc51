/*
 * Starts Compose drag detection inside a pointer input scope, with the start and end offset states
 * shared among all four callbacks. By detectDragGestures' parameter order, TextSizeFitter handles
 * drag start, SelectionActions(1, …) handles drag end and ActionCallback(0, …) handles cancel.
 * PointerPathHandler handles each drag move and also receives segments.
 */
package app.compose.lambda;

import actions.SelectionActions;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final MutableState<Offset> startOffset;
    public final MutableState<Offset> endOffset;
    /**
     * Passed by reference to PointerPathHandler, not copied here.
     */
    public final List<Pair<Offset, Offset>> segments;

    public DragGestureHandler(MutableState<Offset> startOffset, MutableState<Offset> endOffset, List<Pair<Offset, Offset>> segments) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.segments = segments;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        MutableState<Offset> startOffset = this.startOffset;
        MutableState<Offset> endOffset = this.endOffset;
        Object obj = DragGestureDetectorKt.detectDragGestures(pointerInputScope, new TextSizeFitter(startOffset, endOffset, 0), new SelectionActions(1, startOffset, endOffset), new ActionCallback(0, startOffset, endOffset), new PointerPathHandler(startOffset, endOffset, this.segments), continuation);
        // A suspended detector returns the COROUTINE_SUSPENDED marker, which must be passed up so
        // the caller resumes later. Any other result means detection finished, and Unit is
        // returned.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
