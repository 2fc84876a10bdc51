/*
 * Single-argument function whose kind picks the call. Kind 0 passes the stored
 * MovableContentStateReference and the argument, cast to NestedMovableContent, to
 * NestedContentMap.a. Any other kind passes the stored S_2 and the uncast argument to the
 * snapshotFlow helper f.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

import q.S_2;

public final class h_2 implements Function1 {

    public final Object source;

    public final int kind;

    public h_2(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object object) {
        int operation = this.kind;
        Object value = this.source;

        switch (operation) {
            case 0:
                return NestedContentMap.a((MovableContentStateReference) value, (NestedMovableContent) object);
            default:
                return SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.f((S_2) value, object);
        }
    }
}
