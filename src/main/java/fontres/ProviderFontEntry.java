/*
 * Carries what a provider font load needs: the request record, fetch strategy, timeout and a
 * system font family name.
 */
package fontres;

import records.KeyedRecord;

/**
 * A font family fetched from a font provider, or a system font named by the XML.
 * fetchStrategy 0 blocks the caller; timeout is in milliseconds.
 */
public final class ProviderFontEntry implements FontFamilyEntry {

    /**
     * FontRequests reads values[0] as the provider authority and values[2] as the query argument.
     */
    public final KeyedRecord request;
    public final int fetchStrategy;
    public final int timeout;
    public final String systemFontFamilyName;

    public ProviderFontEntry(KeyedRecord request, int fetchStrategy, int timeout, String systemFontFamilyName) {
        this.request = request;
        this.fetchStrategy = fetchStrategy;
        this.timeout = timeout;
        this.systemFontFamilyName = systemFontFamilyName;
    }
}
