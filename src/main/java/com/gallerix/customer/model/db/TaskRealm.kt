/*
 * Stores one order task as a Realm object keyed by id and builds it from a TaskDto in fromDto,
 * where every absent DTO value becomes the same default the field initializers use. The service,
 * images and answers are converted by the fromDto of their own Realm classes. The class is
 * Parcelable, but the parcel path carries no task data, so a parceled task comes back with all
 * fields at their defaults.
 */
package com.gallerix.customer.model.db

import android.os.Parcel
import android.os.Parcelable
import com.gallerix.customer.model.dto.basic.TaskDto
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

open class TaskRealm() : RealmObject(), Serializable, Parcelable {

    @PrimaryKey
    var id: Int = -1

    var orderId: Int = -1

    var service: ServiceFullRealm? = null

    /**
     * Computed from service on each read, with no backing field; a missing service gives an empty
     * name.
     */
    val name: String
        get() = service?.name ?: ""

    var price: Float? = null

    var quantity: Int = 1

    var quantityFinished: Int = 0

    var quantityRejected: Int = 0

    var description: String = ""

    var images: RealmList<ImageRealm> = RealmList()

    var answers: RealmList<WizardQuestionAnswerRealm> = RealmList()

    var confirmed: Boolean = true

    var completed: Boolean = false

    var rejected: Boolean = false

    var isFromTasker: Boolean = false

    /**
     * Reads back the single marker int so the parcel position matches what writeToParcel wrote;
     * all fields keep their initial values, so id stays -1.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    // Only a marker value is parceled; the fields themselves are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaskRealm> {
            override fun createFromParcel(parcel: Parcel): TaskRealm {
                return TaskRealm(parcel)
            }

            override fun newArray(size: Int): Array<TaskRealm?> {
                return arrayOfNulls(size)
            }
        }

        fun fromDto(dto: TaskDto): TaskRealm {
            val realm = TaskRealm()
            realm.id = dto.id ?: -1
            realm.orderId = dto.orderId ?: -1
            realm.service = dto.service?.let { ServiceFullRealm.fromDto(it) }
            realm.price = dto.price
            realm.quantity = dto.quantity ?: 1
            realm.quantityFinished = dto.quantityFinished ?: 0
            realm.quantityRejected = dto.quantityRejected ?: 0
            realm.description = dto.description ?: ""
            val images = RealmList<ImageRealm>()
            // Null entries are dropped before mapping, so a DTO list of [a, null, b] gives two
            // images; a null list gives an empty RealmList.
            images.addAll(dto.images?.filterNotNull()?.map { ImageRealm.fromDto(it) } ?: emptyList())
            realm.images = images
            val answers = RealmList<WizardQuestionAnswerRealm>()
            answers.addAll(dto.answers?.filterNotNull()?.map { WizardQuestionAnswerRealm.fromDto(it) } ?: emptyList())
            realm.answers = answers
            // A missing confirmed flag counts as true, unlike the other three flags, which default
            // to false.
            realm.confirmed = dto.confirmed ?: true
            realm.completed = dto.completed ?: false
            realm.rejected = dto.rejected ?: false
            realm.isFromTasker = dto.isFromTasker ?: false
            return realm
        }
    }
}
