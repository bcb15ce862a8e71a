/*
 * Routes a result-dialog button to a DialogTimer on the shared StageResetTimer: type 0 starts a
 * 300 ms timer that dismisses the dialog and prepares a new game, and any other type starts a 100
 * ms timer that dismisses it and finishes the activity.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
   public final int type;
   public final StageResetTimer resetTimer;

   public DialogClickListener2(StageResetTimer resetTimer, int type) {
      this.type = type;
      this.resetTimer = resetTimer;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.type) {
      case 0:
         StageResetTimer restartTarget = this.resetTimer;
         (new DialogTimer(restartTarget, 0)).start();
         break;
      default:
         StageResetTimer exitTarget = this.resetTimer;
         (new DialogTimer(exitTarget, 1, false)).start();
      }

   }
}
