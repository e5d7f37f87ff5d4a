/*
 * Parcelable value holding an id, a title, a Location and an address, so that it can be passed in
 * an Intent or a Bundle. writeToParcel writes the four fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The address stays
 * empty unless it is set after construction.
 */
package com.gallerix.customer.location_picker

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

class LekuPoi : Parcelable {
    var id: String
    var location: Location
    var title: String
    var address = ""

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every field, and each !! throws if a null was read.
     */
    protected constructor(`in`: Parcel) {
        id = `in`.readString()!!
        location = `in`.readParcelable(Location::class.java.classLoader)!!
        title = `in`.readString()!!
        address = `in`.readString()!!
    }

    constructor(id: String, title: String, location: Location) {
        this.id = id
        this.location = location
        this.title = title
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(location, flags)
        dest.writeString(title)
        dest.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "LekuPoi{" +
                "id='" + id + '\'' +
                ", location=" + location +
                ", title='" + title + '\'' +
                ", address='" + address + '\'' +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LekuPoi> = object : Parcelable.Creator<LekuPoi> {
            override fun createFromParcel(source: Parcel): LekuPoi {
                return LekuPoi(source)
            }

            override fun newArray(size: Int): Array<LekuPoi?> {
                return arrayOfNulls(size)
            }
        }
    }
}
