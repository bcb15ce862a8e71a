/*
 * Pairs a typeface with a result code; FontRequests gives code 0 whenever the typeface is set.
 */
package fonts;

import android.graphics.Typeface;

/**
 * A font request's outcome: the typeface, or null with the failure code in result.
 */
public final class TypefaceResult {

    public final Typeface typeface;
    public final int result;

    public TypefaceResult(Typeface typeface, int result) {
        this.typeface = typeface;
        this.result = result;
    }
}
