// Stand-in for the bundled ad SDK's com.facebook.ads.internal.util.parcelable.WrappedParcelable (the SDK's
// public jar is not served): a parcelable that carries another one's bytes, read back from a Parcel.
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class WrappedParcelable implements Parcelable {
    private final byte[] bytes;

    public WrappedParcelable(Parcel source) {
        bytes = source.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(bytes);
    }
}
