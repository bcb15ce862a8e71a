/*
 * Queries a provider with a projection and selection arguments, and is closed when done.
 */
package fonts;

import android.database.Cursor;
import android.net.Uri;

/**
 * A font provider's content client.
 */
public interface ProviderClient {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
