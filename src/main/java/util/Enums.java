/*
 * Turns a stored int back into a zero-based ordinal.
 */
package util;

/**
 * Enum values passed as ints hold the ordinal plus one, so that 0 can mean none.
 */
public final class Enums {

    private Enums() {
    }

    public static int ordinal(int value) {
        // Zero means none and is rejected; for example, 3 maps back to ordinal 2.
        if (value == 0) throw new NullPointerException("No enum value");
        return value - 1;
    }
}
