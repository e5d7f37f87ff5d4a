/*
 * Fans each tracked user action out to several analytics SDKs: Firebase Analytics, the Facebook
 * app events logger, Visilabs custom events and AppsFlyer. Most methods call all four in turn, and
 * a few reach only one or two. Injected fields supply the context, the stored push token and a
 * flag store; the init block fills them, and the two lazy loggers are built from that context on
 * first use. Some order-funnel events fire to Firebase and Facebook just once per order:
 * resetOrderIfNew clears the flags when the order id changes, so it must run before a flag is
 * read, while Visilabs and AppsFlyer receive those events on every call.
 */
package com.gallerix.customer.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.gallerix.customer.App
import com.gallerix.customer.Preferences
import com.gallerix.customer.model.data.OrderFull
import com.visilabs.Visilabs
import java.math.BigDecimal
import java.util.Currency
import javax.inject.Inject

/**
 * The constructor takes no parameters, so the injector can create the class, and the init block
 * performs member injection itself; the fields are therefore filled even when the class is built
 * by calling the constructor directly.
 */
class AnalyticsHelper @Inject constructor() {

    companion object {
        const val TAG = "AnalyticsHelperClass"
        /**
         * Sent as OM.sys.AppID with most Visilabs events; logPageView omits it, and
         * logPurchaseEvent sends it without a token.
         */
        const val APP_ID = "profy-android-prod"

        /**
         * Constant event names, passed unchanged to each SDK; several methods below use string
         * literals instead, and some of those literals equal constants here, such as browse_tasker
         * and address_selected.
         */
        object Events {
            const val CATEGORY_ADDED = "category_added"
            const val SERVICE_ADDED = "service_added"
            const val ONBOARDING_STARTED = "onboarding_started"
            const val ONBOARDING_COMPLETED = "onboarding_completed"
            const val ADDRESS_ADDED = "address_added"
            const val ADDRESS_SELECTED = "address_selected"
            const val CHECKOUT_STARTED = "checkout_started"
            const val CHECKOUT_VIEW = "checkout_view"
            const val BROWSE_TASKER = "browse_tasker"
            /**
             * The value actually sent is payment_declined, so reports list failures under that
             * name rather than the constant's name.
             */
            const val PAYMENT_FAILED = "payment_declined"
            const val PAYMENT_SUCCESS = "payment_success"
            const val ORDER_CANCELED = "order_canceled"

        }
    }


    /**
     * Used to build both lazy loggers and for AppsFlyer calls; most AppsFlyer calls pass its
     * applicationContext, while the af_purchase pair in logPurchaseEvent passes it as is. Being
     * lateinit, reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    /**
     * Only its fcmToken is read, on every call, and placed under OM.sys.TokenID, so a token that
     * changes later is picked up by the next event.
     */
    @Inject
    lateinit var sharedPreferenes: Preferences


    /**
     * Holds the current order id and the flags that gate once-only events; resetOrderIfNew is the
     * only method that clears flags, and the onboarding flags are only ever set to true here.
     */
    @Inject
    lateinit var preferences: AnalyticsPreferences


    /**
     * Property initializers run before the init block below, so an eager initializer would read
     * context before injection and throw; lazy defers creation to the first event, after
     * injection.
     */
    private val logger by lazy { AppEventsLogger.newLogger(context) }
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    /**
     * Fills the three lateinit fields from the application component, which must already exist
     * when this class is constructed.
     */
    init {
        App.appComponent.inject(this)
    }

    /**
     * Firebase and Facebook get only the event name; the category name reaches AppsFlyer under
     * category_name, and Visilabs gets the page name both as customEvent's page and as
     * OM.eventPage.
     */
    fun logCategoryAdded(categoryName: String, pageName: String) {
        val params =
            android.os.Bundle()
        params.putString("category_name", categoryName)
        firebaseAnalytics.logEvent(Events.CATEGORY_ADDED, null)
        //Facebook event
        logger.logEvent(Events.CATEGORY_ADDED)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        // The Visilabs map is typed Any? so a nullable token can be stored; the AppsFlyer maps
        // further down are typed Any and accept non-null values only.
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = Events.CATEGORY_ADDED
        eventParams["OM.eventPage"] = pageName
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        eventValues["category_name"] = categoryName
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, Events.CATEGORY_ADDED, eventValues)
    }
    /**
     * The page name is fixed to LocationPickerActivity rather than taken from a parameter, and
     * AppsFlyer receives an empty map.
     */
    fun logFindLocationEvent() {
        firebaseAnalytics.logEvent("FindLocation", null)
        logger.logEvent("FindLocation")

        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "FindLocation"
        eventParams["OM.eventPage"] = "LocationPickerActivity"
        Visilabs.CallAPI().customEvent("LocationPickerActivity", eventParams)
        // AppsFlyerLib
        val eventValues: HashMap<String, Any> =  HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "FindLocation", eventValues)
    }


    /**
     * Reports only to Facebook and Firebase, and only once per order. Example: with stored order
     * 3, a call for order 5 clears the flags, logs, and sets isSearchCalled; a second call for 5
     * logs nothing; a call for 7 logs again. Omitted arguments are still sent, as empty strings.
     */
    fun logSearchEvent(
        orderId: Int,
        contentType: String = "",
        contentData: String = "",
        contentId: String = "",
        searchString: String = "",
        success: Boolean = true
    ) {
        val params =
            android.os.Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType)
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentData)
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchString)
        // Facebook's success parameter is sent as 1 or 0 rather than as a boolean.
        params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, if (success) 1 else 0)
        // Must precede the flag check, so that a search on a new order is not suppressed by the
        // previous order's flag.
        resetOrderIfNew(orderId)
        if (!preferences.isSearchCalled) {
            logger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params)
            firebaseAnalytics.logEvent("search", params)
        }
        // Set whether or not the event was sent; on a repeat call it is already true.
        preferences.isSearchCalled = true
    }


    /**
     * Sends line items to Visilabs, the amount to Facebook, and two differently shaped maps to
     * AppsFlyer, so purchase reaches AppsFlyer twice per call, plus af_purchase. amount and
     * currencyCode feed Facebook and the first AppsFlyer map, while af_revenue takes order.price,
     * so the two values can differ when callers leave amount at 0.
     */
    fun logPurchaseEvent(pageName: String, order: OrderFull, amount: Float = 0f, currencyCode: String = "GEL") {
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.AppID"] = APP_ID
        // OM.pp, OM.pu and OM.ppr are parallel lists joined by semicolons, one entry per task in
        // the same order, so position i in each list describes the same task.
        eventParams["OM.tid"] = order.id.toString()
        // A task without a service contributes the text null, since toString on a null id yields
        // "null".
        eventParams["OM.pp"] = order.tasks.joinToString(";") { it.service?.id.toString() }.replace("; ", ";")
        eventParams["OM.pu"] = order.tasks.joinToString(";") { it.quantity.toString() }.replace("; ",";")
        // Line total is price times quantity, with a missing price or quantity treated as 1: price
        // 12.5 and quantity 2 give 25.0, and a null price with quantity 3 gives 3.0. OM.pu, by
        // contrast, writes null for a missing quantity.
        eventParams["OM.ppr"] =
            order.tasks.joinToString(";") { ((it.price ?: 1f) * (it.quantity ?: 1)).toString() }.replace("; ", ";")
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        // Facebook
        logger.logPurchase(BigDecimal(amount.toString()), Currency.getInstance(currencyCode))
        // appsflyer
        val params: HashMap<String, Any?> = HashMap<String, Any?>()
        params["price"] = amount
        params["currency"] = currencyCode
        // joinToString with no separator argument uses ", ", unlike the semicolons sent to
        // Visilabs.
        params["item_category"] =
            order.tasks.joinToString { it.service?.id.toString() }

        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "purchase", params);
        // AppsFlyerLib api
        val values: HashMap<String, Any?> =  HashMap<String, Any?>()
        // This map is sent twice, as af_purchase and then as purchase, with the order's own price
        // as revenue and service names joined by ", ".
        values["af_content_id"] = order.id
        values["af_content_type"] = order.tasks.map { it.service?.name }.joinToString(", ")
        values["af_revenue"] = order.price
        AppsFlyerLib.getInstance().logEvent(context, "af_purchase", values);
        AppsFlyerLib.getInstance().logEvent(context, "purchase", values);
    }


    /**
     * Visilabs only, carrying just the token and page, with no app id or event value.
     */
    fun logPageView(pageName: String) {
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.eventPage"] = pageName
        Visilabs.CallAPI().customEvent(pageName, eventParams)
    }

    /**
     * Firebase and Facebook hear this once for as long as isOnboardingStartedCalled stays true,
     * and resetOrderIfNew never clears it. Visilabs and AppsFlyer get it on every call, with an
     * empty AppsFlyer map.
     */
    fun logOnboardingStartedEvent(pageName: String) {
        if (!preferences.isOnboardingStartedCalled) {
            firebaseAnalytics.logEvent(Events.ONBOARDING_STARTED, null)
            logger.logEvent(Events.ONBOARDING_STARTED)
        }
        preferences.isOnboardingStartedCalled = true
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = Events.ONBOARDING_STARTED
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, Events.ONBOARDING_STARTED, eventValues)
    }


    /**
     * Same once-only scheme as onboarding start but through its own flag, so the two events are
     * gated independently of each other.
     */
    fun logOnboardingCompletedEvent(pageName: String) {
        if (!preferences.isOnboardingCompletedCalled) {
            firebaseAnalytics.logEvent(Events.ONBOARDING_COMPLETED, null)
            logger.logEvent(Events.ONBOARDING_COMPLETED)
        }
        preferences.isOnboardingCompletedCalled = true
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = Events.ONBOARDING_COMPLETED
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, Events.ONBOARDING_COMPLETED, eventValues)
    }

    /**
     * The same Bundle, holding category and service, goes to both Firebase and Facebook; Visilabs
     * receives them as OM.category and OM.subcategory, and AppsFlyer as category and service.
     */
    fun logServiceAdded(categoryName: String, service: String, pageName: String) {
        val params = android.os.Bundle()
        params.putString("category", categoryName)
        params.putString("service", service)
        firebaseAnalytics.logEvent(Events.SERVICE_ADDED, params)
        logger.logEvent(Events.SERVICE_ADDED, params)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = Events.SERVICE_ADDED
        eventParams["OM.category"] = categoryName
        eventParams["OM.subcategory"] = service

        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        eventValues["category"] = categoryName
        eventValues["service"] = service
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, Events.SERVICE_ADDED, eventValues)
    }

    /**
     * Not gated, so every call reaches all four SDKs; compare logOrderAddressSelectEvent, which
     * fires once per order.
     */
    fun logOrderAddressAddedEvent(pageName: String) {
        firebaseAnalytics.logEvent(Events.ADDRESS_ADDED, null)
        logger.logEvent(Events.ADDRESS_ADDED)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = Events.ADDRESS_ADDED
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, Events.ADDRESS_ADDED, eventValues)
    }

    /**
     * Once per order for Firebase and Facebook, using the same reset-then-check sequence as
     * logSearchEvent; the order id is passed only to AppsFlyer.
     */
    fun logOrderAddressSelectEvent(orderId: Int, pageName: String) {
        resetOrderIfNew(orderId)
        if (!preferences.isOrderAddressSelectCalled) {
            firebaseAnalytics.logEvent(Events.ADDRESS_SELECTED, null)
            logger.logEvent(Events.ADDRESS_SELECTED)
        }
        preferences.isOrderAddressSelectCalled = true
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = Events.ADDRESS_SELECTED
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        eventValues["order_id"] = orderId
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, Events.ADDRESS_SELECTED, eventValues)
    }

    /**
     * Uses the literal tasker_view in all four places; it has no constant in Events.
     */
    fun logTaskerViewedEvent(pageName: String) {
        firebaseAnalytics.logEvent("tasker_view", null)
        logger.logEvent("tasker_view")
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "tasker_view"
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "tasker_view", eventValues)
    }

    /**
     * Unlike logCheckoutStartedEvent, this takes no order id and is not gated, so each call
     * reaches every SDK.
     */
    fun logCheckoutView(pageName: String) {
        logger.logEvent(Events.CHECKOUT_VIEW)
        firebaseAnalytics.logEvent(Events.CHECKOUT_VIEW, null)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = Events.CHECKOUT_VIEW
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, Events.CHECKOUT_VIEW, eventValues)
    }

    /**
     * Gated once per order like logOrderAddressSelectEvent, with the order id sent only to
     * AppsFlyer under order_id.
     */
    fun logCheckoutStartedEvent(
        orderId: Int, pageName: String
    ) {
        resetOrderIfNew(orderId)
        if (!preferences.isCheckoutStartedCalled) {
            logger.logEvent(Events.CHECKOUT_STARTED)
            firebaseAnalytics.logEvent(Events.CHECKOUT_STARTED, null)
        }
        preferences.isCheckoutStartedCalled = true
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = Events.CHECKOUT_STARTED
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        // The Visilabs call sits after the AppsFlyer map is created but uses only eventParams, so
        // its position does not change what either SDK receives.
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        eventValues["order_id"] = orderId

        AppsFlyerLib.getInstance().logEvent(context.applicationContext, Events.CHECKOUT_STARTED, eventValues)
    }

    /**
     * Same four-SDK sequence, using the literal tasker_review and no parameters.
     */
    fun logTaskerReviewEvent(pageName: String) {
        firebaseAnalytics.logEvent("tasker_review", null)
        logger.logEvent("tasker_review")
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "tasker_review"
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> = HashMap()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "tasker_review", eventValues)
    }

    /**
     * Not tied to an order id and not gated; every call reaches all four SDKs with no order
     * details.
     */
    fun logOrderCanceledEvent(pageName: String) {
        firebaseAnalytics.logEvent(Events.ORDER_CANCELED, null)
        logger.logEvent(Events.ORDER_CANCELED)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = Events.ORDER_CANCELED
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, Events.ORDER_CANCELED, eventValues)
    }


    /**
     * Firebase receives an empty Bundle and Facebook the bare name, so no payment details travel
     * with this event.
     */
    fun logPaymentSuccess(pageName: String) {
        logger.logEvent(Events.PAYMENT_SUCCESS)
        val params = android.os.Bundle()
        firebaseAnalytics.logEvent(Events.PAYMENT_SUCCESS, params)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = Events.PAYMENT_SUCCESS
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, Events.PAYMENT_SUCCESS, eventValues)
    }

    /**
     * The reason reaches Firebase and AppsFlyer under the key reason; Facebook and Visilabs get
     * only the event name.
     */
    fun logPaymentFailureEvent(pageName: String, reason: String) {
        val params = android.os.Bundle()
        params.putString("reason", reason)
        firebaseAnalytics.logEvent(Events.PAYMENT_FAILED, params)
        logger.logEvent(Events.PAYMENT_FAILED)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = Events.PAYMENT_FAILED
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        eventValues["reason"] = reason
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, Events.PAYMENT_FAILED, eventValues)
    }

    /**
     * Same id as stored does nothing, so repeated calls during one order keep the flags that
     * earlier events set. Example: stored 3, call with 4; stored becomes 4 and the five order
     * flags become false, while the onboarding flags are left alone.
     */
    private fun resetOrderIfNew(oID: Int) {
        // Any differing id counts as new, including a return to an earlier order: going from order
        // 4 to 5 and back to 4 makes the once-only events fire again for order 4.
        if (oID != preferences.currentOrderId) {
            preferences.currentOrderId = oID
            // new order, reset
            preferences.isOrderUnfinishedCalled = false
            preferences.isOrderAddressSelectCalled = false
            preferences.isTaskerSelectCalled = false
            preferences.isCheckoutStartedCalled = false
            preferences.isSearchCalled = false
        }
    }

    /**
     * Sends an empty Bundle to Firebase and Facebook; the step methods that follow share this
     * shape and differ only in the event name and, for a few, one extra parameter.
     */
    fun logBrowseMobileCategory(pageName: String) {
        val params = android.os.Bundle()
        firebaseAnalytics.logEvent("browse_mobile_category", params)
        logger.logEvent("browse_mobile_category", params)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "browse_mobile_category"
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(
            context.applicationContext,
            "browse_mobile_category",
            eventValues
        )
    }

    /**
     * Reports the add_description step with no detail beyond the page name given to Visilabs.
     */
    fun logAddDescription(pageName: String) {
        val params = android.os.Bundle()
        firebaseAnalytics.logEvent("add_description", params)
        logger.logEvent("add_description", params)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "add_description"
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "add_description", eventValues)
    }

    /**
     * select_quantity is sent without the chosen quantity.
     */
    fun logSelectQuantity(pageName: String) {
        val params = android.os.Bundle()
        firebaseAnalytics.logEvent("select_quantity", params)
        logger.logEvent("select_quantity", params)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "select_quantity"
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "select_quantity", eventValues)
    }

    /**
     * add_photo carries no photo details to any SDK.
     */
    fun logAddPhoto(pageName: String) {
        val params = android.os.Bundle()
        firebaseAnalytics.logEvent("add_photo", params)
        logger.logEvent("add_photo", params)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "add_photo"
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "add_photo", eventValues)
    }

    /**
     * AppsFlyer also receives the page under the key page, while Firebase and Facebook get the
     * bare name.
     */
    fun logClickNext(pageName: String) {
        val params = android.os.Bundle()
        firebaseAnalytics.logEvent("click_next", params)
        logger.logEvent("click_next", params)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "click_next"
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        eventValues["page"] = pageName
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "click_next", eventValues)
    }

    /**
     * Sends the same name as Events.ADDRESS_SELECTED but without the order reset or flag, so every
     * call reaches Firebase and Facebook, unlike logOrderAddressSelectEvent.
     */
    fun logSelectAddress(pageName: String) {
        val params = android.os.Bundle()
        firebaseAnalytics.logEvent("address_selected", params)
        logger.logEvent("address_selected", params)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "address_selected"
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "address_selected", eventValues)
    }

    /**
     * click_add_service is ungated and carries no service details.
     */
    fun logClickAddService(pageName: String) {
        val params = android.os.Bundle()
        firebaseAnalytics.logEvent("click_add_service", params)
        logger.logEvent("click_add_service", params)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "click_add_service"
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "click_add_service", eventValues)
    }

    /**
     * The literal equals Events.BROWSE_TASKER, so both spellings produce one event name in every
     * SDK.
     */
    fun logBrowseTasker(pageName: String) {
        val params = android.os.Bundle()
        firebaseAnalytics.logEvent("browse_tasker", params)
        logger.logEvent("browse_tasker", params)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "browse_tasker"
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "browse_tasker", eventValues)
    }

    /**
     * select_tasker is sent on every call without identifying the chosen tasker.
     */
    fun logSelectTasker(pageName: String) {
        val params = android.os.Bundle()
        firebaseAnalytics.logEvent("select_tasker", params)
        logger.logEvent("select_tasker", params)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "select_tasker"
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "select_tasker", eventValues)
    }

    /**
     * The promo code itself is not sent to any SDK.
     */
    fun logEnterPromoCode(pageName: String) {
        val params = android.os.Bundle()
        firebaseAnalytics.logEvent("enter_promo_code", params)
        logger.logEvent("enter_promo_code", params)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "enter_promo_code"
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "enter_promo_code", eventValues)
    }

    /**
     * click_checkout is ungated, and the AppsFlyer map stays empty.
     */
    fun logClickCheckout(pageName: String) {
        val params = android.os.Bundle()
        firebaseAnalytics.logEvent("click_checkout", params)
        logger.logEvent("click_checkout", params)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "click_checkout"
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "click_checkout", eventValues)
    }

    /**
     * The method parameter is set to sign_up for Firebase and Facebook; AppsFlyer receives two
     * events, sign_up and registration, built from the same empty map.
     */
    fun logSignUp(pageName: String) {
        val params = android.os.Bundle()
        params.putString("method", "sign_up")
        firebaseAnalytics.logEvent("sign_up", params)
        logger.logEvent("sign_up", params)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "sign_up"
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        // appsflyer
        val values: HashMap<String, Any> =  HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "sign_up", values);
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "registration", values);
    }

    /**
     * The method parameter is login; AppsFlyer receives an empty map.
     */
    fun logLogin(pageName: String) {
        val params = android.os.Bundle()
        params.putString("method", "login")
        firebaseAnalytics.logEvent("login", params)
        logger.logEvent("login", params)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "login"
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "login", eventValues)
    }

    /**
     * Event names differ per SDK: Firebase gets fb_mobile_purchase, while Facebook, Visilabs and
     * AppsFlyer get purchase, and none of them carries an amount, unlike logPurchaseEvent.
     */
    fun logInAppPurchase(pageName: String) {
        val params = android.os.Bundle()
        firebaseAnalytics.logEvent("fb_mobile_purchase", params)
        logger.logEvent("purchase", params)
        //visilabs event
        val eventParams: HashMap<String, Any?> =
            HashMap<String, Any?>()
        eventParams["OM.sys.TokenID"] = sharedPreferenes.fcmToken
        eventParams["OM.sys.AppID"] = APP_ID
        eventParams["OM.eventValue"] = "purchase"
        Visilabs.CallAPI().customEvent(pageName, eventParams)
        //appsflyer event
        val eventValues: HashMap<String, Any> =
            HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "purchase", eventValues)
    }


}
