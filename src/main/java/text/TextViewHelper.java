package text;

import android.widget.TextView;

/**
 * Holds the text view whose emoji it looks after.
 */
public final class TextViewHelper {

    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
