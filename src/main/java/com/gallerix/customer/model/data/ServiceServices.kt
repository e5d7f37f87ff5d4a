/*
 * Holds a list of service categories so it can be passed between Android components inside a
 * Parcel. The outer class writes its list as a typed list, and each item writes its own fields
 * through the nested ServiceCategories writer. Reading goes the other way: each CREATOR object
 * calls its class's Parcel constructor. In each class, the order of writes in writeToParcel must
 * match the order of reads in its Parcel constructor.
 */
package com.gallerix.customer.model.data

import android.os.Parcel
import android.os.Parcelable

data class ServiceServices(
    val collection: List<ServiceCategories>
): Parcelable{
    // This secondary constructor is needed to
    // deserialize the Parcel.
    constructor(parcel: Parcel): this(
        parcel.createTypedArrayList(ServiceCategories.CREATOR) as List<ServiceCategories>
    )
    /**
     * Each item is written by its own writeToParcel, which matches the createTypedArrayList read
     * that the Parcel constructor does with ServiceCategories.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(collection)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Android finds this object under the name CREATOR to rebuild instances from a Parcel, and
     * newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ServiceServices>{
        override fun createFromParcel(parcel: Parcel): ServiceServices {
            return ServiceServices(parcel)
        }

        override fun newArray(size: Int): Array<ServiceServices?> {
            return Array(size, {null})
        }

    }
    /**
     * Every field has a default, so an entry can be created with no arguments and filled in later.
     */
    data class ServiceCategories(
        var category_name: String = "",
        var description: String = "",
        var duration: Int? = null,
        var id: Int? = null,
        var image: String? = null,
        var name: String? = null,
        var price_max: Int? = null,
        var price_max_2: Int? = null,
        var price_min: Int? = null,
        var price_min_2: Int? = null,
        var service_fee: Int? = null,
        var subcategory_name: String = "",
        var unit: String? = null,
        var quantity: Int = 0,
        var serviceNameWithQuantity: String? = null,
        var max_quantity: Int = 0
    ):Parcelable {
        // secondary constructor used by CREATOR
        // to deserialize data from a Parcel
        constructor(parcel: Parcel): this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt()
        )
        /**
         * Fields are written in the same order the Parcel constructor reads them. If a field is
         * added or moved here, the reads must change the same way, or values land in the wrong
         * fields on read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // category_name, description and subcategory_name are read back with a not-null
            // assertion. That read holds because these properties are declared non-null.
            parcel.writeString(category_name)
            parcel.writeString(description)
            // duration, id, the four price fields and service_fee may be null, so they are
            // written as values.
            parcel.writeValue(duration)
            parcel.writeValue(id)
            parcel.writeString(image)
            parcel.writeString(name)
            parcel.writeValue(price_max)
            parcel.writeValue(price_max_2)
            parcel.writeValue(price_min)
            parcel.writeValue(price_min_2)
            parcel.writeValue(service_fee)
            parcel.writeString(subcategory_name)
            parcel.writeString(unit)
            // quantity and max_quantity can never be null, so plain ints are enough here.
            parcel.writeInt(quantity)
            parcel.writeString(serviceNameWithQuantity)
            parcel.writeInt(max_quantity)
        }
        /**
         * Zero means the contents include no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }
        companion object CREATOR : Parcelable.Creator<ServiceCategories>{
            override fun createFromParcel(parcel: Parcel): ServiceCategories {
                return ServiceCategories(parcel)
            }

            override fun newArray(size: Int): Array<ServiceCategories?> {
                return Array(size, {null})
            }

        }
    }
}
