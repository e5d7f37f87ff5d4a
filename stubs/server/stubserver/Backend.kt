/*
 * Stand-in for the backend's state and rules (the real service can't be had here): accounts with
 * SMS-code sessions, the catalogue and the taskers from the data files in stubs/server/data,
 * orders with their tasks, prices, promo codes and payments, addresses, cards, chats and support.
 * Everything lives in memory and every answer is built from what was stored. The replies are maps
 * whose keys are the field names of the app's DTOs. Api maps the paths onto these functions.
 */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Resolves a token to its Account through user, and most functions then check that the order,
 * card, address or chat they touch belongs to that account, with ids for new records drawn from
 * one shared counter. An order starts as a CREATED draft; its tasks, address, promo code and
 * insurance change only while it is a draft. attachTasker books a free slot and moves the order to
 * WAITING_PAYMENT with a fifteen-minute deadline, submit or googlePayPage then make it PAID, and
 * the operator functions move it on until confirmCompletion marks it COMPLETED. Prices are worked
 * out again on every read from the tasks that count, the discount and the insurance fee. Failures
 * are thrown as Fail, which errorBody turns into an error list.
 */
typealias Dto = Map<String, Any?>

internal fun now() = System.currentTimeMillis() / 1000
internal fun JsonObject.value(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }
internal fun JsonObject.str(key: String) = value(key)?.asString
internal fun JsonObject.int(key: String) = value(key)?.asInt
internal fun JsonObject.float(key: String) = value(key)?.asFloat
internal fun JsonObject.bool(key: String) = value(key)?.asBoolean ?: false
internal fun JsonObject.objects(key: String) = value(key)?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
internal fun JsonObject.ints(key: String) = value(key)?.asJsonArray?.map { it.asInt } ?: emptyList()
private fun round2(value: Float) = (value * 100).roundToInt() / 100f

class Backend(private val dataDir: File = File("stubs/server/data")) {
    /** The stand-in bank declines every payment and card binding; only tests set this to true. */
    @Volatile var billingPaid = false

    /** Where StubServer answers; image urls point there. */
    var baseUrl = ""

    /** Told of every new chat message; the chat socket server delivers it to the customer. */
    var messageListener: (Message) -> Unit = {}

    /** An account; a guest one has no phone. */
    class Account(val id: Int, val phone: String?) {
        var status = "ACTIVE"
        var firstName: String? = null
        var lastName: String? = null
        var gender: String? = null
        var birthDate: String? = null
        var email: String? = null
        var avatar: Int? = null
        var password: String? = null
        val promoCodes = mutableListOf<Int>()
        val usedPromoCodes = mutableSetOf<Int>()
        /** Push token → language of each registered device. */
        val devices = mutableMapOf<String, String>()
        val notifications = mutableMapOf<String, List<String>>()
        /** Ids of the taskers the customer keeps as favorites. */
        val favoriteTaskers = mutableSetOf<Int>()
        /** The answer to the contest's terms; null until given. */
        var leaderboardTermsAgreed: Boolean? = null
    }

    /** An SMS verification: purpose is SIGN_UP, SIGN_IN or RESTORE. */
    class Session(val id: String, val phone: String, val purpose: String) {
        var code = ""
        var verified = false
    }

    class Image(val id: Int, val bytes: ByteArray, val type: String)
    data class Place(val name: String?, val address: String?, val comment: String?, val lat: Double?, val lng: Double?)
    /** A saved address, or (saved = false) the copy an order keeps, which the history lists. */
    class Address(val id: Int, val ownerId: Int, var place: Place, val saved: Boolean) {
        var favorite = false
        var lastUsedAt: Long? = null
    }
    class Card(val id: Int, val ownerId: Int, val number: String, val expiryMonth: Int, val expiryYear: Int) {
        var primary = false
    }
    class CardAttempt(val id: Int, val ownerId: Int) {
        var status = "CREATED"
    }
    class TaskInput(val serviceId: Int?, val quantity: Int?, val description: String?, val imageIds: List<Int>?, val answers: List<Pair<String?, String?>>?)
    class Task(val id: Int, val orderId: Int, var serviceId: Int, var quantity: Int, val fromTasker: Boolean) {
        var description: String? = null
        var imageIds = listOf<Int>()
        var answers = listOf<Pair<String?, String?>>()
        /** A task the tasker added waits for the customer's answer; the customer's own are agreed. */
        var confirmed = !fromTasker
        var rejected = false
        var completed = false
    }
    class Order(val id: Int, val ownerId: Int) {
        var status = "CREATED"
        val createdAt = now()
        val tasks = mutableListOf<Task>()
        var address: Address? = null
        var description: String? = null
        var taskerId: Int? = null
        var datetime: Long? = null
        var payUntil: Long? = null
        var cardId: Int? = null
        var promoCode: Int? = null
        var subscriptionId: Int? = null
        var statusRead = true
        var chatId: String? = null
        val route = mutableListOf<Pair<Double, Double>>()
        var taskerBeginAt: Long? = null
        var completedAt: Long? = null
        var paid = 0f
        var cancelFee: Float? = null
        /** The customer's review, once the order is completed. */
        var review: Review? = null
        var insured = false
        /** The customer asked the service to find a tasker, the search having found none that suits. */
        var taskerRequested = false
    }
    class Review(val id: Int, val rating: Int, val text: String?, val secret: String?, val createdAt: Long)
    class Tip(val id: Int, val orderId: Int, val amount: Int)
    class Subscription(val id: Int, val ownerId: Int, val period: JsonObject, val createdAt: Long) {
        val expiresAt: Long = createdAt + 86400L * 30 * period.int("months")!!
        // one cleaning a week
        val total = 4 * period.int("months")!!
        var used = 0
    }
    class Chat(val id: String, val ownerId: Int, val name: String, val opponentId: Int, val orderId: Int?) {
        val messages = mutableListOf<Message>()
        var read = 0
        var supportAnswered = false
    }
    /** createdAt is in milliseconds, as the chat DTOs carry it. */
    class Message(val id: String, val chatId: String, val userId: Int, val type: String, val content: String, val createdAt: Long)
    class Complaint(val ownerId: Int, val reasonId: Int, val screen: String, val content: String?, val orderId: Int?)
    class Donation(val ownerId: Int, val amount: Double)

    private fun load(name: String): JsonElement = File(dataDir, "$name.json").reader().use { JsonParser.parseReader(it) }
    val config = load("config").asJsonObject
    private val categories = load("categories").asJsonArray.map { it.asJsonObject }
    private val services = load("services").asJsonArray.associate { it.asJsonObject.int("id")!! to it.asJsonObject }
    private val taskers = load("taskers").asJsonArray.associate { it.asJsonObject.int("id")!! to it.asJsonObject }
    private val promos = load("promocodes").asJsonArray.map { it.asJsonObject }
    private val periods = load("subscriptions").asJsonArray.map { it.asJsonObject }
    private val reasons = load("complaint_reasons").asJsonArray.map { it.asJsonObject }
    private val supportUser = config.getAsJsonObject("support")

    /** Service id → its category and the first answer of the tree above it (the subcategory). */
    private val serviceHome = mutableMapOf<Int, Pair<JsonObject, String?>>().apply {
        fun walk(node: JsonObject, category: JsonObject, sub: String?) {
            (node.ints("services") + node.ints("possible_services")).forEach { put(it, category to sub) }
            node.objects("next_answers").forEach { walk(it, category, sub ?: it.str("answer")) }
        }
        categories.forEach { walk(it.getAsJsonObject("tree"), it, null) }
    }

    private val random = SecureRandom()
    private var lastId = 1000
    private fun nextId() = ++lastId
    private fun hex(bytes: Int) = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }
    private fun smsCode() = "%04d".format(random.nextInt(10000))

    val accounts = mutableMapOf<Int, Account>()
    val sessions = mutableMapOf<String, Session>()
    private val tokens = mutableMapOf<String, Int>()
    private val signedInElsewhere = mutableSetOf<String>()
    val images = mutableMapOf<Int, Image>()
    val addresses = mutableMapOf<Int, Address>()
    val cards = mutableMapOf<Int, Card>()
    private val attempts = mutableMapOf<Int, CardAttempt>()
    val orders = mutableMapOf<Int, Order>()
    val subscriptions = mutableMapOf<Int, Subscription>()
    val chats = mutableMapOf<String, Chat>()
    val complaints = mutableListOf<Complaint>()
    val donations = mutableListOf<Donation>()
    val tips = mutableListOf<Tip>()

    fun errorBody(f: Fail): Any = mapOf("errors" to listOf(mapOf("code" to f.code, "error" to f.message)))

    // region Accounts and sessions

    private fun accountByPhone(phone: String) = accounts.values.firstOrNull { it.phone == phone }

    /** The account of a request; blocked and deactivated ones only reach what inactiveOk allows. */
    fun user(token: String?, inactiveOk: Boolean = false): Account {
        val account = token?.let(tokens::get)?.let(accounts::get)
            ?: throw if (token in signedInElsewhere) Fail(401, "You signed in on another device", "OTHER_DEVICE_SIGNED_IN")
            else Fail(401, "Sign in again")
        if (!inactiveOk && account.status == "BLOCKED") throw Fail(403, "Your account is blocked", "USER_BLOCKED")
        if (!inactiveOk && account.status == "DEACTIVATED") throw Fail(403, "Your account is deactivated", "USER_DEACTIVATED")
        return account
    }

    /** One device per account: a new sign-in ends the older sessions. */
    private fun issueToken(account: Account): String {
        tokens.entries.removeIf { (token, id) -> (id == account.id).also { if (it) signedInElsewhere += token } }
        return hex(24).also { tokens[it] = account.id }
    }

    private fun newSession(phone: String, purpose: String) =
        Session(hex(16), phone, purpose).also { it.code = smsCode(); sessions[it.id] = it }

    private fun checkCode(sessionId: String, code: String): Session {
        val session = sessions[sessionId] ?: throw Fail(400, "The code has expired, ask for a new one", "SESSION_NOT_FOUND")
        if (session.code != code) throw Fail(400, "Wrong code", "WRONG_CODE")
        return session
    }

    private fun validPhone(phone: String) =
        phone.also { if (!Regex("\\+\\d{8,15}").matches(it)) throw Fail(400, "Invalid phone number", "INVALID_PHONE") }

    /**
     * The phone screen sends "+995…", the forms send what was typed: 9 local digits, or the digits
     * with the country code.
     */
    private fun phoneOf(typed: String) = typed.replace(" ", "").let {
        if (it.startsWith("+") || it.isEmpty()) it else if (it.length == 9) "+995$it" else "+$it"
    }

    fun phoneExists(typed: String) = mapOf("phoneExists" to (accountByPhone(phoneOf(typed)) != null))

    fun signUp(typed: String): Dto {
        val phone = phoneOf(typed)
        if (accountByPhone(validPhone(phone)) != null) throw Fail(400, "This number is already registered", "PHONE_ALREADY_REGISTERED")
        // smsCode goes back in the answer, as test servers do, so the code can be shown and typed
        return newSession(phone, "SIGN_UP").let { mapOf("session" to it.id, "smsCode" to it.code) }
    }

    fun signIn(typed: String): Dto {
        val phone = phoneOf(typed)
        accountByPhone(phone) ?: throw Fail(400, "No account uses this number", "USER_NOT_FOUND")
        return newSession(phone, "SIGN_IN").let { mapOf("session" to it.id, "smsCode" to it.code) }
    }

    fun verify(sessionId: String, code: String) {
        checkCode(sessionId, code).verified = true
    }

    fun resendCode(sessionId: String): Dto {
        val session = sessions[sessionId] ?: throw Fail(400, "The code has expired, start again", "SESSION_NOT_FOUND")
        session.code = smsCode()
        return mapOf("smsCode" to session.code)
    }

    fun login(sessionId: String, code: String): Dto {
        val session = checkCode(sessionId, code)
        val account = accountByPhone(session.phone)?.takeIf { session.purpose == "SIGN_IN" }
            ?: throw Fail(400, "No account uses this number", "USER_NOT_FOUND")
        sessions.remove(sessionId)
        return mapOf("user" to profileDto(account), "token" to issueToken(account), "status" to account.status)
    }

    /** Accepting the terms after a verified sign-up code creates the account. */
    fun acceptTerms(sessionId: String): Dto {
        val session = sessions[sessionId]?.takeIf { it.purpose == "SIGN_UP" && it.verified }
            ?: throw Fail(400, "Confirm the phone number first", "CODE_NOT_VERIFIED")
        if (accountByPhone(session.phone) != null) throw Fail(400, "This number is already registered", "PHONE_ALREADY_REGISTERED")
        sessions.remove(sessionId)
        val account = Account(nextId(), session.phone)
        account.promoCodes += promos.filter { it.bool("personal") }.map { it.int("id")!! }
        accounts[account.id] = account
        return mapOf("token" to issueToken(account))
    }

    fun guestLogin(): Dto {
        val guest = Account(nextId(), null).also { accounts[it.id] = it }
        return mapOf("token" to issueToken(guest))
    }

    fun restoreStart(typed: String): Dto {
        val phone = phoneOf(typed)
        accountByPhone(phone) ?: throw Fail(400, "No account uses this number", "USER_NOT_FOUND")
        return mapOf("session" to newSession(phone, "RESTORE").id)
    }

    fun restoreFinish(sessionId: String, password: String) {
        val session = sessions[sessionId]?.takeIf { it.purpose == "RESTORE" && it.verified }
            ?: throw Fail(400, "Confirm the phone number first", "CODE_NOT_VERIFIED")
        if (password.length < 6) throw Fail(422, "The password needs at least 6 characters", "PASSWORD_TOO_SHORT")
        accountByPhone(session.phone)?.password = password
        sessions.remove(sessionId)
    }

    @Synchronized fun setAccountStatus(phone: String, status: String) {
        accountByPhone(phone)!!.status = status
    }

    // endregion
    // region Profile

    fun profile(a: Account) = mapOf("profile" to profileDto(a))

    private fun profileDto(a: Account) = mapOf(
        "id" to a.id, "email" to a.email, "phone" to a.phone, "firstName" to a.firstName, "lastName" to a.lastName,
        "gender" to a.gender, "address" to addresses.values.firstOrNull { it.ownerId == a.id && it.favorite }?.let(::addressDto),
        "city" to null, "avatar" to a.avatar?.let(::imageDto), "rating" to null,
        "referralCode" to "R${a.id}", "referralCodeUrl" to "${baseUrl}invite/R${a.id}",
        "promocodes" to a.promoCodes.filter { usablePromo(a, it) }.map { id ->
            val p = promos.first { it.int("id") == id }
            mapOf("id" to id, "promoCodeId" to id, "cnt" to "1", "name" to p.str("code"), "value" to p.float("value"),
                "isPercent" to (p.str("type") == "PERCENT"), "expirationDate" to promoExpiry(p) * 1000)
        },
        "activeSubscriptions" to subscriptions.values.filter { it.ownerId == a.id && it.expiresAt > now() }
            .map { mapOf("subscription" to it.period, "createdAt" to it.createdAt) }
    )

    fun updateProfile(a: Account, firstName: String?, lastName: String?, gender: String?, birthDate: String?, email: String?): Dto {
        if (!email.isNullOrEmpty() && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw Fail(422, "Invalid e-mail", "INVALID_EMAIL")
        if (!birthDate.isNullOrEmpty() && runCatching { LocalDate.parse(birthDate) }.isFailure) throw Fail(422, "Invalid birth date", "INVALID_BIRTH_DATE")
        firstName?.let { a.firstName = it }
        lastName?.let { a.lastName = it }
        gender?.let { a.gender = it }
        birthDate?.let { a.birthDate = it }
        email?.let { a.email = it }
        return profile(a)
    }

    fun setAvatar(a: Account, imageId: Int?): Dto {
        if (imageId != null && imageId !in images) throw Fail(422, "Upload the image first", "IMAGE_NOT_FOUND")
        a.avatar = imageId
        return mapOf("image" to imageId?.let(::imageDto))
    }

    /** A code typed on the promo codes screen joins the account's codes; a personal one only its holder's. */
    fun addPromoCode(a: Account, code: String?): Dto {
        val p = promos.firstOrNull { it.str("code").equals(code?.trim(), ignoreCase = true) }
            ?.takeIf { !it.bool("personal") || it.int("id") in a.promoCodes } ?: throw Fail(422, "No such promo code", "PROMOCODE_NOT_FOUND")
        val id = p.int("id")!!
        if (promoExpiry(p) <= now()) throw Fail(422, "This promo code has expired", "PROMOCODE_EXPIRED")
        if (id in a.usedPromoCodes) throw Fail(422, "You have already used this promo code", "PROMOCODE_ALREADY_USED")
        if (id !in a.promoCodes) a.promoCodes += id
        return profile(a)
    }

    fun status(a: Account) = mapOf("status" to a.status)

    fun activate(a: Account): Dto {
        if (a.status == "BLOCKED") throw Fail(403, "Your account is blocked", "USER_BLOCKED")
        a.status = "ACTIVE"
        return status(a)
    }

    fun deactivate(a: Account): Dto {
        a.status = "DEACTIVATED"
        return status(a)
    }

    /** Deleting needs an SMS code of this phone confirmed first (sign-in session + verify). */
    fun deleteProfile(a: Account) {
        sessions.values.firstOrNull { it.phone == a.phone && it.purpose == "SIGN_IN" && it.verified }
            ?: throw Fail(400, "Confirm the deletion with the SMS code", "CODE_NOT_VERIFIED")
        sessions.values.removeIf { it.phone == a.phone }
        tokens.values.removeIf { it == a.id }
        accounts.remove(a.id)
    }

    fun logout(token: String?, pushToken: String?) {
        // a session that another sign-in ended still signs out: the app's only way past that alert
        if (token != null && signedInElsewhere.remove(token)) return
        val account = user(token, inactiveOk = true)
        pushToken?.let(account.devices::remove)
        tokens.remove(token)
    }

    fun registerDevice(a: Account, token: String, language: String) {
        a.devices[token] = language
    }

    fun notificationSettings(a: Account) = config.objects("notification_topics").map {
        val id = it.str("id")!!
        mapOf("id" to id, "label" to it.str("label"), "availableTypes" to it["availableTypes"],
            "enabledTypes" to (a.notifications[id] ?: it.get("availableTypes").asJsonArray.map { type -> type.asString }))
    }

    fun setNotificationSettings(a: Account, settings: Map<String, List<String>>): List<Dto> {
        for ((id, types) in settings) {
            val topic = config.objects("notification_topics").firstOrNull { it.str("id") == id }
                ?: throw Fail(422, "Unknown notification topic $id", "NOTIFICATION_TOPIC_NOT_FOUND")
            val available = topic.get("availableTypes").asJsonArray.map { it.asString }
            a.notifications[id] = types.filter { it in available }
        }
        return notificationSettings(a)
    }

    // endregion
    // region Images, addresses, cards

    fun upload(bytes: ByteArray, type: String): Dto {
        if (bytes.isEmpty()) throw Fail(422, "The image is empty", "IMAGE_EMPTY")
        val image = Image(nextId(), bytes, type).also { images[it.id] = it }
        return mapOf("image" to imageDto(image.id))
    }

    fun image(id: Int?): Image = images[id] ?: throw Fail(404, "No such image")

    private fun imageDto(id: Int) = mapOf("id" to id, "url" to "${baseUrl}images/$id")
    /** Shipped pictures are named in the data files; the server has no files for them. */
    private fun picture(name: String?) = name?.let { "${baseUrl}images/$it" }

    private fun addressDto(a: Address) = mapOf(
        "id" to a.id, "favorite" to a.favorite, "name" to a.place.name, "address" to a.place.address, "comment" to a.place.comment,
        "location" to mapOf("lat" to a.place.lat, "lng" to a.place.lng), "last_used_at" to a.lastUsedAt
    )

    /** Saved addresses, and the other addresses orders went to (newest first) as history. */
    fun addressesOf(a: Account): Dto {
        val own = addresses.values.filter { it.ownerId == a.id }
        val saved = own.filter { it.saved }
        val history = own.filter { !it.saved && saved.none { s -> s.place.address == it.place.address } }
            .sortedByDescending { it.lastUsedAt }.distinctBy { it.place.address }
        return mapOf("collection" to saved.map(::addressDto), "history" to history.map(::addressDto))
    }

    private fun savedAddress(a: Account, id: Int) =
        addresses[id]?.takeIf { it.ownerId == a.id && it.saved } ?: throw Fail(404, "Address not found", "ADDRESS_NOT_FOUND")

    fun address(a: Account, id: Int) = mapOf("model" to addressDto(savedAddress(a, id)))

    private fun checkPlace(place: Place) =
        place.also { if (it.address.isNullOrBlank()) throw Fail(422, "Enter the address", "ADDRESS_REQUIRED") }

    fun saveAddress(a: Account, id: Int?, place: Place): Dto {
        checkPlace(place)
        val address = id?.let { savedAddress(a, it).apply { this.place = place } }
            ?: Address(nextId(), a.id, place, saved = true).also { addresses[it.id] = it }
        return mapOf("model" to addressDto(address))
    }

    fun setFavoriteAddress(a: Account, id: Int) {
        val address = savedAddress(a, id)
        addresses.values.filter { it.ownerId == a.id }.forEach { it.favorite = it === address }
    }

    fun deleteAddress(a: Account, id: Int) {
        addresses.remove(savedAddress(a, id).id)
    }

    private fun cardDto(c: Card) = mapOf(
        "id" to c.id, "active" to true, "number" to c.number, "type" to "VISA",
        "expiry_month" to c.expiryMonth, "expiry_year" to c.expiryYear, "primary" to c.primary
    )

    fun cardsOf(a: Account) = mapOf("collection" to cards.values.filter { it.ownerId == a.id }.map(::cardDto))

    private fun card(a: Account, id: Int?) = cards[id]?.takeIf { it.ownerId == a.id } ?: throw Fail(404, "Card not found", "CARD_NOT_FOUND")

    /** The card is entered on the bank's page; the attempt tells afterwards how that went. */
    fun startCardBinding(a: Account): Dto {
        val attempt = CardAttempt(nextId(), a.id).also { attempts[it.id] = it }
        return mapOf("id" to attempt.id, "url" to "${baseUrl}bank/cards/${attempt.id}")
    }

    fun bankPage(id: Int) = Raw("<html><body><h1>Card binding #$id</h1><p>Enter your card details.</p></body></html>".toByteArray(), "text/html")

    /** The stand-in bank binds the card only while billing is switched to paid. */
    fun checkAttempt(a: Account, id: Int): Dto {
        val attempt = attempts[id]?.takeIf { it.ownerId == a.id } ?: throw Fail(404, "No such card binding", "ATTEMPT_NOT_FOUND")
        if (attempt.status == "CREATED") {
            attempt.status = if (billingPaid) "OK" else "FAILED"
            if (billingPaid) {
                val first = cards.values.none { it.ownerId == a.id }
                cards[attempt.id] = Card(attempt.id, a.id, "4111 11** **** %04d".format(attempt.id % 10000), 12, LocalDate.now().year + 3)
                    .apply { primary = first }
            }
        }
        return mapOf("status" to attempt.status)
    }

    fun setPrimaryCard(a: Account, id: Int): Dto {
        val card = card(a, id)
        cards.values.filter { it.ownerId == a.id }.forEach { it.primary = it === card }
        return mapOf("model" to cardDto(card))
    }

    fun deleteCard(a: Account, id: Int) {
        val card = cards.remove(card(a, id).id)!!
        if (card.primary) cards.values.firstOrNull { it.ownerId == a.id }?.primary = true
        orders.values.filter { it.cardId == id && it.status in DRAFT }.forEach { it.cardId = null }
    }

    // endregion
    // region Catalogue and taskers

    private fun category(id: Int) = categories.firstOrNull { it.int("id") == id } ?: throw Fail(404, "Category not found", "CATEGORY_NOT_FOUND")

    private fun service(id: Int?) = services[id] ?: throw Fail(422, "Unknown service", "SERVICE_NOT_FOUND")

    /** Net price of one unit: the recommended price, else the top of the range. */
    private fun unitPrice(serviceId: Int) = services.getValue(serviceId).let { it.float("price_recommended") ?: it.float("price_max") ?: 0f }

    private fun serviceDto(id: Int, quantity: Int? = null): JsonObject = services.getValue(id).deepCopy().apply {
        addProperty("category_name", serviceHome[id]?.first?.str("name"))
        addProperty("subcategory_name", serviceHome[id]?.second)
        addProperty("image", picture(str("image")))
        quantity?.let { addProperty("quantity", it) }
    }

    /** A data tree node as a TreeNode: service ids become full services, picture names urls. */
    private fun treeNode(node: JsonObject): JsonObject = node.deepCopy().apply {
        for (key in listOf("services", "possible_services"))
            if (has(key)) add(key, JsonArray().apply { node.ints(key).forEach { add(serviceDto(it)) } })
        node.int("service")?.let { add("service", serviceDto(it)) }
        for (key in listOf("image", "next_question_image")) node.str(key)?.let { addProperty(key, picture(it)) }
        if (has("next_answers")) add("next_answers", JsonArray().apply { node.objects("next_answers").forEach { add(treeNode(it)) } })
    }

    fun categoriesList() = mapOf("collection" to categories.map { c ->
        val offered = serviceHome.filterValues { it.first === c }.keys.map(services::getValue)
        mapOf(
            "id" to c.int("id"), "name" to c.str("name"), "image" to picture(c.str("image")), "bannerImage" to picture(c.str("bannerImage")),
            "flow" to c["flow"], "minPrice" to offered.minOfOrNull { it.float("price_min") ?: 0f }?.toInt(),
            "maxPrice" to offered.maxOfOrNull { it.float("price_max") ?: 0f }?.toInt(),
            "hasPromoText" to (if (c.str("promoText") != null) 1 else 0), "promoText" to c.str("promoText")
        )
    })

    fun categoryTree(id: Int) = mapOf("categoryTree" to listOf(treeNode(category(id).getAsJsonObject("tree"))))

    /** Categories with their first answers as subcategories (and the whole tree when asked). */
    fun serviceCategories(withTree: Boolean) = categories.map { c ->
        val root = c.getAsJsonObject("tree")
        mapOf(
            "model" to mapOf("name" to c.str("name")),
            "subcategories" to root.objects("next_answers").map {
                mapOf("name" to it.str("answer"), "imageUrl" to picture(it.str("image")), "question" to it.str("next_question"),
                    "category" to mapOf("name" to c.str("name")))
            },
            "servicesTree" to if (withTree) listOf(treeNode(root)) else null
        )
    }

    /** Final answers whose path or services mention the query; all of them for a blank query. */
    fun search(query: String): List<Dto> {
        val q = query.trim().lowercase()
        val found = mutableListOf<Dto>()
        fun walk(node: JsonObject, category: JsonObject, path: List<String>) {
            val here = path + listOfNotNull(node.str("answer"))
            if (node.bool("is_finish")) {
                val names = node.ints("services").mapNotNull { services[it]?.str("name") }
                if ((here + names).any { it.lowercase().contains(q) })
                    found += mapOf("result" to mapOf("image" to picture(category.str("image")), "name" to (names.firstOrNull() ?: here.last())),
                        "category_id" to category.int("id"), "answers" to here)
            }
            node.objects("next_answers").forEach { walk(it, category, here) }
        }
        categories.forEach { walk(it.getAsJsonObject("tree"), it, emptyList()) }
        return found
    }

    private fun tasker(id: Int?) = taskers[id] ?: throw Fail(404, "Tasker not found", "TASKER_NOT_FOUND")

    private fun rating(t: JsonObject) = t.objects("reviews").map { it.float("rating")!! }.takeIf { it.isNotEmpty() }?.average()?.toFloat()?.let(::round2)

    private fun taskerDto(t: JsonObject) = mapOf(
        "id" to t.int("id"), "phone" to t.str("phone"), "firstName" to t.str("firstName"), "lastName" to t.str("lastName"),
        "gender" to t.str("gender"), "birthDate" to t.str("birthDate"), "city" to t.str("city"),
        "avatar" to mapOf("id" to null, "url" to picture(t.str("avatar"))), "rating" to rating(t),
        "reviewsCount" to t.objects("reviews").size, "avatarBadge" to t["avatarBadge"]
    )

    fun taskerProfile(a: Account, id: Int): Dto {
        val t = tasker(id)
        val marks = IntArray(5).apply { t.objects("reviews").forEach { this[it.int("rating")!! - 1]++ } }
        val done = orders.values.count { it.taskerId == id && it.status == "COMPLETED" }
        val chat = orders.values.filter { it.ownerId == a.id && it.taskerId == id && chatOpen(it) }.maxByOrNull { it.id }?.chatId
        return mapOf(
            "model" to mapOf(
                "firstName" to t.str("firstName"), "lastName" to t.str("lastName"), "fullLastName" to t.str("fullLastName"),
                "gender" to t.str("gender"), "personalNumber" to t.str("personalNumber"), "address" to t.str("address"),
                "about" to t.str("about"), "avatar" to mapOf("id" to null, "url" to picture(t.str("avatar"))),
                "avatarBadge" to t["avatarBadge"],
                "achievements" to t.objects("achievements").map { it.deepCopy().apply { addProperty("icon", picture(str("icon"))) } },
                "rating" to rating(t), "reviewsCount" to marks.sum(), "completedOrders" to (t.int("completedOrders") ?: 0) + done,
                "registeredAt" to t.int("registeredAt"), "chatId" to chat,
                "portfolio" to t.getAsJsonArray("portfolio")?.map { picture(it.asString) }.orEmpty()
            ),
            "reviewStats" to mapOf("count" to marks.sum(), "rating" to rating(t), "count_by_mark" to marks)
        )
    }

    fun taskerReviews(id: Int, offset: Int, limit: Int) =
        mapOf("collection" to tasker(id).objects("reviews").sortedByDescending { it.int("createdAt") }.drop(offset).take(limit))

    // endregion
    // region Orders

    private val DRAFT = setOf("CREATED", "WAITING_PAYMENT")
    private val CANCELLABLE = DRAFT + setOf("PENDING", "PAID", "VIEWED", "TRANSPORTATION")
    private val STATUSES = listOf("CREATED", "WAITING_PAYMENT", "PENDING", "PAID", "VIEWED", "TRANSPORTATION", "IN_PROGRESS",
        "PAUSED", "WAITING_CONFIRMATION", "COMPLETED", "CANCELLED")
    private val PAY_SECONDS = 15 * 60
    private val WARRANTY_SECONDS = 7 * 86400

    private fun order(a: Account, id: Int) = orders[id]?.takeIf { it.ownerId == a.id } ?: throw Fail(404, "Order not found", "ORDER_NOT_FOUND")

    /** Only an order not yet placed can change its tasks, address or price. */
    private fun draft(o: Order) = o.also { if (it.status !in DRAFT) throw Fail(409, "This order has already been placed", "ORDER_ALREADY_CREATED") }

    private fun ownTask(a: Account, id: Int): Pair<Order, Task> = orders.values.filter { it.ownerId == a.id }
        .firstNotNullOfOrNull { o -> o.tasks.firstOrNull { it.id == id }?.let { o to it } } ?: throw Fail(404, "Task not found", "TASK_NOT_FOUND")

    /** Tasks that count: not rejected, and agreed to when the tasker added them. */
    private fun billable(o: Order) = o.tasks.filter { !it.rejected && it.confirmed }
    private fun taskPrice(t: Task) = round2(unitPrice(t.serviceId) * t.quantity)
    private fun price(o: Order) = round2(billable(o).sumOf { taskPrice(it).toDouble() }.toFloat())
    private fun promo(id: Int?) = promos.firstOrNull { it.int("id") == id }
    private fun promoExpiry(p: JsonObject) = LocalDate.parse(p.str("expires")).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
    private fun usablePromo(a: Account, id: Int) = id !in a.usedPromoCodes && promo(id)?.let { promoExpiry(it) > now() } == true

    /** A promo code counts while the order reaches its minimum; else a subscription's share. */
    private fun discount(o: Order): Float {
        val price = price(o)
        val promo = promo(o.promoCode)?.takeIf { price >= (it.float("minimum") ?: 0f) }
        return round2(when {
            promo?.str("type") == "PERCENT" -> price * promo.float("value")!! / 100
            promo != null -> minOf(promo.float("value")!!, price)
            o.subscriptionId != null -> price * subscriptions.getValue(o.subscriptionId!!).period.int("discount")!! / 100
            else -> 0f
        })
    }

    /** A tenth of the price of the insurable services, while the customer keeps the insurance. */
    private fun insuranceFee(o: Order) =
        if (!o.insured) 0f else round2(billable(o).filter { service(it.serviceId).int("has_insurance") == 1 }.sumOf { taskPrice(it).toDouble() }.toFloat() * 0.1f)

    private fun total(o: Order) = round2(price(o) - discount(o) + insuranceFee(o))

    private fun categoriesOf(o: Order) = billable(o).mapNotNull { serviceHome[it.serviceId]?.first }.distinct()

    private fun chatOpen(o: Order) = o.chatId != null && o.status != "CANCELLED" && o.status != "COMPLETED"

    private fun onWarranty(o: Order) = o.completedAt?.let { now() < it + WARRANTY_SECONDS } ?: false

    private fun taskDto(t: Task) = mapOf(
        "id" to t.id, "order_id" to t.orderId, "service" to serviceDto(t.serviceId, t.quantity), "price" to taskPrice(t),
        "quantity" to t.quantity, "quantity_finished" to if (t.completed) t.quantity else 0,
        "quantity_rejected" to if (t.rejected) t.quantity else 0, "comment" to t.description,
        "images" to t.imageIds.map(::imageDto), "answers" to t.answers.map { mapOf("question" to it.first, "answer" to it.second) },
        "confirmed" to t.confirmed, "completed" to t.completed, "rejected" to t.rejected, "from_tasker" to t.fromTasker
    )

    private fun subscriptionDto(id: Int) = subscriptions.getValue(id).let {
        mapOf("id" to it.id, "amountUsed" to it.used, "totalAmount" to it.total, "createdAt" to it.createdAt,
            "expiresAt" to it.expiresAt, "discount" to it.period.int("discount"))
    }

    /** The order as OrderFullDto; this stand-in charges no fees on top of the tasks but the insurance. */
    private fun orderFull(o: Order) = mapOf(
        "id" to o.id, "status" to o.status, "datetime" to o.datetime, "createdAt" to o.createdAt,
        "price" to price(o), "totalPrice" to total(o), "tasker" to o.taskerId?.let { taskerDto(tasker(it)) },
        "address" to o.address?.let(::addressDto), "card" to o.cardId?.let(cards::get)?.let(::cardDto), "applePay" to 0,
        // subscriptions are offered for orders of a flow that sells them
        "hasSubscription" to (o.subscriptionId == null && categoriesOf(o).any { it.getAsJsonObject("flow").int("subscriptions_enabled") == 1 }),
        "promoCodeInfo" to promo(o.promoCode)?.let { mapOf("code" to it.str("code"), "discount" to discount(o)) },
        "subscription" to o.subscriptionId?.let(::subscriptionDto),
        "secondsToPaid" to o.payUntil?.takeIf { o.status == "WAITING_PAYMENT" }?.let { maxOf(0L, it - now()) },
        "hasInsurance" to o.insured, "insuranceFee" to insuranceFee(o),
        "additionalServices" to emptyList<Dto>(), "chatId" to o.chatId, "isChatEnabled" to chatOpen(o),
        "customerFeedback" to reviewDto(o), "onWarranty" to onWarranty(o), "taskerBeginAt" to o.taskerBeginAt,
        "tasks" to o.tasks.map(::taskDto)
    )

    private fun orderDto(o: Order) = mapOf(
        "id" to o.id, "status" to o.status, "datetime" to o.datetime, "createdAt" to o.createdAt, "price" to total(o),
        "customer" to accounts[o.ownerId]?.let { mapOf("id" to it.id, "firstName" to it.firstName, "lastName" to it.lastName,
            "gender" to it.gender, "birthDate" to it.birthDate, "avatar" to it.avatar?.let(::imageDto)) },
        "tasker" to o.taskerId?.let { taskerDto(tasker(it)) }, "tasks" to o.tasks.map(::taskDto),
        "orientedWorkingTime" to billable(o).sumOf { (services.getValue(it.serviceId).int("duration") ?: 0) * it.quantity },
        "completedAt" to o.completedAt, "address" to o.address?.let(::addressDto),
        "services" to billable(o).map { services.getValue(it.serviceId) }.map {
            mapOf("id" to it.int("id"), "name" to it.str("name"), "imageUrl" to picture(it.str("image")))
        },
        "taskerBeginAt" to o.taskerBeginAt, "onWarranty" to onWarranty(o), "warrantyEndAt" to o.completedAt?.plus(WARRANTY_SECONDS),
        "chatId" to o.chatId, "statusRead" to o.statusRead, "subscription" to o.subscriptionId?.let(::subscriptionDto),
        "customerFeedback" to reviewDto(o)
    )

    /** The snake_case order that reorders answer with (OrderDtoRe); the app reads its id. */
    private fun orderRe(o: Order) = mapOf(
        "id" to o.id, "status" to o.status, "created_at" to o.createdAt, "price" to total(o), "status_read" to o.statusRead,
        "address" to o.address?.place?.let { mapOf("address" to it.address, "comment" to it.comment, "location" to mapOf("lat" to it.lat, "lng" to it.lng)) },
        "flow" to categoriesOf(o).firstOrNull()?.get("flow"), "tasks_ordered" to billable(o).size,
        "services" to billable(o).map { services.getValue(it.serviceId) }.map {
            mapOf("id" to it.int("id"), "name" to it.str("name"), "unit" to it.str("unit"), "duration" to it.int("duration"), "image" to picture(it.str("image")))
        },
        "subscription" to o.subscriptionId?.let(::subscriptionDto)
    )

    fun createOrder(a: Account): Dto = Order(nextId(), a.id).also { orders[it.id] = it }.let { mapOf("order" to orderFull(it)) }

    fun orderFull(a: Account, id: Int) = mapOf("model" to orderFull(order(a, id)))

    /** Placed orders in the given statuses, newest first. */
    fun myOrders(a: Account, statuses: List<String>) = mapOf("collection" to orders.values
        .filter { it.ownerId == a.id && it.status !in DRAFT && (statuses.isEmpty() || it.status in statuses) }
        .sortedByDescending { it.id }.map(::orderDto))

    fun deleteOrder(a: Account, id: Int) {
        orders.remove(draft(order(a, id)).id)
    }

    fun readOrders(a: Account, ids: List<Int>) = ids.mapNotNull { orders[it]?.takeIf { o -> o.ownerId == a.id } }.forEach { it.statusRead = true }

    /** A new draft with the tasks that counted in the old order, to the same address. */
    private fun copyOrder(a: Account, source: Order) = Order(nextId(), a.id).also { o ->
        source.address?.let { o.address = Address(nextId(), a.id, it.place, saved = false).apply { lastUsedAt = now() }.also { addresses[it.id] = it } }
        o.description = source.description
        billable(source).forEach { t ->
            o.tasks += Task(nextId(), o.id, t.serviceId, t.quantity, false).apply { description = t.description; imageIds = t.imageIds; answers = t.answers }
        }
        orders[o.id] = o
    }

    fun reorder(a: Account, sourceId: Int): Dto {
        val source = order(a, sourceId)
        if (source.status != "COMPLETED" && source.status != "CANCELLED") throw Fail(422, "Only finished orders can be repeated", "ORDER_NOT_FINISHED")
        return orderRe(copyOrder(a, source))
    }

    /** Repeats the last order made with this subscription (or the last cleaning) under it. */
    fun fromSubscription(a: Account, subscriptionId: Int?): Dto {
        val sub = subscriptions[subscriptionId]?.takeIf { it.ownerId == a.id } ?: throw Fail(404, "Subscription not found", "SUBSCRIPTION_NOT_FOUND")
        if (sub.used >= sub.total || sub.expiresAt <= now()) throw Fail(422, "This subscription is used up", "SUBSCRIPTION_USED_UP")
        val mine = orders.values.filter { it.ownerId == a.id && it.status !in DRAFT }.sortedByDescending { it.id }
        val source = mine.firstOrNull { it.subscriptionId == sub.id }
            ?: mine.firstOrNull { o -> categoriesOf(o).any { it.getAsJsonObject("flow").str("type") == "CLEANING" } }
            ?: throw Fail(422, "Order a cleaning first", "NO_ORDER_TO_REPEAT")
        return orderRe(copyOrder(a, source).apply { this.subscriptionId = sub.id })
    }

    fun tasksOf(a: Account, orderId: Int) = order(a, orderId).tasks.map(::taskDto)

    /** Checks a task request against the service's quantity range and the order's other tasks. */
    private fun applyInput(o: Order, task: Task?, input: TaskInput): Task {
        val service = service(input.serviceId)
        val min = service.int("min_quantity") ?: 1
        val max = service.int("max_quantity") ?: 0
        val quantity = input.quantity ?: min
        if (quantity < min || (max > 0 && quantity > max)) throw Fail(422, "The quantity must be between $min and $max", "INVALID_QUANTITY")
        input.imageIds?.firstOrNull { it !in images }?.let { throw Fail(422, "Upload the image first", "IMAGE_NOT_FOUND") }
        // services that exclude each other (blocking_services, either way) can't share an order
        val blocks = { s: Int -> services.getValue(s).objects("blocking_services").mapNotNull { it.int("id") } }
        o.tasks.filter { it !== task && !it.rejected }.firstOrNull { it.serviceId in blocks(input.serviceId!!) || input.serviceId in blocks(it.serviceId) }
            ?.let { other ->
                val names = "${service.str("name")} can't be ordered together with ${services.getValue(other.serviceId).str("name")}"
                throw Fail(422, names, "SERVICE_BLOCKED")
            }
        return (task ?: Task(nextId(), o.id, input.serviceId!!, quantity, false).also { o.tasks += it }).apply {
            serviceId = input.serviceId!!
            this.quantity = quantity
            description = input.description
            imageIds = input.imageIds.orEmpty()
            answers = input.answers.orEmpty()
        }
    }

    fun createTask(a: Account, orderId: Int, input: TaskInput) = mapOf("model" to taskDto(applyInput(draft(order(a, orderId)), null, input)))

    fun createTasks(a: Account, orderId: Int, inputs: List<TaskInput>) = draft(order(a, orderId)).let { o -> inputs.map { taskDto(applyInput(o, null, it)) } }

    fun task(a: Account, id: Int) = taskDto(ownTask(a, id).second)

    fun editTask(a: Account, id: Int, input: TaskInput): Dto {
        val (o, task) = ownTask(a, id)
        return mapOf("model" to taskDto(applyInput(draft(o), task, input)))
    }

    fun deleteTask(a: Account, id: Int) {
        val (o, task) = ownTask(a, id)
        draft(o).tasks.remove(task)
    }

    fun confirmTask(a: Account, id: Int): Dto {
        val task = ownTask(a, id).second
        if (!task.fromTasker || task.confirmed || task.rejected) throw Fail(422, "This task is not waiting for your answer", "TASK_NOT_PENDING")
        task.confirmed = true
        return mapOf("model" to taskDto(task))
    }

    /** Declines a task the tasker added, or takes one off a placed order before it is done. */
    fun rejectTask(a: Account, id: Int): Dto {
        val (o, task) = ownTask(a, id)
        if (task.completed || task.rejected || o.status !in CANCELLABLE + "IN_PROGRESS")
            throw Fail(422, "This task can no longer be rejected", "TASK_NOT_REJECTABLE")
        task.rejected = true
        return mapOf("model" to taskDto(task))
    }

    fun setOrderAddress(a: Account, orderId: Int, place: Place): Dto {
        val o = draft(order(a, orderId))
        o.address = Address(nextId(), a.id, checkPlace(place), saved = false).apply { lastUsedAt = now() }.also { addresses[it.id] = it }
        return mapOf("order" to orderFull(o))
    }

    fun setOrderSavedAddress(a: Account, orderId: Int, addressId: Int?): Dto {
        val saved = savedAddress(a, addressId ?: -1).apply { lastUsedAt = now() }
        return setOrderAddress(a, orderId, saved.place)
    }

    fun setDescription(a: Account, orderId: Int, text: String?) {
        draft(order(a, orderId)).description = text
    }

    private fun zone() = ZoneId.systemDefault()

    /** Whether another order holds the tasker at that time; an unpaid one only until its payment time ends. */
    private fun taken(taskerId: Int, at: Long, except: Order) = orders.values.any {
        it !== except && it.taskerId == taskerId && it.datetime == at &&
            (it.status in CANCELLABLE - DRAFT || it.status in setOf("IN_PROGRESS", "PAUSED", "WAITING_CONFIRMATION") ||
                (it.status == "WAITING_PAYMENT" && (it.payUntil ?: 0) > now()))
    }

    /** The next 7 days of the tasker's weekly schedule, without past and taken slots. */
    private fun freeSlots(t: JsonObject, o: Order): Map<String, List<String>> {
        val schedule = t.getAsJsonObject("schedule")
        return (0L until 7L).map { LocalDate.now(zone()).plusDays(it) }.associate { day ->
            day.toString() to if (day.dayOfWeek.value !in schedule.ints("days")) emptyList() else
                schedule.get("slots").asJsonArray.map { it.asString }.filter { slot ->
                    val at = day.atTime(LocalTime.parse(slot)).atZone(zone()).toEpochSecond()
                    at > now() && !taken(t.int("id")!!, at, o)
                }
        }
    }

    private fun serves(t: JsonObject, o: Order) = categoriesOf(o).all { it.int("id") in t.ints("categories") }

    fun searchTaskers(a: Account, orderId: Int): Dto {
        val o = order(a, orderId)
        return mapOf("collection" to taskers.values.filter { serves(it, o) && freeSlots(it, o).values.any(List<String>::isNotEmpty) }
            .map { mapOf("user" to taskerDto(it)) })
    }

    fun timetable(a: Account, orderId: Int, taskerId: Int) = freeSlots(tasker(taskerId), order(a, orderId))

    /** Books a free slot; the customer then has PAY_SECONDS to pay before the slot is let go. */
    fun attachTasker(a: Account, orderId: Int?, taskerId: Int?, date: String?, time: String?) {
        val o = draft(order(a, orderId ?: -1))
        val t = tasker(taskerId)
        if (billable(o).isEmpty()) throw Fail(422, "Add a service first", "ORDER_HAS_NO_TASKS")
        if (!serves(t, o)) throw Fail(422, "This tasker doesn't do these services", "TASKER_NOT_SUITABLE")
        if (time == null || date?.let { freeSlots(t, o)[it] }?.contains(time) != true)
            throw Fail(422, "The tasker is not free at that time", "TIME_NOT_AVAILABLE")
        if (o.taskerId != taskerId || o.chatId == null) {
            o.chatId = "chat-${nextId()}"
            chats[o.chatId!!] = Chat(o.chatId!!, a.id, "${t.str("firstName")} ${t.str("lastName")}", t.int("id")!!, o.id)
        }
        o.taskerId = taskerId
        o.datetime = LocalDate.parse(date!!).atTime(LocalTime.parse(time)).atZone(zone()).toEpochSecond()
        o.status = "WAITING_PAYMENT"
        o.payUntil = now() + PAY_SECONDS
    }

    fun attachCard(a: Account, orderId: Int, cardId: Int) {
        draft(order(a, orderId)).cardId = card(a, cardId).id
    }

    fun applyPromo(a: Account, orderId: Int?, code: String?): Dto {
        val o = draft(order(a, orderId ?: -1))
        val p = promos.firstOrNull { it.str("code").equals(code?.trim(), ignoreCase = true) }
            ?.takeIf { !it.bool("personal") || it.int("id") in a.promoCodes } ?: throw Fail(422, "No such promo code", "PROMOCODE_NOT_FOUND")
        val id = p.int("id")!!
        if (promoExpiry(p) <= now()) throw Fail(422, "This promo code has expired", "PROMOCODE_EXPIRED")
        if (id in a.usedPromoCodes) throw Fail(422, "You have already used this promo code", "PROMOCODE_ALREADY_USED")
        val minimum = p.float("minimum") ?: 0f
        if (price(o) < minimum) throw Fail(422, "The promo code needs an order of at least $minimum", "PROMOCODE_MINIMUM_NOT_REACHED")
        o.promoCode = id
        return mapOf("type" to p.str("type"), "discount" to discount(o))
    }

    fun deletePromo(a: Account, orderId: Int): Dto {
        val o = draft(order(a, orderId)).apply { promoCode = null }
        return mapOf("order" to orderFull(o))
    }

    /** Pays and places the order; a total above zero is charged to the card by the stand-in bank. */
    fun submit(a: Account, orderId: Int?, price: Float?, cardId: Int?): Dto {
        val o = order(a, orderId ?: -1)
        if (o.status == "CREATED") throw Fail(422, "Choose a tasker and a time first", "TASKER_NOT_SELECTED")
        draft(o)
        if (o.address == null) throw Fail(422, "Enter the address", "ADDRESS_REQUIRED")
        if (now() > o.payUntil!!) throw Fail(422, "The time to pay has run out", "ORDER_SUBMIT_TIMEOUT_EXPIRED")
        val total = total(o)
        if (price == null || abs(price - total) > 0.005f) throw Fail(422, "The price has changed to $total", "ORDER_SUBMIT_PRICE_CHANGED")
        if (total > 0) {
            o.cardId = card(a, cardId ?: o.cardId).id
            if (!billingPaid) throw Fail(422, "The bank declined the payment", "ORDER_SUBMIT_SYSTEM_TRANSACTION_FAILED")
        }
        place(a, o, total)
        return mapOf("model" to orderFull(o))
    }

    private fun place(a: Account, o: Order, total: Float) {
        o.paid = total
        o.status = "PAID"
        o.statusRead = false
        o.promoCode?.let { a.usedPromoCodes += it }
        o.subscriptionId?.let { subscriptions.getValue(it).used++ }
    }

    /** Google Pay takes the payment on the bank's page for the order. */
    fun googlePay(a: Account, orderId: Int): Dto {
        val o = draft(order(a, orderId))
        if (o.status == "CREATED") throw Fail(422, "Choose a tasker and a time first", "TASKER_NOT_SELECTED")
        if (now() > o.payUntil!!) throw Fail(422, "The time to pay has run out", "ORDER_SUBMIT_TIMEOUT_EXPIRED")
        return mapOf("url" to "${baseUrl}bank/orders/${o.id}")
    }

    /** The bank's Google Pay page: it declines unless billing is switched to paid, and then places the order. */
    fun googlePayPage(orderId: Int): Raw {
        val o = orders[orderId]?.takeIf { it.status == "WAITING_PAYMENT" } ?: throw Fail(404, "No payment for this order")
        val total = total(o)
        val text = if (billingPaid) "Order #${o.id} has been paid: $total GEL." else "The bank declined the payment of $total GEL."
        if (billingPaid) place(accounts.getValue(o.ownerId), o, total)
        return Raw("<html><body><h1>$text</h1></body></html>".toByteArray(), "text/html")
    }

    /** Insurance can be had when one of the order's services is insurable. */
    fun setInsurance(a: Account, orderId: Int, insured: Boolean): Dto {
        val o = draft(order(a, orderId))
        if (insured && billable(o).none { service(it.serviceId).int("has_insurance") == 1 })
            throw Fail(422, "None of these services can be insured", "INSURANCE_NOT_AVAILABLE")
        o.insured = insured
        return mapOf("order" to orderFull(o))
    }

    fun requestTasker(a: Account, orderId: Int) {
        val o = draft(order(a, orderId))
        if (billable(o).isEmpty()) throw Fail(422, "Add a service first", "ORDER_HAS_NO_TASKS")
        o.taskerRequested = true
    }

    fun confirmCompletion(a: Account, id: Int): Dto {
        val o = order(a, id)
        if (o.status != "WAITING_CONFIRMATION") throw Fail(422, "The tasker has not finished yet", "ORDER_NOT_FINISHED")
        o.status = "COMPLETED"
        o.completedAt = now()
        return mapOf("model" to orderFull(o))
    }

    /** Free until the tasker is paid for or while the visit is a day away or more; later a fifth of the total. */
    private fun cancelFee(o: Order): Float {
        if (o.status !in CANCELLABLE) throw Fail(422, "This order can no longer be cancelled", "ORDER_CANNOT_BE_CANCELLED")
        val start = o.datetime
        return if (o.status in DRAFT || start == null || start - now() >= 86400) 0f else round2(o.paid * 0.2f)
    }

    fun cancelCheck(a: Account, id: Int) = mapOf("amount" to cancelFee(order(a, id)))

    fun cancel(a: Account, id: Int, amount: Float) {
        val o = order(a, id)
        val fee = cancelFee(o)
        if (abs(fee - amount) > 0.005f) throw Fail(422, "Cancelling now costs $fee", "ORDER_CANCELLATION_AMOUNT_CHANGED")
        o.cancelFee = fee
        o.status = "CANCELLED"
        o.statusRead = false
    }

    /** The review as its author sees it, the secret part included. */
    private fun reviewDto(o: Order) = o.review?.let { r ->
        mapOf("id" to r.id, "author" to accounts[o.ownerId]?.let { mapOf("id" to it.id, "firstName" to it.firstName, "lastName" to it.lastName) },
            "text" to r.text, "secret" to r.secret, "rating" to r.rating, "createdAt" to r.createdAt)
    }

    /** One review per completed order; the tasker's profile lists it without the secret part. */
    fun createReview(a: Account, orderId: Int?, rating: Int?, text: String?, secret: String?): Dto {
        val o = order(a, orderId ?: -1)
        if (o.status != "COMPLETED") throw Fail(422, "Only a completed order can be reviewed", "ORDER_NOT_COMPLETED")
        if (o.review != null) throw Fail(422, "This order has already been reviewed", "REVIEW_ALREADY_EXISTS")
        if (rating == null || rating !in 1..5) throw Fail(422, "Choose from 1 to 5 stars", "INVALID_RATING")
        val review = Review(nextId(), rating, text?.takeIf(String::isNotBlank), secret?.takeIf(String::isNotBlank), now())
        o.review = review
        o.taskerId?.let { tasker(it) }?.getAsJsonArray("reviews")?.add(JsonObject().apply {
            addProperty("id", review.id)
            add("author", JsonObject().apply { addProperty("id", a.id); addProperty("firstName", a.firstName); addProperty("lastName", a.lastName) })
            addProperty("text", review.text.orEmpty())
            addProperty("rating", rating)
            addProperty("createdAt", review.createdAt)
        })
        return mapOf("model" to orderFull(o))
    }

    fun tipOffers(a: Account, orderId: Int): JsonObject = order(a, orderId).let { config.getAsJsonObject("tips") }

    /** A tip for a completed order's tasker; the stand-in bank declines it unless billing is switched to paid. */
    fun payTip(a: Account, orderId: Int, tipId: Int?, amount: Int?): Dto {
        val o = order(a, orderId)
        if (o.status != "COMPLETED") throw Fail(422, "Only a completed order can be tipped", "ORDER_NOT_COMPLETED")
        if (config.getAsJsonObject("tips").objects("tip_offers").none { it.int("id") == tipId }) throw Fail(422, "Choose a tip", "TIP_NOT_FOUND")
        if (amount == null || amount <= 0) throw Fail(422, "Choose an amount", "INVALID_AMOUNT")
        if (!billingPaid) throw Fail(422, "The bank declined the payment", "PAYMENT_DECLINED")
        val tip = Tip(nextId(), o.id, amount).also { tips += it }
        return mapOf("google_pay_transaction_id" to "tip-${tip.id}", "google_pay_transaction_url" to "${baseUrl}bank/tips/${tip.id}")
    }

    fun bankTipPage(id: Int): Raw {
        val tip = tips.firstOrNull { it.id == id } ?: throw Fail(404, "Not found")
        return Raw("<html><body><h1>Thank you! Your tip of ${tip.amount} GEL has been paid.</h1></body></html>".toByteArray(), "text/html")
    }

    fun locationHistory(a: Account, id: Int) =
        mapOf("route" to order(a, id).route.map { mapOf("location" to mapOf("lat" to it.first, "lng" to it.second)) })

    // endregion
    // region Operator side (the tasker app and the staff are not part of this app: tests and the start call these,
    // from their own thread, hence @Synchronized on the same lock that StubServer takes)

    /** The tasker adds a task on site; it waits for the customer's confirmation. */
    @Synchronized fun operatorAddTask(orderId: Int, serviceId: Int, quantity: Int): Int {
        val o = orders.getValue(orderId)
        service(serviceId)
        return Task(nextId(), orderId, serviceId, quantity, fromTasker = true).also { o.tasks += it; o.statusRead = false }.id
    }

    @Synchronized fun operatorAddLocation(orderId: Int, lat: Double, lng: Double) {
        orders.getValue(orderId).route += lat to lng
    }

    @Synchronized fun operatorSetStatus(orderId: Int, status: String) {
        require(status in STATUSES) { "Unknown status $status" }
        val o = orders.getValue(orderId)
        o.status = status
        o.statusRead = false
        if (status == "IN_PROGRESS" && o.taskerBeginAt == null) o.taskerBeginAt = now()
    }

    /** The tasker finishes every agreed task and asks the customer to confirm. */
    @Synchronized fun operatorComplete(orderId: Int) {
        billable(orders.getValue(orderId)).forEach { it.completed = true }
        operatorSetStatus(orderId, "WAITING_CONFIRMATION")
    }

    /** A message from the other side of a chat: the tasker, or support in a support chat. */
    @Synchronized fun operatorSendMessage(chatId: String, text: String): Message {
        val chat = chats.getValue(chatId)
        if (chat.orderId == null) chat.supportAnswered = true
        return postMessage(chatId, chat.opponentId, "TEXT", text)
    }

    // endregion
    // region Chats and support

    @Synchronized fun postMessage(chatId: String, userId: Int, type: String, content: String, id: String = "m${nextId()}"): Message =
        Message(id, chatId, userId, type, content, System.currentTimeMillis()).also { chats.getValue(chatId).messages += it; messageListener(it) }

    private fun chatUser(id: Int): Dto {
        fun user(first: String?, last: String?, avatar: String?, gender: String?) =
            mapOf("id" to id, "first_name" to first, "last_name" to last, "avatar" to avatar, "gender" to gender)
        accounts[id]?.let { return user(it.firstName, it.lastName, it.avatar?.let { a -> "${baseUrl}images/$a" }, it.gender) }
        taskers[id]?.let { return user(it.str("firstName"), it.str("lastName"), picture(it.str("avatar")), it.str("gender")) }
        return user(supportUser.str("first_name"), supportUser.str("last_name"), null, null)
    }

    fun messageDto(m: Message) = mapOf(
        "id" to m.id, "chat_id" to m.chatId, "type" to m.type, "content" to m.content, "user" to chatUser(m.userId), "created_at" to m.createdAt
    )

    private fun chatDto(c: Chat) = mapOf(
        "id" to c.id, "name" to c.name, "last_message" to c.messages.lastOrNull()?.let(::messageDto),
        "unread" to c.messages.drop(c.read).count { it.userId != c.ownerId }
    )

    /** An order's chat closes with the order. */
    fun chat(a: Account, id: String): Chat {
        val chat = chats[id]?.takeIf { it.ownerId == a.id } ?: throw Fail(404, "Chat not found", "CHAT_NOT_FOUND")
        chat.orderId?.let { orders[it] }?.takeIf { !chatOpen(it) }?.let { throw Fail(422, "This chat is closed", "CHAT_NOT_AVAILABLE") }
        return chat
    }

    fun chatById(a: Account, id: String) = mapOf("model" to chatDto(chat(a, id)))

    /**
     * A message the customer sends over the chat socket. guid is the app's own id for it: a resend
     * of a message already stored gives that one back instead of a copy. An image comes as the id
     * of its upload and is stored as its url.
     */
    fun sendMessage(a: Account, chatId: String, guid: String, type: String, content: String): Message {
        val chat = chat(a, chatId)
        chat.messages.firstOrNull { it.id == guid }?.let { return it }
        val text = if (type == "IMAGE") content.toIntOrNull()?.takeIf { it in images }?.let { "${baseUrl}images/$it" }
            ?: throw Fail(422, "Upload the image first", "IMAGE_NOT_FOUND")
        else content.trim().ifEmpty { throw Fail(422, "Write a message", "MESSAGE_EMPTY") }
        return postMessage(chat.id, a.id, type, text, guid.ifEmpty { "m${nextId()}" })
    }

    fun readChat(a: Account, chatId: String) {
        chat(a, chatId).let { it.read = it.messages.size }
    }

    /** Newest first, up to count messages older than lastMessageId; reading the newest page reads the chat. */
    fun chatMessages(a: Account, id: String, lastMessageId: String, count: Int): Dto {
        val chat = chat(a, id)
        val older = if (lastMessageId.isEmpty()) chat.messages.also { chat.read = it.size } else chat.messages.takeWhile { it.id != lastMessageId }
        return mapOf("collection" to older.takeLast(count).reversed().map(::messageDto))
    }

    private fun supportChat(a: Account) = chats["support-${a.id}"]

    fun activeSupportChat(a: Account) = mapOf("chat" to supportChat(a)?.let {
        chatDto(it) + mapOf("opponent" to chatUser(it.opponentId), "is_support_answered" to it.supportAnswered)
    })

    fun complaintReasons(screen: String) = mapOf("collection" to reasons.filter { it.str("screen") == screen }
        .map { it.deepCopy().apply { remove("screen") } })

    /** A complaint opens (or continues) the customer's support chat with its text. */
    fun sendComplaint(a: Account, reasonId: Int?, screen: String?, content: String?, orderId: Int?) {
        val reason = reasons.firstOrNull { it.int("id") == reasonId && it.str("screen") == screen }
            ?: throw Fail(422, "Choose a reason", "COMPLAINT_REASON_NOT_FOUND")
        orderId?.let { order(a, it) }
        complaints += Complaint(a.id, reasonId!!, screen!!, content, orderId)
        val chat = supportChat(a) ?: Chat("support-${a.id}", a.id, "Support", supportUser.int("id")!!, null).also { chats[it.id] = it }
        postMessage(chat.id, a.id, "TEXT", listOfNotNull(reason.str("name"), content?.takeIf(String::isNotBlank)).joinToString(": "))
    }

    // endregion
    // region Payments without an order, and the rest

    /** Answers with the bank's page for the payment: declined unless billing is switched to paid. */
    fun donate(a: Account, amount: Double?): Raw {
        if (amount == null || amount <= 0) throw Fail(422, "Choose an amount", "INVALID_AMOUNT")
        val text = if (billingPaid) "Thank you! Your donation of $amount GEL has been paid." else "The bank declined the payment of $amount GEL."
        if (billingPaid) donations += Donation(a.id, amount)
        return Raw("<html><body><h1>$text</h1></body></html>".toByteArray(), "text/html")
    }

    fun periodSubscriptions() = periods

    fun purchaseSubscription(a: Account, periodId: Int?, cardId: Int?) {
        val period = periods.firstOrNull { it.int("id") == periodId } ?: throw Fail(422, "Choose a subscription", "SUBSCRIPTION_NOT_FOUND")
        card(a, cardId)
        if (!billingPaid) throw Fail(422, "The bank declined the payment", "PAYMENT_DECLINED")
        Subscription(nextId(), a.id, period, now()).also { subscriptions[it.id] = it }
    }

    fun remoteConfig() = mapOf("latest_app_version" to config.str("latest_app_version"))

    // endregion
    // region Favorite taskers and the leaderboard

    /** The customer's chat with a tasker is the one of their latest order with them that is still open. */
    private fun openChatWith(a: Account, taskerId: Int) =
        orders.values.filter { it.ownerId == a.id && it.taskerId == taskerId && chatOpen(it) }.maxByOrNull { it.id }?.chatId

    fun favoriteTaskers(a: Account) = mapOf("collection" to a.favoriteTaskers.map(::tasker).map { t ->
        val chatId = openChatWith(a, t.int("id")!!)
        mapOf(
            "id" to t.int("id"), "firstName" to t.str("firstName"), "lastName" to t.str("lastName"), "avatar" to picture(t.str("avatar")),
            "chatId" to chatId, "unreadMessagesCount" to (chatId?.let(chats::get)?.let { c -> c.messages.drop(c.read).count { it.userId != c.ownerId } } ?: 0)
        )
    })

    fun deleteFavoriteTasker(a: Account, taskerId: Int) {
        if (!a.favoriteTaskers.remove(taskerId)) throw Fail(404, "This tasker is not among your favorites", "TASKER_NOT_FOUND")
    }

    /** The contest runs while this is on; it starts as the data file says. */
    @Volatile var leaderboardActive = config.getAsJsonObject("leaderboard").bool("active")

    /** The customers who agreed to the terms, ranked by their completed orders, most first. */
    fun leaderboard(a: Account) = mapOf(
        "active" to leaderboardActive, "termsAgreed" to a.leaderboardTermsAgreed, "terms" to config.getAsJsonObject("leaderboard").str("terms"),
        "collection" to accounts.values.filter { it.leaderboardTermsAgreed == true }
            .map { c -> c to orders.values.count { it.ownerId == c.id && it.status == "COMPLETED" } }
            .sortedByDescending { it.second }
            .mapIndexed { i, (c, count) ->
                mapOf("rank" to i + 1, "name" to listOfNotNull(c.firstName, c.lastName?.take(1)?.plus(".")).joinToString(" "), "orders" to count)
            }
    )

    fun answerLeaderboardTerms(a: Account, agreed: Boolean) {
        a.leaderboardTermsAgreed = agreed
    }

    fun serverTime() = mapOf("timestamp" to now())

    fun text(key: String) = config.str(key)!!

    // endregion
}
