package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON for the lists the games save (the stage orders under "TAG"), handed on to Gson.
 */
public final class StringTransform {

    public final int kind;
    private final Gson gson = new Gson();

    public StringTransform(int kind) {
        this.kind = kind;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
