package com.gallerix.customer.model.dto.basic

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * An uploaded image: its server id and url. Serializable and Parcelable because TaskDto, which
 * holds these, is both.
 */
class ImageDto() : Serializable, Parcelable {
    var id: Int? = null
    var url: String? = null

    // A 0/1 presence flag before the id, as in TaskDto.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = id
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageDto> {
            override fun createFromParcel(parcel: Parcel) = ImageDto().apply {
                id = if (parcel.readInt() == 0) null else parcel.readInt()
                url = parcel.readString()
            }

            override fun newArray(size: Int): Array<ImageDto?> = arrayOfNulls(size)
        }
    }
}
