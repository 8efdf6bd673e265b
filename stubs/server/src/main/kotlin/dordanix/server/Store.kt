// Stand-in for the app's server: its in-memory state (accounts, ledger, clans, chats, posts, orders).
package dordanix.server

import java.security.MessageDigest
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.random.Random

val zone: ZoneId = ZoneId.of("Europe/Moscow")
fun now(): ZonedDateTime = ZonedDateTime.now(zone)
fun today(): LocalDate = now().toLocalDate()
fun stamp(t: ZonedDateTime = now()): String = t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
fun sha256(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

class Account(val id: Int, val email: String) {
    val token: String = UUID.randomUUID().toString()
    val created: LocalDate = today()
    var name = "User $id"
    var tag: String? = null
    var pic = Seed.pic("avatar1")
    var balance = 0.0
    var refCash = 0.0
    val refCode: String = (1..5).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")
    var inviter: Account? = null
    var refLinkOpens = 0
    var deviceId: String? = null
    var messagingToken: String? = null
    var gender: String? = null
    var dateOfBirth: String? = null
    var clan: Clan? = null
    var clanPermission = 0
    var premiumDays = 0
    var ownClanPaid = false
    var trophy = 0
    var sessions = 0
    var series = 0
    var lastVisit: LocalDate? = null
    var keys = 0
    var tickets = 0
    var rockets = 0
    var canSpin = false
    var spun: Int? = null
    var lastLottery: Pair<String, Int>? = null
    var kycPassed = false
    var deleting = false
    var banReason: String? = null
    var chatPermission = 0
    var chatBanned = false
    var warns = 0
    var seasonStars = 0
    var dailyTarget = 0
    var dailyTargetChanged: LocalDate? = null
    var lastSeen: ZonedDateTime = now()
    var joinedClan: ZonedDateTime = now()
    var readAlerts = 0
    val push = mutableMapOf<String, Boolean>()
    val appSettings = mutableMapOf<String, Boolean>()
    val stickers = mutableListOf<Pair<String, String>>()
    val likedBy = mutableSetOf<Int>()
    val subscribers = mutableSetOf<Int>()
    val usedPromo = mutableSetOf<String>()
    val alerts = mutableListOf<Map<String, Any?>>()
    val support = mutableListOf<Msg>()
    val reports = mutableListOf<String>()

    val online get() = now().minusMinutes(5).isBefore(lastSeen)
    val isPremium get() = premiumDays > 0
    val referrals get() = Store.accounts.filter { it.inviter == this }
}

class Entry(val account: Account, val amount: Double, val kind: String, val time: ZonedDateTime = now())

class Clan(val id: Int, val owner: Account, var name: String, var description: String, var pic: String) {
    var draft = true
    var trophy = 0
    var wins = 0
    var games = 0
    var premiumDays = 0
    var promotedUntil: ZonedDateTime? = null
    var monetizationCash = 0.0
    var descriptionRequest: String? = null
    var lastMessage: ZonedDateTime? = null
    val banned = mutableSetOf<Int>()
    val chat = mutableListOf<Msg>()
    val members get() = Store.accounts.filter { it.clan == this }
    val recommended get() = promotedUntil?.isAfter(now()) == true
}

/** A clan war ([war], two clans) or clan game (several), started and ended by the stand-in's routes (the real server's schedule). */
class ClanEvent(val war: Boolean, val clans: List<Clan>) {
    val start: ZonedDateTime = now()
    val ends: ZonedDateTime = nextClanEvent()
    var ended: ZonedDateTime? = null
    /** Its bank: cash, keys and ad boost %. */
    val bank get() = if (war) Seed.clanWarBank else Seed.clanGameBank
    /** A member's stars: each of their partner earnings while the event runs. */
    fun stars(a: Account) = Store.ledger.count { it.account == a && it.amount > 0 && it.kind in Seed.partnerCodes &&
        !it.time.isBefore(start) && ended?.let(it.time::isBefore) != false }
    fun stars(c: Clan) = c.members.sumOf(::stars)
    fun ranked() = clans.sortedByDescending(::stars)
    fun place(c: Clan) = 1 + clans.count { stars(it) > stars(c) }
    fun won(c: Clan) = clans.all { it == c || stars(it) < stars(c) }
    fun other(c: Clan) = clans.first { it != c }
    fun millisLeft() = java.time.Duration.between(now(), ends).toMillis().coerceAtLeast(0)
}

/** A chat message or comment: TEXT, PIC or POST in the app's words ("text", "image", ... in the old screens'). */
class Msg(val id: Int, val user: Account, val text: String?, val pic: String?, val type: String, val replyTo: Msg?) {
    val time = stamp()
    val reportedBy = mutableSetOf<Int>()
    var rating: Float? = null
}

class Post(val id: Int, val user: Account, val text: String?, val pic: String?) {
    var published = false
    val time = stamp()
    val likes = mutableSetOf<Int>()
    val comments = mutableListOf<Msg>()
    val reports = mutableListOf<String>()
}

class Order(val id: Int, val account: Account, val methodId: String, val sum: Int, val accountText: String, val additionalInfo: String?) {
    var status = 0
}

object Store {
    /** A technical break's message while the service is down for maintenance (set by a test). */
    @Volatile var techBreak: String? = null
    val accounts = mutableListOf<Account>()
    val codes = mutableMapOf<String, String>()
    val ledger = mutableListOf<Entry>()
    val clans = mutableListOf<Clan>()
    val clanEvents = mutableListOf<ClanEvent>()
    val globalChat = mutableListOf<Msg>()
    val posts = mutableListOf<Post>()
    val orders = mutableListOf<Order>()
    val files = mutableMapOf<String, ByteArray>()
    val raffles = mutableMapOf<String, MutableSet<Int>>()
    val raffleWinners = mutableMapOf<String, Account>()
    val raffleEnds = mutableMapOf<String, ZonedDateTime>()
    val pollVotes = mutableMapOf<Int, MutableMap<Int, Int>>()
    val megaSeo = mutableMapOf<String, String>()
    val reserved = mutableMapOf<Pair<String, Int>, ZonedDateTime>()
    val done = mutableSetOf<Pair<String, Int>>()
    private var nextId = 0
    fun id() = ++nextId

    fun byToken(token: String) = accounts.find { it.token == token }
    fun user(c: Call, key: String = "token"): Account =
        (byToken(if (key in c.path) c.p(key) else c.sn(key) ?: c.sn("accessToken") ?: c.sn("access_token") ?: "")
            ?: throw Http(403, "unknown token")).also { it.lastSeen = now() }
    fun account(id: Int) = accounts.find { it.id == id } ?: throw Http(404, "no such user")
    fun clan(id: Int) = clans.find { it.id == id } ?: throw Http(404, "no such clan")

    fun create(email: String): Account = Account(accounts.size + 1, email).also {
        Seed.pushKeys.forEach { k -> it.push[k] = true }
        if (accounts.isEmpty()) it.chatPermission = 2 // the first account moderates the chats and posts
        accounts += it
    }

    /** Every change of a balance goes through here; a referral's earnings give its inviter refPercent. */
    fun credit(a: Account, amount: Double, kind: String) {
        a.balance += amount
        ledger += Entry(a, amount, kind)
        val inviter = a.inviter
        if (amount > 0 && kind in Seed.partnerCodes && inviter != null) {
            val share = amount * Seed.REF_PERCENT / 100
            inviter.refCash += share
            inviter.balance += share
            ledger += Entry(inviter, share, "refs")
        }
        if (amount > 0 && kind in Seed.partnerCodes) a.clan?.let { it.monetizationCash += amount * Seed.CLAN_PERCENT / 100 }
    }

    fun pay(a: Account, price: Double, kind: String, code: Int = 406) {
        if (a.balance < price) throw Http(code, "not enough balance")
        credit(a, -price, kind)
    }

    fun alert(to: Account, title: String, message: String, context: String, contextData: String? = null, from: Account? = null) {
        to.alerts += obj("title" to title, "message" to message, "link" to null, "context" to context,
            "contextData" to contextData, "profile" to from?.let(::userTop))
    }

    /** Earnings of the last 7 days, oldest first. */
    fun earnings(a: Account, kinds: Set<String>? = null) = (6 downTo 0).map { back ->
        val day = today().minusDays(back.toLong())
        ledger.filter { it.account == a && it.amount > 0 && it.time.toLocalDate() == day && (kinds == null || it.kind in kinds) }.sumOf { it.amount }
    }
    fun partnerStats(a: Account) = ledger.filter { it.account == a && it.amount > 0 && it.kind in Seed.partnerCodes }
        .groupingBy { it.kind }.eachCount()
    fun refStats(a: Account) = (6 downTo 0).map { back -> a.referrals.count { it.created == today().minusDays(back.toLong()) } }

    /** A daily visit: series, a key and a lottery ticket, once a day. */
    fun visit(a: Account) {
        a.sessions++
        val day = today()
        if (a.lastVisit == day) return
        a.series = if (a.lastVisit == day.minusDays(1)) a.series + 1 else 1
        a.lastVisit = day
        a.keys++
        a.tickets++
        a.canSpin = true
        if (a.series in seriesAwards) credit(a, a.series * 2.0, "series")
        if (a.premiumDays > 0 && a.sessions > 1) a.premiumDays--
    }

    fun saveFile(c: Call, bytes: ByteArray?, ext: String = "jpg"): String {
        bytes ?: throw Http(400, "image missing")
        val name = "f${id()}.$ext"
        files[name] = bytes
        return "${Seed.base}/files/$name"
    }

    /** Messages by id: aroundId centres the page, beforeId gives older ones, afterId newer ones; newest first. */
    fun page(all: List<Msg>, c: Call): List<Msg> = pageBy(all, c) { it.id }
    fun <T> pageBy(all: List<T>, c: Call, id: (T) -> Int): List<T> {
        val limit = c.i("limit").coerceIn(1, 100)
        val newest = all.sortedByDescending(id)
        c.inull("beforeId")?.let { b -> return newest.filter { id(it) < b }.take(limit) }
        c.inull("afterId")?.let { a -> return newest.filter { id(it) > a }.takeLast(limit) }
        val around = c.inull("aroundId") ?: return newest.take(limit)
        val newer = newest.filter { id(it) > around }.takeLast(limit / 2)
        return newer + newest.filter { id(it) <= around }.take(limit - newer.size)
    }
}

fun userTop(a: Account, text: String = "") = obj("isPremium" to a.isPremium, "isOnline" to a.online, "userId" to a.id,
    "name" to a.name, "text" to text, "pic" to a.pic, "chatPermission" to a.chatPermission)

fun message(m: Msg): Map<String, Any?> = obj("id" to m.id, "user" to userTop(m.user), "replyTo" to m.replyTo?.let(::message),
    "text" to m.text, "pic" to m.pic, "type" to m.type, "time" to m.time, "reported" to m.reportedBy.isNotEmpty())

fun rnd(n: Int) = Random.nextInt(n)
