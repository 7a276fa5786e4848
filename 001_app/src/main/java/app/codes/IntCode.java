/*
 * Base for code types that each carry one int, fixed in the constructor.
 */
package app.codes;

public abstract class IntCode {
    public final int value;

    public IntCode(int value) {
        this.value = value;
    }
}
