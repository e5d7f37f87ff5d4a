/*
 * Carries one task of an order, read from JSON through Gson's SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel lays the fields down in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order by calling the
 * constructor positionally, so both sides must change together. Nested service, image and answer
 * objects are written by their own writeToParcel and read by their own CREATOR, all sharing one
 * parcel cursor.
 */
package com.gallerix.customer.model.dto.basic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The defaults of -1 for orderId and false for isFromTasker apply only when a caller omits those
 * arguments; createFromParcel always passes every argument, so a null that was written comes back
 * as null, not as the default.
 */
data class TaskDto(
    var id: Int? = null,
    @SerializedName("order_id")
    var orderId: Int? = -1,
    var service: ServiceFullDto? = null,
    var price: Float? = null,
    var quantity: Int? = null,
    @SerializedName("quantity_finished")
    var quantityFinished: Int? = null,
    @SerializedName("quantity_rejected")
    var quantityRejected: Int? = null,
    @SerializedName("comment")
    var description: String? = null,
    var images: List<ImageDto?>? = null,
    var answers: List<WizardQuestionAnswerDto?>? = null,
    var confirmed: Boolean? = null,
    var completed: Boolean? = null,
    var rejected: Boolean? = null,
    @SerializedName("from_tasker")
    var isFromTasker: Boolean? = false
) : Serializable, Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Inside with(parcel) the receiver is the parcel, which is why the nested writeToParcel
        // calls pass this.
        with(parcel) {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The !! is needed because id is a mutable property, so the compiler does not
                // smart-cast it after the null check.
                writeInt(id!!)
            }
            if (orderId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orderId!!)
            }
            if (service == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The service's data follows its flag directly, and createFromParcel relies on
                // ServiceFullDto.CREATOR consuming exactly what this writes.
                service!!.writeToParcel(this, flags)
            }
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(price!!)
            }
            if (quantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(quantity!!)
            }
            if (quantityFinished == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(quantityFinished!!)
            }
            if (quantityRejected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(quantityRejected!!)
            }
            // description gets no separate presence flag because writeString records a null itself
            // and readString returns it.
            writeString(description)
            if (images == null){
                writeInt(0)
            } else {
                writeInt(1)
                // A list is written as its flag, its size, then a flag and data for each element;
                // for example [image, null] gives 1, 2, 1, the image's data, 0.
                writeInt(images!!.size)
                images!!.forEach {
                    if (it == null) writeInt(0) else {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    }
                }
            }
            if (answers == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(answers!!.size)
                answers!!.forEach {
                    if (it == null) writeInt(0) else {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    }
                }
            }
            if (confirmed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Each Boolean becomes up to two ints: null gives 0, true gives 1 then 1, and
                // false gives 1 then 0.
                writeInt(if (confirmed!!) 1 else 0)
            }
            if (completed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (completed!!) 1 else 0)
            }
            if (rejected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (rejected!!) 1 else 0)
            }
            if (isFromTasker == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isFromTasker!!) 1 else 0)
            }
        }
    }

    /**
     * Returning 0 declares that the content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaskDto> {
            override fun createFromParcel(parcel: Parcel): TaskDto {
                return with(parcel) {
                    TaskDto(
                            if (readInt() == 0) null else readInt(),
                            if (readInt() == 0) null else readInt(),
                            if (readInt() == 0) null else ServiceFullDto.CREATOR.createFromParcel(
                                    this),
                            if (readInt() == 0) null else readFloat(),
                            if (readInt() == 0) null else readInt(),
                            if (readInt() == 0) null else readInt(),
                            if (readInt() == 0) null else readInt(),
                            readString(),
                            if (readInt() == 0) null else List(readInt()) {
                                // List(n) calls this lambda n times in index order, and each call
                                // reads one element's flag and then its data.
                                if (readInt() == 0) null else ImageDto.CREATOR.createFromParcel(
                                        this)
                            },
                            if (readInt() == 0) null else List(readInt()) {
                                if (readInt() == 0) null else WizardQuestionAnswerDto.CREATOR.createFromParcel(
                                        this)
                            },
                            if (readInt() == 0) null else readInt() != 0,
                            if (readInt() == 0) null else readInt() != 0,
                            if (readInt() == 0) null else readInt() != 0,
                            if (readInt() == 0) null else readInt() != 0
                    )
                }
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<TaskDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
