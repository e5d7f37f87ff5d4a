/*
 * Holds a service's category, subcategory, description, image, unit and optional price range, and
 * implements Parcelable. The parcel carries one int marker and none of these fields.
 */
package com.gallerix.customer.model.data

import android.os.Parcel
import android.os.Parcelable

class CleanServiceFull() : Parcelable {
    var categoryName: String = ""
    var description: String = ""
    var id: Int = -1
    var imageUrl: String = ""
    var name: String = ""
    var priceMax: Float? = null
    var priceMin: Float? = null
    var subcategoryName: String = ""
    var unit: String = ""

    /**
     * Reads back and discards the one int that writeToParcel writes, which keeps the parcel
     * position aligned. Every field keeps its default, such as id -1, empty strings and null
     * prices.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    // only a marker is parcelled, the fields are not
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CleanServiceFull> {
        override fun createFromParcel(parcel: Parcel): CleanServiceFull {
            return CleanServiceFull(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, which the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<CleanServiceFull?> {
            return arrayOfNulls(size)
        }
    }


}
