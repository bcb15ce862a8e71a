package app.compat;

import base.CompatImpl;

/**
 * Typeface building on API 26 and above.
 */
public class Api26TypefaceImpl extends CompatImpl {
}
