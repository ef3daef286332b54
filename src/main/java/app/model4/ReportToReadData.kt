/*
 * Gson deserializes a report record into this class: each property is bound to the JSON key named
 * in its @SerializedName, and a missing key or JSON null leaves the property null. Setters are
 * private, so once built an instance is read-only to other code. equals, hashCode and toString all
 * walk the same 29 declared fields in the same order, so a field added to one must be added to the
 * other two to keep equal objects hashing equally. Inherited BaseResponse state is not part of
 * equality or hashing.
 */
package app.model4

import app.chat.response.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson also fills fields declared in BaseResponse from the same JSON object, since it binds
 * inherited fields too.
 */
class ReportToReadData : BaseResponse() {
    /**
     * Kept as the raw JSON string; no date parsing happens here, so format checks fall to the
     * reader.
     */
    @SerializedName("reportUpdateDate")
    var reportUpdateDate: String? = null
        private set

    @SerializedName("reportShot")
    var reportShot: String? = null
        private set

    @SerializedName("reportVideo")
    var reportVideo: String? = null
        private set

    @SerializedName("reportLicensePlateNumber")
    var reportLicensePlateNumber: String? = null
        private set

    @SerializedName("reportLicensePlateShot")
    var reportLicensePlateShot: String? = null
        private set

    @SerializedName("reportCarModel")
    var reportCarModel: String? = null
        private set

    @SerializedName("reportCarColor")
    var reportCarColor: String? = null
        private set

    /**
     * Private with no getter: inside this class only equals, hashCode and toString read it.
     */
    @SerializedName("reportOffenceCode")
    private var reportOffenceCode: Int? = null

    @SerializedName("reportOffenceName")
    var reportOffenceName: String? = null
        private set

    /**
     * Coordinates stay strings as sent; callers needing numbers must parse them and handle
     * malformed text.
     */
    @SerializedName("reportLocationLatitude")
    var reportLocationLatitude: String? = null
        private set

    @SerializedName("reportLocationLongitude")
    var reportLocationLongitude: String? = null
        private set

    /**
     * Null (key absent or JSON null) is distinct from false: equals treats them as different, and
     * hashCode adds 0 for null but 1237 for false and 1231 for true.
     */
    @SerializedName("reportIsInterstate")
    var reportIsInterstate: Boolean? = null
        private set

    @SerializedName("reportLocationCityName")
    var reportLocationCityName: String? = null
        private set

    @SerializedName("reportLocationStreetName")
    var reportLocationStreetName: String? = null
        private set

    /**
     * Gson accepts a JSON number or numeric string here; a value such as "12a" or 12.5 makes the
     * whole deserialization throw rather than leaving this null.
     */
    @SerializedName("reportLocationHouseNum")
    var reportLocationHouseNum: Int? = null
        private set


    @SerializedName("reportLocationRoad")
    var reportLocationRoad: String? = null
        private set

    @SerializedName("reportLocationKm")
    var reportLocationKm: String? = null
        private set

    @SerializedName("reportDescription")
    var reportDescription: String? = null
        private set

    /**
     * Compared as a list in equals, so the same tags in a different order or with a duplicate make
     * two reports unequal; an empty list also differs from null.
     */
    @SerializedName("reportTags")
    var reportTags: List<String>? = null
        private set

    @SerializedName("reportDecisionCode")
    var reportDecisionCode: Int? = null
        private set

    /**
     * Like reportOffenceCode, private and read only by equals, hashCode and toString.
     */
    @SerializedName("reportDecisionName")
    private var reportDecisionName: String? = null

    @SerializedName("reportDecisionFactor")
    var reportDecisionFactor: String? = null
        private set

    @SerializedName("reportDecisionReason")
    var reportDecisionReason: String? = null
        private set

    @SerializedName("reportFeedback")
    var reportFeedback: String? = null
        private set

    @SerializedName("reportFeedbackDate")
    var reportFeedbackDate: String? = null
        private set

    @SerializedName("reportPrevMsg")
    var reportPrevMsg: Boolean? = null
        private set

    @SerializedName("cancelledByUser")
    var cancelledByUser: Boolean? = null
        private set

    @SerializedName("reportStatus")
    var reportStatus: Int? = null
        private set

    /**
     * Each element is compared with LinkEntity.equals, so two reports match only if their links
     * agree pairwise, in order, on both link and linkInfo.
     */
    @SerializedName("linkList")
    var linkList: List<LinkEntity>? = null
        private set

    /**
     * Uses an is check, so a subclass instance can equal a ReportToReadData; each == on nullable
     * fields is null-safe, treating two nulls as equal. Fields are compared in declaration order
     * and the first mismatch returns false.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ReportToReadData) return false

        if (reportUpdateDate != o.reportUpdateDate) return false
        if (reportShot != o.reportShot) return false
        if (reportVideo != o.reportVideo) return false
        if (reportLicensePlateNumber != o.reportLicensePlateNumber) return false
        if (reportLicensePlateShot != o.reportLicensePlateShot) return false
        if (reportCarModel != o.reportCarModel) return false
        if (reportCarColor != o.reportCarColor) return false
        if (reportOffenceCode != o.reportOffenceCode) return false
        if (reportOffenceName != o.reportOffenceName) return false
        if (reportLocationLatitude != o.reportLocationLatitude) return false
        if (reportLocationLongitude != o.reportLocationLongitude) return false
        if (reportIsInterstate != o.reportIsInterstate) return false
        if (reportLocationCityName != o.reportLocationCityName) return false
        if (reportLocationStreetName != o.reportLocationStreetName) return false
        if (reportLocationHouseNum != o.reportLocationHouseNum) return false
        if (reportLocationRoad != o.reportLocationRoad) return false
        if (reportLocationKm != o.reportLocationKm) return false
        if (reportDescription != o.reportDescription) return false
        if (reportTags != o.reportTags) return false
        if (reportDecisionCode != o.reportDecisionCode) return false
        if (reportDecisionName != o.reportDecisionName) return false
        if (reportDecisionFactor != o.reportDecisionFactor) return false
        if (reportDecisionReason != o.reportDecisionReason) return false
        if (reportFeedback != o.reportFeedback) return false
        if (reportFeedbackDate != o.reportFeedbackDate) return false
        if (reportPrevMsg != o.reportPrevMsg) return false
        if (cancelledByUser != o.cancelledByUser) return false
        if (reportStatus != o.reportStatus) return false
        if (linkList != o.linkList) return false

        return true
    }

    /**
     * Starts from the first field's hash and folds each next one in as 31 * result + hash, with
     * null adding 0; Int overflow simply wraps. Example: with only reportStatus = 1 set, result
     * stays 0 until reportStatus gives 31*0+1 = 1, then linkList (null) gives 31*1+0 = 31.
     */
    override fun hashCode(): Int {
        var result = (reportUpdateDate?.hashCode() ?: 0)
        result = 31 * result + (reportShot?.hashCode() ?: 0)
        result = 31 * result + (reportVideo?.hashCode() ?: 0)
        result = 31 * result + (reportLicensePlateNumber?.hashCode() ?: 0)
        result = 31 * result + (reportLicensePlateShot?.hashCode() ?: 0)
        result = 31 * result + (reportCarModel?.hashCode() ?: 0)
        result = 31 * result + (reportCarColor?.hashCode() ?: 0)
        result = 31 * result + (reportOffenceCode?.hashCode() ?: 0)
        result = 31 * result + (reportOffenceName?.hashCode() ?: 0)
        result = 31 * result + (reportLocationLatitude?.hashCode() ?: 0)
        result = 31 * result + (reportLocationLongitude?.hashCode() ?: 0)
        result = 31 * result + (reportIsInterstate?.hashCode() ?: 0)
        result = 31 * result + (reportLocationCityName?.hashCode() ?: 0)
        result = 31 * result + (reportLocationStreetName?.hashCode() ?: 0)
        result = 31 * result + (reportLocationHouseNum?.hashCode() ?: 0)
        result = 31 * result + (reportLocationRoad?.hashCode() ?: 0)
        result = 31 * result + (reportLocationKm?.hashCode() ?: 0)
        result = 31 * result + (reportDescription?.hashCode() ?: 0)
        result = 31 * result + (reportTags?.hashCode() ?: 0)
        result = 31 * result + (reportDecisionCode?.hashCode() ?: 0)
        result = 31 * result + (reportDecisionName?.hashCode() ?: 0)
        result = 31 * result + (reportDecisionFactor?.hashCode() ?: 0)
        result = 31 * result + (reportDecisionReason?.hashCode() ?: 0)
        result = 31 * result + (reportFeedback?.hashCode() ?: 0)
        result = 31 * result + (reportFeedbackDate?.hashCode() ?: 0)
        result = 31 * result + (reportPrevMsg?.hashCode() ?: 0)
        result = 31 * result + (cancelledByUser?.hashCode() ?: 0)
        result = 31 * result + (reportStatus?.hashCode() ?: 0)
        result = 31 * result + (linkList?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, private ones included, with nulls as the text null; linkList entries
     * render through LinkEntity.toString, so the string grows with the number of links.
     */
    override fun toString(): String {
        return "GetReportToReadData(reportUpdateDate=$reportUpdateDate, reportShot=$reportShot, reportVideo=$reportVideo, reportLicensePlateNumber=$reportLicensePlateNumber, reportLicensePlateShot=$reportLicensePlateShot, reportCarModel=$reportCarModel, reportCarColor=$reportCarColor, reportOffenceCode=$reportOffenceCode, reportOffenceName=$reportOffenceName, reportLocationLatitude=$reportLocationLatitude, reportLocationLongitude=$reportLocationLongitude, reportIsInterstate=$reportIsInterstate, reportLocationCityName=$reportLocationCityName, reportLocationStreetName=$reportLocationStreetName, reportLocationHouseNum=$reportLocationHouseNum, reportLocationRoad=$reportLocationRoad, reportLocationKm=$reportLocationKm, reportDescription=$reportDescription, reportTags=$reportTags, reportDecisionCode=$reportDecisionCode, reportDecisionName=$reportDecisionName, reportDecisionFactor=$reportDecisionFactor, reportDecisionReason=$reportDecisionReason, reportFeedback=$reportFeedback, reportFeedbackDate=$reportFeedbackDate, reportPrevMsg=$reportPrevMsg, cancelledByUser=$cancelledByUser, reportStatus=$reportStatus, linkList=$linkList)"
    }
}
