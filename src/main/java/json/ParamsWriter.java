/*
 * A single method writes a request's parameters into a JSON writer the caller has already opened.
 */
package json;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Writes a request's parameters into its JSON log entry.
 */
public interface ParamsWriter {
    void writeParams(JsonWriter writer) throws IOException;
}
