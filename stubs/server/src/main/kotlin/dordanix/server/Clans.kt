// Stand-in for the app's server: clans (permission 0 member, 1 elder, 2 deputy, 3 leader), their settings and members.
package dordanix.server

import dordanix.server.Store.account
import dordanix.server.Store.alert
import dordanix.server.Store.pay
import dordanix.server.Store.user
import java.time.DayOfWeek
import java.time.Duration
import java.time.temporal.TemporalAdjusters

fun myClan(a: Account, least: Int = 0): Clan {
    val clan = a.clan ?: throw Http(409, "no clan")
    if (a.clanPermission < least) throw Http(403, "not allowed")
    return clan
}

fun join(a: Account, clan: Clan, permission: Int) {
    a.clan = clan
    a.clanPermission = permission
    a.joinedClan = now()
}

/** Leaving hands the lead to the highest member left; an empty clan is dissolved. */
fun leave(a: Account) {
    val clan = a.clan ?: throw Http(409, "no clan")
    a.clan = null
    a.clanPermission = 0
    val rest = clan.members
    if (rest.isEmpty()) Store.clans -= clan
    else if (rest.none { it.clanPermission == 3 }) rest.maxBy { it.clanPermission * 100000 + it.trophy }.clanPermission = 3
}

/** A managed member: someone of the actor's clan below the actor. */
fun member(c: Call): Pair<Account, Account> {
    val me = user(c)
    val clan = myClan(me, 2)
    val a = account(c.i("memberId"))
    if (a.clan != clan || a.clanPermission >= me.clanPermission) throw Http(403, "not allowed")
    return me to a
}

fun canMakeMessage(a: Account) = a.clan != null && a.clanPermission >= 2 &&
    a.clan!!.lastMessage?.plusDays(1)?.isBefore(now()) != false

/** The clan's message, sent to every other member's inbox; one a day. */
fun sendClanMessage(me: Account, clan: Clan, text: String) {
    clan.lastMessage = now()
    clan.members.filter { it != me }.forEach { alert(it, clan.name, text, "clan", "${clan.id}", me) }
}

/** Between wars and games a clan waits for the next one, which starts on Monday. */
fun nextClanEvent() = today().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay(zone)

/** The clan's running war or game, else the last it took part in. */
fun clanEvent(clan: Clan) = Store.clanEvents.lastOrNull { clan in it.clans }
fun runningEvent(clan: Clan) = clanEvent(clan)?.takeIf { it.ended == null }

fun bank(e: ClanEvent) = e.bank.let { (cash, keys, boost) -> obj("cash" to cash, "keys" to keys, "adBoost" to boost) }

/** A clan in a game as ClanInGame decodes it (the older ClanGameOrder adds its reward part). */
fun clanInGame(e: ClanEvent, c: Clan) = obj("id" to c.id, "pic" to c.pic, "name" to c.name, "isPremium" to (c.premiumDays > 0), "stars" to e.stars(c))

/** A running event as ClanEvent.War and ClanEvent.Game decode it (clanBank and timeLeft are their base's fields). */
fun runningEventAnswer(e: ClanEvent, clan: Clan): Map<String, Any?> {
    val common = obj("clanBank" to bank(e), "timeLeft" to e.millisLeft())
    if (!e.war) return obj("type" to "Game") + common + obj("clans" to e.ranked().map { clanInGame(e, it) }, "clanGameBank" to bank(e), "clanGameTimeLeft" to e.millisLeft())
    val other = e.other(clan)
    return obj("type" to "War") + common + obj("pic" to clan.pic, "otherClanPic" to other.pic, "name" to clan.name, "stars" to e.stars(clan),
        "otherClanStars" to e.stars(other), "otherClanName" to other.name, "otherClanId" to other.id, "clanWarBank" to bank(e), "clanWarTimeLeft" to e.millisLeft())
}

/** An ended event's result as LastClanEvent.War and LastClanEvent.Game decode it. */
fun lastEventAnswer(e: ClanEvent, clan: Clan) = if (e.war) e.other(clan).let { other -> obj("type" to "War", "pic" to clan.pic,
    "stars" to e.stars(clan), "otherClanPic" to other.pic, "otherClanStars" to e.stars(other), "otherClanId" to other.id, "isWinner" to e.won(clan)) }
    else obj("type" to "Game", "pic" to clan.pic, "place" to e.place(clan), "stars" to e.stars(clan))

/** The stand-in's route: a war between the two clans of [ids] or a game among them ("3,4,5"), none of them in a running event. */
fun startClanEvent(ids: String, war: Boolean): String {
    val clans = ids.split(',').map { Store.clan(it.toIntOrNull() ?: throw Http(400, "bad clan id")) }.distinct()
    if (clans.size < 2 || (war && clans.size != 2) || clans.any { it.draft || runningEvent(it) != null }) throw Http(409, "not these clans")
    Store.clanEvents += ClanEvent(war, clans)
    return "ok"
}

fun clanRoutes() {
    post("clan/create") { c ->
        val me = user(c)
        val name = c.s("name").trim()
        val description = c.s("description").trim()
        if (name.length !in 2..15 || description.length !in 10..200) throw Http(400, "bad name or description")
        if (me.clan != null || Store.clans.any { it.owner == me && it.draft }) throw Http(409, "already in a clan")
        if (Store.clans.any { it.name.equals(name, true) }) throw Http(409, "name taken")
        val pic = Store.saveFile(c, c.files["image"])
        pay(me, Seed.CLAN_PRICE, "clan")
        Store.clans += Clan(Store.id(), me, name, description, pic)
        "ok"
    }
    get("clan/draft/get/{t}") { c -> user(c, "t").let { me -> Store.clans.any { it.owner == me && it.draft } } }
    post("clan/top") { c ->
        user(c)
        Store.clans.filter { !it.draft }.sortedWith(compareByDescending<Clan> { it.recommended }.thenByDescending { it.premiumDays > 0 }
            .thenByDescending { it.trophy }).drop(c.i("index") * Seed.PAGE).take(Seed.PAGE).map(::clanInList)
    }
    // Before clan/{clanId}/get/{t}, which would take "event" for a clan id.
    get("clan/event/get/{t}") { c ->
        val me = user(c, "t")
        val clan = me.clan
        val e = clan?.let(::clanEvent)
        obj("event" to when {
            clan == null -> obj("type" to "NoClan")
            e != null && e.ended == null -> runningEventAnswer(e, clan)
            else -> obj("type" to "NoEvent", "millis" to Duration.between(now(), nextClanEvent()).toMillis(), "lastEvent" to e?.let { lastEventAnswer(it, clan) })
        },
            "users" to me.clan?.members?.sortedByDescending { it.trophy }?.map { userTop(it, "${it.trophy} 🏆") }, "pollId" to Seed.polls.keys.first().takeIf { me.id !in Store.pollVotes })
    }
    get("clan/{clanId}/get/{t}") { c ->
        val me = user(c, "t")
        val clan = Store.clan(c.pi("clanId")).also { if (it.draft && it.owner != me) throw Http(404, "no such clan") }
        val mine = me.clan == clan
        obj("name" to clan.name, "pic" to clan.pic, "isPremium" to (clan.premiumDays > 0), "description" to clan.description,
            "trophy" to clan.trophy + clan.members.sumOf { it.trophy }, "winPercent" to if (clan.games == 0) 0 else clan.wins * 100 / clan.games,
            "wins" to clan.wins, "canMakeClanMessage" to (mine && canMakeMessage(me)),
            "members" to clan.members.sortedByDescending { it.clanPermission }.map { a -> obj("isPremium" to a.isPremium,
                "isOnline" to a.online, "userId" to a.id, "name" to a.name, "pic" to a.pic, "permission" to a.clanPermission,
                "text" to "${a.trophy}", "isNewMember" to a.joinedClan.plusDays(3).isAfter(now()), "trophy" to a.trophy) },
            "permission" to if (mine) me.clanPermission else 0, "inThisClan" to mine)
    }
    get("clan/{clanId}/join/{t}") { c ->
        val me = user(c, "t")
        val clan = Store.clan(c.pi("clanId"))
        when {
            me.clan != null -> throw Http(409, "already in a clan")
            clan.draft -> throw Http(404, "no such clan")
            me.id in clan.banned -> throw Http(403, "banned")
            clan.members.size >= Seed.CLAN_MAX -> throw Http(406, "clan full")
        }
        join(me, clan, 0)
        "ok"
    }
    get("clan/leave/{t}") { c -> leave(user(c, "t")); "ok" }
    post("clan/member/promote") { c ->
        val (me, a) = member(c)
        if (a.clanPermission + 1 >= me.clanPermission) throw Http(403, "not allowed")
        a.clanPermission++
        "ok"
    }
    post("clan/member/demote") { c ->
        val (_, a) = member(c)
        if (a.clanPermission == 0) throw Http(409, "lowest already")
        a.clanPermission--
        "ok"
    }
    post("clan/member/ban") { c -> member(c).second.let { it.clan!!.banned += it.id; leave(it) }; "ok" }
    // A push is a notification that reminds the member of the clan (the app keeps the member in the list).
    post("clan/member/push") { c -> member(c).let { (me, a) -> alert(a, a.clan!!.name, "${me.name} calls you to the clan", "clan", "${a.clan!!.id}", me) }; "ok" }
    post("clan/member/autoClear") { c ->
        val me = user(c)
        val clan = myClan(me, 3)
        val n = c.i("number")
        val below = clan.members.filter { it.clanPermission < me.clanPermission }
        val chosen = when (c.i("filterIndex")) {
            0 -> below.filter { it.trophy < n }
            1 -> below.filter { Duration.between(it.lastSeen, now()).toDays() >= n }
            2 -> below.filter { Duration.between(it.joinedClan, now()).toDays() < n }
            else -> below.sortedBy { it.trophy }.take(n)
        }
        if (!c.b("isPreview")) chosen.forEach(::leave)
        chosen.map { userTop(it, "${it.trophy}") }
    }
    post("clan/settings/makeMessage") { c ->
        val me = user(c)
        val clan = myClan(me, 2)
        val text = c.s("message").trim()
        if (text.length <= 10) throw Http(400, "too short")
        if (!canMakeMessage(me)) throw Http(409, "once a day")
        sendClanMessage(me, clan, text)
        "ok"
    }
    get("clan/settings/buyPromotion/{t}") { c ->
        val me = user(c, "t")
        val clan = myClan(me, 2)
        if (clan.recommended) throw Http(409, "promoted already")
        pay(me, Seed.CLAN_PROMOTION_PRICE, "clan_promotion")
        clan.promotedUntil = now().plusDays(1)
        "ok"
    }
    post("clan/settings/name") { c ->
        val clan = myClan(user(c), 3)
        val name = c.s("newName").trim()
        if (name.length !in 2..15) throw Http(400, "bad name")
        if (Store.clans.any { it != clan && it.name.equals(name, true) }) throw Http(409, "name taken")
        clan.name = name
        "ok"
    }
    post("clan/settings/description") { c ->
        val clan = myClan(user(c), 2)
        clan.description = c.s("newDescription").trim().also { if (it.length !in 10..200) throw Http(400, "bad description") }
        "ok"
    }
    post("clan/settings/avatar") { c ->
        val clan = myClan(user(c), 2)
        clan.pic = Store.saveFile(c, c.files["image"])
        clan.pic
    }
}
