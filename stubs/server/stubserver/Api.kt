/*
 * Stand-in for the backend's REST routes: the paths of the app's Retrofit services
 * (the interfaces in network/services and chat/ChatService) mapped onto Backend. Only reading requests lives here;
 * the rules are Backend's.
 */
package stubserver

import com.google.gson.JsonObject

class Api(private val backend: Backend) {

    private fun Call.obj(): JsonObject = json?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    private fun Call.user(inactiveOk: Boolean = false) = backend.user(token, inactiveOk)
    private fun Call.id(name: String) = param(name).toIntOrNull() ?: throw Fail(404, "Not found")
    private fun JsonObject.double(key: String) = value(key)?.asDouble

    private fun place(o: JsonObject?) = o?.getAsJsonObject("location").let { location ->
        Backend.Place(o?.str("name"), o?.str("address"), o?.str("comment"), location?.double("lat"), location?.double("lng"))
    }

    private fun taskInput(o: JsonObject) = Backend.TaskInput(
        o.int("serviceId"), o.int("quantity"), o.str("description"), o.ints("imageIds"),
        o.objects("answers").map { it.str("question") to it.str("answer") }
    )

    /** The bytes and type of the named part of a multipart/form-data body. */
    private fun Call.part(name: String): Pair<ByteArray, String>? {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return null
        // one char per byte, so the part's text turns back into its exact bytes
        return String(raw, Charsets.ISO_8859_1).split("--$boundary").map { it.removePrefix("\r\n") }
            .firstOrNull { it.substringBefore("\r\n\r\n").contains("name=\"$name\"") }?.let { part ->
                val type = Regex("(?i)content-type:\\s*(\\S+)").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1)
                part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1) to (type ?: "application/octet-stream")
            }
    }

    fun register(s: StubServer) = with(backend) {
        // AuthService, PhoneVerificationService
        s.route("POST auth/guest") { guestLogin() }
        s.route("POST auth/phone-exists") { phoneExists(it.obj().str("phone").orEmpty()) }
        s.route("POST auth/sign-up") { signUp(it.obj().str("phone").orEmpty()) }
        s.route("POST auth/sign-in") { signIn(it.query["phone"].orEmpty()) }
        s.route("POST auth/verify") { verify(it.obj().str("session").orEmpty(), it.obj().str("code").orEmpty()) }
        s.route("POST auth/resend-code") { resendCode(it.obj().str("session").orEmpty()) }
        s.route("POST auth/login") { login(it.obj().str("session").orEmpty(), it.obj().str("code").orEmpty()) }
        s.route("POST auth/terms/accept") { acceptTerms(it.query["session"].orEmpty()) }
        s.route("POST auth/restore-password/start") { restoreStart(it.obj().str("phone").orEmpty()) }
        s.route("POST auth/restore-password/finish") { restoreFinish(it.obj().str("session").orEmpty(), it.obj().str("password").orEmpty()) }
        s.route("POST phone-verification/check") { verify(it.obj().str("session").orEmpty(), it.obj().str("code").orEmpty()) }
        s.route("POST phone-verification/resend") { resendCode(it.obj().str("session").orEmpty()) }

        // ProfileService: status, logout and devices stay open to blocked and deactivated accounts
        s.route("GET profile") { profile(it.user(inactiveOk = true)) }
        s.route("PUT profile") {
            val o = it.obj()
            updateProfile(it.user(), o.str("firstName"), o.str("lastName"), o.str("gender"), o.str("birthDate"), o.str("email"))
        }
        s.route("PUT profile/avatar") { setAvatar(it.user(), it.obj().int("imageId")) }
        s.route("GET profile/status") { status(it.user(inactiveOk = true)) }
        s.route("POST profile/activate") { activate(it.user(inactiveOk = true)) }
        s.route("POST profile/deactivate") { deactivate(it.user()) }
        s.route("DELETE profile") { deleteProfile(it.user(inactiveOk = true)) }
        s.route("POST profile/logout") { logout(it.token, it.query["pushToken"]) }
        s.route("POST profile/devices") { registerDevice(it.user(inactiveOk = true), it.obj().str("token").orEmpty(), it.obj().str("language").orEmpty()) }
        s.route("POST profile/promo-codes") { addPromoCode(it.user(), it.query["code"]) }
        s.route("GET profile/notification-settings") { notificationSettings(it.user()) }
        s.route("PUT profile/notification-settings") {
            setNotificationSettings(it.user(), it.obj().objects("settings").associate { o ->
                o.str("id").orEmpty() to o.getAsJsonArray("enabledTypes")?.map { t -> t.asString }.orEmpty()
            })
        }

        // MiscService, AppRemoteConfigService
        s.route("POST images") { call -> call.part("image")?.let { upload(it.first, it.second) } ?: throw Fail(422, "Attach an image", "IMAGE_EMPTY") }
        s.route("GET images/{id}") { image(it.param("id").toIntOrNull()).let { i -> Raw(i.bytes, i.type) } }
        s.route("GET time") { serverTime() }
        s.route("GET terms") { text("terms") }
        s.route("GET terms/full") { Raw(text("terms_full").toByteArray(), "text/plain; charset=utf-8") }
        s.route("GET cancellation-policy") { Raw(text("cancellation_policy").toByteArray(), "text/plain; charset=utf-8") }
        s.route("GET app/remote-config") { remoteConfig() }

        // ServicesService
        s.route("GET categories") { categoriesList() }
        s.route("GET categories/{id}/tree") { categoryTree(it.id("id")) }
        s.route("GET services/search") { search(it.query["query"].orEmpty()) }
        s.route("GET service-categories") { serviceCategories(it.query["withTree"] == "true") }

        // AddressService
        s.route("GET addresses") { addressesOf(it.user()) }
        s.route("GET addresses/{id}") { address(it.user(), it.id("id")) }
        s.route("POST addresses") { saveAddress(it.user(), null, place(it.obj())) }
        s.route("PUT addresses/{id}") { saveAddress(it.user(), it.id("id"), place(it.obj())) }
        s.route("POST addresses/{id}/favorite") { setFavoriteAddress(it.user(), it.id("id")) }
        s.route("DELETE addresses/{id}") { deleteAddress(it.user(), it.id("id")) }

        // BillingService (the bank's card page is served here too), SubscriptionService
        s.route("GET cards") { cardsOf(it.user()) }
        s.route("POST cards") { startCardBinding(it.user()) }
        s.route("GET cards/attempts/{id}") { checkAttempt(it.user(), it.id("id")) }
        s.route("PUT cards/{id}/primary") { setPrimaryCard(it.user(), it.id("id")) }
        s.route("DELETE cards/{id}") { deleteCard(it.user(), it.id("id")) }
        s.route("GET bank/cards/{id}") { bankPage(it.id("id")) }
        s.route("POST donations") { donate(it.user(), it.obj().double("amount")) }
        s.route("GET subscriptions") { periodSubscriptions() }
        s.route("POST subscriptions/purchase") { purchaseSubscription(it.user(), it.obj().int("period_subscription_id"), it.obj().int("card_id")) }

        // OrderService
        s.route("GET orders") { myOrders(it.user(), it.queryAll("status")) }
        s.route("POST orders") { createOrder(it.user()) }
        s.route("POST orders/read") { readOrders(it.user(), it.obj().ints("orders")) }
        s.route("POST orders/reorder") { reorder(it.user(), it.obj().int("order_id") ?: -1) }
        s.route("POST orders/from-subscription") { fromSubscription(it.user(), it.obj().int("subscription_id")) }
        s.route("POST orders/description") { setDescription(it.user(), it.obj().int("order_id") ?: -1, it.obj().str("user_description")) }
        s.route("POST orders/attach-tasker") {
            val o = it.obj()
            attachTasker(it.user(), o.int("orderId"), o.int("taskerId"), o.str("date"), o.str("time"))
        }
        s.route("POST orders/promo-code") { applyPromo(it.user(), it.obj().int("orderId"), it.obj().str("promoCode")) }
        s.route("POST orders/submit") { submit(it.user(), it.obj().int("order_id"), it.obj().float("price"), it.obj().int("card_id")) }
        s.route("GET orders/{id}") { orderFull(it.user(), it.id("id")) }
        s.route("DELETE orders/{id}") { deleteOrder(it.user(), it.id("id")) }
        s.route("GET orders/{id}/tasks") { tasksOf(it.user(), it.id("id")) }
        s.route("POST orders/{id}/tasks") { createTask(it.user(), it.id("id"), taskInput(it.obj())) }
        s.route("POST orders/{id}/tasks/bulk") { createTasks(it.user(), it.id("id"), it.obj().objects("tasks").map(::taskInput)) }
        s.route("PUT orders/{id}/address") { setOrderAddress(it.user(), it.id("id"), place(it.obj().getAsJsonObject("address"))) }
        s.route("PUT orders/{id}/saved-address") { setOrderSavedAddress(it.user(), it.id("id"), it.obj().int("address_id")) }
        s.route("PUT orders/{id}/saved-address/{addressId}") { setOrderSavedAddress(it.user(), it.id("id"), it.id("addressId")) }
        s.route("GET orders/{id}/taskers") { searchTaskers(it.user(), it.id("id")) }
        s.route("GET orders/{id}/taskers/{taskerId}/timetable") { timetable(it.user(), it.id("id"), it.id("taskerId")) }
        s.route("PUT orders/{id}/card/{cardId}") { attachCard(it.user(), it.id("id"), it.id("cardId")) }
        s.route("DELETE orders/{id}/promo-code") { deletePromo(it.user(), it.id("id")) }
        s.route("POST orders/{id}/google-pay") { googlePay(it.user(), it.id("id")) }
        s.route("GET bank/orders/{id}") { googlePayPage(it.id("id")) }
        s.route("POST orders/{id}/find-tasker-request") { requestTasker(it.user(), it.id("id")) }
        // InsuranceService
        s.route("POST orders/{id}/insurance") { setInsurance(it.user(), it.id("id"), true) }
        s.route("DELETE orders/{id}/insurance") { setInsurance(it.user(), it.id("id"), false) }
        s.route("POST orders/{id}/confirm-completion") { confirmCompletion(it.user(), it.id("id")) }
        s.route("GET orders/{id}/cancel") { cancelCheck(it.user(), it.id("id")) }
        s.route("POST orders/{id}/cancel") { cancel(it.user(), it.id("id"), it.query["amount"]?.toFloatOrNull() ?: -1f) }
        s.route("GET orders/{id}/location-history") { locationHistory(it.user(), it.id("id")) }
        s.route("POST orders/review") {
            val o = it.obj()
            createReview(it.user(), o.int("orderId"), o.int("rating"), o.str("text"), o.str("secret"))
        }
        s.route("GET orders/{id}/tips") { tipOffers(it.user(), it.id("id")) }
        s.route("POST orders/{id}/tips") { payTip(it.user(), it.id("id"), it.obj().int("tip_id"), it.obj().int("amount")) }
        s.route("GET bank/tips/{id}") { bankTipPage(it.id("id")) }
        s.route("GET tasks/{id}") { task(it.user(), it.id("id")) }
        s.route("PUT tasks/{id}") { editTask(it.user(), it.id("id"), taskInput(it.obj())) }
        s.route("DELETE tasks/{id}") { deleteTask(it.user(), it.id("id")) }
        s.route("POST tasks/{id}/confirm") { confirmTask(it.user(), it.id("id")) }
        s.route("POST tasks/{id}/reject") { rejectTask(it.user(), it.id("id")) }

        // FavoritesService, LeaderboardService
        s.route("GET favorites/taskers") { favoriteTaskers(it.user()) }
        s.route("DELETE favorites/taskers/{id}") { deleteFavoriteTasker(it.user(), it.id("id")) }
        s.route("GET leaderboard") { leaderboard(it.user()) }
        s.route("POST leaderboard/terms/agree") { answerLeaderboardTerms(it.user(), true) }
        s.route("POST leaderboard/terms/reject") { answerLeaderboardTerms(it.user(), false) }

        // TaskersService
        s.route("GET taskers/{id}") { taskerProfile(it.user(), it.id("id")) }
        s.route("GET taskers/{id}/reviews") {
            it.user()
            taskerReviews(it.id("id"), it.query["offset"]?.toIntOrNull() ?: 0, it.query["limit"]?.toIntOrNull() ?: 20)
        }

        // SupportService (open to blocked and deactivated accounts: it is how they reach support), ChatService
        s.route("GET support/chat") { activeSupportChat(it.user(inactiveOk = true)) }
        s.route("GET support/complaint-reasons") { it.user(inactiveOk = true); complaintReasons(it.query["screen"].orEmpty()) }
        s.route("POST support/complaints") {
            val o = it.obj()
            sendComplaint(it.user(inactiveOk = true), o.int("reason_id"), o.str("screen"), o.str("content"), o.int("order_id"))
        }
        s.route("GET chats/{id}") { chatById(it.user(inactiveOk = true), it.param("id")) }
        s.route("GET chats/{id}/messages") {
            chatMessages(it.user(inactiveOk = true), it.param("id"), it.query["lastMessageId"].orEmpty(), it.query["count"]?.toIntOrNull() ?: 20)
        }
    }
}
