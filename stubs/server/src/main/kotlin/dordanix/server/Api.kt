// Stand-in for the app's server: login, user data, settings, earning, contests, lottery, withdrawal, MegaSeo.
package dordanix.server

import dordanix.server.Store.account
import dordanix.server.Store.alert
import dordanix.server.Store.credit
import dordanix.server.Store.pay
import dordanix.server.Store.user
import java.time.DayOfWeek
import java.time.Instant
import java.time.temporal.TemporalAdjusters
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

val seriesAwards = listOf(3, 7, 14, 30)

fun clanInList(c: Clan) = obj("id" to c.id, "pic" to c.pic, "name" to c.name, "trophy" to c.trophy, "members" to c.members.size,
    "isPremium" to (c.premiumDays > 0), "isRecommended" to c.recommended)

fun userData(a: Account) = obj("email" to a.email, "userId" to a.id, "name" to a.name, "pic" to a.pic, "balance" to a.balance,
    "tag" to a.tag, "accountStatus" to a.isPremium, "gender" to a.gender, "dateOfBirth" to a.dateOfBirth, "clanId" to a.clan?.id,
    "refCash" to a.refCash, "refCode" to a.refCode, "referrals" to a.referrals.size, "refPercent" to Seed.REF_PERCENT,
    "series" to a.series, "pushSettings" to a.push, "invisibility" to (a.appSettings["invisibility"] ?: false),
    "premium" to a.premiumDays, "trophy" to a.trophy, "sessions" to a.sessions,
    "seriesAwardClaimed" to seriesAwards.map { obj("days" to it, "isClaimed" to (a.series >= it)) },
    "currencies" to Seed.currencies.map { obj("code" to it.first, "value" to it.second) },
    "minAndTopVersionCode" to obj("first" to Seed.minVersionCode, "second" to Seed.topVersionCode), "seasonIndex" to 1,
    "clanRec" to (if (a.clan != null) null else Store.clans.filter { !it.draft }.maxByOrNull { it.trophy + it.members.size }
        ?.let { c -> obj("clan" to clanInList(c), "randomPics" to List(3) { c.members.random().pic }) }),
    "premiumPlans" to Seed.premiumPlans, "chatPermission" to a.chatPermission)

/** The account behind a login; one account per device, else 409 with the e-mail of the device's account. */
fun login(c: Call, email: String): Map<String, Any?> {
    val device = c.sn("deviceId")
    val onDevice = device?.let { d -> Store.accounts.find { it.deviceId == d } }
    var a = Store.accounts.find { it.email == email }
    if (onDevice != null && onDevice != a) throw Http(409, onDevice.email)
    val isNew = a == null
    if (a == null) {
        a = Store.create(email)
        val ref = c.sn("referrer")?.let { r -> Regex("(?:ref=|^)([A-Z0-9]{5})").find(r)?.groupValues?.get(1) }
        a.inviter = Store.accounts.find { it.refCode == ref && it != a }?.also { it.refLinkOpens++; newReferral(it, a) }
    }
    if (device != null) a.deviceId = device
    return obj("accessToken" to a.token, "canEnterRefCode" to (isNew && a.inviter == null))
}

fun newReferral(inviter: Account, a: Account) {
    inviter.keys++
    if (inviter.push["new_ref_push"] == true) alert(inviter, "New referral", "${a.name} joined by your link", "profile", "${a.id}", a)
}

/** E-mail of a sign-in token: the payload of an ID token where it is one, else the token names its own account. */
fun platformEmail(token: String, platform: String): String = runCatching {
    Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).jsonObject["email"]!!.jsonPrimitive.content
}.getOrElse { "${sha256(token).take(12)}@$platform" }

fun top(list: List<Account>, score: (Account) -> Number) = list.sortedByDescending { score(it).toDouble() }.take(50)
    .map { userTop(it, score(it).toString()) }

fun contest(a: Account, rewards: List<Int>, score: (Account) -> Int) =
    obj("rewards" to rewards, "top" to top(Store.accounts, score), "score" to score(a))

/** Raffles draw when their end passes: a random member wins the prize. */
fun raffles(a: Account): Map<String, Any?> = obj("keys" to a.keys, "raffles" to Seed.raffles.map { (type, priceAndPrize) ->
    val members = Store.raffles.getOrPut(type) { mutableSetOf() }
    val end = Store.raffleEnds.getOrPut(type) { raffleEnd(type) }
    if (end.isBefore(now())) {
        members.randomOrNull()?.let { w -> account(w).also { Store.raffleWinners[type] = it; credit(it, priceAndPrize.second.toDouble(), "raffle") } }
        members.clear()
        Store.raffleEnds[type] = raffleEnd(type)
    }
    obj("type" to type, "membersCount" to members.size, "joinPriceInKeys" to priceAndPrize.first, "inRaffle" to (a.id in members),
        "endTime" to Store.raffleEnds[type]!!.toLocalDateTime().toString().take(16),
        "lastWinner" to (Store.raffleWinners[type]?.let { userTop(it) } ?: obj("isPremium" to false, "isOnline" to false,
            "userId" to 0, "name" to "", "text" to "", "pic" to "")),
        "prize" to priceAndPrize.second, "pics" to (members.map { account(it).pic } + List(3) { Seed.pic("avatar${it + 1}") }).take(3))
})

fun raffleEnd(type: String) = now().toLocalDate().plusDays(1).let {
    if (type == "WEEKLY") it.with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY)) else it
}.atStartOfDay(zone)

fun order(o: Order) = obj("id" to o.id, "methodId" to o.methodId, "sum" to o.sum, "status" to o.status,
    "additionalInfo" to o.additionalInfo, "account" to o.accountText)

fun makeOrder(a: Account, methodId: String, sum: Int, account: String, info: String?): Boolean {
    val m = Seed.methods.find { it["id"] == methodId } ?: throw Http(404, "no such method")
    if (m["isActive"] != true || (m["needKyc"] == true && !a.kycPassed)) throw Http(406, "method not available")
    if (sum < m["minSum"] as Int || sum > a.balance || account.isBlank()) return false
    credit(a, -sum.toDouble(), "withdrawal")
    Store.orders += Order(Store.id(), a, methodId, sum, account, info).apply { if (m["isInstant"] == true) status = 1 }
    return true
}

fun megaSeoTask(token: String?, id: Int): Triple<Int, Int, Pair<String, String>> {
    if (token == null || token !in Store.megaSeo.values) throw Http(403, "unknown token")
    return Seed.megaSeoTasks.find { it.first == id } ?: throw Http(404, "no such task")
}

fun completeMegaSeo(c: Call): String {
    val token = c.s("token")
    val task = megaSeoTask(token, c.i("taskId"))
    val key = token to task.first
    if (key in Store.done) throw Http(409, "task done")
    if (Store.reserved[key]?.isAfter(now()) != true) throw Http(406, "task not reserved")
    Store.done += key
    Store.reserved -= key
    val email = Store.megaSeo.entries.first { it.value == token }.key
    Store.accounts.find { it.email == email }?.let { credit(it, Seed.megaSeoPrice[task.second], "megaseo") }
    return "ok"
}

fun apiRoutes() {
    post("dordanix/getUserData") { c ->
        val a = Store.byToken(c.s("accessToken")) ?: throw Http(403, "unknown token")
        a.messagingToken = c.sn("messagingToken") ?: a.messagingToken
        when {
            Store.techBreak != null -> obj("result" to "tech_break", "reason" to Store.techBreak)
            a.banReason != null -> obj("result" to "ban", "reason" to a.banReason)
            a.deleting -> obj("result" to "deleting")
            else -> { Store.visit(a); obj("result" to "ok", "user" to userData(a)) }
        }
    }
    post("login/sendCode") { c ->
        val email = c.s("email").trim().lowercase()
        if ('@' !in email) throw Http(400, "bad e-mail")
        Store.codes[email] = (100000 + rnd(900000)).toString()
        "ok"
    }
    post("login/validateCode") { c ->
        val email = c.s("email").trim().lowercase()
        if (Store.codes[email] != c.s("code")) throw Http(400, "wrong code")
        login(c, email).also { Store.codes -= email }
    }
    post("login/google") { c -> login(c, platformEmail(c.s("token"), "google")) }
    post("login/yandex") { c -> login(c, platformEmail(c.s("token"), "yandex")) }
    post("ref/setFriend") { c ->
        val a = user(c, "accessToken")
        val inviter = Store.accounts.find { it.refCode == c.s("refCode").uppercase() } ?: throw Http(404, "no such code")
        if (inviter == a || a.inviter != null || inviter.inviter == a) throw Http(409, "not allowed")
        a.inviter = inviter
        newReferral(inviter, a)
        "ok"
    }
    post("login/cancelAccountDeleting") { c -> user(c).deleting = false; "ok" }
    get("dordanix/news/{lang}") { Seed.news }
    get("dordanix/partners/get/{t}") { c ->
        val a = user(c, "t")
        Seed.partnerBonus.filterKeys { it !in Seed.earningKinds }.map { (code, bonus) -> obj("code" to code, "bonus" to bonus + if (a.isPremium) 10 else 0) }
    }
    post("dordanix/updateData") { c ->
        val a = user(c)
        c.sn("deviceId")?.let { a.deviceId = it }
        c.sn("messagingToken")?.let { a.messagingToken = it }
        val (text, need, reward) = Seed.dailyTargets[a.dailyTarget]
        val code = Seed.dailyTargetPartners[a.dailyTarget]
        val progress = Store.ledger.count { it.account == a && it.kind == code && it.time.toLocalDate() == today() }
        obj("cash" to a.balance, "series" to a.series, "adBonusDays" to a.premiumDays, "dailyTargetNeedProgress" to need,
            "dailyTargetProgress" to minOf(progress, need), "dailyTargetReward" to reward, "dailyTargetDescription" to text,
            "dailyTargetIsChangeAvailable" to (a.dailyTargetChanged != today()), "dailyTargetPartnerCode" to code)
    }
    get("user/dailyTarget/{t}/change") { c ->
        val a = user(c, "t")
        if (a.dailyTargetChanged == today()) throw Http(409, "changed today")
        a.dailyTargetChanged = today()
        a.dailyTarget = (a.dailyTarget + 1) % Seed.dailyTargets.size
        "ok"
    }
    get("dordanix/refStats/get/{t}") { c ->
        val a = user(c, "t")
        obj("refs" to a.referrals.size, "refLinkOpens" to a.refLinkOpens, "refStats" to Store.refStats(a),
            "randomRefPics" to a.referrals.shuffled().take(3).map { it.pic }.takeIf { it.size == 3 }, "inviterUserData" to a.inviter?.let { userTop(it) })
    }
    get("dordanix/refStats/fullStats/get/{t}") { c ->
        val a = user(c, "t")
        obj("refs" to a.referrals.map { userTop(it) }, "incomeStats" to Store.earnings(a, setOf("refs")))
    }
    get("top/globalRef/{lang}") { top(Store.accounts) { it.referrals.size } }
    post("dordanix/promoCode/apply") { c ->
        val a = user(c)
        val code = c.s("promoCode").trim().uppercase()
        val sum = Seed.promoCodes[code] ?: throw Http(404, "no such code")
        if (!a.usedPromo.add(code)) throw Http(409, "already used")
        credit(a, sum, "promo")
        "ok"
    }
    get("user/ownProfile/{t}/get") { c ->
        val a = user(c, "t")
        val clan = a.clan
        obj("newMails" to a.alerts.size - a.readAlerts, "stickers" to a.stickers.map { obj("pic" to it.first, "description" to it.second) },
            "clanWidget" to (clan?.let { obj("type" to "Peace", "pic" to it.pic, "text" to it.name) } ?: obj("type" to "NoClan")),
            "genderAndAgeOfferState" to (a.gender == null))
    }
    get("user/ownProfile/fullStats/get/{t}") { c ->
        val a = user(c, "t")
        obj("likes" to a.likedBy.size, "partnerStats" to Store.partnerStats(a), "needTasks" to 0,
            "followers" to a.subscribers.map { userTop(account(it)) }, "earnings" to Store.earnings(a),
            "totalWithdrawal" to Store.orders.filter { it.account == a && it.status != 2 }.sumOf { it.sum })
    }
    post("user/settings/push") { c -> user(c).push.compute(c.s("type")) { _, v -> v != true }; "ok" }
    post("user/settings/app") { c -> user(c).appSettings.compute(c.s("type")) { _, v -> v != true }; "ok" }
    post("user/settings/genderAndAge") { c ->
        val a = user(c)
        a.gender = listOf("male", "female").getOrNull(c.i("genderIndex")) ?: throw Http(400, "bad gender")
        a.dateOfBirth = Instant.ofEpochMilli(c.s("dateOfBirthInMillis").toLong()).atZone(zone).toLocalDate().toString()
        "ok"
    }
    post("user/settings/name") { c ->
        val name = c.s("newName").trim()
        if (name.length !in 2..20) throw Http(400, "bad name")
        user(c).name = name
        "ok"
    }
    post("user/settings/tag") { c ->
        val a = user(c)
        val tag = c.s("newTag").trim().removePrefix("@")
        if (!Regex("[A-Za-z0-9_]{3,20}").matches(tag)) throw Http(400, "bad tag")
        if (Store.accounts.any { it != a && it.tag.equals(tag, true) }) throw Http(409, "tag taken")
        a.tag = tag
        "ok"
    }
    get("dordanix/avatarCollection/{t}") { c -> user(c, "t"); Seed.avatars }
    post("user/settings/avatar") { c ->
        val a = user(c)
        a.pic = Seed.avatars.find { it["id"] == c.i("avatarId") }?.get("pic") as? String ?: throw Http(404, "no such avatar")
        a.pic
    }
    post("user/settings/ownAvatar") { c ->
        val a = user(c)
        if (!a.isPremium) throw Http(406, "premium only")
        a.pic = Store.saveFile(c, c.files["image"])
        a.pic
    }
    get("dordanix/season/get/{t}") { c -> Seed.season + ("stars" to user(c, "t").seasonStars) }
    get("dordanix/season/quests/get/{t}") { c -> user(c, "t"); Seed.quests }
    get("dordanix/trophy/get/{t}") { c ->
        val a = user(c, "t")
        obj("rewards" to Seed.trophyRewards.map { obj("pic" to Seed.pic("trophy$it"), "description" to "$it trophies",
            "claimed" to (a.trophy >= it), "trophyRequired" to it) }, "currentTrophy" to a.trophy, "text" to "Trophy road")
    }
    get("top/trophy") { top(Store.accounts) { it.trophy } }
    get("top/dailyEarnings") { top(Store.accounts) { Store.earnings(it).last() } }
    get("contest/refBattle/get/{t}") { c -> contest(user(c, "t"), listOf(1000, 500, 250, 100, 50)) { a -> Store.refStats(a).sum() } }
    get("contest/adChamp/get/{t}") { c ->
        contest(user(c, "t"), listOf(500, 250, 100, 50, 25)) { a -> Store.ledger.count { it.account == a && it.kind == "ad" } }
    }
    get("contest/raffle/get/{t}") { c -> raffles(user(c, "t")) }
    post("contest/raffle/join") { c ->
        val a = user(c)
        val type = c.s("type")
        val price = Seed.raffles[type]?.first ?: throw Http(404, "no such raffle")
        raffles(a)
        if (a.id in Store.raffles[type]!! || a.keys < price) throw Http(406, "not enough keys")
        a.keys -= price
        Store.raffles[type]!! += a.id
        raffles(a)
    }
    get("contest/raffle/members/{type}") { c -> (Store.raffles[c.p("type")] ?: emptySet()).map { userTop(account(it)) } }
    get("dordanix/topVersion/get/{t}") { c -> user(c, "t"); Seed.update }
    get("withdrawal/methods/get/{t}") { c ->
        val a = user(c, "t")
        obj("methods" to Seed.methods, "balance" to a.balance, "needToCompleteTasks" to 0, "kycPassed" to a.kycPassed)
    }
    post("withdrawal/make") { c ->
        val info = c.inull("additionalInfo")?.let { i -> Seed.methods.find { it["id"] == c.s("methodId") }?.get("additionalInfo")
            .let { it as? List<*> }?.getOrNull(i) as? String ?: throw Http(400, "bad additionalInfo") }
        makeOrder(user(c), c.s("methodId"), c.i("sum"), c.s("account"), info)
    }
    post("withdrawal/ownHistory/get") { c ->
        val a = user(c)
        Store.orders.filter { it.account == a }.reversed().drop(c.i("index") * Seed.PAGE).take(Seed.PAGE).map(::order)
    }
    post("withdrawal/repeat") { c ->
        val a = user(c)
        val o = Store.orders.find { it.id == c.i("orderId") && it.account == a } ?: throw Http(404, "no such order")
        makeOrder(a, o.methodId, o.sum, o.accountText, o.additionalInfo)
    }
    get("kyc/get/{t}") { c -> "${Seed.base}/kyc/pass/${user(c, "t").token}" }
    get("kyc/pass/{t}") { c -> user(c, "t").kycPassed = true; "Identity confirmed" }
    get("withdrawal/vpn/plans/get/{t}") { c -> user(c, "t"); Seed.vpnPlans }
    post("withdrawal/vpn/pay") { c ->
        val a = user(c)
        val plan = Seed.vpnPlans.find { it["id"] == c.i("planId") } ?: throw Http(404, "no such plan")
        c.i("vpnUserId")
        pay(a, (plan["price"] as Int).toDouble(), "vpn")
        "ok"
    }
    post("subscription/premiumPass") { c ->
        val a = user(c)
        val days = c.i("days")
        pay(a, Seed.premiumPlans[days] ?: throw Http(404, "no such plan"), "premium")
        a.premiumDays += days
        "ok"
    }
    post("subscription/clanPremium") { c ->
        val a = user(c)
        val clan = a.clan ?: throw Http(409, "no clan")
        val days = c.i("days")
        pay(a, Seed.clanPremiumPlans[days] ?: throw Http(404, "no such plan"), "clan_premium")
        clan.premiumDays += days
        "ok"
    }
    get("subscription/premiumPass/get/{t}") { c -> user(c, "t").premiumDays }
    get("subscription/clanPremium/get/{t}") { c -> user(c, "t").clan?.premiumDays ?: 0 }
    post("user/profile/alertHistory/get") { c ->
        val a = user(c)
        a.readAlerts = a.alerts.size
        a.alerts.reversed().drop(c.i("index") * Seed.PAGE).take(Seed.PAGE)
    }
    get("lottery/{t}") { c ->
        val a = user(c, "t")
        // The prize under the next ticket's card is drawn before it is scratched.
        if (a.tickets > 0 && a.lastLottery == null) a.lastLottery = if (rnd(4) == 0) "keys" to 1 + rnd(3) else "cash" to 1 + rnd(20)
        obj("adProgress" to Store.ledger.count { it.account == a && it.kind == "ad" && it.time.toLocalDate() == today() } % 5,
            "tickets" to a.tickets, "type" to a.lastLottery?.first, "count" to a.lastLottery?.second)
    }
    get("lottery/activate/{t}") { c ->
        val a = user(c, "t")
        if (a.tickets <= 0) throw Http(406, "no tickets")
        val (type, count) = a.lastLottery ?: throw Http(409, "no card drawn")
        a.tickets--
        a.lastLottery = null
        if (type == "keys") a.keys += count else credit(a, count.toDouble(), "lottery")
        "$type $count"
    }
    get("lottery/spin/{t}") { c -> obj("canSpin" to user(c, "t").canSpin, "spinRewards" to Seed.spinRewards) }
    // A spin picks the wheel's position; activating it, once the wheel stops, pays that position's reward.
    get("lottery/spin/do/{t}") { c ->
        val a = user(c, "t")
        if (!a.canSpin) throw Http(406, "no spin")
        a.canSpin = false
        rnd(Seed.spinRewards.size).also { a.spun = it }
    }
    get("lottery/spin/activate/{t}") { c ->
        val a = user(c, "t")
        credit(a, Seed.spinRewards[a.spun ?: throw Http(409, "nothing spun")], "spin")
        a.spun = null
        "ok"
    }
    post("poll/get") { c ->
        val a = user(c)
        val id = c.i("pollId")
        val (title, questions) = Seed.polls[id] ?: throw Http(404, "no such poll")
        val votes = Store.pollVotes.filterKeys { it == a.id }.values.firstOrNull()
        obj("id" to id, "title" to title, "questions" to questions.map { (qid, q) ->
            obj("id" to qid, "title" to q.first, "selectedOptionId" to votes?.get(qid), "options" to q.second.mapIndexed { i, text ->
                obj("id" to i + 1, "text" to text, "rating" to Store.pollVotes.values.count { it[qid] == i + 1 }) })
        })
    }
    post("poll/apply") { c ->
        val a = user(c)
        Seed.polls[c.i("pollId")] ?: throw Http(404, "no such poll")
        if (a.id in Store.pollVotes) throw Http(409, "already voted")
        Store.pollVotes[a.id] = c.json["answers"]!!.jsonObject.entries.associate { it.key.toInt() to it.value.jsonPrimitive.content.toInt() }.toMutableMap()
        "ok"
    }
    // MegaSeo: its own token per e-mail; tasks credit the app's account of that e-mail
    post("auth/google") { c -> obj("accessToken" to Store.megaSeo.getOrPut(c.s("email").lowercase()) { sha256("megaseo" + c.s("email") + rnd(1 shl 30)) }) }
    post("tasks/available") { c ->
        val token = c.s("token")
        megaSeoTask(token, 1)
        obj("tasks" to Seed.megaSeoTasks.filter { (token to it.first) !in Store.done }.map { (id, type, app) ->
            obj("taskId" to id, "type" to type, "icon" to Seed.pic("app$id"), "store" to app.first, "appId" to app.second) })
    }
    post("tasks/reserve") { c ->
        val token = c.s("token")
        val task = megaSeoTask(token, c.i("taskId"))
        if ((token to task.first) in Store.done) throw Http(409, "task done")
        Store.reserved[token to task.first] = now().plusMinutes(30)
        "ok"
    }
    post("tasks/info") { c ->
        val token = c.s("token")
        val (id, type, app) = megaSeoTask(token, c.i("taskId"))
        val left = Store.reserved[token to id]?.let { java.time.Duration.between(now(), it).seconds.toInt() }?.coerceAtLeast(0) ?: 0
        obj("id" to id, "appId" to app.second, "type" to type, "icon" to Seed.pic("app$id"), "store" to app.first, "ttl" to left,
            "keywords" to obj("search" to app.second.substringAfterLast('.'), "review" to if (type == 1) listOf("useful", "fast") else null))
    }
    post("tasks/complete/install") { c ->
        if (c.s("st") != sha256(c.i("taskId").toString())) throw Http(400, "bad st")
        completeMegaSeo(c)
    }
    post("tasks/complete/review") { c -> Store.saveFile(c, c.files["image"]); completeMegaSeo(c) }
}

/** The stand-in's own calls, for tests and for whoever runs it: what a mail box or a moderator would do. */
fun standInRoutes() {
    get("stand-in/code") { c ->
        val email = java.net.URLDecoder.decode(c.ex.requestURI.rawQuery.substringAfter("email="), "UTF-8").lowercase()
        Store.codes[email] ?: throw Http(404, "no code")
    }
    get("stand-in/clans/approve") {
        Store.clans.filter { it.draft }.forEach { it.draft = false; if (it.owner.clan == null) join(it.owner, it, 3) }
        "ok"
    }
    // Clan wars and games, as the real server's schedule holds them: a war between two clans, a game among several (ids by commas).
    get("stand-in/clans/war/start/{ids}") { c -> startClanEvent(c.p("ids"), true) }
    get("stand-in/clans/game/start/{ids}") { c -> startClanEvent(c.p("ids"), false) }
    get("stand-in/clans/{id}/end") { c -> (runningEvent(Store.clan(c.pi("id"))) ?: throw Http(409, "no event")).ended = now(); "ok" }
    get("stand-in/posts/approve") { Store.posts.forEach { it.published = true }; "ok" }
    get("files/{name}") { c -> Reply(200, "image/jpeg", Store.files[c.p("name")] ?: throw Http(404, "no such file")) }
}
