/*
 * Shared integer code instances built on IntCode. ZERO is the same object as FALSE, so reference
 * comparison treats them as one. NEGATIVE_ONE holds 1, POSITIVE_ONE holds 2 and MAGENTA holds -1,
 * so read the value field rather than the name.
 */
package app.codes;

public final class CodeValue extends IntCode {
    public static final CodeValue FALSE = new CodeValue(0);
    public static final CodeValue ZERO = FALSE;
    public static final CodeValue MAGENTA = new CodeValue(-1);
    public static final CodeValue NEGATIVE_ONE = new CodeValue(1);
    public static final CodeValue POSITIVE_ONE = new CodeValue(2);
    public static final CodeValue WHITE = new CodeValue(3);

    public CodeValue(int value) {
        super(value);
    }
}
