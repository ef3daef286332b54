/*
 * Nav bar response with new report and message counts, each null when absent.
 */
package dashboard.data

import app.chat.response.BaseResponse
import com.google.gson.annotations.SerializedName

data class UpdateNavBarData(

    @SerializedName("newReportsCount")
    val newReportsCount: Int? = null,

    @SerializedName("newMessagesCount")
    val newMessagesCount: Int? = null

) : BaseResponse()
