/*
 * Keeps all five values in order, while the key joins only the first three with hyphens.
 */
package records;

/**
 * A record of five values keyed by the first three; as a font request they are the provider's
 * authority and package, the query, and the certificates.
 */
public final class KeyedRecord {

    public final Object[] values;
    public final String key;

    public KeyedRecord(Object authority, Object packageName, Object query, Object certificates, Object extra) {
        values = new Object[] {authority, packageName, query, certificates, extra};
        // For example, fonts.test, test and Abel give fonts.test-test-Abel; a null part prints as
        // null.
        key = authority + "-" + packageName + "-" + query;
    }
}
