/*
 * Fills the three fields of an AnalyticsHelper that already exists. injectMembers takes one value
 * from each provider and passes it to the matching static setter. AnalyticsHelper_Factory calls
 * these same setters right after constructing the helper, so both paths assign the fields in the
 * same way and order: context, preferences, then sharedPreferenes.
 */
package com.gallerix.customer.analytics;

import android.content.Context;

import com.gallerix.customer.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets context and both preference stores on an AnalyticsHelper created elsewhere. Each call pulls
 * fresh values from the providers.
 */
public final class AnalyticsHelper_MembersInjector implements MembersInjector<AnalyticsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsPreferences> preferencesProvider;

  private final Provider<Preferences> sharedPreferenesProvider;

  public AnalyticsHelper_MembersInjector(Provider<Context> contextProvider,
      Provider<AnalyticsPreferences> preferencesProvider,
      Provider<Preferences> sharedPreferenesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferenesProvider = sharedPreferenesProvider;
  }

  /**
   * Only wraps the constructor, returning the instance as the MembersInjector interface.
   */
  public static MembersInjector<AnalyticsHelper> create(Provider<Context> contextProvider,
      Provider<AnalyticsPreferences> preferencesProvider,
      Provider<Preferences> sharedPreferenesProvider) {
    return new AnalyticsHelper_MembersInjector(contextProvider, preferencesProvider, sharedPreferenesProvider);
  }

  @Override
  public void injectMembers(AnalyticsHelper instance) {
    // Whatever a provider returns, null included, is stored as it is, with no check.
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSharedPreferenes(instance, sharedPreferenesProvider.get());
  }

  /**
   * Direct field assignment: the target fields must stay non-private for this class to compile.
   */
  public static void injectContext(AnalyticsHelper instance, Context context) {
    instance.context = context;
  }

  /**
   * Each setter writes one field and leaves the helper's other fields as they were.
   */
  public static void injectPreferences(AnalyticsHelper instance, AnalyticsPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSharedPreferenes(AnalyticsHelper instance, Preferences sharedPreferenes) {
    instance.sharedPreferenes = sharedPreferenes;
  }
}
