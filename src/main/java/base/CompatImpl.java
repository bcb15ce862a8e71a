/*
 * Loads the font file of a family that comes nearest a Typeface style, copying it to a temporary
 * cache file first; FontRequests loads provider files through createFromStream too. Every IO or
 * runtime failure comes back as null.
 */
package base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import fontres.FileFontEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Builds typefaces from font files: the file whose weight and style come nearest the asked style
 * is copied out of the resources and loaded.
 */
public class CompatImpl {

    /** Copies a font file to the cache and loads it; null when it does not load. */
    public static Typeface createFromStream(Context context, InputStream in) {
        File copy = null;
        try {
            // Typeface.createFromFile needs a path, so the stream goes to a fresh temp file, which
            // finally deletes whatever the outcome.
            copy = File.createTempFile("font", ".ttf", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(copy)) {
                in.transferTo(out);
            }
            return Typeface.createFromFile(copy);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (copy != null) copy.delete();
        }
    }

    public Typeface createFromFontFamilyFiles(Context context, FileFontEntry entry, Resources resources, int style) {
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FileFontEntry.FontFile best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FileFontEntry.FontFile file : entry.entries) {
            // Weight distance counts double, so italic only settles ties. For bold italic (700,
            // true), a 400 italic file scores 600 and a 700 upright one scores 1, which wins; on
            // equal scores the earlier file stays.
            int score = Math.abs(file.weight - weight) * 2 + (file.italic == italic ? 0 : 1);
            if (score < bestScore) {
                best = file;
                bestScore = score;
            }
        }
        // An entry with no files gives null.
        if (best == null) return null;
        try (InputStream in = resources.openRawResource(best.resourceId)) {
            return createFromStream(context, in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
