/*
 * Parcels a list of TaskResponse items as a count followed by each item's flagged form. It
 * rebuilds the list by reading that count and calling TaskResponse.CREATOR that many times.
 */
package com.gallerix.customer.model.dto.order

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a list of task responses.
 */
data class TasksResponse(val models: List<TaskResponse>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many items follow; an empty list writes
        // only 0.
        parcel.writeInt(models.size)
        models.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TasksResponse> {

        override fun createFromParcel(parcel: Parcel) = TasksResponse(
            ArrayList<TaskResponse>().apply {
                // The list rebuilt here is a new ArrayList, exposed only as a List.
                repeat(parcel.readInt()) {
                    add(TaskResponse.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<TasksResponse?> = arrayOfNulls(size)
    }
}
