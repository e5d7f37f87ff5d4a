package com.gallerix.customer

import android.app.Application
import com.facebook.FacebookSdk
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.onesignal.OneSignal
import com.gallerix.customer.dagger.component.AppComponent
import com.gallerix.customer.dagger.component.DaggerAppComponent
import com.gallerix.customer.dagger.module.AppModule
import com.gallerix.customer.dagger.module.StorageModule
import com.gallerix.customer.utils.LocaleHelper
import timber.log.Timber
import javax.inject.Inject

class App : Application() {

    companion object {
        /**
         * The OneSignal app that pushes go through. The tree holds no real id, so this placeholder
         * stands in until one is set here.
         */
        const val ONESIGNAL_APP_ID = "00000000-0000-0000-0000-000000000000"

        private lateinit var component: AppComponent

        /**
         * The one component of the process. Helpers inject themselves from it in their
         * constructors, so it must be built before any of them is created.
         */
        @get:JvmName("appComponent")
        val appComponent: AppComponent
            get() = component

        /**
         * The same component for callers written against a getter (UtilityWrapper).
         */
        @JvmStatic
        fun getAppComponent(): AppComponent = component
    }

    @Inject
    lateinit var preferences: Preferences

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())

        // FirebaseInitProvider is not in this manifest, so the default app is set up here from
        // the google-services values in res, before messaging, analytics or crashlytics is used.
        FirebaseApp.initializeApp(this)
        // BasePresenter and PushHelper read OneSignal.User, which needs the SDK initialised.
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID)

        component = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .storageModule(StorageModule(this))
            .build()
        component.inject(this)

        // The language picked on the first start (or in the profile) applies again after a restart.
        preferences.language?.let { LocaleHelper.setLocale(this, it) }

        // AnalyticsHelper's AppEventsLogger and the view holders' FacebookSdk.getApplicationContext()
        // need the SDK initialised; the ids are the app's own resources.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id))
        FacebookSdk.setClientToken(getString(R.string.facebook_client_token))
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        // The order details presenters create a Places client, which needs the SDK initialised.
        Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_maps_key))
    }
}
