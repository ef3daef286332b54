/*
 * Gson-mapped onboarding entry with a nullable title and image id.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OnBoardingChildrenData (

    @SerializedName("title")
    val title:String?,
    @SerializedName("imageId")
    val imageId:Int?

)
