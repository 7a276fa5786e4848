/*
 * String-backed value type with fixed shared constants, where equality and hash come from the
 * value string alone, so a new instance built with an equal string matches a constant.
 */
package app.core;

import android.text.TextUtils;

public final class ConsentStatus {

    public static final ConsentStatus VALUE_A = new ConsentStatus("a");
    public static final ConsentStatus VALUE_B = new ConsentStatus("b");
    public static final ConsentStatus VALUE_C = new ConsentStatus("c");
    public static final ConsentStatus VALUE_D = new ConsentStatus("d");
    public static final ConsentStatus VALUE_G = new ConsentStatus("g");
    public static final ConsentStatus VALUE_I = new ConsentStatus("i");
    public static final ConsentStatus ERROR = new ConsentStatus("error");
    /**
     * The CONSENT_ names alias the VALUE_ instances and ERROR, so each pair is the very same
     * object.
     */
    public static final ConsentStatus CONSENT_A = VALUE_A, CONSENT_B = VALUE_B, CONSENT_C = VALUE_C, CONSENT_D = VALUE_D,
            CONSENT_G = VALUE_G, CONSENT_I = VALUE_I, CONSENT_OTHER = ERROR;
    /** Mode "d", the default-issue chances, under the name TestSolutionProvider uses. */
    public static final ConsentStatus DEFAULT = VALUE_D;

    public final String value;

    /**
     * hashCode requires a non-null value, since it calls value.hashCode() directly, while equals
     * treats two null values as equal.
     */
    public ConsentStatus(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        }
        if (!(other instanceof ConsentStatus)) {
            return false;
        }
        ConsentStatus e = (ConsentStatus) other;
        return TextUtils.equals(value, e.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
