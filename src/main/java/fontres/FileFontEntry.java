/*
 * Lists a family's font files with their weight and italic flag, which CompatImpl scores against
 * an asked style to pick one.
 */
package fontres;

/**
 * A font family given as font files. Each entry is a font resource with its weight and style.
 */
public final class FileFontEntry implements FontFamilyEntry {

    public static final class FontFile {
        public final int resourceId;
        public final int weight;
        public final boolean italic;

        public FontFile(int resourceId, int weight, boolean italic) {
            this.resourceId = resourceId;
            this.weight = weight;
            this.italic = italic;
        }
    }

    public final FontFile[] entries;

    public FileFontEntry(FontFile... entries) {
        // The varargs array is kept as passed, not copied; with zero files, CompatImpl has nothing
        // to load.
        this.entries = entries;
    }
}
