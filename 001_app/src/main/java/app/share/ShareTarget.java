/*
 * Destinations a share option can point to, in declaration order.
 */
package app.share;

public enum ShareTarget {
    SAVE,
    INS,
    SNAPCHAT,
    FACEBOOK,
    WHATS,
    MESSENGER,
    MORE
}
