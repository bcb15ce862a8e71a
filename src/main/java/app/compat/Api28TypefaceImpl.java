package app.compat;

import base.CompatImpl;

/**
 * Typeface building on API 28 and above.
 */
public class Api28TypefaceImpl extends CompatImpl {
}
