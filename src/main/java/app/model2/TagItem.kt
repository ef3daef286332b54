package app.model2

import com.google.gson.annotations.SerializedName

/**
 * One tag a report can carry: its name and its id (the ids go back in reportCategoriesTags).
 */
data class TagItem(
    @SerializedName("tagName") val label: String?,
    @SerializedName("tagId") val id: Int?,
)
