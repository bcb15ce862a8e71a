/*
 * Hashes the UTF-8 bytes of a text with the named MessageDigest algorithm and returns lowercase
 * hex, or null when the platform has no such algorithm.
 */
package json;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of request texts, as lowercase hex; null for an unknown algorithm.
 */
public final class Digests {

    private Digests() {
    }

    public static String digest(String text, String algorithm) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                // The %02x pattern keeps two digits for every byte, so a byte of 10 gives 0a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
