/*
 * String-backed value type with three lettered constants and ERROR; two instances are equal when
 * their value strings match, compared null-safely.
 */
package app.core;

import android.text.TextUtils;

public final class ErrorCode {

    public static final ErrorCode VALUE_A = new ErrorCode("a");
    public static final ErrorCode VALUE_B = new ErrorCode("b");
    public static final ErrorCode VALUE_C = new ErrorCode("c");
    public static final ErrorCode ERROR = new ErrorCode("error");
    /**
     * CODE_ names are aliases of the same four instances, not new objects.
     */
    public static final ErrorCode CODE_A = VALUE_A, CODE_B = VALUE_B, CODE_C = VALUE_C, CODE_OTHER = ERROR;

    public final String value;

    public ErrorCode(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorCode)) {
            return false;
        }
        ErrorCode e = (ErrorCode) other;
        return TextUtils.equals(value, e.value);
    }

    /**
     * Requires a non-null value, unlike equals, which tolerates nulls.
     */
    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
