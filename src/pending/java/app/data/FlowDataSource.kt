package app.data;

import androidx.room.coroutines.FlowUtil$createFlow$$inlined$map$1;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Room-backed source of GameEntity rows; insert and delete suspend through the continuation.
 */
public interface FlowDataSource {
    FlowUtil$createFlow$$inlined$map$1 asFlow();

    Object insert(GameEntity gameEntity, Continuation<? super Unit> continuation);

    Object delete(GameEntity gameEntity, Continuation<? super Unit> continuation);
}
