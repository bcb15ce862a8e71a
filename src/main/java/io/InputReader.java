/*
 * Reads text from an open file stream, decoding its bytes with whichever charset the caller passes
 * in.
 */
package io;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Reads a file's text.
 */
public final class InputReader extends InputStreamReader {

    public InputReader(FileInputStream stream, Charset charset) {
        super(stream, charset);
    }
}
