/*
 * Declares four consent kinds; their ordinals, 0 to 3, follow declaration order.
 */
package core;

/**
 * The kinds of consent, in the order of their codes in a consent string.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
