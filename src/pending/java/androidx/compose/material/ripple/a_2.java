/*
 * Runnable that runs one deferred call chosen by the opcode fixed at construction. Opcode 0 hands
 * the target to RippleHostView.a, opcode 1 hands it to FirebaseMessaging.c, and any other opcode
 * takes the default branch with the target cast to String.
 */
package androidx.compose.material.ripple;

import com.google.firebase.messaging.FirebaseMessaging;
import com.calbeno.xm.sdk.StoryEngine;

public final class a_2 implements Runnable {
    public final int opcode;
    public final Object target;

    /**
     * Arguments come target first, then opcode; each branch casts the target to its own type, so a
     * mismatched pair fails with ClassCastException only when run.
     */
    public a_2(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        int operation = this.opcode;
        Object targetObject = this.target;

        switch (operation) {
            case 0:
                RippleHostView.a((RippleHostView) targetObject);
                break;
            case 1:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) targetObject;

                FirebaseMessaging.c(firebaseMessaging);
                break;
            default:
                StoryEngine.Companion companion = null;
                companion.h((String) targetObject);
        }
    }
}
