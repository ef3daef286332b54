/*
 * Gson fills the two read-only strings from same-named JSON keys; equals and hashCode compare
 * both, with two nulls counting as equal.
 */
package app.model4

import com.google.gson.annotations.SerializedName

class LinkEntity {
    @SerializedName("link")
    var link: String? = null
        private set

    @SerializedName("linkInfo")
    var linkInfo: String? = null
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is LinkEntity) return false

        if (link != o.link) return false
        if (linkInfo != o.linkInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Null adds 0, so an entity with both fields null hashes to 0.
        var result = (link?.hashCode() ?: 0)
        result = 31 * result + (linkInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LinkEntity(link=$link, linkInfo=$linkInfo)"
    }
}
