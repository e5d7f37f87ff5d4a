package com.gallerix.customer.model.dto.basic

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A service that can't be ordered together with the one that lists it. Serializable and
 * Parcelable because ServiceFullDto, which holds these, is both.
 */
data class BlockingServices(
    val id: Int? = null
) : Serializable, Parcelable {

    // Same layout as ServiceFullDto: a 0/1 presence flag, then the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BlockingServices> {
        override fun createFromParcel(parcel: Parcel) =
            BlockingServices(if (parcel.readInt() == 0) null else parcel.readInt())

        override fun newArray(size: Int): Array<BlockingServices?> = arrayOfNulls(size)
    }
}
