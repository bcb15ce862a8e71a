/*
 * Wraps content a keyboard sends in the platform InputContentInfo, built once in the constructor
 * from the content URI, its clip description and a link URI.
 */
package input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Content from a keyboard, held by the platform's InputContentInfo.
 */
public final class PlatformContentInfo {

    public final InputContentInfo info;

    public PlatformContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
