/*
 * Receives install result codes with optional detail, and a notice that the profile is compressed.
 */
package profile;

/**
 * Told how installing the app's baseline profile went.
 */
public interface InstallReporter {
    void onResultCode(int code, java.io.Serializable info);

    void logDiagnosticCompressed();
}
