/*
 * Receives update info from the Play Core update manager and, when the kind's condition holds,
 * launches the immediate update flow on the menu with MainMenu.REQ_CODE_VERSION_UPDATE. The
 * outcome then returns to the menu as an activity result under that code. A failure to launch is
 * only printed, and the menu keeps running.
 */
package app.quiz.listeners;

import android.content.IntentSender;

import com.garnonex.jojoquiz.MainMenu;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class MenuUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final int kind;
    public final MainMenu menu;

    public MenuUpdateSuccessListener(MainMenu m, int kind){
        this.kind = kind;
        this.menu = m;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        switch (this.kind){
            case 0:
                // Kind 0 acts only on an immediate update already in progress. The default kind
                // acts only when an update is available and may be installed immediately.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        // Starting the flow again for an update already in progress brings the
                        // interrupted immediate update back on screen.
                        menu.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, menu, MainMenu.REQ_CODE_VERSION_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        menu.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, menu, MainMenu.REQ_CODE_VERSION_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
        }
    }
}
