/*
 * Exposes received content through four getters: its clip data, flags, source and the platform
 * ContentInfo itself.
 */
package content;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * The content an app receives (android.view.ContentInfo) as the text views see it.
 */
public interface ContentInfoSource {
    ClipData getClipData();

    int getFlags2();

    ContentInfo getContentInfo();

    int getSource2();
}
