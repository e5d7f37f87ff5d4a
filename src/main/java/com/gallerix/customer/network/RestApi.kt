/*
 * Builds one OkHttp client and one Retrofit instance, then creates a typed proxy for each API
 * interface from them. Construction runs invalidate, which must build retrofit before the
 * services, because initServices reads the lateinit retrofit. Every request passes through an
 * interceptor that adds cache control, an Authorization header chosen from the Preferences state,
 * and Accept-Language. The request then goes through Chucker's interceptor. Bodies are converted
 * with lenient Gson or scalars, and calls are adapted to RxJava2 types.
 */
package com.gallerix.customer.network

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder
import com.gallerix.customer.Preferences
import com.gallerix.customer.chat.ChatService
import com.gallerix.customer.network.services.AddressService
import com.gallerix.customer.network.services.AppRemoteConfigService
import com.gallerix.customer.network.services.AuthService
import com.gallerix.customer.network.services.BillingService
import com.gallerix.customer.network.services.FavoritesService
import com.gallerix.customer.network.services.InsuranceService
import com.gallerix.customer.network.services.LeaderboardService
import com.gallerix.customer.network.services.MiscService
import com.gallerix.customer.network.services.NotificationService
import com.gallerix.customer.network.services.OrderService
import com.gallerix.customer.network.services.PhoneVerificationService
import com.gallerix.customer.network.services.ProfileService
import com.gallerix.customer.network.services.ServicesService
import com.gallerix.customer.network.services.SubscriptionService
import com.gallerix.customer.network.services.SupportService
import com.gallerix.customer.network.services.TaskersService
import com.gallerix.customer.utils.isAuthorized
import com.gallerix.customer.utils.isGuest
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The context supplies the HTTP cache directory and the Chucker interceptor; preferences is read
 * on every request, not only once when the client is built.
 */
class RestApi @Inject constructor(private val context: Context, val preferences: Preferences) {

    /**
     * Reading this before initRetrofit has run throws UninitializedPropertyAccessException.
     */
    private lateinit var retrofit: Retrofit

    /**
     * Each service field is assigned in initServices, so all of them are set once the constructor
     * returns.
     */
    lateinit var authService: AuthService
    lateinit var phoneVerificationService: PhoneVerificationService
    lateinit var orderService: OrderService
    lateinit var miscService: MiscService
    lateinit var profileService: ProfileService
    lateinit var taskersService: TaskersService
    lateinit var addressService: AddressService
    lateinit var servicesService: ServicesService
    lateinit var chatService: ChatService
    lateinit var supportService: SupportService
    lateinit var billingService: BillingService
    lateinit var appRemoteConfigService: AppRemoteConfigService
    lateinit var subscriptionService: SubscriptionService
    lateinit var insuranceService: InsuranceService
    lateinit var favoritesService: FavoritesService
    lateinit var notificationService: NotificationService
    lateinit var leaderboardService: LeaderboardService

    companion object {
        const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_CONNECTION = "Connection"
    }

    /**
     * Running invalidate here means callers never see an unset lateinit field.
     */
    init {
        invalidate()
    }

    /**
     * The order matters: initServices calls retrofit.create, so swapping these two calls would
     * fail on the uninitialized retrofit.
     */
    private fun invalidate() {
        initRetrofit()
        initServices()
    }

    private fun initRetrofit() {

        // The disk cache is 10 * 1024 * 1024 = 10,485,760 bytes. Read and write timeouts are 35
        // seconds each. The connect timeout keeps OkHttp's default.
        val client = OkHttpClient.Builder()
            .cache(Cache(context.cacheDir, (10 * 1024 * 1024).toLong()))
            .readTimeout(35, TimeUnit.SECONDS)
            .writeTimeout(35, TimeUnit.SECONDS)
            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    // A new builder is used because OkHttp requests are immutable. Each header
                    // call below replaces any earlier value with the same name rather than adding
                    // a second one.
                    val builder = chain.request().newBuilder()
                    // cache control
                    builder.cacheControl(CacheControl.Builder().maxAge(1, TimeUnit.DAYS).build())
                    // token
                    if (isGuest(preferences)) {
                        // The guest check comes first, so a state where both checks pass sends the
                        // raw token. If neither check passes, no Authorization header is sent.
                        builder.header(HEADER_AUTHORIZATION, preferences.token)
                    } else if (isAuthorized(preferences)) {
                        // Authorized users get the token with a "JWT " prefix. For example, token
                        // abc becomes "JWT abc".
                        builder.header(HEADER_AUTHORIZATION, "JWT ${preferences.token}")
                    }
                    // accept language
                    builder.header(HEADER_ACCEPT_LANGUAGE, "${preferences.language}")
                    // The modified request continues down the chain. Because interceptors run in
                    // the order they were added, Chucker sees the request with these headers
                    // already set.
                    return chain.proceed(builder.build())
                }
            })
            .addInterceptor(ChuckerInterceptor.Builder(context).build())
            .build()

        // Retrofit tries converter factories in the order they were added, so Gson is consulted
        // before scalars. Lenient mode lets Gson accept JSON that breaks strict syntax rules.
        // Retrofit rejects a base URL that does not end in "/", whether it comes from the property
        // or from the default.
        retrofit = Retrofit.Builder().client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // the setting "api.url" points the app at another server (the stand-in in tests)
            .baseUrl(System.getProperty("api.url", "https://api.service-market.example/api/"))
            .build()
    }

    /**
     * Each create returns a proxy whose calls share the client above, along with its cache,
     * timeouts and interceptors.
     */
    private fun initServices() {
        authService = retrofit.create(AuthService::class.java)
        phoneVerificationService = retrofit.create(PhoneVerificationService::class.java)
        orderService = retrofit.create(OrderService::class.java)
        miscService = retrofit.create(MiscService::class.java)
        profileService = retrofit.create(ProfileService::class.java)
        taskersService = retrofit.create(TaskersService::class.java)
        addressService = retrofit.create(AddressService::class.java)
        servicesService = retrofit.create(ServicesService::class.java)
        chatService = retrofit.create(ChatService::class.java)
        supportService = retrofit.create(SupportService::class.java)
        billingService = retrofit.create(BillingService::class.java)
        appRemoteConfigService = retrofit.create(AppRemoteConfigService::class.java)
        subscriptionService = retrofit.create(SubscriptionService::class.java)
        insuranceService = retrofit.create(InsuranceService::class.java)
        favoritesService = retrofit.create(FavoritesService::class.java)
        notificationService = retrofit.create(NotificationService::class.java)
        leaderboardService = retrofit.create(LeaderboardService::class.java)
    }

}
