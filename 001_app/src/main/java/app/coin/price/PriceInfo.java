/*
 * Price of an item: coin and diamond amounts plus two VIP flags, with equality and hashing over
 * all four fields. The fields are mutable, so an instance changed after being used as a hash key
 * will no longer be found under it.
 */
package app.coin.price;

public final class PriceInfo {
    public int coins;
    public int diamonds;
    public boolean isVip;
    public boolean vipPurchased;

    public PriceInfo(int coins, int diamonds, boolean isVip, boolean vipPurchased) {
        this.isVip = isVip;
        this.coins = coins;
        this.diamonds = diamonds;
        this.vipPurchased = vipPurchased;
    }

    /** The item needs VIP (isVip under the name the clothes lists use). */
    public final boolean isVipOnly() {
        return isVip;
    }

    /** A VIP item the user already owns through VIP (vipPurchased). */
    public final boolean isVipPurchased() {
        return vipPurchased;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceInfo)) {
            return false;
        }
        PriceInfo priceInfo = (PriceInfo) obj;
        return this.isVip == priceInfo.isVip && this.coins == priceInfo.coins && this.diamonds == priceInfo.diamonds && this.vipPurchased == priceInfo.vipPurchased;
    }

    @Override
    public final int hashCode() {
        // Uses 1231 and 1237 for true and false, as Boolean.hashCode does, folded with 31; e.g.
        // isVip false, coins 10, diamonds 0, vipPurchased false gives ((1237*31+10)*31+0)*31+1237
        // = 36862314.
        return ((((((this.isVip ? 1231 : 1237) * 31) + this.coins) * 31) + this.diamonds) * 31) + (this.vipPurchased ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "PriceInfo(isVip=" + this.isVip + ", coins=" + this.coins + ", diamonds=" + this.diamonds + ", vipPurchased=" + this.vipPurchased + ')';
    }
}
