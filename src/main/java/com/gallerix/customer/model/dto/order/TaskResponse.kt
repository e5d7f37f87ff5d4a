/*
 * Wraps an optional TaskDto as a Parcelable. It writes an int flag before the model, so a null
 * model survives being parcelled and read back.
 */
package com.gallerix.customer.model.dto.order

import android.os.Parcel
import android.os.Parcelable

import com.gallerix.customer.model.dto.basic.TaskDto

data class TaskResponse(var model: TaskDto? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val m = model
        if (m == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The model's fields follow the flag, and createFromParcel passes that same parcel to
            // TaskDto.CREATOR, so both sides must keep this order.
            m.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskResponse> {

        // A leading 0 marks a missing model
        override fun createFromParcel(parcel: Parcel) = TaskResponse(
            if (parcel.readInt() == 0) null else TaskDto.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<TaskResponse?> = arrayOfNulls(size)
    }
}
