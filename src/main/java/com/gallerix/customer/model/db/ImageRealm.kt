/*
 * Realm record for an image URL that can also be serialized and passed as a Parcelable. fromDto
 * copies the DTO id as text together with the URL.
 */
package com.gallerix.customer.model.db

import android.os.Parcel
import android.os.Parcelable
import com.gallerix.customer.model.dto.basic.ImageDto
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable
import java.util.UUID

open class ImageRealm(): Serializable, Parcelable, RealmObject() {
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()
    var url: String = ""

    override fun describeContents(): Int {
        return 0
    }

    // Only a presence marker is written; fields are not carried through the parcel
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ImageRealm> = object : Parcelable.Creator<ImageRealm> {
            override fun createFromParcel(parcel: Parcel): ImageRealm {
                // The marker int written by writeToParcel is read and discarded so reads stay
                // matched to writes. The returned image has a fresh random id and an empty url.
                parcel.readInt()
                return ImageRealm()
            }
            override fun newArray(size: Int) = arrayOfNulls<ImageRealm>(size)
        }

        fun fromDto(dto: ImageDto): ImageRealm {
            val image = ImageRealm()

            image.id = dto.id.toString()
            image.url = dto.url ?: ""

            return image
        }
    }
}
