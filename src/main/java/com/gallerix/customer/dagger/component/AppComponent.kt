/*
 * Dagger singleton component built from AppModule and StorageModule. Each inject overload takes an
 * instance that already exists and fills its @Inject fields from the graph of those two modules. A
 * type that is not listed here has no injection method on this component.
 */
package com.gallerix.customer.dagger.component

import com.gallerix.customer.App
import com.gallerix.customer.analytics.AnalyticsHelper
import com.gallerix.customer.chat.ChatManager
import com.gallerix.customer.cloud_messages.NotificationInjectHelper
import com.gallerix.customer.cloud_messages.PushHelper
import com.gallerix.customer.dagger.module.AppModule
import com.gallerix.customer.dagger.module.StorageModule
import com.gallerix.customer.presenter.UtilityWrapper

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, StorageModule::class])
interface AppComponent {
    fun inject(app: App)

    fun inject(analyticsHelper: AnalyticsHelper)

    fun inject(chatManager: ChatManager)

    fun inject(notificationInjectHelper: NotificationInjectHelper)

    fun inject(pushHelper: PushHelper)

    fun inject(utilityWrapper: UtilityWrapper)
}
