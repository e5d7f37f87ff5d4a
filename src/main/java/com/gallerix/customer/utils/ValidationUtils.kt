package com.gallerix.customer.utils

import android.content.Context
import android.util.Patterns
import com.gallerix.customer.R
import java.util.Calendar

/*
 * Form field checks. Each returns the message to show under the field, or "" when the value is
 * valid, so callers test validity with isEmpty().
 */

/**
 * Letters of any script, with the spaces, hyphens and apostrophes of compound names.
 */
private val NAME_REGEX = Regex("^[\\p{L}]+([ '\\-][\\p{L}]+)*$")

/**
 * A mobile number of 9 local digits, optionally with a leading "+" and country code.
 */
private val PHONE_REGEX = Regex("^\\+?\\d{9,15}$")

private const val MIN_PASSWORD_LENGTH = 6

private const val MIN_AGE_YEARS = 18

fun getGenderError(context: Context, gender: String?): String =
    if (gender.isNullOrBlank()) context.getString(R.string.auth_error_gender_not_chosen) else ""

fun getFirstNameError(context: Context, firstName: String?): String = when {
    firstName.isNullOrBlank() -> context.getString(R.string.auth_error_empty_first_name)
    !NAME_REGEX.matches(firstName.trim()) -> context.getString(R.string.auth_error_invalid_first_name)
    else -> ""
}

fun getLastNameError(context: Context, lastName: String?): String = when {
    lastName.isNullOrBlank() -> context.getString(R.string.auth_error_empty_last_name)
    !NAME_REGEX.matches(lastName.trim()) -> context.getString(R.string.auth_error_invalid_last_name)
    else -> ""
}

/**
 * The birth date as typed, in INVERSED_DATE_FORMAT ("dd-MM-yyyy"); the user must be of age.
 */
fun getBirthDateError(context: Context, birthDate: String?): String {
    if (birthDate.isNullOrBlank()) {
        return context.getString(R.string.auth_error_empty_birth_date)
    }
    val date = parseInversedDate(birthDate) ?: return context.getString(R.string.auth_error_invalid_birth_date)
    val latestAllowed = Calendar.getInstance().apply { add(Calendar.YEAR, -MIN_AGE_YEARS) }
    return if (date.after(latestAllowed.time)) context.getString(R.string.auth_error_too_young_birth_date) else ""
}

/**
 * Spaces typed between digit groups are ignored.
 */
fun getPhoneNumberError(context: Context, phoneNumber: String?): String = when {
    phoneNumber.isNullOrBlank() -> context.getString(R.string.auth_error_empty_phone_number)
    !PHONE_REGEX.matches(phoneNumber.replace(" ", "")) -> context.getString(R.string.auth_error_invalid_phone_number)
    else -> ""
}

fun getEmailError(context: Context, email: String?): String = when {
    email.isNullOrBlank() -> context.getString(R.string.auth_error_empty_email)
    !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> context.getString(R.string.auth_error_invalid_email)
    else -> ""
}

fun getPasswordError(context: Context, password: String?): String = when {
    password.isNullOrEmpty() -> context.getString(R.string.auth_error_empty_password)
    password.length < MIN_PASSWORD_LENGTH -> context.getString(R.string.auth_error_invalid_password)
    else -> ""
}
