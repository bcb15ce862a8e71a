package app.compat;

import base.CompatImpl;

/**
 * Typeface building where no newer way is available.
 */
public class BaseTypefaceImpl extends CompatImpl {
}
