/*
 * String-backed value type with constants a, b and error, equal when value strings match under
 * TextUtils.equals.
 */
package app.core;

import android.text.TextUtils;

public final class StatusCode {

    public static final StatusCode VALUE_A = new StatusCode("a");
    public static final StatusCode VALUE_B = new StatusCode("b");
    public static final StatusCode ERROR = new StatusCode("error");
    /**
     * STATUS_ names alias the same three instances.
     */
    public static final StatusCode STATUS_A = VALUE_A, STATUS_B = VALUE_B, STATUS_OTHER = ERROR;

    public final String value;

    public StatusCode(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        }
        if (!(other instanceof StatusCode)) {
            return false;
        }
        StatusCode e = (StatusCode) other;
        return TextUtils.equals(value, e.value);
    }

    /**
     * Hashing needs a non-null value; equal values give equal hashes, keeping the equals contract.
     */
    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
