/*
 * Holds one device and app description as a fixed set of JSON fields for Gson. Eighteen values
 * come from the constructor and four are constants set at construction. idAndroid starts empty and
 * is filled later through setIdAndroid. equals, hashCode and toString each cover all 23 fields, so
 * a change to any of them, including idAndroid after construction, changes equality and the hash.
 */
package app.codes

import com.google.gson.annotations.SerializedName

/**
 * Fields are written to JSON under their SerializedName names, so renaming a Kotlin field does not change
 * the output. Changing a key string does.
 */
class DeviceInfo {

    /**
     * Fixed at 1 for every instance and never taken from the constructor; sending another value
     * means changing the initializer.
     */
    @SerializedName("edition_api")
    private val editionApi = 1

    /**
     * Nullable fields may stay null; with Gson's defaults, null fields are left out of the output
     * unless the Gson instance was built with serializeNulls.
     */
    @SerializedName("state_gdpr")
    private val stateGdpr: String?

    @SerializedName("id_google_advertising")
    private val idGoogleAdvertising: String?

    @SerializedName("pattern_cpu")
    private val patternCpu: String?

    @SerializedName("fp")
    private val fp: String?

    @SerializedName("internet_address")
    private val internetAddress = "10.0.0.232"

    /**
     * memory, sizeDisplay and expression are non-null, so callers must always supply a string for
     * them.
     */
    @SerializedName("memory")
    private val memory: String

    @SerializedName("size_display")
    private val sizeDisplay: String

    @SerializedName("edition_os")
    private val editionOs: String?

    @SerializedName("region")
    private val region: String?

    @SerializedName("region_from")
    private val regionFrom: String?

    @SerializedName("os")
    private val os = "Android"

    /**
     * os and modePhone are constants like editionApi, the same in every instance.
     */
    @SerializedName("mode_phone")
    private val modePhone = "Phone"

    @SerializedName("trademark_phone")
    private val trademarkPhone: String?

    @SerializedName("pattern_phone")
    private val patternPhone: String?

    @SerializedName("expression")
    private val expression: String

    @SerializedName("os_edition_android")
    private val osEditionAndroid: String?

    @SerializedName("uuid")
    private val uuid: String?

    @SerializedName("timezone")
    private val timezone: Long

    @SerializedName("string_app_edition")
    private val stringAppEdition: String?

    @SerializedName("number_app_edition")
    private val numberAppEdition: Int

    @SerializedName("id_bundle")
    private val idBundle: String?

    @SerializedName("id_android")
    private var idAndroid: String = ""

    /**
     * Takes its 18 values positionally, in field order. Many neighbouring parameters are String?,
     * so swapping two arguments compiles without complaint and only shows up in the output.
     */
    constructor(
        stateGdpr: String?,
        idGoogleAdvertising: String?,
        patternCpu: String?,
        fp: String?,
        memory: String,
        sizeDisplay: String,
        editionOs: String?,
        region: String?,
        regionFrom: String?,
        trademarkPhone: String?,
        patternPhone: String?,
        expression: String,
        osEditionAndroid: String?,
        uuid: String?,
        timezone: Long,
        stringAppEdition: String?,
        numberAppEdition: Int,
        idBundle: String?
    ) {
        this.stateGdpr = stateGdpr
        this.idGoogleAdvertising = idGoogleAdvertising
        this.patternCpu = patternCpu
        this.fp = fp
        this.memory = memory
        this.sizeDisplay = sizeDisplay
        this.editionOs = editionOs
        this.region = region
        this.regionFrom = regionFrom
        this.trademarkPhone = trademarkPhone
        this.patternPhone = patternPhone
        this.expression = expression
        this.osEditionAndroid = osEditionAndroid
        this.uuid = uuid
        this.timezone = timezone
        this.stringAppEdition = stringAppEdition
        this.numberAppEdition = numberAppEdition
        this.idBundle = idBundle
    }

    /**
     * The only field that changes after construction. Because equals and hashCode include it,
     * setting it while the object sits in a hash-based set or map leaves the object filed under
     * its old hash.
     */
    fun setIdAndroid(idAndroid: String) {
        this.idAndroid = idAndroid
    }

    /**
     * Checks the fields in declaration order with Kotlin's null-safe !=, so two nulls count as
     * equal, and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeviceInfo) {
            return false
        }
        val info = other
        if (this.editionApi != info.editionApi) {
            return false
        }
        if (this.stateGdpr != info.stateGdpr) {
            return false
        }
        if (this.idGoogleAdvertising != info.idGoogleAdvertising) {
            return false
        }
        if (this.patternCpu != info.patternCpu) {
            return false
        }
        if (this.fp != info.fp) {
            return false
        }
        if (this.internetAddress != info.internetAddress) {
            return false
        }
        if (this.memory != info.memory) {
            return false
        }
        if (this.sizeDisplay != info.sizeDisplay) {
            return false
        }
        if (this.editionOs != info.editionOs) {
            return false
        }
        if (this.region != info.region) {
            return false
        }
        if (this.regionFrom != info.regionFrom) {
            return false
        }
        if (this.os != info.os) {
            return false
        }
        if (this.modePhone != info.modePhone) {
            return false
        }
        if (this.trademarkPhone != info.trademarkPhone) {
            return false
        }
        if (this.patternPhone != info.patternPhone) {
            return false
        }
        if (this.expression != info.expression) {
            return false
        }
        if (this.osEditionAndroid != info.osEditionAndroid) {
            return false
        }
        if (this.uuid != info.uuid) {
            return false
        }
        if (this.timezone != info.timezone) {
            return false
        }
        if (this.stringAppEdition != info.stringAppEdition) {
            return false
        }
        if (this.numberAppEdition != info.numberAppEdition) {
            return false
        }
        if (this.idBundle != info.idBundle) {
            return false
        }
        if (this.idAndroid != info.idAndroid) {
            return false
        }
        return true
    }

    /**
     * Folds every field into the usual 31-multiplier sum, starting from editionApi * 31 = 31.
     * Kotlin's hashCode on a nullable value gives 0 for null, and Int overflow wraps silently. The
     * Long timezone is folded by xoring its high and low halves. For example, 3600000 has a zero
     * high half and contributes 3600000. For -1, the xor yields 0xFFFFFFFF00000000, whose low 32
     * bits make 0.
     */
    public override fun hashCode(): Int {
        return (((((((((((((((((((((((((((((((((((((((((((this.editionApi * 31) + this.stateGdpr.hashCode()) * 31) + this.idGoogleAdvertising.hashCode()) * 31) + this.patternCpu.hashCode()) * 31) + this.fp.hashCode()) * 31) + this.internetAddress.hashCode()) * 31) + this.memory.hashCode()) * 31) + this.sizeDisplay.hashCode()) * 31) + this.editionOs.hashCode()) * 31) + this.region.hashCode()) * 31) + this.regionFrom.hashCode()) * 31) + this.os.hashCode()) * 31) + this.modePhone.hashCode()) * 31) + this.trademarkPhone.hashCode()) * 31) + this.patternPhone.hashCode()) * 31) + this.expression.hashCode()) * 31) + this.osEditionAndroid.hashCode()) * 31) + this.uuid.hashCode()) * 31) + (this.timezone xor (this.timezone ushr 32)).toInt()) * 31) + this.stringAppEdition.hashCode()) * 31) + this.numberAppEdition) * 31) + this.idBundle.hashCode()) * 31) + this.idAndroid.hashCode()
    }

    /**
     * Prints every field in declaration order, the advertising id and idAndroid included; null
     * fields appear as the text null.
     */
    public override fun toString(): String {
        val sb = StringBuilder()
        sb.append("DeviceInfo(editionApi=")
        sb.append(this.editionApi)
        sb.append(", stateGdpr=")
        sb.append(this.stateGdpr)
        sb.append(", idGoogleAdvertising=")
        sb.append(this.idGoogleAdvertising)
        sb.append(", patternCpu=")
        sb.append(this.patternCpu)
        sb.append(", fp=")
        sb.append(this.fp)
        sb.append(", internetAddress=")
        sb.append(this.internetAddress)
        sb.append(", memory=")
        sb.append(this.memory)
        sb.append(", sizeDisplay=")
        sb.append(this.sizeDisplay)
        sb.append(", editionOs=")
        sb.append(this.editionOs)
        sb.append(", region=")
        sb.append(this.region)
        sb.append(", regionFrom=")
        sb.append(this.regionFrom)
        sb.append(", os=")
        sb.append(this.os)
        sb.append(", modePhone=")
        sb.append(this.modePhone)
        sb.append(", trademarkPhone=")
        sb.append(this.trademarkPhone)
        sb.append(", patternPhone=")
        sb.append(this.patternPhone)
        sb.append(", expression=")
        sb.append(this.expression)
        sb.append(", osEditionAndroid=")
        sb.append(this.osEditionAndroid)
        sb.append(", uuid=")
        sb.append(this.uuid)
        sb.append(", timezone=")
        sb.append(this.timezone)
        sb.append(", stringAppEdition=")
        sb.append(this.stringAppEdition)
        sb.append(", numberAppEdition=")
        sb.append(this.numberAppEdition)
        sb.append(", idBundle=")
        sb.append(this.idBundle)
        sb.append(", idAndroid=")
        sb.append(this.idAndroid)
        sb.append(')')
        return sb.toString()
    }

    /**
     * JvmStatic lets Java call DeviceInfo.country() without going through Companion.
     */
    companion object {
        // The country code reported with analytics events.
        @JvmStatic
        fun country(): String = app.avatar4.ScreenUtils.countryCode()
    }
}
