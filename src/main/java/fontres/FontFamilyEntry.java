package fontres;

/**
 * A font family read from a font XML resource: font files, or a request to a font provider.
 */
public interface FontFamilyEntry {
}
