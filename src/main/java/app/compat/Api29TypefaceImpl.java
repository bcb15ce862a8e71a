package app.compat;

import base.CompatImpl;

/**
 * Typeface building on API 29 and above.
 */
public class Api29TypefaceImpl extends CompatImpl {
}
