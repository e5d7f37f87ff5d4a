/*
 * Edits the signed-in user's profile: it fetches the profile over REST, stores it in Realm, and
 * keeps an in-memory copy that the input handlers change without saving. On save, the fields are
 * validated first. The avatar url is then compared with the one stored in Realm to choose one of
 * three paths: a plain profile update, clearing the avatar and then updating, or uploading the
 * picked image, setting it as the avatar and then updating. Each successful save writes the
 * server's reply back to Realm, and finishing a save path closes the screen.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.model.data.Image
import com.gallerix.customer.model.data.Profile
import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.dto.misc.UploadImageResponse
import com.gallerix.customer.model.dto.profile.ProfileResponse
import com.gallerix.customer.model.dto.profile.UpdateProfileAvatarRequest
import com.gallerix.customer.model.dto.profile.UpdateProfileRequest
import com.gallerix.customer.realm_repos.getProfile
import com.gallerix.customer.realm_repos.saveProfile
import com.gallerix.customer.utils.getImageToSend
import com.gallerix.customer.utils.getBirthDateError
import com.gallerix.customer.utils.getEmailError
import com.gallerix.customer.utils.getFirstNameError
import com.gallerix.customer.utils.getLastNameError
import com.gallerix.customer.utils.inServerFormat
import com.gallerix.customer.utils.parseInversedDate
import com.gallerix.customer.view.EditProfileView

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import moxy.InjectViewState

@InjectViewState
class EditProfilePresenter : BasePresenter<EditProfileView>() {

    /**
     * Assigned only in onSuccessLoadProfile, so handlers that read it before the first successful
     * load throw UninitializedPropertyAccessException.
     */
    private lateinit var profile: Profile
    /**
     * Keeps the raw text typed for the birth date, separate from the parsed value stored in
     * profile.
     */
    private var birthDate = ""

    init {
        // The request starts as soon as the presenter is created, before any view is attached.
        tryLoadProfile()
    }

    // BUTTONS

    fun onRefresh() {
        tryLoadProfile()
    }

    fun onAvatarClick() {
        val avatarUrl = profile.avatar?.url
        // The photo options are offered only when an avatar url exists and is non-empty; without
        // one, the picker adds a photo.
        if (!avatarUrl.isNullOrEmpty()) {
            viewState.showPhotoSelection()
        } else {
            onAddAvatarClick()
        }
    }

    fun onAvatarChangeSelect() {
        viewState.openImagePicker()
    }

    fun onAvatarDeleteSelect() {
        // An empty url marks the avatar for deletion, and onSaveClick reads that as a delete. If
        // there is no avatar, nothing changes.
        profile.avatar?.url = ""
        updateProfileView()
    }

    fun onAddAvatarClick() {
        viewState.openImagePicker()
    }

    fun onGenderClick(gender: String) {
        profile.gender = gender
        updateProfileView()
    }

    fun onFirstNameChanged(firstName: String) {
        // Names are trimmed, but the email is stored as typed. Clearing the error while the user
        // types hides any message left by checkAll.
        profile.firstName = firstName.trim()
        viewState.setupFirstNameError("")
    }

    fun onLastNameChanged(lastName: String) {
        profile.lastName = lastName.trim()
        viewState.setupLastNameError("")
    }

    fun onEmailChanged(email: String) {
        profile.email = email
        viewState.setupEmailError("")
    }

    fun onBirthDateChanged(birthDate: String) {
        this.birthDate = birthDate
        // Only the parsed date goes into the update body; the raw string is kept for birth-date
        // validation.
        profile.birthDate = parseInversedDate(birthDate)
        viewState.setupBirthDateError("")
    }

    fun onImageReceived(path: String?) {
        val avatar = Image()
        // A fresh random id is generated for each picked image. The url holds the local path, or
        // "" for a null path, which onSaveClick then treats as a delete.
        avatar.id = UUID.randomUUID().toString()
        avatar.url = path ?: ""
        profile.avatar = avatar
        updateProfileView()
    }

    fun onSaveClick() {
        if (isAllValid()) {
            val newUrl = profile.avatar?.url
            // The Realm copy reflects the last load or save, so it is the baseline for deciding
            // whether the avatar changed. For example, saved "x" and new "x" means a plain save;
            // saved "x" and new "" means delete then save; a new local path means upload.
            val savedUrl = realm.getProfile()?.avatar?.url
            val isAvatarChanged = (newUrl != savedUrl)
            if (!isAvatarChanged) {
                trySaveProfile()
                return
            }
            val isAvatarDelete = newUrl == ""
            if (isAvatarDelete) {
                tryDeleteAvatarAndSaveProfile()
            } else {
                tryUploadAvatar()
            }
        } else {
            // Only reached when a field failed. isAllValid stops at the first failure, but
            // checkAll runs every check, so all errors appear at once.
            checkAll()
        }
    }

    // DATA

    private fun updateProfileView() {
        viewState.setupProfileInfo(profile)
    }

    // REQUESTS

    private fun tryLoadProfile() {
        subscription.add(
            restApi().profileService
                .getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.showProgress()
                    // Full-screen progress and error states are shown only on the first load. A
                    // refresh with a profile already loaded only shows the ordinary progress
                    // indicator.
                    if (!::profile.isInitialized) {
                        viewState.setProgressVisibility(true)
                    }
                }
                .doOnError {
                    viewState.hideProgress()
                    handleError(it)
                    if (!::profile.isInitialized) {
                        viewState.setErrorVisibility(true)
                    }
                }
                .doOnSuccess {
                    viewState.hideProgress()
                }
                .subscribeBy(
                    onSuccess = { onSuccessLoadProfile(it) },
                    onError = {}
                )
        )
    }

    private fun onSuccessLoadProfile(response: ProfileResponse) {
        // A reply without a profile leaves the current data and view unchanged.
        val profile = response.profile ?: return
        val realmProfile = ProfileRealm.fromDto(profile)
        realm.saveProfile(realmProfile)
        // The copy is rebuilt from what Realm stored rather than from the DTO, so it matches the
        // baseline that onSaveClick compares against. The !! assumes saveProfile has just written
        // a profile.
        this.profile = Profile.fromRealm(realm.getProfile()!!)
        updateProfileView()
    }

    private fun tryUploadAvatar() {
        val imageUri = profile.avatar!!.url
        val imageToSend = getImageToSend(imageUri)
        // If no uploadable image can be built from the path, no request is sent and the screen
        // stays open.
        if (imageToSend != null) {
            subscription.add(
                restApi()
                    .miscService
                    .uploadImage(imageToSend)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewState.showProgress() }
                    .doAfterTerminate { viewState.hideProgress() }
                    .subscribeBy(
                        onSuccess = { onSuccessUploadAvatar(it) },
                        onError = { handleError(it) }
                    )
            )
        }
    }

    private fun onSuccessUploadAvatar(response: UploadImageResponse) {
        val id = response.image?.id
        // If the upload reply has no image id, the flow stops here without saving the profile.
        if (id != null) {
            trySetAvatarAndSaveProfile(id)
        }
    }

    private fun trySetAvatarAndSaveProfile(avatarId: Int) {
        subscription.add(
            Single.concat(
                getSetAvatarRequest(avatarId),
                getSaveProfileRequest()
            )
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                    onError = { handleError(it) },
                    onComplete = { onSuccess() }
                )
        )
    }

    private fun tryDeleteAvatarAndSaveProfile() {
        subscription.add(
            Single.concat(
                getDeleteAvatarRequest(),
                getSaveProfileRequest()
            )
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                    onError = { handleError(it) },
                    onComplete = { onSuccess() }
                )
        )
    }

    private fun trySaveProfile() {
        subscription.add(
            getSaveProfileRequest()
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                    onSuccess = { onSuccess() },
                    onError = { handleError(it) }
                )
        )
    }

    private fun getSetAvatarRequest(imageId: Int): Single<UploadImageResponse> {
        val body = UpdateProfileAvatarRequest()
        body.imageId = imageId
        return restApi()
            .profileService
            .updateProfileAvatar(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getDeleteAvatarRequest(): Single<UploadImageResponse> {
        // This uses the same endpoint as setting an avatar, but imageId is left unset.
        val body = UpdateProfileAvatarRequest()
        return restApi()
            .profileService
            .updateProfileAvatar(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getSaveProfileRequest():  Single<ProfileResponse> {
        return restApi()
            .profileService
            .updateProfile(getUpdateProfileBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Persisting the reply here means every save path, including those chained with
                // concat, refreshes the Realm copy before the screen closes.
                onSuccessSaveProfile(it)
            }
    }

    private fun getUpdateProfileBody(): UpdateProfileRequest {
        // The avatar is not part of this body; it is changed only through the separate avatar
        // requests.
        val body = UpdateProfileRequest()
        body.firstName = profile.firstName
        body.lastName = profile.lastName
        body.gender = profile.gender
        // A null birth date is sent as null.
        body.birthDate = profile.birthDate?.inServerFormat()
        body.email = profile.email
        return body
    }

    private fun onSuccessSaveProfile(response: ProfileResponse) {
        val profile = response.profile ?: return
        val realmProfile = ProfileRealm.fromDto(profile)
        realm.saveProfile(realmProfile)
    }

    private fun onSuccess() {
        viewState.close()
    }

    // ERRORS

    private fun checkAll() {
        // Birth date is not checked here or in isAllValid.
        checkEmail()
        checkLastName()
        checkFirstName()
    }

    private fun checkFirstName() {
        // The helpers return an empty string when the value is valid, and the is*Valid methods
        // below rely on this.
        val error = getFirstNameError(applicationContext(), profile.firstName)
        viewState.setupFirstNameError(error)
    }

    private fun checkLastName() {
        val error = getLastNameError(applicationContext(), profile.lastName)
        viewState.setupLastNameError(error)
    }

    private fun checkEmail() {
        val error = getEmailError(applicationContext(), profile.email)
        viewState.setupEmailError(error)
    }

    private fun checkBirthDate() {
        val error = getBirthDateError(applicationContext(), birthDate)
        viewState.setupBirthDateError(error)
    }

    private fun isAllValid(): Boolean {
        return (isFirstNameValid()
                && isLastNameValid()
                && isEmailValid())
    }

    private fun isFirstNameValid(): Boolean {
        return getFirstNameError(applicationContext(), profile.firstName).isEmpty()
    }

    private fun isLastNameValid(): Boolean {
        return getLastNameError(applicationContext(), profile.lastName).isEmpty()
    }

    private fun isEmailValid(): Boolean {
        return getEmailError(applicationContext(), profile.email).isEmpty()
    }

    private fun isBirthDateValid(): Boolean {
        return getBirthDateError(applicationContext(), birthDate).isEmpty()
    }
}
