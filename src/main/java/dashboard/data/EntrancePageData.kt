/*
 * Request body sent to the nav bar service, serialized as entrancePage.
 */
package dashboard.data

import com.google.gson.annotations.SerializedName

class EntrancePageData (

    @SerializedName("entrancePage")
    val entrancePage : Int?,

    )
