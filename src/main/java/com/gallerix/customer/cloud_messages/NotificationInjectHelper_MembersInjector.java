/*
 * Fills the four dependency fields of a NotificationInjectHelper that already exists rather than
 * building one. The constructor or create stores one provider per field. injectMembers then takes
 * one value from each provider and passes it to the matching static setter, which writes the field
 * directly. The static setters can also be called on their own, as the component in this document
 * does with values it supplies itself.
 */
package com.gallerix.customer.cloud_messages;

import com.gallerix.customer.Preferences;
import com.gallerix.customer.analytics.AnalyticsHelper;
import com.gallerix.customer.network.RestApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationInjectHelper_MembersInjector implements MembersInjector<NotificationInjectHelper> {
  private final Provider<PushHelper> pushHelperProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public NotificationInjectHelper_MembersInjector(Provider<PushHelper> pushHelperProvider,
      Provider<RestApi> restApiProvider, Provider<Preferences> preferencesProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.pushHelperProvider = pushHelperProvider;
    this.restApiProvider = restApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<NotificationInjectHelper> create(
      Provider<PushHelper> pushHelperProvider,
      Provider<RestApi> restApiProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new NotificationInjectHelper_MembersInjector(pushHelperProvider, restApiProvider, preferencesProvider, analyticsHelperProvider);
  }

  /**
   * Each call asks every provider exactly once, in the order push helper, REST API, preferences,
   * analytics. Whether repeated calls get the same objects back depends on the providers, not on
   * this class.
   */
  @Override
  public void injectMembers(NotificationInjectHelper instance) {
    injectPushHelper(instance, pushHelperProvider.get());
    injectRestApi(instance, restApiProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package; nothing here
   * checks the value for null.
   */
  public static void injectPushHelper(NotificationInjectHelper instance, PushHelper pushHelper) {
    instance.pushHelper = pushHelper;
  }

  public static void injectRestApi(NotificationInjectHelper instance, RestApi restApi) {
    instance.restApi = restApi;
  }

  public static void injectPreferences(NotificationInjectHelper instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalyticsHelper(NotificationInjectHelper instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
