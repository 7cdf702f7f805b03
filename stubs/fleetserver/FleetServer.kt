// Stand-in for the fleet server (every "api/v1/..." path of network/WebService.kt) and the
// tracking server (api/session, api/geofences and the websocket of live positions): the servers
// that command vehicles, which the app may not reach from here. Built on okhttp's MockWebServer on
// a free loopback port. Every answer is computed from the in-memory state (FleetState.kt, seeded
// from seed.json) and the request: login checks the password and issues a bearer token, later
// calls need "Authorization: Bearer <token>" (an unknown one gets HTTP 401, which the app treats
// as an expired session), saves change the state, reports are cut from the stored positions.
// Run alone: main class fleetserver.FleetServer (system properties msbtrack.server.seed, msbtrack.server.port).
package fleetserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.Closeable
import java.net.InetAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import kotlin.math.ceil

/** One request as the server received it. */
data class RecordedCall(val method: String, val path: String, val body: String, val headers: Map<String, List<String>>)

class FleetServer private constructor(val state: FleetState) : Closeable {
    private val server = MockWebServer()
    private val gson = GsonBuilder().serializeNulls().create()
    private val sockets = CopyOnWriteArrayList<Socket>()
    private val verifiedResets = HashSet<String>()

    /** Every request received, oldest first. */
    val requests = CopyOnWriteArrayList<RecordedCall>()
    val port: Int get() = server.port
    /** "http://127.0.0.1:<port>", the value for the system property msbtrack.server. */
    val url: String get() = "http://127.0.0.1:$port"

    override fun close() {
        sockets.forEach { it.ws?.close(1001, "server stopped") }
        server.shutdown()
    }

    /**
     * Stores a new current position for a vehicle (speed in km/h) and pushes it to every open
     * websocket whose session covers the vehicle's device.
     */
    fun moveVehicle(vehicleId: Int, lat: Double, lng: Double, speed: Double = 0.0,
                    ignition: Boolean = speed > 0, address: String = "") {
        synchronized(state) {
            val v = state.move(vehicleId, lat, lng, speed, ignition, address)
            sockets.filter { v.deviceId in it.session.deviceIds }.forEach { it.send(listOf(v)) }
        }
    }

    private fun startOn(port: Int): FleetServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val bytes = request.body.readByteArray()
                requests.add(RecordedCall(request.method ?: "", request.path ?: "", String(bytes),
                    request.headers.toMultimap()))
                return try {
                    synchronized(state) { route(Req(request, bytes)) }
                } catch (e: Exception) {
                    json(500, mapOf("code" to 500, "desc" to (e.message ?: e.toString())))
                }
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    /** A request's path, query, body and headers, with lookups over the body's alternative key names. */
    private inner class Req(r: RecordedRequest, val bytes: ByteArray) {
        val method = r.method ?: "GET"
        val url: HttpUrl = r.requestUrl!!
        val segs: List<String> = url.pathSegments.filter { it.isNotEmpty() }
        val path = segs.joinToString("/")
        val headers: Headers = r.headers
        val contentType = headers["Content-Type"] ?: ""
        val body: JsonObject by lazy {
            val text = String(bytes)
            when {
                contentType.startsWith("application/x-www-form-urlencoded") -> JsonObject().also { o ->
                    text.split("&").filter { it.contains("=") }.forEach {
                        val (k, v) = it.split("=", limit = 2)
                        o.addProperty(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"))
                    }
                }
                text.isBlank() || contentType.startsWith("multipart") -> JsonObject()
                else -> runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { JsonObject() }
            }
        }

        fun el(vararg keys: String): JsonElement? = keys.firstNotNullOfOrNull { k ->
            body.get(k)?.takeUnless { it.isJsonNull } ?: url.queryParameter(k)?.let { JsonPrimitive(it) }
        }
        fun s(vararg keys: String): String? = el(*keys)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
        fun i(vararg keys: String): Int? = s(*keys)?.trim()?.toDoubleOrNull()?.toInt()
        fun d(vararg keys: String): Double? = s(*keys)?.trim()?.toDoubleOrNull()
        fun b(vararg keys: String): Boolean? = s(*keys)?.let { it == "1" || it.equals("true", true) }
        /** An array, or a comma-separated string, as strings. */
        fun list(vararg keys: String): List<String> = when (val e = el(*keys)) {
            null -> emptyList()
            is JsonArray -> e.map { if (it.isJsonPrimitive) it.asString else it.toString() }
            else -> e.asString.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        }
        fun seg(name: String): String? = segs.indexOf(name).takeIf { it >= 0 && it + 1 < segs.size }?.let { segs[it + 1] }
        fun auth(): List<String> = headers.values("Authorization")
        fun bearer(): User? = auth().filter { it.startsWith("Bearer ") }
            .firstNotNullOfOrNull { state.userByToken(it.removePrefix("Bearer ").trim()) }
        fun page() = (i("pageNo") ?: 1).coerceAtLeast(1)
        fun size() = i("pageSize") ?: 0
    }

    // ---- answers ----

    private fun json(http: Int, body: Any?, vararg headers: Pair<String, String>) = MockResponse()
        .setResponseCode(http).setHeader("Content-Type", "application/json; charset=utf-8")
        .apply { headers.forEach { setHeader(it.first, it.second) } }
        .setBody(gson.toJson(body))

    private fun ok(data: Any?, desc: String = "Success") = json(200, mapOf("code" to 200, "desc" to desc, "data" to data))
    private fun status(code: Int, desc: String, http: Int = 200) = json(http, mapOf("code" to code, "desc" to desc))
    private fun expired() = status(401, "Your session has expired. Please log out and log in again.", 401)
    private fun noRecord() = "No Record Found"

    /** A page of a list, with "PageCount" (pages of [size]; a size of 0 or less means one page of all). */
    private fun okList(items: List<Any?>, page: Int = 1, size: Int = 0, days: Int = 5): MockResponse {
        val pages = if (size > 0) ceil(items.size / size.toDouble()).toInt().coerceAtLeast(1) else 1
        val slice = if (size > 0) items.drop((page - 1) * size).take(size) else items
        return json(200, mapOf("code" to 200, "desc" to if (items.isEmpty()) noRecord() else "Success",
            "data" to slice, "PageCount" to pages, "Days" to days))
    }

    /** The capitalised wrapper of RelayVehiclesM, VehicleByOrgM and AdminTripListM. */
    private fun okCaps(items: List<Any?>) = json(200, mapOf("StatusCode" to 200,
        "StatusDescription" to if (items.isEmpty()) noRecord() else "Success", "ResultData" to items))

    private fun root(code: Int, desc: String) = json(200, mapOf("code" to code, "desc" to desc))

    private fun route(q: Req): MockResponse {
        val p = q.path
        if (p == "api/socket" || q.headers["Upgrade"].equals("websocket", true)) return socket(q)
        if (!p.startsWith("api/v1/")) return when (p) {
            "api/session" -> session(q)
            "api/geofences" -> traccarFences(q)
            else -> status(404, "Not found: $p", 404)
        }
        val v1 = p.removePrefix("api/v1/")
        // Calls made before a fleet-server login.
        when (v1) {
            "login/check" -> return loginCheck(q)
            "login" -> return login(q)
            "forgotpassword/forgotpassword" -> return forgotPassword(q)
            "login/verifyOTP" -> return verifyResetOtp(q)
            "login/resetpassword" -> return resetPassword(q)
            "msbLite/sendOTP" -> return liteSendOtp(q)
            "msbLite/verifyOTP" -> return liteVerifyOtp(q)
            "msbLite/refreshToken" -> return liteRefresh(q)
            "msbLite/getPDVehicleDetail" -> return liteVehicles(q)
        }
        val u = q.bearer() ?: return expired()
        return when {
            v1 == "logout" -> { q.auth().forEach { state.tokens.remove(it.removePrefix("Bearer ").trim()) }; root(200, "Logged out successfully") }
            v1 == "vehicles" -> vehicles(q, u)
            v1 == "vehicles/list" -> vehicleNames(q, u)
            v1 == "vehicles/expirylist" -> expiryList(q, u)
            v1 == "vehicles/fencestatusadmin" -> fenceStatus(q, u)
            v1 == "vehicles/sharelinks" -> shareLinks(q, u)
            v1 == "vehicles/trips" -> tripReport(q, u)
            v1.startsWith("vehicles/commandlist/") -> command(q, u)
            v1.startsWith("vehicles/vehiclelistwithrelay/") -> relayVehicles(q, u)
            v1 == "charts/status" -> chartStatus(q, u)
            v1 == "charts/distance" -> chartDistance(q, u)
            v1.startsWith("distance/path/") -> routeToday(q, u)
            v1.startsWith("history/vehiclehistory/") -> history(q, u)
            v1 == "device/travellsummary" -> travelSummary(q, u)
            v1 == "device/dailytripreport" -> dailyTrips(q, u)
            v1.startsWith("device/devices/") -> devices(q, u)
            v1 == "reports/events" -> events(q, u)
            v1.startsWith("noignitionvehiclelist/") -> noIgnition(q, u)
            v1 == "geofencing/allfence" -> okList(fencesOf(u).map { fenceJson(it) })
            v1 == "settings/getsettings" -> ok(settingsJson(state.settingsOf(u.id)))
            v1 == "settings/savesettings" -> saveSettings(q, u)
            v1 == "settings/changepassword" -> changePassword(q, u)
            v1 == "driver/profile" -> ok(profileJson(u))
            v1 == "driver/updateprofile" -> updateProfile(q, u)
            v1 == "organization/profile" -> orgProfile(u)
            v1 == "feedback/addfeedback" -> addFeedback(q, u)
            v1 == "feedback/feedback" -> feedbackList(u)
            v1 == "geography/country" -> okList(state.countries)
            v1 == "geography/state" -> okList(state.states)
            v1 == "geography/city" -> okList(state.cities)
            v1.startsWith("records/") -> records(q, u, v1.removePrefix("records/"))
            v1 == "breakdown/breakdown" -> breakdown(q, u)
            v1 == "vehicleinout/savevehicleinout" -> vehicleInOut(q, u)
            v1.startsWith("attendance/") -> attendance(q, u, v1.removePrefix("attendance/"))
            else -> status(404, "Not found: $p", 404)
        }
    }

    // ---- login and accounts ----

    private fun userNamed(name: String?) = state.users.firstOrNull { it.userName.equals(name?.trim(), true) }

    private fun loginCheck(q: Req): MockResponse {
        val u = userNamed(q.s("userName", "username"))
        val open = u != null && state.tokens.containsValue(u.id)
        val data = mapOf("isUser" to (u != null), "isAlreadyLogin" to open)
        return if (open) json(200, mapOf("code" to 409, "desc" to "You are already logged in on another device.", "data" to data))
        else ok(data)
    }

    private fun login(q: Req): MockResponse {
        val u = userNamed(q.s("username", "userName"))
        if (u == null || u.password != q.s("password")) return status(404, "Invalid user name or password.", 404)
        val token = UUID.randomUUID().toString().replace("-", "")
        state.tokens[token] = u.id
        return ok(userJson(u, token), "Login successful")
    }

    private fun userJson(u: User, token: String): Map<String, Any?> {
        val org = state.org(u.orgId)
        return linkedMapOf<String, Any?>(
            "StudentId" to "", "isOTPVerification" to false, "userId" to u.id.toString(), "userName" to u.userName,
            "bearerToken" to token, "organizationName" to org?.name, "organizationLogo" to org?.logo,
            "userLogo" to u.logo, "role" to u.role, "organizationId" to u.orgId, "isAttendance" to u.isAttendance,
            "contactNo" to (org?.contactNo ?: ""), "maxRadius" to 500, "minRadius" to 50,
            "attendanceType" to u.attendanceType, "googleMapKey" to state.googleMapKey,
            "webSocketUrl" to "127.0.0.1:$port", "webSocketUsername" to u.wsUsername,
            "webSocketPassword" to u.wsPassword, "orgTypeId" to (org?.typeId ?: 0),
            "childOrganization" to state.childOrgs(u).map { mapOf("orgId" to it.id, "orgName" to it.name, "orgLogo" to it.logo) }
        ).apply { putAll(state.links) }
    }

    private fun forgotPassword(q: Req): MockResponse {
        val key = q.s("userName", "username", "mobileNo", "email")
        val u = userNamed(key) ?: state.users.firstOrNull { it.mobileNo.isNotEmpty() && it.mobileNo == key || it.email.equals(key, true) }
            ?: return status(404, "User not found.")
        val otp = u.otp.ifEmpty { (1000..9999).random().toString() }
        state.resetOtps[u.userName] = otp
        return ok(mapOf("userName" to u.userName, "contactNo" to u.mobileNo, "isOTPVerification" to true),
            "OTP sent to your registered mobile number.")
    }

    private fun verifyResetOtp(q: Req): MockResponse {
        // The login screen sends the user name it was given (a name or a mobile number) as mobileNo.
        val u = state.users.firstOrNull { it.mobileNo == q.s("mobileNo") || it.userName.equals(q.s("userName", "mobileNo"), true) }
        if (u == null || state.resetOtps[u.userName] == null || state.resetOtps[u.userName] != q.s("otp"))
            return status(400, "Invalid OTP.", 400)
        state.resetOtps.remove(u.userName)
        verifiedResets.add(u.userName)
        return json(200, mapOf("code" to 200, "desc" to "OTP verified.", "data" to mapOf("userName" to u.userName, "otpValid" to true)))
    }

    private fun resetPassword(q: Req): MockResponse {
        val u = userNamed(q.s("userName"))
        val pw = q.s("newPassword")
        if (u == null || pw.isNullOrEmpty() || !verifiedResets.remove(u.userName)) return status(400, "Password could not be reset.", 400)
        u.password = pw
        state.tokens.values.removeAll { it == u.id }
        return root(200, "Password reset successfully.")
    }

    private fun changePassword(q: Req, u: User): MockResponse {
        if (q.s("oldPassword") != u.password) return root(400, "Old password is incorrect.")
        val pw = q.s("newPassword")
        if (pw.isNullOrEmpty()) return root(400, "New password is required.")
        u.password = pw
        return root(200, "Password changed successfully.")
    }

    // ---- msbLite (mobile number flavour) ----

    private fun liteJson(l: LiteUser) = mapOf("token" to l.token, "userName" to l.userName,
        "guidNumber" to l.guidNumber, "otpValid" to true)

    private fun liteSendOtp(q: Req): MockResponse {
        val l = state.msbLite.firstOrNull { it.mobileNo == q.s("mobileNo") } ?: return status(404, "Mobile number not registered.")
        if (l.otp.isEmpty()) l.otp = (1000..9999).random().toString()
        return ok(mapOf("userName" to l.userName, "otpValid" to false), "OTP sent successfully.")
    }

    private fun liteVerifyOtp(q: Req): MockResponse {
        val l = state.msbLite.firstOrNull { it.mobileNo == q.s("mobileNo") }
        if (l == null || l.otp.isEmpty() || l.otp != q.s("otp")) return status(400, "Invalid OTP.")
        l.token = UUID.randomUUID().toString(); l.guidNumber = UUID.randomUUID().toString()
        return ok(liteJson(l), "OTP verified.")
    }

    private fun liteRefresh(q: Req): MockResponse {
        val l = state.msbLite.firstOrNull { it.guidNumber.isNotEmpty() && it.guidNumber == q.s("refreshToken") && it.userName == q.s("userName") }
            ?: return status(401, "Invalid refresh token.", 401)
        l.token = UUID.randomUUID().toString()
        return ok(liteJson(l), "Token refreshed.")
    }

    private fun liteVehicles(q: Req): MockResponse {
        val token = q.s("token") ?: q.auth().firstOrNull()?.removePrefix("Bearer ")?.trim()
        if (token.isNullOrEmpty() || state.msbLite.none { it.token == token }) return status(401, "Token expired.", 401)
        fun find(code: String?, kind: String) = state.codes.firstOrNull { it.kind == kind && it.code.isNotEmpty() && it.code.equals(code?.trim(), true) }
            ?.let { state.vehicle(it.vehicleId) }?.let { liteVehicleJson(it) }
        return ok(listOf(mapOf("vehicleDetails" to find(q.s("pickupCode"), "pickup")),
            mapOf("vehicleDetails" to find(q.s("dropCode"), "drop"))))
    }

    private fun liteVehicleJson(v: Vehicle): Map<String, Any?> {
        val p = v.last()
        val ws = state.users.firstOrNull { it.wsUsername.isNotEmpty() && v in state.visibleVehicles(it) }
        return mapOf("vehicleId" to v.id, "vehicleName" to v.name, "vehicleNumber" to v.number, "deviceId" to v.deviceId,
            "latitude" to (p?.lat ?: 0.0), "longitude" to (p?.lng ?: 0.0), "contactNo" to v.driverContact,
            "driverName" to v.driverName, "driverNumber" to v.driverContact, "vehicleType" to v.vehicleType,
            "wsUserName" to ws?.wsUsername, "wsPassword" to ws?.wsPassword)
    }

    // ---- vehicles ----

    private fun todayStart(): Long { val n = System.currentTimeMillis(); return n - n % 86_400_000 }

    private fun sinceStatusChange(v: Vehicle): Long {
        val ps = v.positions.sortedByDescending { it.time }
        if (ps.isEmpty()) return 0
        val moving = ps[0].speed > 0
        val since = ps.takeWhile { (it.speed > 0) == moving }.last().time
        return System.currentTimeMillis() - since
    }

    private fun vehicleJson(v: Vehicle, page: Int = 1, total: Int = 1): Map<String, Any?> {
        val p = v.last()
        val org = state.org(v.orgId)
        val today = pathKm(state.positionsBetween(v, todayStart(), Long.MAX_VALUE))
        val expired = state.isExpired(v)
        val expiry = Times.parse(v.expiry)?.let { Times.format(it, Times.ISO) } ?: ""
        return linkedMapOf(
            "deviceId" to v.deviceId.toString(), "deviceStatus" to v.status, "vehicleNumber" to v.number,
            "vehicleName" to v.name, "vehicleId" to v.id.toString(), "latitude" to (p?.lat ?: 0.0).toString(),
            "longitude" to (p?.lng ?: 0.0).toString(), "objectName" to v.name, "vehicleSpeed" to fmt(p?.speed ?: 0.0),
            "power" to v.power.toString(), "rPower" to v.power.toString(), "ignition" to v.ignition.toString(),
            "rIgnition" to v.ignition.toString(), "rAc" to if (v.ac) "1" else "0", "gps" to v.gps.toString(),
            "icon" to v.icon, "contactNumber" to v.driverContact,
            "reachTime" to (p?.let { Times.format(it.time) } ?: ""), "iconSidebar" to v.icon,
            "totalDistance" to fmt(pathKm(v.positions.sortedBy { it.time })), "odometer" to fmt(v.odometer),
            "driveName" to v.driverName, "makeModel" to v.makeModel, "speedLimit" to v.speedLimit.toString(),
            "address" to (p?.address ?: ""), "temp1" to "0", "temp2" to "0", "humid1" to "0", "humid2" to "0",
            "battery1" to "0", "battery2" to "0", "multiply" to "1", "adcMin" to v.adcMin, "adcMax" to v.adcMax,
            "getFencName" to state.fenceNames(v), "vehicleCheckInOut" to v.checkedIn,
            "stopRunSince" to Times.duration(sinceStatusChange(v)),
            "computedFuel" to today * v.fuelPer100Km / 100, "todayTotalDistance" to fmt(today), "pageNo" to page,
            "orgId" to v.orgId, "orgLogo" to org?.logo, "orgName" to (org?.name ?: ""),
            "motion" to ((p?.speed ?: 0.0) > 0).toString(), "speed" to fmt(p?.speed ?: 0.0), "totalCount" to total,
            "vehicleExpiry" to if (expired) expiry else "", "isAnimationRunning" to false, "isSelected" to false,
            "liveVehicleStatus" to v.status
        )
    }

    private fun fmt(x: Double) = java.math.BigDecimal(x).setScale(1, java.math.RoundingMode.HALF_UP).toPlainString()

    /** Expired vehicles only count as "expired"; the others by their live status. */
    private fun matchesStatus(v: Vehicle, status: String?): Boolean = when (status?.lowercase()) {
        null, "", "all", "null" -> true
        "expired" -> state.isExpired(v)
        "standby", "idle", "stop" -> !state.isExpired(v) && v.status == "unknown"
        "disconnected" -> !state.isExpired(v) && v.status == "offline"
        else -> !state.isExpired(v) && v.status.equals(status, true)
    }

    private fun vehicles(q: Req, u: User): MockResponse {
        val ids = q.list("traccarIds").mapNotNull { it.toIntOrNull() }
        val vid = q.i("vehicleId") ?: 0
        val list = state.vehiclesIn(u, q.i("childId", "childOrgId", "orgId"))
            .filter { matchesStatus(it, q.s("status")) }
            .filter { vid <= 0 || it.id == vid }
            .filter { ids.isEmpty() || it.deviceId in ids }
        return okList(list.map { vehicleJson(it, q.page(), list.size) }, q.page(), q.size())
    }

    private fun vehicleNames(q: Req, u: User): MockResponse {
        val list = state.vehiclesIn(u, q.i("orgId", "childOrgId", "childId", "OrgId"))
        val size = q.size()
        val slice = if (size > 0) list.drop((q.page() - 1) * size).take(size) else list
        // The same answer is read as VehicleModel and as VehicleListModel, whose names differ in case.
        return ok(mapOf("dataList" to slice.map { v -> vehicleJson(v, q.page(), list.size).plus(listOf(
            "ObjectName" to v.name, "VehicleSpeed" to fmt(v.last()?.speed ?: 0.0))) }, "totalCount" to list.size))
    }

    /** isexpired 1: already expired; days > 0: expiring within that many days; neither: expired or within 30 days. */
    private fun expiryList(q: Req, u: User): MockResponse {
        val now = System.currentTimeMillis()
        val days = q.i("days") ?: 0
        val until = if ((q.i("isexpired") ?: 0) == 1) now else now + (if (days > 0) days else 30) * 86_400_000L
        val search = q.s("search")?.trim() ?: ""
        val list = state.vehiclesIn(u, q.i("childOrgId", "childId"))
            .filter { v -> Times.parse(v.expiry)?.let { it <= until } ?: false }
            .filter { search.isEmpty() || it.number.contains(search, true) || it.name.contains(search, true) }
            .sortedBy { Times.parse(it.expiry) }
        val size = q.size()
        val slice = if (size > 0) list.drop((q.page() - 1) * size).take(size) else list
        return ok(mapOf("vehicleExpiryList" to slice.map {
            vehicleJson(it).plus("vehicleExpiry" to Times.format(Times.parse(it.expiry)!!, Times.ISO))
        }, "totalCount" to list.size))
    }

    private fun chartStatus(q: Req, u: User): MockResponse {
        val list = state.vehiclesIn(u, q.i("childOrgId", "childId"))
        // In the order the app's pie and status map read the slices: 0 running, 1 disconnected, 2 idle, 3 online.
        val colors = linkedMapOf("Running" to "#4CAF50", "Disconnected" to "#F44336", "Standby" to "#FFC107",
            "Online" to "#2196F3", "Expired" to "#9E9E9E")
        return okList(colors.map { (name, color) ->
            val of = list.filter { matchesStatus(it, name) }
            mapOf("count" to of.size, "status" to name, "color" to color, "total" to list.size, "_TraccIds" to of.map { it.deviceId })
        })
    }

    private fun chartDistance(q: Req, u: User): MockResponse {
        val vid = q.i("vehicleId") ?: 0
        val list = state.vehiclesIn(u, q.i("childOrgId", "childId")).filter { vid <= 0 || it.id == vid }
        val day0 = todayStart()
        return okList((6 downTo 0).map { back ->
            val from = day0 - back * 86_400_000L
            val km = list.sumOf { pathKm(state.positionsBetween(it, from, from + 86_399_999)) }
            mapOf("date" to Times.format(from), "distance" to fmt(km))
        })
    }

    private fun fenceStatus(q: Req, u: User): MockResponse {
        val list = state.vehiclesIn(u, q.i("childOrgId", "childId"))
        val inside = list.filter { v -> state.geofences.any { it.isActive && v.id in it.vehicleIds } }
        val outside = list - inside.toSet()
        return okList(listOf(
            mapOf("count" to inside.size, "type" to "Infence", "color" to "#4CAF50", "total" to list.size, "traccIds" to inside.map { it.deviceId }),
            mapOf("count" to outside.size, "type" to "Outfence", "color" to "#F44336", "total" to list.size, "traccIds" to outside.map { it.deviceId })))
    }

    private fun shareLinks(q: Req, u: User): MockResponse {
        val asked = q.list("vehicleIds") + listOfNotNull(q.s("vehicleId", "VehicleId", "VEHICLE_ID"))
        // A vehicle is named by its id or, as the map screens send it, by its number.
        val list = state.visibleVehicles(u).filter { v -> asked.isEmpty() || asked.any { it == v.id.toString() || it.equals(v.number, true) } }
        return okList(list.map { v ->
            val link = state.shareLinks.getOrPut(v.id) { "$url/share/${UUID.randomUUID().toString().take(8)}" }
            mapOf("sharelink" to link, "HrTracking_URL" to "$link/history")
        })
    }

    private fun command(q: Req, u: User): MockResponse {
        val v = state.visibleVehicles(u).firstOrNull { it.id == q.seg("vehicleId")?.toIntOrNull() }
            ?: return json(200, mapOf("code" to 404, "desc" to "Vehicle not found.", "data" to emptyList<Any>()))
        if (!v.relay) return json(200, mapOf("code" to 400, "desc" to "This vehicle has no relay.", "data" to emptyList<Any>()))
        val start = q.seg("isVehicleStart") == "1"
        v.engineBlocked = !start
        state.commands.add(v.id to start)
        return json(200, mapOf("code" to 200, "desc" to if (start) "Start command sent to ${v.number}." else "Stop command sent to ${v.number}.",
            "data" to emptyList<Any>()))
    }

    private fun relayVehicles(q: Req, u: User): MockResponse {
        val list = state.vehiclesIn(u, q.seg("childId")?.toIntOrNull()).filter { it.relay && matchesStatus(it, q.seg("status")) }
        return okCaps(list.map { v ->
            val p = v.last()
            mapOf("VehicleNumber" to v.number, "VehicleId" to v.id, "SERVER_URL" to url, "deviceId" to v.deviceId.toString(), "deviceStatus" to v.status,
                "Latitude" to (p?.lat ?: 0.0).toString(), "Longitude" to (p?.lng ?: 0.0).toString(),
                "VehicleSpeed" to fmt(p?.speed ?: 0.0), "Power" to v.power.toString(), "Ignition" to v.ignition.toString(),
                "AC_Status" to if (v.ac) "1" else "0", "GPS" to v.gps.toString(), "ContactNumber" to v.driverContact,
                "ReachTime" to (p?.let { Times.format(it.time) } ?: ""), "ICON_SIDEBAR" to v.icon,
                "totalDistance" to fmt(pathKm(v.positions.sortedBy { it.time })), "Odometer" to fmt(v.odometer),
                "DriveName" to v.driverName, "MakeModel" to v.makeModel, "SpeeeLimit" to v.speedLimit.toString(),
                "address" to (p?.address ?: ""), "temp1" to "0", "temp2" to "0", "humid1" to "0", "humid2" to "0",
                "battery1" to "0", "battery2" to "0", "Multiply" to "1", "ObjectName" to v.name,
                "R_IGNITION" to (!v.engineBlocked).toString(), "Icon" to v.icon)
        })
    }

    private fun routeToday(q: Req, u: User): MockResponse {
        val v = state.visibleVehicles(u).firstOrNull { it.deviceId.toString() == q.seg("deviceId") } ?: return okList(emptyList())
        return okList(state.positionsBetween(v, todayStart(), Long.MAX_VALUE).map { mapOf("latitude" to it.lat, "longitude" to it.lng) })
    }

    private fun history(q: Req, u: User): MockResponse {
        val key = q.seg("vehiclehistory")?.toIntOrNull()
        val vs = state.visibleVehicles(u)
        val v = vs.firstOrNull { it.id == key } ?: vs.firstOrNull { it.deviceId == key } ?: return status(404, noRecord())
        val from = Times.parse(q.seg("fromDate")) ?: 0L
        val to = Times.parse(q.seg("toDate"), true) ?: Long.MAX_VALUE
        val ps = state.positionsBetween(v, from, to)
        var prev: Position? = null
        val out = ps.map { p ->
            val km = prev?.let { haversineKm(it, p) } ?: 0.0
            prev = p
            mapOf("speed" to fmt(p.speed), "distance" to fmt(km), "serverTime" to Times.format(p.time, Times.PLAIN),
                "speedLimit" to v.speedLimit.toString(), "motion" to (p.speed > 0),
                "latitude" to p.lat.toString(), "longitude" to p.lng.toString(), "isAnimationRunning" to false)
        }
        val data = mapOf("vehicleName" to v.name, "makeModel" to v.makeModel, "vehicleType" to v.vehicleType, "positions" to out)
        return if (out.isEmpty()) json(200, mapOf("code" to 404, "desc" to noRecord(), "data" to data)) else ok(data)
    }

    private fun fuel(v: Vehicle, km: Double) = fmt(km * v.fuelPer100Km / 100) + " L"

    private fun tripReport(q: Req, u: User): MockResponse {
        // The trip screens send the vehicle's id under "deviceId"; a device id is taken too.
        val v = state.visibleVehicles(u).let { vs -> vs.firstOrNull { it.id.toString() == q.s("deviceId") }
            ?: vs.firstOrNull { it.deviceId.toString() == q.s("deviceId") } } ?: return okList(emptyList())
        val from = Times.parse(q.s("fromDate")) ?: todayStart()
        val to = Times.parse(q.s("toDate"), true) ?: System.currentTimeMillis()
        return okList(state.runs(v, from, to).map { r ->
            mapOf("deviceId" to v.deviceId.toString(), "vehicleName" to v.name, "maxSpeed" to fmt(r.maxSpeed),
                "averageSpeed" to fmt(r.avgSpeed), "distance" to fmt(r.distanceKm), "spentFuel" to fuel(v, r.distanceKm),
                "startTime" to Times.format(r.start.time), "endTime" to Times.format(r.end.time),
                "duration" to Times.duration(r.durationMs), "startAddress" to r.start.address, "endAddress" to r.end.address)
        })
    }

    private fun dailyTrips(q: Req, u: User): MockResponse {
        val v = state.visibleVehicles(u).firstOrNull { it.deviceId.toString() == q.s("deviceId") } ?: return okList(emptyList())
        val from = Times.parse(q.s("fromDate")) ?: todayStart()
        val to = Times.parse(q.s("toDate"), true) ?: System.currentTimeMillis()
        return okList(state.runs(v, from, to).map { r ->
            mapOf("distance1" to fmt(r.distanceKm), "icon" to v.icon, "starttime" to Times.format(r.start.time, Times.MILLIS),
                "endtime" to Times.format(r.end.time, Times.MILLIS), "averagespeed" to fmt(r.avgSpeed), "startpoint" to r.start.address,
                "maxspeed1" to fmt(r.maxSpeed), "link1" to "$url/history/${v.id}/${r.start.time}/${r.end.time}",
                "spentFuel" to fuel(v, r.distanceKm), "duration" to Times.duration(r.durationMs),
                "vehicleName" to v.name, "endpoint" to r.end.address)
        })
    }

    private fun travelSummary(q: Req, u: User): MockResponse {
        val from = Times.parse(q.s("fromDate")) ?: todayStart()
        val to = Times.parse(q.s("toDate"), true) ?: System.currentTimeMillis()
        val vIds = q.list("vehicleIds"); val dIds = q.list("deviceIds")
        val search = q.s("searchText")?.trim() ?: ""
        val rows = state.visibleVehicles(u)
            .filter { (vIds.isEmpty() || it.id.toString() in vIds) && (dIds.isEmpty() || it.deviceId.toString() in dIds) }
            .filter { search.isEmpty() || it.name.contains(search, true) || it.number.contains(search, true) }
            .mapNotNull { v ->
                val ps = state.positionsBetween(v, from, to)
                if (ps.isEmpty()) return@mapNotNull null
                val runs = state.runs(v, from, to)
                val km = pathKm(ps)
                val moving = runs.sumOf { it.durationMs }
                mapOf("deviceId" to v.deviceId.toString(), "maximumSpeed" to fmt(ps.maxOf { it.speed }),
                    "averageSpeed1" to fmt(if (moving > 0) km / (moving / 3_600_000.0) else 0.0), "icon" to v.icon,
                    "vehicleName" to v.name, "distance1" to fmt(km), "engineHours1" to Times.duration(moving),
                    "spentFuel" to fuel(v, km), "pickTime" to Times.format(ps.first().time, Times.MILLIS), "dropTime" to Times.format(ps.last().time, Times.MILLIS),
                    "pickLocation" to ps.first().address, "dropLocation" to ps.last().address)
            }
        return okList(rows, q.page(), q.size())
    }

    /** vehicleStatus: 1 running, 2 online, 3 standby, 4 disconnected, anything else all. */
    private fun devices(q: Req, u: User): MockResponse {
        val status = when (q.seg("vehicleStatus")) { "1" -> "running"; "2" -> "online"; "3" -> "standby"; "4" -> "disconnected"; else -> "all" }
        return okList(state.visibleVehicles(u).filter { matchesStatus(it, status) }.map {
            mapOf("vehicleName" to it.name, "vehicleId" to it.id.toString(), "deviceId" to it.deviceId.toString(), "icon" to it.icon)
        })
    }

    private fun events(q: Req, u: User): MockResponse {
        val from = Times.parse(q.s("fromDate")) ?: 0L
        val to = Times.parse(q.s("toDate"), true) ?: Long.MAX_VALUE
        val vIds = q.list("vehicleIds"); val dIds = q.list("deviceIds")
        val search = q.s("searchText")?.trim() ?: ""
        val vs = state.visibleVehicles(u).associateBy { it.id }
        val rows = state.alerts.filter { it.time in from..to && it.vehicleId in vs }
            .filter { a -> val v = vs.getValue(a.vehicleId)
                (vIds.isEmpty() || v.id.toString() in vIds) && (dIds.isEmpty() || v.deviceId.toString() in dIds) &&
                (search.isEmpty() || a.type.contains(search, true) || v.name.contains(search, true) || a.address.contains(search, true)) }
            .sortedByDescending { it.time }
            .map { a -> val v = vs.getValue(a.vehicleId)
                mapOf("type" to a.type, "address" to a.address, "serverTime" to Times.format(a.time, "dd-MM-yyyy hh:mm:ss a"),
                    "deviceId" to v.deviceId.toString(), "vehicleName" to v.name, "vehicleIcon" to v.icon,
                    "eventIcon" to a.eventIcon, "positionId" to a.positionId.toString()) }
        return okList(rows, q.page(), q.size())
    }

    private fun noIgnition(q: Req, u: User): MockResponse {
        val ids = state.noIgnition[q.seg("correlationId")] ?: emptyList<Int>()
        return okList(state.visibleVehicles(u).filter { it.id in ids && !it.ignition }.map {
            mapOf("vehicleId" to it.id, "message" to "${it.number} (${it.name}) has not started yet.")
        })
    }

    // ---- geofences and settings ----

    private fun fencesOf(u: User): List<GeoFence> =
        if (u.role == 1) state.geofences else state.orgTree(u.orgId).let { t -> state.geofences.filter { it.orgId in t } }

    private fun fenceJson(f: GeoFence) = mapOf("fenceTypeId" to f.fenceTypeId, "fenceType" to f.fenceType, "fenceName" to f.name,
        "orgId" to f.orgId, "orgName" to state.org(f.orgId)?.name, "traccarFenceId" to f.id, "isActive" to f.isActive,
        "traccarGeoFenceId" to f.id, "id" to f.id, "calendarId" to f.calendarId, "name" to f.name,
        "description" to f.description, "area" to f.area)

    private fun wsUser(q: Req): User? {
        q.bearer()?.let { return it }
        for (a in q.auth().filter { it.startsWith("Basic ") }) {
            val pair = runCatching { String(Base64.getDecoder().decode(a.removePrefix("Basic ").trim())) }.getOrNull() ?: continue
            val (name, pw) = pair.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            state.users.firstOrNull { it.wsUsername.isNotEmpty() && it.wsUsername == name && it.wsPassword == pw }?.let { return it }
        }
        return sessionOf(q)?.user
    }

    private fun traccarFences(q: Req): MockResponse {
        // The app's own account on the tracking server (LiveTrackingViewModel.getAuthToken) sees every fence.
        val appAccount = state.trackingAccount.isNotEmpty() &&
            "Basic " + Base64.getEncoder().encodeToString(state.trackingAccount.toByteArray()) in q.auth()
        val fences = if (appAccount) state.geofences else fencesOf(wsUser(q) ?: return json(401, mapOf("message" to "Unauthorized")))
        return json(200, fences.filter { it.isActive }.map {
            mapOf("id" to it.id, "name" to it.name, "description" to it.description, "area" to it.area, "calendarId" to it.calendarId)
        })
    }

    private fun settingsJson(s: Settings) = mapOf("isActiveVehicleIO" to s.isActiveVehicleIO, "isSound" to s.isSound,
        "isEmail" to s.isEmail, "isMessage" to s.isMessage, "isNotification" to s.isNotification, "map" to s.map)

    private fun saveSettings(q: Req, u: User): MockResponse {
        val s = state.settingsOf(u.id)
        q.b("isActiveVehicleIO")?.let { s.isActiveVehicleIO = it }
        q.b("isSound")?.let { s.isSound = it }
        q.b("isEmail")?.let { s.isEmail = it }
        q.b("isMessage")?.let { s.isMessage = it }
        q.b("isNotification")?.let { s.isNotification = it }
        q.b("map")?.let { s.map = it }
        return root(200, "Settings saved successfully.")
    }

    // ---- profiles and feedback ----

    private fun profileJson(u: User): Map<String, Any?> {
        val o = state.org(u.orgId)
        return mapOf("address" to u.address, "ADDRESS_LINE_1" to o?.addressLine1, "ADDRESS_LINE_2" to o?.addressLine2,
            "CITY_ID" to o?.cityId, "CONTACT_NO_1" to o?.contactNo, "CONTACT_PERSON" to o?.contactPerson,
            "COUNTRY_ID" to o?.countryId, "dob" to u.dob, "driveCode" to u.driveCode, "email" to u.email,
            "firstName" to u.firstName, "lastName" to u.lastName, "licenseExpiry" to u.licenseExpiry,
            "licenseNo" to u.licenseNo, "middleName" to u.middleName, "mobileNo" to u.mobileNo, "orgId" to u.orgId,
            "ORG_NAME" to o?.name, "PINCODE" to o?.pincode, "STATE_ID" to o?.stateId)
    }

    private fun updateProfile(q: Req, u: User): MockResponse {
        q.s("dob")?.let { u.dob = it }; q.s("email")?.let { u.email = it }
        q.s("firstName")?.let { u.firstName = it }; q.s("middleName")?.let { u.middleName = it }
        q.s("lastName")?.let { u.lastName = it }; q.s("licenseNo")?.let { u.licenseNo = it }
        q.s("licenseExpiry")?.let { u.licenseExpiry = it }; q.s("mobileNo")?.let { u.mobileNo = it }
        q.s("address")?.let { u.address = it }
        return ok(profileJson(u), "Profile updated successfully.")
    }

    private fun orgProfile(u: User): MockResponse {
        val o = state.org(u.orgId) ?: return status(404, noRecord())
        return ok(mapOf("addressLine1" to o.addressLine1, "addressLine2" to o.addressLine2, "cityId" to o.cityId,
            "contactNo1" to o.contactNo, "contactPerson" to o.contactPerson, "countryId" to o.countryId, "orgId" to o.id,
            "orgName" to o.name, "pincode" to o.pincode, "stateId" to o.stateId))
    }

    private fun addFeedback(q: Req, u: User): MockResponse {
        val text = q.s("description")?.trim()
        if (text.isNullOrEmpty()) return json(200, mapOf("code" to 400, "desc" to "Description is required.", "data" to emptyList<Any>()))
        state.feedback.add(Feedback().also {
            it.id = (state.feedback.maxOfOrNull { f -> f.id } ?: 0) + 1; it.userId = u.id; it.orgId = u.orgId
            it.description = text; it.time = System.currentTimeMillis()
        })
        return json(200, mapOf("code" to 200, "desc" to "Thank you for your feedback.", "data" to emptyList<Any>()))
    }

    private fun feedbackList(u: User): MockResponse = okList(state.feedback
        .filter { it.userId == u.id || (u.role != 3 && it.orgId == u.orgId) }
        .sortedByDescending { it.time }
        .map { f ->
            mapOf("orgId" to f.orgId.toString(), "feedbackId" to f.id.toString(), "description" to f.description,
                "orgName" to state.org(f.orgId)?.name, "createdOn" to Times.format(f.time),
                "FeedbackReply" to if (f.reply.isEmpty()) null else mapOf("FEEDBACK_ID" to f.id.toString(),
                    "FEEDBACK_REPLY" to f.reply, "CREATED_BY" to f.replyBy,
                    "DATETIME" to Times.format(state.now0 - f.replyMinutesAgo * 60_000L)))
        })

    // ---- vehicle records ----

    /** Stored records of a kind for the user's vehicles, each with the vehicle's name and number. */
    private fun recordsOf(kind: String, u: User): List<JsonObject> {
        val vs = state.visibleVehicles(u).associateBy { it.id.toString() }
        return state.records.getOrPut(kind) { ArrayList() }.filter { r -> r.get("vehicleId")?.asString in vs }.map { r ->
            r.deepCopy().also { c -> vs[r.get("vehicleId").asString]?.let { v ->
                if (!c.has("vehicleName")) c.addProperty("vehicleName", v.name)
                if (!c.has("vehicleNumber")) c.addProperty("vehicleNumber", v.number)
            } }
        }
    }

    /** Adds or replaces (by vehicle) a record from the request body. */
    private fun saveRecord(kind: String, q: Req, u: User): Boolean {
        val vid = q.s("vehicleId", "VehicleId", "VEHICLE_ID") ?: return false
        if (state.visibleVehicles(u).none { it.id.toString() == vid }) return false
        val rec = q.body.deepCopy().also { it.addProperty("vehicleId", vid); it.remove("VehicleId"); it.remove("VEHICLE_ID") }
        val list = state.records.getOrPut(kind) { ArrayList() }
        val at = list.indexOfFirst { it.get("vehicleId")?.asString == vid }
        if (at >= 0) list[at] = rec else list.add(rec)
        return true
    }

    private fun records(q: Req, u: User, what: String): MockResponse {
        fun saved(kind: String, inner: Boolean = false): MockResponse {
            val done = saveRecord(kind, q, u)
            val code = if (done) 200 else 400
            val desc = if (done) "Record saved successfully." else "Vehicle not found."
            return if (inner) ok(mapOf("code" to code, "desc" to desc), desc) else root(code, desc)
        }
        return when (what) {
            "rcbook" -> okList(recordsOf("rcbook", u))
            "savercbook" -> saved("rcbook")
            "fitnessrecords" -> ok(mapOf("code" to 200, "desc" to "Success", "rowsFitness" to recordsOf("fitness", u),
                "categoryDropdown" to state.vehicleCategories))
            "savefitnessrecord" -> saved("fitness", true)
            "pucrecords" -> ok(mapOf("code" to 200, "desc" to "Success", "rowsPUC" to recordsOf("puc", u),
                "rowFuelTypes" to state.fuelTypes.map { mapOf("ID" to it.get("id"), "NAME" to it.get("name"), "UNIT" to it.get("unit")) },
                "categoryDropdown" to state.vehicleCategories, "strokeDropdown" to state.engineStrokes))
            "savepucrecord" -> saved("puc", true)
            "permitrecords" -> okList(recordsOf("permit", u))
            "permitrecord" -> saved("permit")
            "speedgovernancerecords" -> okList(recordsOf("speedgov", u))
            "speedgovernancerecord" -> saved("speedgov")
            "insurancelist" -> okList(recordsOf("insurance", u))
            "insurance" -> saved("insurance")
            "uploadimagefile" -> {
                val vid = q.i("VehicleId", "vehicleId") ?: 0
                if (state.visibleVehicles(u).none { it.id == vid }) return json(200, mapOf("desc" to "Vehicle not found.", "data" to null))
                val up = uploads(q, vid, q.s("type") ?: "").firstOrNull() ?: return json(400, mapOf("desc" to "No file received.", "data" to null))
                json(200, mapOf("desc" to "File uploaded successfully.", "data" to up.url))
            }
            else -> status(404, "Not found: records/$what", 404)
        }
    }

    /** Reads the multipart parts that carry a file and stores their names and sizes. */
    private fun uploads(q: Req, vehicleId: Int, type: String): List<Upload> {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(q.contentType)?.groupValues?.get(1) ?: return emptyList()
        val out = ArrayList<Upload>()
        MultipartReader(Buffer().write(q.bytes), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val size = part.body.readByteArray().size.toLong()
                val name = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                out.add(Upload().also {
                    it.field = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
                    it.fileName = name; it.size = size; it.vehicleId = vehicleId; it.type = type
                    it.url = "$url/files/${state.uploads.size + out.size + 1}/$name"
                })
            }
        }
        state.uploads.addAll(out)
        return out
    }

    // ---- driver trips, attendance, fuel ----

    private fun stopsFrom(e: JsonElement?): List<Stop> {
        val arr = when {
            e == null || e.isJsonNull -> return emptyList()
            e.isJsonArray -> e.asJsonArray
            else -> runCatching { JsonParser.parseString(e.asString).asJsonArray }.getOrNull() ?: return emptyList()
        }
        return arr.filter { it.isJsonObject }.map { gson.fromJson(it, Stop::class.java) }
    }

    /** A trip time as the trip list sends it: the day as MM-dd-yyyy (the form the edit screen reads). */
    private fun apiDay(time: String) = Times.parse(time)?.let { Times.format(it, "MM-dd-yyyy") } ?: time

    private fun tripDay(t: Trip) = Times.parse(t.fromTime)?.let { Times.format(it, Times.DAY) } ?: t.date

    private fun attendance(q: Req, u: User, what: String): MockResponse {
        val vs = state.visibleVehicles(u)
        val orgTrips = state.trips.filter { t -> u.role == 1 || t.orgId in state.orgTree(u.orgId) || vs.any { it.id == t.vehicleId } }
        return when {
            what == "vehiclesbyorg" -> okCaps(vs.map { mapOf("id" to it.id, "name" to "${it.number} (${it.name})") })
            what == "fueltype" -> ok(mapOf("fuelList" to state.fuelTypes,
                "vehicleList" to vs.map { mapOf("id" to it.id, "name" to it.number) }))
            what == "drivertripdetail" -> {
                val vid = q.i("vehicleId") ?: 0
                if (vs.none { it.id == vid }) return root(400, "Vehicle not found.")
                val id = q.s("tripId")?.toDoubleOrNull()?.toLong() ?: 0L
                val t = if (id > 0) orgTrips.firstOrNull { it.tripId == id } ?: return root(404, "Trip not found.")
                        else Trip().also { it.tripId = (state.trips.maxOfOrNull { x -> x.tripId } ?: 0L) + 1; it.orgId = u.orgId; state.trips.add(it) }
                t.vehicleId = vid
                q.s("tripName")?.let { t.tripName = it }; q.s("fromTime")?.let { t.fromTime = it }
                q.s("toTime")?.let { t.toTime = it }; q.s("invNo")?.let { t.invNo = it }
                q.s("transporterName")?.let { t.transporterName = it }
                stopsFrom(q.el("stopPointList")).takeIf { it.isNotEmpty() }?.let { stops ->
                    var next = state.trips.flatMap { it.stops }.maxOfOrNull { it.STOP_ID } ?: 0
                    stops.forEach { if (it.STOP_ID == 0) it.STOP_ID = ++next }
                    t.stops = ArrayList(stops)
                }
                t.date = tripDay(t)
                root(200, if (id > 0) "Trip updated successfully." else "Trip added successfully.")
            }
            what.startsWith("drivertriplist/") -> {
                val day = Times.parse(q.seg("date"))?.let { Times.format(it, Times.DAY) }
                okCaps(orgTrips.filter { day == null || tripDay(it) == day }.map { t ->
                    val s = t.stops.firstOrNull { it.IS_START_POINT } ?: t.stops.firstOrNull()
                    val e = t.stops.lastOrNull { !it.IS_START_POINT } ?: t.stops.lastOrNull()
                    mapOf("tripId" to t.tripId, "vehicleId" to t.vehicleId, "START_STOP_ID" to (s?.STOP_ID ?: 0),
                        "IS_EDIT_DELETE" to if (t.startedAt.isEmpty()) 1 else 0, "tripName" to t.tripName,
                        "START_POINT" to s?.STOP_NAME, "START_STOP_ADDRESS" to s?.STOP_ADDRESS,
                        "START_LAT" to s?.latitude?.toString(), "START_LONG" to s?.longitude?.toString(),
                        "END_STOP_ADDRESS" to e?.STOP_ADDRESS, "END_STOP_ID" to e?.STOP_ID?.toString(), "END_POINT" to e?.STOP_NAME,
                        "END_LAT" to e?.latitude?.toString(), "END_LONG" to e?.longitude?.toString(), "fromTime" to apiDay(t.fromTime),
                        "toTime" to apiDay(t.toTime), "transporterName" to t.transporterName, "invNo" to t.invNo)
                })
            }
            what.startsWith("drivertrip/") && q.method == "DELETE" -> {
                val id = q.segs.last().toLongOrNull()
                val t = orgTrips.firstOrNull { it.tripId == id } ?: return root(404, "Trip not found.")
                state.trips.remove(t)
                root(200, "Trip deleted successfully.")
            }
            what == "drivertrip" -> {
                val code = q.s("QRCODE", "qrCode")?.trim()
                val found = orgTrips.filter { it.qrCode.isNotEmpty() && it.qrCode == code }
                if (found.isEmpty()) return json(200, mapOf("code" to 404, "desc" to "Invalid QR code.", "data" to emptyList<Any>()))
                okList(found.map { t ->
                    mapOf("tripId" to t.tripId, "tripName" to t.tripName, "StopPointResult" to t.stops.map {
                        mapOf("latitude" to it.latitude.toString(), "tripId" to t.tripId, "longitude" to it.longitude.toString(),
                            "STOP_ID" to it.STOP_ID.toString(), "STOP_NAME" to it.STOP_NAME, "STOP_ADDRESS" to it.STOP_ADDRESS)
                    })
                })
            }
            what == "driverstartendtripdate" -> {
                val id = q.s("tripId")?.toDoubleOrNull()?.toLong()
                val t = orgTrips.firstOrNull { it.tripId == id } ?: return root(404, "Trip not found.")
                val now = Times.format(System.currentTimeMillis())
                if (q.i("isStart") == 1) t.startedAt = now else t.endedAt = now
                state.tripEvents.add(mapOf("tripId" to t.tripId, "isStart" to q.i("isStart"), "time" to now, "userId" to u.id))
                root(200, if (q.i("isStart") == 1) "Trip started." else "Trip ended.")
            }
            what == "fuellog" -> {
                val vid = q.i("vehicleId") ?: 0
                if (vs.none { it.id == vid }) return root(400, "Vehicle not found.")
                if (state.fuelTypes.none { it.get("id")?.asInt == q.i("fuelTypeId") }) return root(400, "Fuel type not found.")
                val files = uploads(q, vid, "fuel")
                state.fuelLogs.add(FuelLog().also {
                    it.id = (state.fuelLogs.maxOfOrNull { f -> f.id } ?: 0) + 1; it.userId = u.id; it.vehicleId = vid
                    it.fuelTypeId = q.i("fuelTypeId") ?: 0; it.volume = q.d("volumn") ?: 0.0; it.amount = q.d("amount") ?: 0.0
                    it.address = q.s("address") ?: ""; it.latitude = q.s("latitude") ?: ""; it.longitude = q.s("longitude") ?: ""
                    it.remarks = q.s("remarks") ?: ""; it.fuelStation = q.s("fuelStation") ?: ""; it.files = ArrayList(files)
                })
                root(200, "Fuel log saved successfully.")
            }
            else -> status(404, "Not found: attendance/$what", 404)
        }
    }

    private fun breakdown(q: Req, u: User): MockResponse {
        state.tripEvents.add(mapOf("breakdown" to true, "vehicleId" to q.i("vehicleId"), "type" to q.i("type"),
            "remarks" to q.s("remarks"), "userId" to u.id, "time" to Times.format(System.currentTimeMillis())))
        return json(200, mapOf("code" to 200, "desc" to "Breakdown reported.", "data" to emptyList<Any>()))
    }

    private fun vehicleInOut(q: Req, u: User): MockResponse {
        // vehicleId holds one id or several, comma-separated. Answer codes as the app reads them:
        // 1 saved, -1 a vehicle's subscription has expired, -3 a vehicle is already checked in.
        val ids = q.list("vehicleId").mapNotNull { it.toDoubleOrNull()?.toInt() }
        val vs = state.visibleVehicles(u).filter { it.id in ids }
        if (vs.isEmpty()) return root(404, "Vehicle not found.")
        val type = q.i("type") ?: 0
        if (vs.any { state.isExpired(it) }) return root(-1, "Subscription expired.")
        if (type == 1 && vs.any { it.checkedIn == 1 }) return root(-3, "Vehicle already checked in.")
        vs.forEach { v ->
            v.checkedIn = type
            state.vehicleInOut.add(mapOf("vehicleId" to v.id, "type" to type, "userId" to u.id, "time" to Times.format(System.currentTimeMillis())))
        }
        return root(1, if (type == 1) "Vehicle checked in." else "Vehicle checked out.")
    }

    // ---- tracking server: session and websocket ----

    private fun session(q: Req): MockResponse {
        val u = state.users.firstOrNull { it.wsUsername.isNotEmpty() && it.wsUsername == q.s("email") && it.wsPassword == q.s("password") }
            ?: return json(401, mapOf("code" to 401, "desc" to "Invalid tracking credentials."))
        val mine = state.visibleVehicles(u)
        val asked = q.list("deviceId").mapNotNull { it.toDoubleOrNull()?.toInt() }.filter { id -> mine.any { it.deviceId == id } }
        val devices = if (asked.isEmpty()) mine.map { it.deviceId } else asked
        val s = TrackSession(UUID.randomUUID().toString().replace("-", ""), u, devices)
        state.sessions.add(s)
        return json(200, mapOf("code" to 200, "desc" to "Session created",
            "data" to mine.filter { it.deviceId in devices }.map { vehicleJson(it) }),
            "Set-Cookie" to "JSESSIONID=${s.id}; Path=/")
    }

    private fun sessionOf(q: Req): TrackSession? {
        val cookie = q.headers.values("Cookie").flatMap { it.split(";") }.map { it.trim() }
            .firstOrNull { it.startsWith("JSESSIONID=") }?.removePrefix("JSESSIONID=")
        return state.sessions.lastOrNull { it.id == cookie }
    }

    /** The session named by the cookie; a socket without a valid session is refused, as api/session refuses bad credentials. */
    private fun socket(q: Req): MockResponse {
        val s = sessionOf(q) ?: return json(401, mapOf("message" to "No tracking session"))
        return MockResponse().withWebSocketUpgrade(Socket(s))
    }

    private inner class Socket(val session: TrackSession) : WebSocketListener() {
        @Volatile var ws: WebSocket? = null

        override fun onOpen(webSocket: WebSocket, response: Response) {
            ws = webSocket
            sockets.add(this)
            synchronized(state) { send(state.vehicles.filter { it.deviceId in session.deviceIds }) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sockets.remove(this)
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { sockets.remove(this) }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { sockets.remove(this) }

        /** Sends the current positions of [vs] as the tracking server's {"positions": [...]} message. */
        fun send(vs: List<Vehicle>) {
            val positions = vs.mapNotNull { v -> v.last()?.let { positionJson(v, it) } }
            if (positions.isNotEmpty()) ws?.send(gson.toJson(mapOf("positions" to positions)))
        }
    }

    /** A position as the tracking server sends it: speed in knots, times in UTC. */
    private fun positionJson(v: Vehicle, p: Position): Map<String, Any?> {
        val t = Times.format(p.time, Times.SOCKET)
        return mapOf("id" to "${v.deviceId}${p.time / 1000}", "deviceId" to v.deviceId.toString(), "serverTime" to t,
            "deviceTime" to t, "speed" to String.format(java.util.Locale.US, "%.3f", p.speed / 1.852), "latitude" to p.lat.toString(),
            "longitude" to p.lng.toString(), "address" to p.address, "valid" to v.gps.toString(),
            "attributes" to mapOf("priority" to "0", "ignition" to v.ignition.toString(), "gpsStatus" to v.gps.toString(),
                "adc1" to fmt(if (v.ac) (v.adcMin + v.adcMax) / 2 else 0.0), "motion" to (p.speed > 0).toString(),
                "distance" to fmt(v.positions.sortedBy { it.time }
                    .let { ps -> ps.indexOf(p).takeIf { it > 0 }?.let { haversineKm(ps[it - 1], p) * 1000 } ?: 0.0 }),
                "charge" to v.power.toString(), "totalDistance" to fmt(v.odometer * 1000)))
    }

    companion object {
        const val PORT_PROPERTY = "msbtrack.server.port"

        /** Starts on a free loopback port (or [port]) with the state read from [seedPath]. */
        @JvmStatic
        @JvmOverloads
        fun start(seedPath: String = System.getProperty(FleetState.SEED_PROPERTY) ?: FleetState.DEFAULT_SEED, port: Int = 0): FleetServer =
            FleetServer(FleetState.load(seedPath)).startOn(port)

        /** Runs the stand-in on its own until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty(PORT_PROPERTY)?.toIntOrNull() ?: 0
            val server = start(port = port)
            println("Fleet-server stand-in listening at ${server.url} (set -Dmsbtrack.server=${server.url})")
            server.state.users.forEach { println("  user ${it.userName} / ${it.password} (role ${it.role})") }
            CountDownLatch(1).await()
        }
    }
}
