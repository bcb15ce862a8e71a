/*
 * Loads provider fonts. getFontSync answers from the LRU cache when it can; otherwise it queries
 * the provider, reads the file through CompatImpl and caches only successes. executor runs load
 * tasks one at a time. pendingReplies, guarded by lock, groups the callers waiting on the same
 * key.
 */
package fonts;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.collection.LruCache;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.compat.TaggedHolder;
import base.CompatImpl;
import collection.LookupMap;
import records.KeyedRecord;

/**
 * Fetches fonts from font providers and keeps the typefaces by request key. The provider answers the
 * request's query with a row of the font file's id and a result code (0 for a font); the file is then
 * read from the provider's "file" path. Failure codes: -1 no provider, -3 the file does not load,
 * 1 no font for the query, else the provider's own code.
 */
public final class FontRequests {

    /**
     * Holds at most 16 typefaces; the least recently used one is dropped first.
     */
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);
    /**
     * No core threads and at most one, so a single worker runs queued tasks in order and exits
     * after ten idle seconds.
     */
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
    public static final Object lock = new Object();
    public static final LookupMap pendingReplies = new LookupMap();

    private FontRequests() {
    }

    public static TypefaceResult getFontSync(String key, Context context, KeyedRecord request, int style) {
        Typeface cached = cache.get(key);
        if (cached != null) return new TypefaceResult(cached, 0);
        TypefaceResult result = fetch(context, request, style);
        // Failures are not cached, so the next call for the same key queries the provider again.
        if (result.typeface != null) cache.put(key, result.typeface);
        return result;
    }

    private static TypefaceResult fetch(Context context, KeyedRecord request, int style) {
        Uri uri = new Uri.Builder().scheme("content").authority(String.valueOf(request.values[0])).build();
        TaggedHolder client = new TaggedHolder(context, uri);
        try (Cursor cursor = client.query(uri, new String[] {"_id", "result_code"},
                new String[] {String.valueOf(request.values[2])})) {
            if (cursor == null) return new TypefaceResult(null, -1);
            if (!cursor.moveToFirst()) return new TypefaceResult(null, 1);
            if (cursor.getInt(1) != 0) return new TypefaceResult(null, cursor.getInt(1));
            Uri file = ContentUris.withAppendedId(uri.buildUpon().appendPath("file").build(), cursor.getLong(0));
            Typeface typeface = read(context, file);
            // The loaded typeface is adapted to the asked style with Typeface.create before it is
            // returned.
            return typeface == null ? new TypefaceResult(null, -3) : new TypefaceResult(Typeface.create(typeface, style), 0);
        } finally {
            // Closed in finally, so the client is released on every early return too.
            client.close();
        }
    }

    private static Typeface read(Context context, Uri file) {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(file, "r")) {
            // A null descriptor and any IO or runtime failure both come back as null, which fetch
            // reports as -3.
            if (descriptor == null) return null;
            try (FileInputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
                return CompatImpl.createFromStream(context, in);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
