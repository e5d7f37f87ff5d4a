/*
 * Wires the app's object graph. Builder collects the two modules, build creates the component, and
 * each inject method fills the fields of an object that already exists. Context, preferences,
 * analytics preferences and ChatManager come from memoizing providers, so each component shares
 * one instance of each. REST API, PushHelper and AnalyticsHelper are built anew for every request,
 * so every injected object, and every PushHelper inside one, gets its own REST API.
 */
package com.gallerix.customer.dagger.component;

import android.content.Context;

import com.gallerix.customer.App;
import com.gallerix.customer.App_MembersInjector;
import com.gallerix.customer.Preferences;
import com.gallerix.customer.analytics.AnalyticsHelper;
import com.gallerix.customer.analytics.AnalyticsHelper_Factory;
import com.gallerix.customer.analytics.AnalyticsHelper_MembersInjector;
import com.gallerix.customer.analytics.AnalyticsPreferences;
import com.gallerix.customer.chat.ChatManager;
import com.gallerix.customer.chat.ChatManager_Factory;
import com.gallerix.customer.chat.ChatManager_MembersInjector;
import com.gallerix.customer.cloud_messages.NotificationInjectHelper;
import com.gallerix.customer.cloud_messages.NotificationInjectHelper_MembersInjector;
import com.gallerix.customer.cloud_messages.PushHelper;
import com.gallerix.customer.cloud_messages.PushHelper_Factory;
import com.gallerix.customer.cloud_messages.PushHelper_MembersInjector;
import com.gallerix.customer.dagger.module.AppModule;
import com.gallerix.customer.dagger.module.AppModule_ProvideApplicationContextFactory;
import com.gallerix.customer.dagger.module.StorageModule;
import com.gallerix.customer.dagger.module.StorageModule_ProvideAnalyticsPreferencesFactory;
import com.gallerix.customer.dagger.module.StorageModule_ProvidePreferencesFactory;
import com.gallerix.customer.network.RestApi;
import com.gallerix.customer.network.RestApi_Factory;
import com.gallerix.customer.presenter.UtilityWrapper;
import com.gallerix.customer.presenter.UtilityWrapper_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both modules are required; build fails if either setter was never called.
   */
  public static final class Builder {
    private AppModule appModule;

    private StorageModule storageModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected here, at the setter, not later at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws if a module is still null, naming the missing module class.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(storageModule, StorageModule.class);
      return new AppComponentImpl(appModule, storageModule);
    }
  }

  @SuppressWarnings("unchecked")
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<Preferences> providePreferencesProvider;

    /**
     * Not memoized: it creates a new REST API on every get and is used only to feed ChatManager's
     * factory.
     */
    private Provider<RestApi> restApiProvider;

    private Provider<AnalyticsPreferences> provideAnalyticsPreferencesProvider;

    /**
     * Memoized, so every get on this provider returns the same ChatManager.
     */
    private Provider<ChatManager> chatManagerProvider;

    private AppComponentImpl(AppModule appModuleParam, StorageModule storageModuleParam) {

      initialize(appModuleParam, storageModuleParam);

    }

    /**
     * Calls the constructor directly with the shared context and preferences, so every call yields
     * a new RestApi.
     */
    private RestApi restApi() {
      return new RestApi(provideApplicationContextProvider.get(), providePreferencesProvider.get());
    }

    /**
     * Creates a PushHelper and fills it through injectPushHelper, which gives it its own new
     * RestApi.
     */
    private PushHelper pushHelper() {
      return injectPushHelper(PushHelper_Factory.newInstance());
    }

    /**
     * Creates an AnalyticsHelper and fills it through injectAnalyticsHelper; the result is not
     * cached.
     */
    private AnalyticsHelper analyticsHelper() {
      return injectAnalyticsHelper(AnalyticsHelper_Factory.newInstance());
    }

    /**
     * Order matters here: the context and preferences providers must exist before they are passed
     * to the REST API and ChatManager factories, or those factories would hold null providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final StorageModule storageModuleParam) {
      // DoubleCheck caches the first result and returns it on later calls, making these single
      // instances per component.
      this.provideApplicationContextProvider = DoubleCheck.provider(
          AppModule_ProvideApplicationContextFactory.create(appModuleParam));
      this.providePreferencesProvider = DoubleCheck.provider(StorageModule_ProvidePreferencesFactory.create(storageModuleParam));
      this.provideAnalyticsPreferencesProvider = DoubleCheck.provider(StorageModule_ProvideAnalyticsPreferencesFactory.create(storageModuleParam));
      this.restApiProvider = RestApi_Factory.create(provideApplicationContextProvider, providePreferencesProvider);
      this.chatManagerProvider = DoubleCheck.provider(ChatManager_Factory.create(provideApplicationContextProvider, providePreferencesProvider, restApiProvider));
    }

    @Override
    public void inject(UtilityWrapper app) {
      injectUtilityWrapper(app);
    }

    @Override
    public void inject(PushHelper pushHelper) {
      injectPushHelper(pushHelper);
    }

    @Override
    public void inject(NotificationInjectHelper notificationInjectHelper) {
      injectNotificationInjectHelper(notificationInjectHelper);
    }

    @Override
    public void inject(App app) {
      injectApp(app);
    }

    @Override
    public void inject(AnalyticsHelper analyticsHelper) {
      injectAnalyticsHelper(analyticsHelper);
    }

    @Override
    public void inject(ChatManager chatManager) {
      injectChatManager(chatManager);
    }

    /**
     * Only sets fields and returns the same instance, so it serves both objects made by pushHelper
     * and objects passed to inject.
     */
    private PushHelper injectPushHelper(PushHelper instance) {
      PushHelper_MembersInjector.injectRestApi(instance, restApi());
      PushHelper_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    /**
     * The analytics preferences go into the preferences field and the general preferences into the
     * shared-preferences field. Swapping the two providers would give each field the other store.
     */
    private AnalyticsHelper injectAnalyticsHelper(AnalyticsHelper instance) {
      AnalyticsHelper_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      AnalyticsHelper_MembersInjector.injectPreferences(instance, provideAnalyticsPreferencesProvider.get());
      AnalyticsHelper_MembersInjector.injectSharedPreferenes(instance, providePreferencesProvider.get());
      return instance;
    }

    /**
     * Each call builds a new RestApi, PushHelper and AnalyticsHelper for this object, while
     * context, preferences and ChatManager are the shared instances.
     */
    private UtilityWrapper injectUtilityWrapper(UtilityWrapper instance) {
      UtilityWrapper_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());
      UtilityWrapper_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      UtilityWrapper_MembersInjector.injectRestApi(instance, restApi());
      UtilityWrapper_MembersInjector.injectPushHelper(instance, pushHelper());
      UtilityWrapper_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
      UtilityWrapper_MembersInjector.injectChatManager(instance, chatManagerProvider.get());
      return instance;
    }

    /**
     * The PushHelper set here holds a different RestApi from the one set in the restApi field,
     * because restApi() runs separately for each.
     */
    private NotificationInjectHelper injectNotificationInjectHelper(NotificationInjectHelper instance) {
      NotificationInjectHelper_MembersInjector.injectPushHelper(instance, pushHelper());
      NotificationInjectHelper_MembersInjector.injectRestApi(instance, restApi());
      NotificationInjectHelper_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      NotificationInjectHelper_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
      return instance;
    }

    private App injectApp(App instance) {
      App_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    /**
     * Fills a ChatManager passed in from outside and gives it a new RestApi from restApi(). The
     * cached ChatManager from chatManagerProvider is a separate object built by its factory with
     * restApiProvider.
     */
    private ChatManager injectChatManager(ChatManager instance) {
      ChatManager_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());
      ChatManager_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      ChatManager_MembersInjector.injectRestApi(instance, restApi());
      return instance;
    }
  }
}
