/*
 * One shared constant, UTF-8, for decoding files; the private constructor blocks instances from
 * outside.
 */
package v4;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset files are read in.
 */
public final class Charsets {

    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
