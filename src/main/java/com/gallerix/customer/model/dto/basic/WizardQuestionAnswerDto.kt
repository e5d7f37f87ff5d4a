package com.gallerix.customer.model.dto.basic

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A wizard question with the answer the customer chose. Serializable and Parcelable because
 * TaskDto, which holds these, is both.
 */
class WizardQuestionAnswerDto() : Serializable, Parcelable {
    var question: String? = null
    var answer: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(answer)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WizardQuestionAnswerDto> {
            override fun createFromParcel(parcel: Parcel) = WizardQuestionAnswerDto().apply {
                question = parcel.readString()
                answer = parcel.readString()
            }

            override fun newArray(size: Int): Array<WizardQuestionAnswerDto?> = arrayOfNulls(size)
        }
    }
}
