/*
 * Lists the product ids the billing code recognises and picks the subscription id to offer. The
 * combined lists are built once, when the object is initialised. getSkuId may write a default into
 * preferences the first time it is called.
 */
package app.billing

import app.avatar4.ScreenUtils
import app.prefs.PreferenceUtils

object SkuList {
    @JvmField
    val subscriptionSkus: List<String> = listOf(
        "avatoona.vip.premium.year.20dollar.3days", "avatoona.vip.year.1999.freetrial.3days", "avatoona.vip.week.499.freetrial.3days", "avatoona.vip.month.999.freetrial.3days", "avatoona.vip.year.4999.freetrial.3days", "avatoona.vip.year.1999.freetrial.0days", "avatoona.vip.week.499.freetrial.3days.test", "avatoona.vip.week.499.freetrial.0day", "avatoona.vip.month.1999.freetrial.3days", "avatoona.vip.month.1999.freetrial.0day", "avatoona.vip.year.4999.freetrial.3days.test", "avatoona.vip.year.4999.freetrial.0days", "avatoona.vip.year.3999.freetrial.3days", "avatoona.vip.year.3999.freetrial.0days", "avatoona.vip.year.2999.freetrial.3days", "avatoona.vip.year.2999.freetrial.0day", "avatoona.vip.year.3999.freetrial.3days.test",
    )
    @JvmField
    val noAdsSkus: List<String> = listOf("avatoona.no.ads.199dollar", "avatoona.vip.clothes.699dollar")
    @JvmField
    val storeSkus: List<String> = listOf("avatoona.store200.0.99dollar", "avatoona.store480.1.99dollar", "avatoona.store1500.4.99dollar", "avatoona.store3120.9.99dollar", "avatoona.store4890.14.99dollar", "avatoona.store7000.19.99dollar", "avatoona.store400.0.99dollar", "avatoona.store960.1.99dollar", "avatoona.store3000.4.99dollar", "avatoona.store6240.9.99dollar", "avatoona.store9780.14.99dollar", "avatoona.store14000.19.99dollar",
    )
    @JvmField
    val testSkus: List<String> = listOf("fortest.avatoona.no.ads.199dollar", "fortest.avatoona.vip.clothes.699dollar")
    /**
     * Holds 15 entries in this order: the 2 test skus, the 12 store skus, then the single cloth
     * sku.
     */
    @JvmField
    val storeAndTestSkus: ArrayList<String> = ArrayList(testSkus + (storeSkus + "avatoona.single.vip.cloth.099dollar"))
    /**
     * Holds 17 entries: the no-ads pair followed by storeAndTestSkus. It is a fresh ArrayList, so
     * later changes to storeAndTestSkus do not show up here.
     */
    @JvmField
    val allSkus: ArrayList<String> = ArrayList(noAdsSkus + storeAndTestSkus)

    /**
     * A user who is not a US user and lacks the IS_US_NEW flag always gets the first subscription
     * sku. Everyone else gets the stored sku. An empty stored value is replaced by the default and
     * saved, so later calls read it back without writing again.
     */
    @JvmStatic
    public fun getSkuId(): String {
        var skuId: String
        if (!ScreenUtils.isUsUser() && !PreferenceUtils.getBoolean("SP_SPLASH_SUBSCRIBE", "IS_US_NEW", false)) {
            skuId = "avatoona.vip.premium.year.20dollar.3days"
        } else {
            skuId = PreferenceUtils.getString("subscription_sp", "skuId", "")
            if (skuId.length <= 0) {
                skuId = "avatoona.vip.year.3999.freetrial.3days.test"
                PreferenceUtils.putString("subscription_sp", "skuId", "avatoona.vip.year.3999.freetrial.3days.test")
            }
        }
        return skuId
    }

    /** The subscription offered on the coin and diamond dialogs: the same sku as the subscription page. */
    @JvmStatic
    fun subscriptionSku(): String = getSkuId()
}
