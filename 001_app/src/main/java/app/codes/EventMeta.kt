/*
 * Describes one ad request as JSON fields for analytics. The constructor fixes the identifying
 * fields, while finishAsk and outcomeLoad always start null and are filled later through their
 * setters or the IL properties. equals, hashCode and toString cover all eleven fields, exposed or
 * not.
 */
package app.codes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only fields marked Expose are serialized. requestID and placementName are not marked, so
 * they stay out of the JSON but still count in equals and hashCode.
 */
class EventMeta {

    val requestID: String

    val placementName: String

    @Expose
    @SerializedName("key_ad_opportunity")
    private val keyAdOpportunity: String?

    @Expose
    @SerializedName("mode_ad")
    private val modeAd: String?

    @Expose
    @SerializedName("id")
    private val id: String

    @Expose
    @SerializedName("ad_company")
    private val adCompany: String?

    @Expose
    @SerializedName("begin_ask")
    private var beginAsk: Long? = null

    @Expose
    @SerializedName("finish_ask")
    private var finishAsk: Long? = null

    @Expose
    @SerializedName("outcome_load")
    private var outcomeLoad: String? = null

    @Expose
    @SerializedName("period")
    private var period: Int? = null

    @Expose
    @SerializedName("finished_ad")
    private var finishedAd: Int? = null

    /**
     * modeAd has no default although the parameter before it does, so a call that omits
     * keyAdOpportunity must pass modeAd by name. id, adCompany, beginAsk, period and finishedAd
     * fall back to their defaults when omitted.
     */
    constructor(
        requestID: String,
        placementName: String,
        keyAdOpportunity: String? = null,
        modeAd: String?,
        id: String = "",
        adCompany: String? = null,
        beginAsk: Long? = null,
        period: Int? = null,
        finishedAd: Int? = null
    ) {
        this.requestID = requestID
        this.placementName = placementName
        this.keyAdOpportunity = keyAdOpportunity
        this.modeAd = modeAd
        this.id = id
        this.adCompany = adCompany
        this.beginAsk = beginAsk
        // Set to null whatever the caller passes, since there is no constructor parameter for
        // finishAsk or outcomeLoad.
        this.finishAsk = null
        this.outcomeLoad = null
        this.period = period
        this.finishedAd = finishedAd
    }

    fun setFinishAsk(finishAsk: Long?) {
        this.finishAsk = finishAsk
    }

    fun setOutcomeLoad(outcomeLoad: String?) {
        this.outcomeLoad = outcomeLoad
    }

    fun setPeriod(period: Int?) {
        this.period = period
    }

    /**
     * requestResultIL and setOutcomeLoad write the same field, as do endTimeIL and setFinishAsk,
     * so either path updates the one JSON value.
     */
    var requestResultIL: String?
        get() = outcomeLoad
        set(value) { outcomeLoad = value }

    var endTimeIL: Long?
        get() = finishAsk
        set(value) { finishAsk = value }

    /**
     * Read-only view of id, which itself cannot change after construction.
     */
    val adItemIdIL: String
        get() = id

    /**
     * Includes the mutable fields, so two metas for the same request stop being equal once only
     * one of them has its finish time or outcome set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EventMeta) {
            return false
        }
        val meta = other
        if (this.requestID != meta.requestID) {
            return false
        }
        if (this.placementName != meta.placementName) {
            return false
        }
        if (this.keyAdOpportunity != meta.keyAdOpportunity) {
            return false
        }
        if (this.modeAd != meta.modeAd) {
            return false
        }
        if (this.id != meta.id) {
            return false
        }
        if (this.adCompany != meta.adCompany) {
            return false
        }
        if (this.beginAsk != meta.beginAsk) {
            return false
        }
        if (this.finishAsk != meta.finishAsk) {
            return false
        }
        if (this.outcomeLoad != meta.outcomeLoad) {
            return false
        }
        if (this.period != meta.period) {
            return false
        }
        if (this.finishedAd != meta.finishedAd) {
            return false
        }
        return true
    }

    /**
     * Starts from requestID's hash and adds each later field after multiplying by 31, with null
     * giving 0. Because finishAsk, outcomeLoad and period can be reassigned through their setters,
     * the hash changes after those calls.
     */
    public override fun hashCode(): Int {
        var result = ((((((((((this.requestID.hashCode() * 31) + this.placementName.hashCode()) * 31) + (if (this.keyAdOpportunity == null) 0 else this.keyAdOpportunity.hashCode())) * 31) + (if (this.modeAd == null) 0 else this.modeAd.hashCode())) * 31) + this.id.hashCode()) * 31) + (if (this.adCompany == null) 0 else this.adCompany.hashCode())) * 31
        result = (result + (this.beginAsk?.hashCode() ?: 0)) * 31
        result = (result + (this.finishAsk?.hashCode() ?: 0)) * 31
        result = (result + (this.outcomeLoad?.hashCode() ?: 0)) * 31
        result = (result + (this.period?.hashCode() ?: 0)) * 31
        // finishedAd is added last without a further multiply, closing the 31-based chain.
        return result + (this.finishedAd?.hashCode() ?: 0)
    }

    /**
     * Lists all eleven fields in declaration order, with nulls printed as the text null.
     */
    public override fun toString(): String {
        val sb = StringBuilder()
        sb.append("EventMeta(requestID=")
        sb.append(this.requestID)
        sb.append(", placementName=")
        sb.append(this.placementName)
        sb.append(", keyAdOpportunity=")
        sb.append(this.keyAdOpportunity)
        sb.append(", modeAd=")
        sb.append(this.modeAd)
        sb.append(", id=")
        sb.append(this.id)
        sb.append(", adCompany=")
        sb.append(this.adCompany)
        sb.append(", beginAsk=")
        sb.append(this.beginAsk)
        sb.append(", finishAsk=")
        sb.append(this.finishAsk)
        sb.append(", outcomeLoad=")
        sb.append(this.outcomeLoad)
        sb.append(", period=")
        sb.append(this.period)
        sb.append(", finishedAd=")
        sb.append(this.finishedAd)
        sb.append(')')
        return sb.toString()
    }
}
