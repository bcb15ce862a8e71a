/*
 * Looks up the hidden FontFamily method once, when the class is loaded, and keeps it in
 * reflectedMethod for other code to invoke.
 */
package app.compat;

import base.CompatImpl;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Typeface building on API 24 and 25, which needs FontFamily's hidden addFontWeightStyle; null
 * when it is not there.
 */
public class Api24TypefaceImpl extends CompatImpl {

    public static final Method reflectedMethod = find();

    private static Method find() {
        try {
            return Class.forName("android.graphics.FontFamily").getMethod("addFontWeightStyle",
                    ByteBuffer.class, int.class, List.class, int.class, boolean.class);
        } catch (ReflectiveOperationException e) {
            // A missing class or method leaves the field null rather than failing class
            // initialisation.
            return null;
        }
    }
}
