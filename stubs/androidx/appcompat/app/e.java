// Stand-in for appcompat's AlertController.AlertParams under its shrunk name; the real one is not
// reachable from app code. dialogs.AlertDialogBuilder.create() applies what the callers set here.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public final class e {

    /** mContext. */
    public final Context a;
    /** mIconId. */
    public int c;
    /** mCustomTitleView. */
    public View f;
    /** mMessage. */
    public CharSequence g;

    public e(Context context) {
        this.a = context;
    }
}
