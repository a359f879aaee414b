/*
 * Carries a folder's name and book count between Android components as a Parcelable, written and
 * read field by field.
 */
package app.framework.common.ui.library.folder

import android.os.Parcel
import android.os.Parcelable

data class FolderInfo(
    val folderName: String,
    val folderSize: Int
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; a null name becomes an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(folderName)
        parcel.writeInt(folderSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FolderInfo> {
        override fun createFromParcel(parcel: Parcel): FolderInfo {
            return FolderInfo(parcel)
        }

        override fun newArray(size: Int): Array<FolderInfo?> {
            return arrayOfNulls(size)
        }
    }

}
