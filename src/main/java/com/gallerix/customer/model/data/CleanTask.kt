/*
 * Holds a task's description, price, quantities, ids and an optional CleanServiceFull, and
 * implements Parcelable. The parcel holds the same one-int marker as CleanServiceFull.
 */
package com.gallerix.customer.model.data

import android.os.Parcel
import android.os.Parcelable

class CleanTask() : Parcelable {
    var description: String = ""
    var price: Float? = null
    var quantity: Int = 1
    var quantityFinished: Int = 0
    var quantityRejected: Int = 0
    var id: Int = -1
    var orderId: Int = -1

    var service: CleanServiceFull? = null

    /**
     * Consumes the single int written by writeToParcel and discards it. The attached service stays
     * null and the quantities keep 1, 0 and 0.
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

    companion object CREATOR : Parcelable.Creator<CleanTask> {
        override fun createFromParcel(parcel: Parcel): CleanTask {
            return CleanTask(parcel)
        }

        override fun newArray(size: Int): Array<CleanTask?> {
            return arrayOfNulls(size)
        }
    }


}
