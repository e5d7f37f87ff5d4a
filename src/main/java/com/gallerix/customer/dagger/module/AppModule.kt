/*
 * Dagger module that provides the Context given to its constructor, as a singleton.
 */
package com.gallerix.customer.dagger.module

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val applicationContext: Context) {

    @Provides
    @Singleton
    fun provideApplicationContext(): Context = applicationContext
}
