/*
 * Adds four nullable report counters and a list of Update entries to the inherited status fields.
 * equals, hashCode and toString use only the five fields declared here. Two instances with
 * different inherited statusCode values therefore still compare equal when their counters and
 * lists match.
 */
package app.chat.response

import com.google.gson.annotations.SerializedName

class GetUpdatesListData: BaseResponse() {
    @SerializedName("reportsRejected")
    var reportsRejected: Int? = null
        private set

    @SerializedName("reportsSentLetters")
    var reportsSentLetters: Int? = null
        private set

    @SerializedName("reportsSentToPolice")
    var reportsSentToPolice: Int? = null
        private set

    @SerializedName("reportsToComplete")
    var reportsToComplete: Int? = null
        private set

    @SerializedName("updatesList")
    var updatesList: List<Update>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetUpdatesListData) {
            return false
        }
        if (reportsRejected != other.reportsRejected) {
            return false
        }
        if (reportsSentLetters != other.reportsSentLetters) {
            return false
        }
        if (reportsSentToPolice != other.reportsSentToPolice) {
            return false
        }
        if (reportsToComplete != other.reportsToComplete) {
            return false
        }
        // List equality goes element by element through Update.equals, so order matters. A null
        // list equals only another null list.
        return updatesList == other.updatesList
    }

    override fun hashCode(): Int {
        // Example: with counters 1, 2, 3 and 4 and a null list, the hash steps are 1, 31*1+2=33,
        // 31*33+3=1026, 31*1026+4=31810 and 31*31810+0=986110.
        var hash = reportsRejected?.hashCode() ?: 0
        hash = 31 * hash + (reportsSentLetters?.hashCode() ?: 0)
        hash = 31 * hash + (reportsSentToPolice?.hashCode() ?: 0)
        hash = 31 * hash + (reportsToComplete?.hashCode() ?: 0)
        hash = 31 * hash + (updatesList?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        return "GetUpdatesListData(" +
                "reportsRejected=" + reportsRejected + ", " +
                "reportsSentLetters=" + reportsSentLetters + ", " +
                "reportsSentToPolice=" + reportsSentToPolice + ", " +
                "reportsToComplete=" + reportsToComplete + ", " +
                "updatesList=" + updatesList +
                ")"
    }
}
