package com.gallerix.customer.dagger.module

import android.content.Context
import com.gallerix.customer.Preferences
import com.gallerix.customer.analytics.AnalyticsPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StorageModule(private val context: Context) {

    /**
     * Opens the same preferences file that the non-injected callers open by name, so every
     * Preferences instance in the process reads and writes one store.
     */
    @Provides
    @Singleton
    fun providePreferences(): Preferences = Preferences(context)

    /**
     * Shares the app's preferences file; the "anal_" prefix of AnalyticsPreferences' keys keeps its
     * flags apart from the app's own keys.
     */
    @Provides
    @Singleton
    fun provideAnalyticsPreferences(): AnalyticsPreferences =
        AnalyticsPreferences(context.getSharedPreferences(Preferences.FILE_NAME, Context.MODE_PRIVATE))
}
