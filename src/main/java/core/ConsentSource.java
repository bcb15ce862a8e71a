/*
 * Gives each consent source a one-character code, the digits 0 to 4 in declaration order, read
 * through code.
 */
package core;

/**
 * Where a consent setting came from, with its one-character code in a consent string.
 */
public enum ConsentSource {
    UNSET('0'),
    API('1'),
    MANIFEST('2'),
    TCF('3'),
    INITIALIZATION('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
