/*
 * Drives the notification settings screen. Stored settings are read from Realm and shown through
 * an adapter that reports each toggle back here, where the change is written into Realm. Loading
 * from the server replaces the stored settings and refreshes the adapter. Saving turns the same
 * list into a request and closes the view on success. One list feeds the adapter, the toggle
 * handler and the save request, so the toggles change exactly what gets sent.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.adapter.NotificationsSettingsAdapter
import com.gallerix.customer.intrface.OnNotificationCheckedChangeListener
import com.gallerix.customer.model.db.NotificationSettingsRealm
import com.gallerix.customer.model.dto.profile.SetNotificationSettingsRequest
import com.gallerix.customer.model.enums.NotificationType
import com.gallerix.customer.realm_repos.findAllNotificationSettings
import com.gallerix.customer.realm_repos.resetNotificationSettings
import com.gallerix.customer.view.NotificationsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class NotificationsPresenter : BasePresenter<NotificationsView>(), OnNotificationCheckedChangeListener {

    /**
     * Shared by the adapter and `applyNotificationSettings`, so the request is built from the same
     * entries the user toggled.
     */
    private val notificationSettingsList = realm.findAllNotificationSettings()

    private val adapter = NotificationsSettingsAdapter(notificationSettingsList, this)

    /**
     * The adapter is handed to the view before the first load starts, so `notifyDataSetChanged`
     * after loading refreshes a list that is already attached.
     */
    init {
        viewState.setAdapter(adapter)
        loadNotificationSettings()
    }

    override fun onNotificationSettingsChecked(notificationSettings: NotificationSettingsRealm, type: NotificationType, isChecked: Boolean) {
        // Realm allows changes to managed objects only inside a write transaction. The edit stays
        // local until `onSaveClick` sends it.
        realm.executeTransaction {
            // The status collection is reassigned as a whole: the type is added when checked and
            // removed when unchecked.
            notificationSettings.enabledStatuses = if (isChecked) {
                notificationSettings.enabledStatuses + type
            } else {
                notificationSettings.enabledStatuses - type
            }
        }
    }

    fun onRefresh() {
        loadNotificationSettings()
    }

    fun onNotificationsListScrollDown() {
        viewState.hideSaveButton()
    }

    fun onNotificationsListScrollUp() {
        viewState.showSaveButton()
    }

    fun onSaveClick() {
        applyNotificationSettings()
    }

    /**
     * A failed load shows the error view and also goes to `handleError`. Progress is hidden after
     * both success and failure.
     */
    private fun loadNotificationSettings() {
        restApi().profileService.getNotificationsSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.setErrorVisibility(false)
                    viewState.setProgressVisibility(true)
                }
                .doOnError {
                    viewState.setErrorVisibility(true)
                }
                .doAfterTerminate {
                    viewState.setProgressVisibility(false)
                }
                .subscribeBy(onSuccess = {
                    realm.resetNotificationSettings(it.map { NotificationSettingsRealm.fromDto(it) })
                    adapter.notifyDataSetChanged()
                }, onError = {
                    handleError(it)
                })
    }

    private fun applyNotificationSettings() {
        // Built when save is tapped, so it reflects every toggle made since the last load.
        val request = SetNotificationSettingsRequest.fromNotificationsList(notificationSettingsList)

        subscription += restApi().profileService.setNotificationSettings(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.showProgress()
                }
                .doAfterTerminate {
                    viewState.hideProgress()
                }.subscribeBy(onSuccess = {
                    viewState.close()
                }, onError = {
                    handleError(it)
                })
    }
}
