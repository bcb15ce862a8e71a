package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.e;

/**
 * Builds the app's AlertDialogs. Callers set the custom title, icon and message on params; create()
 * hands them to appcompat's builder.
 */
public final class AlertDialogBuilder {

    public final e params;
    private final AlertDialog.Builder builder;

    public AlertDialogBuilder(Context context, int themeResId) {
        builder = new AlertDialog.Builder(context, themeResId);
        params = new e(builder.getContext());
    }

    public AlertDialog create() {
        if (params.f != null) builder.setCustomTitle(params.f);
        if (params.c != 0) builder.setIcon(params.c);
        if (params.g != null) builder.setMessage(params.g);
        return builder.create();
    }
}
