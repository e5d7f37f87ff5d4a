/*
 * Holds one service's data, filled from JSON by Gson through the SerializedName keys, and lets it
 * pass between Android components as either Serializable or Parcelable. writeToParcel flattens
 * every field in a fixed order, and Creator.createFromParcel reads them back in that same order,
 * so both methods must change together whenever a field is added, removed or reordered. Each
 * nullable number gets an int flag first: 0 for null, 1 for present. Lists also carry their size.
 * The companion's CREATOR hands Creator to the Android framework.
 */
package com.gallerix.customer.model.dto.basic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Properties without SerializedName, such as id, description, quantity and blocked, use their own
 * names as JSON keys. Every parameter has a default, so any of them can be omitted in the
 * constructor call.
 */
data class ServiceFullDto(var id: Int? = null,
                          @SerializedName("companion_service_id") var companionId: Int? = null,
                          @SerializedName("name") var name: String? = null,
                          @SerializedName("category_name") var categoryName: String? = null,
                          @SerializedName("subcategory_name") var subcategoryName: String? = null,

                          var description: String? = null,

                          @SerializedName("price_min") var priceMin: Float? = null,
                          @SerializedName("price_max") var priceMax: Float? = null,
                          @SerializedName("min_quantity") var minQuantity: Int = 1,
                          @SerializedName("max_quantity") var maxQuantity: Int = 0,
                          @SerializedName("quantity_increment_step") var quantityIncrementStep: Int = 1,
                          @SerializedName("price_recommended") var priceRecommended: Float? = null,
                          @SerializedName("service_fee") var serviceFee: Float? = null,

                          @SerializedName("tools") var toolsIds: List<Int?>? = null,

                          @SerializedName("image") var imageUrl: String? = null,
                          @SerializedName("unit") var unit: String? = null,
                          @SerializedName("duration") var duration: Int? = null,
                          @SerializedName("type") var type: String = "",
                          @SerializedName("blocking_services") var blockingServices: List<BlockingServices>? = null,
                          var quantity: Int = 0,
                          var blocked: Boolean = false,
                          @SerializedName("has_insurance") var hasInsurance: Int? = null) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable scalar becomes a presence flag followed by the value only when present. For
        // example, id = 42 writes 1 then 42, while a null id writes just 0.
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }

        if (companionId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(companionId!!)
        }

        // Strings carry no separate flag here, because writeString itself accepts null and
        // readString returns it.
        parcel.writeString(name)
        parcel.writeString(categoryName)
        parcel.writeString(subcategoryName)
        parcel.writeString(description)

        if (priceMin == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(priceMin!!)
        }

        if (priceMax == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(priceMax!!)
        }

        // These non-null ints are written bare, and the reader takes them unconditionally in the
        // same order.
        parcel.writeInt(minQuantity)
        parcel.writeInt(maxQuantity)
        parcel.writeInt(quantityIncrementStep)

        if (priceRecommended == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(priceRecommended!!)
        }

        if (serviceFee == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(serviceFee!!)
        }

        // The list writes a flag, then its size, then a flag and value for each element. For
        // example, [3, null] writes 1, 2, 1, 3, 0.
        if (toolsIds == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(toolsIds!!.size)

            toolsIds!!.forEach {
                if (it == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }

        parcel.writeString(imageUrl)
        parcel.writeString(unit)

        if (duration == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(duration!!)
        }

        // type is non-null, so it is written without a flag. The reader then applies !! to the
        // string it reads back.
        parcel.writeString(type)

        if (blockingServices == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(blockingServices!!.size)

            // Each BlockingServices writes its own fields inline. Reading therefore depends on
            // BlockingServices.CREATOR consuming exactly what its writeToParcel produced, or every
            // later field would shift.
            blockingServices!!.forEach { it.writeToParcel(parcel, flags) }
        }

        parcel.writeInt(quantity)
        // The reader treats any non-zero int as true.
        parcel.writeInt(if (blocked) 1 else 0)

        if (hasInsurance == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(hasInsurance!!)
        }
    }

    // Returns 0, marking that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ServiceFullDto> {
        override fun createFromParcel(parcel: Parcel): ServiceFullDto {
            // The flag int is consumed first, and the value is read only when the flag is
            // non-zero. This mirrors the writer step for step.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val companionId = if (parcel.readInt() == 0) null else parcel.readInt()

            val name = parcel.readString()
            val categoryName = parcel.readString()
            val subcategoryName = parcel.readString()
            val description = parcel.readString()

            val priceMin = if (parcel.readInt() == 0) null else parcel.readFloat()
            val priceMax = if (parcel.readInt() == 0) null else parcel.readFloat()
            val minQuantity = parcel.readInt()
            val maxQuantity = parcel.readInt()
            val quantityIncrementStep = parcel.readInt()
            val priceRecommended = if (parcel.readInt() == 0) null else parcel.readFloat()
            val serviceFee = if (parcel.readInt() == 0) null else parcel.readFloat()

            // The size read after the flag presizes the list. The loop then reads one flag, plus a
            // value when the flag is non-zero, per element.
            val toolsIds: ArrayList<Int?>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()

                val tmp_arr = ArrayList<Int?>(size)
                for (i in 0 until size) {
                    tmp_arr.add(if (parcel.readInt() == 0) null else parcel.readInt())
                }
                tmp_arr
            }

            val imageUrl = parcel.readString()
            val unit = parcel.readString()

            val duration = if (parcel.readInt() == 0) null else parcel.readInt()
            // Throws if the parcel yields a null string here.
            val type = parcel.readString()!!

            val blockingServices: ArrayList<BlockingServices>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()

                val tmp_arr = ArrayList<BlockingServices>(size)
                for (i in 0 until size) {
                    tmp_arr.add(BlockingServices.CREATOR.createFromParcel(parcel))
                }
                tmp_arr
            }


            val quantity = parcel.readInt()
            val blocked = parcel.readInt() != 0
            val hasInsurance = if (parcel.readInt() == 0) null else parcel.readInt()

            // The arguments are positional, so they must match the constructor's declared
            // parameter order exactly.
            return ServiceFullDto(id, companionId, name, categoryName, subcategoryName,
                description, priceMin, priceMax, minQuantity, maxQuantity, quantityIncrementStep, priceRecommended,
                serviceFee, toolsIds, imageUrl, unit, duration, type , blockingServices, quantity, blocked, hasInsurance
            )
        }

        /**
         * Creates an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ServiceFullDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceFullDto> = Creator()
    }
}
