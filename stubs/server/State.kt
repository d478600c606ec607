// The backend replacement's in-memory state (see ErpServer.kt), seeded from seed.json.
package erpstub

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlin.random.Random

fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

/** Refuses [phone] unless it is a mobile number (1 and ten more digits). */
fun requireMobile(phone: String, message: String = "客户手机号格式不正确") {
    if (!Regex("^1\\d{10}$").matches(phone)) throw ApiError(message)
}

/** Whether a list filter [wanted] lets this value through: no filter, or the same value. */
fun String?.fits(wanted: String?) = wanted.isNullOrEmpty() || wanted == this

/** A user of the app: broker, agency, consultant, administrator … (level and identity say which). */
class User(
    val id: String,
    var phone: String,
    var realname: String?,
    var level: String,
    var identity: String,
    var orgCode: String? = null,
    var checkStatus: String? = null,
    var idNumber: String? = null,
    var authTime: String? = null,
) {
    /** The app's Account for this user, signed in with [token]. */
    fun account(token: String, state: State) = mapOf(
        "realname" to realname, "identity" to identity, "level" to level, "type" to level, "id" to id, "userId" to id,
        "userToken" to token, "username" to phone, "phone" to phone, "orgCode" to orgCode,
        "orgTitle" to orgCode?.let { state.orgName(it) }, "checkStatus" to checkStatus, "avatar" to null,
        "message" to state.messages.filter { it.first == id }.map { it.second }.reversed(),
    )
}

/** A broker's application to be bound to an organization, and its review. */
class BindApplication(val id: String, val user: User, val orgCode: String, val authTime: String) {
    var status = "1"  // 1 waiting, 2 passed, 3 rejected
    var reviewer: String? = null
    var reviewTime: String? = null
    var opinion: String? = null
}

class State(seed: JsonObject) {
    val organizations: List<JsonObject> = seed.getAsJsonArray("organizations").map { it.asJsonObject }
    val users = seed.getAsJsonArray("users").map {
        val o = it.asJsonObject
        User(o.str("id")!!, o.str("phone")!!, o.str("realname"), o.str("level")!!, o.str("identity") ?: "1",
            o.str("orgCode"), o.str("checkStatus"), o.str("idNumber"), o.str("authTime"))
    }.toMutableList()
    val projects: List<JsonObject> = seed.getAsJsonArray("projects").map { it.asJsonObject }
    val appVersions: MutableList<JsonObject> = seed.getAsJsonArray("appVersions").map { it.asJsonObject }.toMutableList()
    val broadcasts: List<JsonObject> = seed.getAsJsonArray("broadcasts").map { it.asJsonObject }
    val process = Process(seed.getAsJsonObject("process"))
    val reports = ArrayList<Report>()
    /** Remodel companies (kind decoration) and banks (kind bank) that reports are sent to. */
    val companies: List<JsonObject> = seed.getAsJsonArray("companies").map { it.asJsonObject }
    val remodelProcess = Process(seed.getAsJsonObject("remodelProcess"))
    val remodels = ArrayList<Remodel>()
    val loans = ArrayList<Loan>()
    /** Dictionaries by code: their items' text and value. */
    val dicts: JsonObject = seed.getAsJsonObject("dicts")
    val customers = ArrayList<Customer>()
    val clientApplications = ArrayList<ClientApplication>()
    val follows = ArrayList<ClientRecord>()
    val viewings = ArrayList<ClientRecord>()
    val leads = ArrayList<Lead>()
    /** Privacy numbers handed out, by binding id: the number and the two phones it joins. */
    val privacyNumbers = LinkedHashMap<String, Triple<String, String, String>>()
    val tokens = HashMap<String, User>()
    val smsCodes = HashMap<String, String>()
    val applications = ArrayList<BindApplication>()
    /** Notices to a user (user id to text), shown on the user center, newest first. */
    val messages = ArrayList<Pair<String, String>>()
    /** Files served for download, by path. */
    val files = HashMap<String, ByteArray>()
    private var nextId = 1000

    init {
        loadReports(seed)
        loadRemodels(seed)
        loadCustomers(seed)
        loadLeads(seed)
    }

    fun newId(prefix: String) = "$prefix${nextId++}"

    /** Makes an SMS code for [phone]; the server prints it, as the SMS would deliver it. */
    fun sendSms(phone: String): String {
        requireMobile(phone, "手机号格式不正确")
        val code = (100000 + Random.nextInt(900000)).toString()
        smsCodes[phone] = code
        println("[erp-stub] SMS to $phone: 验证码 $code")
        return code
    }

    /** Checks and uses up the SMS code sent to [phone]. */
    fun useSms(phone: String, code: String) {
        if (code.isBlank() || smsCodes[phone] != code) throw ApiError("验证码错误")
        smsCodes.remove(phone)
    }

    fun signIn(user: User): String = UUID.randomUUID().toString().also { tokens[it] = user }

    /** The caller's user; an unknown token is refused the way the real server refuses it. */
    fun user(call: Call): User = call.token?.let { tokens[it] } ?: throw ApiError("效验令牌token过期！", 401)

    fun project(id: String): JsonObject = projects.firstOrNull { it.str("id") == id } ?: throw ApiError("楼盘不存在")
    fun building(id: String?): JsonObject? =
        projects.flatMap { it.getAsJsonArray("buildings").map { b -> b.asJsonObject } }.firstOrNull { it.str("id") == id }

    fun userById(id: String) = users.firstOrNull { it.id == id }

    fun userByPhone(phone: String) = users.firstOrNull { it.phone == phone }

    private fun flatten(list: List<JsonObject>): List<JsonObject> =
        list.flatMap { listOf(it) + flatten(it.getAsJsonArray("children")?.map { c -> c.asJsonObject } ?: emptyList()) }

    fun org(code: String): JsonObject? = flatten(organizations).firstOrNull { it.str("orgCode") == code }

    fun orgName(code: String): String? = (org(code) ?: companies.firstOrNull { it.str("orgCode") == code })?.str("departName")

    /** Whether [user] manages the organization [orgCode]: an administrator, or an agency over it. */
    fun manages(user: User, orgCode: String?): Boolean =
        user.level == "0" || (user.identity != "1" && user.orgCode != null && orgCode?.startsWith(user.orgCode!!) == true)
}

/** Page [pageNo] (from 1) of [pageSize] items. */
fun <T : Any> List<T>.page(call: Call, map: (T) -> Any = { it }): Page {
    val pageNo = call.int("pageNo", call.int("page", 1)).coerceAtLeast(1)
    val size = call.int("pageSize", 20).coerceAtLeast(1)
    return Page(drop((pageNo - 1) * size).take(size).map(map), this.size)
}
