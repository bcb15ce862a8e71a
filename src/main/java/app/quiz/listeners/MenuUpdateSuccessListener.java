package app.quiz.listeners;

import android.content.IntentSender;

import com.garnonex.jojoquiz.MainMenu;

import tasks.SuccessCallback;

public final class MenuUpdateSuccessListener implements SuccessCallback {
    public final int kind;
    public final MainMenu menu;

    public MenuUpdateSuccessListener(MainMenu m, int kind){
        this.kind = kind;
        this.menu = m;
    }

    @Override
    public final void onSuccess(Object result) {
        com.google.android.play.core.appupdate.a_2 appUpdateInfo = (com.google.android.play.core.appupdate.a_2) result;
        switch (this.kind){
            case 0:
                // Kind 0 acts only when the checked status equals 3. The default kind acts only
                // when it equals 2 and the j_2 lookup is non-null.
                if (appUpdateInfo.a == 3) {
                    try {
                        com.google.android.play.core.appupdate.e.b(appUpdateInfo, menu);
                    } catch (IntentSender.SendIntentException e) {
                        // A SendIntentException is printed and swallowed, so the menu simply stays
                        // where it is.
                        e.printStackTrace();
                    }
                }
                break;
            default:
                if (appUpdateInfo.a == 2 && appUpdateInfo.a(com.google.android.play.core.appupdate.j_2.a()) != null) {
                    try {
                        com.google.android.play.core.appupdate.e.b(appUpdateInfo, menu);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
        }
    }
}
