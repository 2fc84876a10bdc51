/*
 * Action shared by two uses and selected by kind. Kind 0 handles a pager page. On REDEEM_POINTS it
 * sets a Boolean state to true and reports it to a callback; on other pages it sets that state to
 * false and asks for a forward page change. Any other kind reuses the four fields as Compose
 * runtime objects and delegates to ComposerImpl.e.
 */
package loyalty.ui;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.changelist.ChangeList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.va.lottery.feature.loyalty.LoyaltyOrientationPageContent;
import com.va.lottery.feature.loyalty.PageChange;

public final class PageToggleAction implements Function0 {
   public final Object page;
   public final Object callback;
   public final Object state;
   public final Object changeState;
   public final int kind;

   public PageToggleAction(Object page, Object callback, Object state, Object changeState, int kind) {
      this.kind = kind;
      this.page = page;
      this.callback = callback;
      this.state = state;
      this.changeState = changeState;
   }

   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // The page is compared by identity against the enum constant.
            if ((LoyaltyOrientationPageContent)this.page == LoyaltyOrientationPageContent.REDEEM_POINTS) {
               ((MutableState)this.state).setValue(true);
               // The value read back is the one just written, so the callback receives it.
               Boolean value = (Boolean)((MutableState)this.state).getValue();
               // getClass here serves only to throw NullPointerException on a null value before
               // the callback runs.
               value.getClass();
               ((Function1)this.callback).invoke(value);
            } else {
               ((MutableState)this.state).setValue(false);
               ((MutableState)this.changeState).setValue(PageChange.FORWARD);
            }

            return Unit.INSTANCE;
         default:
            SlotReader reader = (SlotReader)this.state;
            // In this branch, page, callback, state and changeState are cast to ComposerImpl,
            // ChangeList, SlotReader and MovableContentStateReference, and e's result is returned.
            return ComposerImpl.e((ComposerImpl)this.page, (ChangeList)this.callback, reader, (MovableContentStateReference)this.changeState);
      }
   }
}
