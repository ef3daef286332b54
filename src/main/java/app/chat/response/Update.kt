/*
 * Describes one update entry: content, creation date, link, two flags, a title, an icon id and an
 * arrow flag. It is Parcelable, so it can be written to and rebuilt from a Parcel. Instances come
 * from the full constructor, which the parcel reader also calls, or from a short constructor that
 * fills only date, title and icon. Every field takes part in equals and hashCode, including
 * showArrow, which enableArrow can change after construction.
 */
package app.chat.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Update : Parcelable {
    @SerializedName("updateContent")
    var updateContent: String?
        private set

    @SerializedName("updateCreationDate")
    var updateCreationDate: String?
        private set

    @SerializedName("updateLink")
    var updateLink: String?
        private set

    @SerializedName("updateNewInd")
    var updateNewInd: Boolean
        private set

    @SerializedName("updatePositiveInd")
    var updatePositiveInd: Boolean
        private set

    @SerializedName("updateTitle")
    var updateTitle: String?
        private set

    /**
     * This is the only val, so it is set once in the full constructor and never changes
     * afterwards.
     */
    @SerializedName("icon")
    val icon: Int

    @SerializedName("showArrow")
    var showArrow: Boolean
        private set

    /**
     * Leaves content and link null, sets both flags to false and shows the arrow. For example,
     * Update(date, title, 5) equals Update(null, date, null, false, false, title, 5, true).
     */
    constructor(updateCreationDate: String?, updateTitle: String?, icon: Int) :
        this(null, updateCreationDate, null, false, false, updateTitle, icon, true)

    constructor(
        updateContent: String?,
        updateCreationDate: String?,
        updateLink: String?,
        updateNewInd: Boolean,
        updatePositiveInd: Boolean,
        updateTitle: String?,
        icon: Int,
        showArrow: Boolean
    ) {
        this.updateContent = updateContent
        this.updateCreationDate = updateCreationDate
        this.updateLink = updateLink
        this.updateNewInd = updateNewInd
        this.updatePositiveInd = updatePositiveInd
        this.updateTitle = updateTitle
        this.icon = icon
        this.showArrow = showArrow
    }

    /**
     * showArrow is used by equals and hashCode, so this call changes the hash of an instance
     * already stored in a hash-based collection.
     */
    fun enableArrow() {
        showArrow = true
    }
    override fun toString(): String {
        return "Updates(" +
            "updateContent=$updateContent, " +
            "updateCreationDate=$updateCreationDate, " +
            "updateLink=$updateLink, " +
            "updateNewInd=$updateNewInd, " +
            "updatePositiveInd=$updatePositiveInd, " +
            "updateTitle=$updateTitle, " +
            "icon=$icon, " +
            "showArrow=$showArrow" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Update) {
            return false
        }
        if (updateContent != other.updateContent) {
            return false
        }
        if (updateCreationDate != other.updateCreationDate) {
            return false
        }
        if (updateLink != other.updateLink) {
            return false
        }
        if (updateNewInd != other.updateNewInd) {
            return false
        }
        if (updatePositiveInd != other.updatePositiveInd) {
            return false
        }
        if (updateTitle != other.updateTitle) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        return showArrow == other.showArrow
    }

    override fun hashCode(): Int {
        var hash = updateContent?.hashCode() ?: 0
        hash = 31 * hash + (updateCreationDate?.hashCode() ?: 0)
        hash = 31 * hash + (updateLink?.hashCode() ?: 0)
        // Booleans add 1 for true and 0 for false, and icon is added as its raw int value.
        hash = 31 * hash + (if (updateNewInd) 1 else 0)
        hash = 31 * hash + (if (updatePositiveInd) 1 else 0)
        hash = 31 * hash + (updateTitle?.hashCode() ?: 0)
        hash = 31 * hash + icon
        hash = 31 * hash + (if (showArrow) 1 else 0)
        return hash
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order.
     * Reordering either side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(updateContent)
        dest.writeString(updateCreationDate)
        dest.writeString(updateLink)
        dest.writeBoolean(updateNewInd)
        dest.writeBoolean(updatePositiveInd)
        dest.writeString(updateTitle)
        dest.writeInt(icon)
        // showArrow is written as a byte of 1 or 0 rather than through writeBoolean, and it is
        // read back with readByte.
        dest.writeByte(if (showArrow) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Update> {
        /**
         * Arguments follow the full constructor's parameter order, which matches the write order.
         * Any nonzero byte restores showArrow as true.
         */
        override fun createFromParcel(parcel: Parcel): Update {
            return Update(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readBoolean(),
                parcel.readBoolean(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readByte().toInt() != 0
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<Update?> {
            return arrayOfNulls(size)
        }
    }
}
