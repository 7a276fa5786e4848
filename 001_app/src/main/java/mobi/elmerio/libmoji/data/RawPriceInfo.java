package mobi.elmerio.libmoji.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.vote.ModelParcelCreator;

/**
 * The price fields of one item as the config gives them: "price" (coins), "diamondplanB",
 * "diamondplanA", "testprice" and "isVip". Parcelled as vip flag, then the four ints.
 */
public final class RawPriceInfo implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<RawPriceInfo> CREATOR = (Parcelable.Creator) new ModelParcelCreator(1);

    public int coinPrice;
    public int diamondPrice;
    public int inflationDiamondPrice;
    public int testPrice;
    public boolean vip;

    public RawPriceInfo() {
    }

    public RawPriceInfo(int coinPrice, int diamondPrice, int inflationDiamondPrice, int testPrice, boolean vip) {
        this.coinPrice = coinPrice;
        this.diamondPrice = diamondPrice;
        this.inflationDiamondPrice = inflationDiamondPrice;
        this.testPrice = testPrice;
        this.vip = vip;
    }

    public boolean isVip() {
        return vip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vip ? 1 : 0);
        dest.writeInt(coinPrice);
        dest.writeInt(diamondPrice);
        dest.writeInt(inflationDiamondPrice);
        dest.writeInt(testPrice);
    }
}
