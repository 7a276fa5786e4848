/*
 * An immutable triple of strings, with one non-null field and two nullable ones, compared and
 * hashed field by field.
 */
package com.facebook.ads.redexgen.X;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class GH {

    @NonNull
    public final String A01;
    @Nullable
    public final String A02;
    @Nullable
    public final String A00;

    public GH(@NonNull String name, @Nullable String prefix,
              @Nullable String suffix) {
        this.A01 = name;
        this.A02 = prefix;
        this.A00 = suffix;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GH other = (GH) obj;
        // All three fields, including the nullable ones, go through Iy.A0j, so equal instances
        // must agree on every field.
        return Iy.A0j(this.A01, other.A01)
                && Iy.A0j(this.A02, other.A02)
                && Iy.A0j(this.A00, other.A00);
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0 before each multiply-by-31 step.
        int result = this.A01 != null ? this.A01.hashCode() : 0;
        result = (result * 31) + (this.A02 != null ? this.A02.hashCode() : 0);
        return (result * 31) + (this.A00 != null ? this.A00.hashCode() : 0);
    }
}
