/*
 * Holds one wizard question and its answer as a Realm object, built from a DTO with null texts
 * replaced by empty strings, and written to a Parcel as two strings.
 */
package com.gallerix.customer.model.db

import android.os.Parcel
import android.os.Parcelable
import com.gallerix.customer.model.dto.basic.WizardQuestionAnswerDto
import io.realm.RealmObject
import java.io.Serializable

open class WizardQuestionAnswerRealm(
        var question: String = "",
        var answer: String = ""
) : RealmObject(), Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WizardQuestionAnswerRealm> {
            override fun createFromParcel(parcel: Parcel): WizardQuestionAnswerRealm {
                // Reads question before answer, the same order writeToParcel writes them; a null
                // string read from the parcel makes !! throw a NullPointerException.
                return WizardQuestionAnswerRealm(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WizardQuestionAnswerRealm?> {
                return arrayOfNulls(size)
            }
        }

        fun fromDto(dto: WizardQuestionAnswerDto) =
                WizardQuestionAnswerRealm(question = dto.question ?: "", answer = dto.answer ?: "")
    }
}
