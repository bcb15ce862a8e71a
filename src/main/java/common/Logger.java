/*
 * Prefixes names for log tags and cuts the result. A 20-character name fits whole, while a
 * 21-character one loses its last character.
 */
package common;

/**
 * Log tags of the work tracking: "WM-" and the name, cut to the 23 characters a log tag may have.
 */
public final class Logger {

    private Logger() {
    }

    public static String tagWithPrefix(String name) {
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }
}
