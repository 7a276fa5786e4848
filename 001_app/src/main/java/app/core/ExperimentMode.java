/*
 * Immutable value type that names an experiment mode by a string, with five shared constants that
 * ConfigStore picks from stored letters; two instances are equal when their strings match.
 */
package app.core;

import android.text.TextUtils;

public final class ExperimentMode {
    public static final ExperimentMode MODE_A = new ExperimentMode("a");
    public static final ExperimentMode MODE_B = new ExperimentMode("b");
    public static final ExperimentMode MODE_C = new ExperimentMode("c");
    public static final ExperimentMode MODE_D = new ExperimentMode("d");
    public static final ExperimentMode MODE_ERROR = new ExperimentMode("error");
    public final String value;

    public ExperimentMode(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof ExperimentMode) {
                ExperimentMode mode = (ExperimentMode) obj;
                return TextUtils.equals(this.value, mode.value);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Agrees with equals on value, so MODE_A and new ExperimentMode("a") hash alike. value
        // must be non-null here.
        return value.hashCode();
    }
}
