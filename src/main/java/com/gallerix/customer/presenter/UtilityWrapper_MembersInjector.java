/*
 * Fills the injectable fields of an existing UtilityWrapper with Dagger. The six providers are
 * kept from construction; injectMembers reads each one once and hands its value to a static setter
 * that writes the matching field directly, so those fields must stay visible to this package. The
 * static setters can also be called on their own to set a single field.
 */
package com.gallerix.customer.presenter;

import android.content.Context;

import com.gallerix.customer.Preferences;
import com.gallerix.customer.analytics.AnalyticsHelper;
import com.gallerix.customer.chat.ChatManager;
import com.gallerix.customer.cloud_messages.PushHelper;
import com.gallerix.customer.network.RestApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UtilityWrapper_MembersInjector implements MembersInjector<UtilityWrapper> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<PushHelper> pushHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ChatManager> chatManagerProvider;

  /**
   * Providers are only stored here and are read when injectMembers runs, so values resolve at
   * injection time rather than when the injector is built.
   */
  public UtilityWrapper_MembersInjector(Provider<Context> applicationContextProvider,
      Provider<Preferences> preferencesProvider, Provider<RestApi> restApiProvider,
      Provider<PushHelper> pushHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ChatManager> chatManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.restApiProvider = restApiProvider;
    this.pushHelperProvider = pushHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static MembersInjector<UtilityWrapper> create(
      Provider<Context> applicationContextProvider, Provider<Preferences> preferencesProvider,
      Provider<RestApi> restApiProvider, Provider<PushHelper> pushHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ChatManager> chatManagerProvider) {
    return new UtilityWrapper_MembersInjector(applicationContextProvider, preferencesProvider, restApiProvider, pushHelperProvider, analyticsHelperProvider, chatManagerProvider);
  }

  @Override
  public void injectMembers(UtilityWrapper instance) {
    injectApplicationContext(instance, applicationContextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectRestApi(instance, restApiProvider.get());
    injectPushHelper(instance, pushHelperProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectChatManager(instance, chatManagerProvider.get());
  }

  /**
   * A plain field write with no null check; running injectMembers again on the same instance
   * overwrites all six fields with newly provided values.
   */
  public static void injectApplicationContext(UtilityWrapper instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectPreferences(UtilityWrapper instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRestApi(UtilityWrapper instance, RestApi restApi) {
    instance.restApi = restApi;
  }

  public static void injectPushHelper(UtilityWrapper instance, PushHelper pushHelper) {
    instance.pushHelper = pushHelper;
  }

  public static void injectAnalyticsHelper(UtilityWrapper instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectChatManager(UtilityWrapper instance, ChatManager chatManager) {
    instance.chatManager = chatManager;
  }
}
