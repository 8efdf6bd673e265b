// Stand-in for the app's server: the Volley calls of the older screens (chats, alerts history, ...).
package dordanix.server

import dordanix.server.Store.account
import dordanix.server.Store.user

private val legacyType = mapOf("TEXT" to "text", "PIC" to "image", "POST" to "html_post", "RATING" to "rating")

private fun legacy(m: Msg, permission: Int, reply: Boolean = false): Map<String, Any?> = obj("sender" to "${m.user.id}",
    "text" to if (m.type == "RATING") m.rating?.toString() ?: "not_filled" else m.pic ?: m.text, "type" to legacyType[m.type], "message_id" to "${m.id}", "time" to m.time, "pic" to m.user.pic,
    "name" to m.user.name, "premium" to m.user.isPremium, "permission" to permission, "post_pic" to null) +
    if (reply) emptyMap() else obj("is_reported" to if (m.reportedBy.isEmpty()) 0 else 1,
        "reply" to (m.replyTo?.let { legacy(it, 0, true) } ?: "null"))

/** One chat of the older screen: where its messages are, who may read them and who moderates them. */
private class Chat(val messages: (Account) -> MutableList<Msg>?, val permission: (Account) -> Int, val moderates: (Account) -> Boolean)

private val chats = mapOf(
    "chat" to Chat({ if (it.chatBanned) null else Store.globalChat }, { if (it.chatBanned) -1 else it.chatPermission }, { it.chatPermission > 0 }),
    "clans/chat" to Chat({ it.clan?.chat }, { it.clanPermission }, { it.clanPermission >= 2 }),
    "support" to Chat({ it.support }, { 0 }, { false }))

private fun legacyChat(prefix: String, names: Map<String, String>) {
    val chat = chats.getValue(prefix)
    fun list(c: Call) = user(c, "access_token").let { chat.messages(it) ?: throw Http(403, "access is denied") }
    post("API6/$prefix/${names["get"]}") { c ->
        val me = user(c, "access_token")
        val all = chat.messages(me) ?: return@post "access is denied"
        val newest = all.reversed().drop(c.form["offset"]?.toIntOrNull() ?: 0).take(c.form["count"]?.toIntOrNull() ?: 50)
        toJson(newest.map { legacy(it, chat.permission(it.user)) }).toString()
    }
    post("API6/$prefix/${names["text"]}") { c ->
        val me = user(c, "access_token")
        val sticker = c.form["is_sticker"] == "true"
        val text = c.s("message_text")
        write(list(c), c, me, if (sticker) null else text, if (sticker) Seed.pic("sticker_$text") else null)
        "success"
    }
    post("API6/$prefix/${names["image"]}") { c ->
        write(list(c), c, user(c, "access_token"), null, Store.saveFile(c, c.files["imageFile"]))
        toJson(obj("result" to "success")).toString()
    }
    post("API6/$prefix/${names["permission"]}") { c -> "${chat.permission(user(c, "access_token"))}" }
    names["delete"]?.let { post("API6/$prefix/$it") { c ->
        val me = user(c, "access_token")
        deleteMsg(list(c), c.s("message_id").toInt(), me, chat.moderates(me))
        "success"
    } }
}

fun legacyRoutes() {
    legacyChat("chat", mapOf("get" to "get_messages.php", "text" to "SendTextMessage.php", "image" to "SendImageMessage.php",
        "permission" to "GetPermissionLevel.php", "delete" to "delete_message.php"))
    legacyChat("clans/chat", mapOf("get" to "get_messages.php", "text" to "send_text_message.php", "image" to "send_image_message.php",
        "permission" to "get_permission_level.php", "delete" to "delete_message.php"))
    legacyChat("support", mapOf("get" to "get_messages.php", "text" to "sendMessage.php", "image" to "SendImageMessage.php",
        "permission" to "get_user_permission.php"))
    post("API6/chat/BlockUser.php") { c ->
        val a = account(c.s("sender_id").toInt())
        moderator(user(c, "access_token"))
        a.chatBanned = true
        Store.alert(a, "Chat ban", c.sn("reason") ?: "", "chat")
        "success"
    }
    post("API6/chat/WarnUser.php") { c -> warn(moderator(user(c, "access_token")), account(c.s("sender_id").toInt())); "success" }
    post("API6/chat/report_message.php") { c ->
        val me = user(c, "access_token")
        val m = Store.globalChat.find { it.id == c.s("message_id").toInt() } ?: return@post "removed"
        m.reportedBy += me.id
        if (m.reportedBy.size >= 3) { Store.globalChat -= m; "removed" } else "success"
    }
    post("API6/clans/chat/get_clan_info_for_chat.php") { c ->
        val clan = user(c, "access_token").clan
        toJson(clan?.let { obj("result" to "success", "pic" to it.pic, "name" to it.name) } ?: obj("result" to "no_clan")).toString()
    }
    // A support request is in work while its last message is the user's own.
    post("API6/support/GetChatStatusUser2.php") { c ->
        val me = user(c, "access_token")
        toJson(obj("in_work" to if (me.support.lastOrNull()?.user == me) "1" else "0")).toString()
    }
    post("API6/support/SendRating.php") { c ->
        val me = user(c, "access_token")
        (me.support.find { it.id == c.s("message_id").toInt() } ?: throw Http(404, "no such message")).rating = c.s("rating").toFloat()
        "success"
    }
    post("API6/getAlertsHistory.php") { c ->
        val me = user(c, "access_token")
        if (me.alerts.isEmpty()) return@post "null_alerts"
        toJson(me.alerts.mapIndexed { i, a -> val from = a["profile"] as Map<*, *>?
            obj("id" to "$i", "title" to a["title"], "message" to a["message"], "context" to a["context"],
                "context_data" to a["contextData"], "profile_pic" to from?.get("pic"), "premium" to if (from?.get("isPremium") == true) 1 else 0)
        }.reversed()).toString()
    }
    post("API6/get_profile.php") { c ->
        val me = user(c, "access_token")
        val a = c.s("id").toIntOrNull()?.let { id -> Store.accounts.find { it.id == id } }
            ?: return@post toJson(obj("result" to "profile_is_null")).toString()
        toJson(obj("result" to "success", "name" to a.name, "tag" to (a.tag ?: ""), "likes" to a.likedBy.size, "online" to a.online,
            "premium" to a.premiumDays, "refs" to a.referrals.size, "is_subscribed" to (me.id in a.subscribers), "pic" to a.pic,
            "is_legend" to false, "subs" to a.subscribers.size, "ref_cash" to "${a.refCash.toInt()}",
            "stickers" to if (a.stickers.isEmpty()) "null" else a.stickers.joinToString(">") { "${it.first}<${it.second}" },
            "in_clan" to (a.clan != null), "clan_data" to a.clan?.let { obj("id" to "${it.id}", "pic" to it.pic, "name" to it.name,
                "permission_in_clan" to a.clanPermission) },
            "partner_stats" to Store.partnerStats(a).map { obj("name" to it.key, "count" to it.value) })).toString()
    }
    post("API6/postLike.php") { c ->
        val me = user(c, "access_token")
        val a = account(c.s("id").toInt())
        val ok = a != me && me.id !in a.likedBy && me.balance >= Seed.LIKE_PRICE
        if (ok) { Store.pay(me, Seed.LIKE_PRICE, "like"); a.likedBy += me.id; a.trophy++ }
        toJson(obj("result" to if (ok) "success" else "error")).toString()
    }
    post("API6/subs/Sub.php") { c ->
        val me = user(c, "access_token")
        val a = account(c.s("id").toInt())
        toJson(obj("result" to if (a.subscribers.remove(me.id)) "unsubscribed" else { a.subscribers += me.id; "subscribed" })).toString()
    }
    fun texts(text: String, prefix: String = "text") = listOf("ru", "en", "uk").associate { "${prefix}_$it" to text }
    get("API6/Instruction/GetTopics.php") { _ ->
        toJson(Seed.topics.map { (id, t) -> texts(t.second) + obj("topic_id" to "$id", "secret" to if (t.first) 1 else 0) }).toString()
    }
    post("API6/Instruction/GetArticle.php") { c ->
        val me = user(c, "access_token")
        val id = c.s("topic_id").toInt()
        if ((Seed.topics[id] ?: throw Http(404, "no such topic")).first && !me.isPremium) return@post "access is denied"
        toJson(Seed.article(id).map { (item, extra) -> texts(item.second) + texts(extra, "additional_text") + obj("type" to item.first) }).toString()
    }
    post("API6/monetization/get_cash.php") { c ->
        toJson(obj("status" to "success", "monetization_cash" to myClan(user(c, "access_token")).monetizationCash)).toString()
    }
    post("API6/monetization/cash_out.php") { c ->
        val me = user(c, "access_token")
        val clan = myClan(me, 3)
        if (clan.monetizationCash < Seed.MONETIZATION_MIN) return@post toJson(obj("status" to "not_enough")).toString()
        Store.credit(me, clan.monetizationCash, "monetization")
        clan.monetizationCash = 0.0
        toJson(obj("status" to "success")).toString()
    }
    // The older premium screen pays from the balance: the plan by its index, the own clan once (the right to create one).
    post("API6/premium/payByDordaNixPay.php") { c ->
        val me = user(c, "access_token")
        val sub = c.s("sub_name")
        val (days, price) = Seed.premiumPlans.entries.elementAtOrNull(c.s("rate").toInt())?.toPair() ?: throw Http(400, "bad rate")
        val clan = if (sub == "clan_premium") myClan(me, 3) else null
        val cost = if (sub == "own_clan") Seed.CLAN_PRICE else price
        if (me.balance < cost || (sub == "own_clan" && me.ownClanPaid)) return@post "failed"
        Store.pay(me, cost, sub)
        when (sub) { "own_clan" -> me.ownClanPaid = true; "clan_premium" -> clan!!.premiumDays += days; else -> me.premiumDays += days }
        "success"
    }
    post("API6/clans/settings/get_creation_permission.php") { c ->
        val me = user(c, "access_token")
        toJson(obj("result" to when { Store.clans.any { it.owner == me && it.draft } -> "under moderation"
            me.ownClanPaid && me.clan == null -> "can"; else -> "cant" })).toString()
    }
    // A clan paid for once, created as a draft that the moderators approve.
    post("API6/clans/settings/create_clan.php") { c ->
        val me = user(c, "access_token")
        val name = c.s("clan_name")
        val ok = me.ownClanPaid && me.clan == null && Store.clans.none { it.name.equals(name, true) }
        if (ok) { Store.clans += Clan(Store.id(), me, name, c.s("clan_description"), Store.saveFile(c, c.files["imageFile"])); me.ownClanPaid = false }
        toJson(obj("result" to if (ok) "success" else "fail")).toString()
    }
    post("API6/update_only_balance.php") { c -> toJson(obj("status" to "success", "cash" to "${user(c, "access_token").balance}")).toString() }
    post("API6/Payments/get_withdrawal_methods.php") { c ->
        user(c, "access_token")
        toJson(Seed.methods.map { it + obj("text" to it["description"], "isInstantMethod" to it["isInstant"]) }).toString()
    }
    fun legacyOrder(a: Account, methodId: String, sum: Int, account: String, details: String?) = toJson(obj("result" to when {
        sum > a.balance -> "not_enough"
        makeOrder(a, methodId, sum, account, details) -> "success"
        else -> "fail"
    })).toString()
    post("API6/Payments/make_withdrawal.php") { c ->
        val sum = Seed.withdrawSums.getOrNull(c.s("sumSelected").toInt()) ?: throw Http(400, "bad sum")
        legacyOrder(user(c, "accessToken"), c.s("payId"), sum, c.s("account"), c.sn("details"))
    }
    post("API6/Payments/get_withdrawal_history.php") { c ->
        val me = user(c, "access_token")
        toJson(Store.orders.filter { it.account == me }.reversed().map { obj("type" to it.methodId, "sum" to it.sum, "status" to it.status,
            "scheduledDay" to "${today()}", "account" to it.accountText, "id" to "${it.id}", "details" to it.additionalInfo) }).toString()
    }
    fun ownOrder(c: Call) = user(c, "access_token").let { me -> Store.orders.find { "${it.id}" == c.s("order_id") && it.account == me } }
        ?: throw Http(404, "no such order")
    // A waiting order is cancelled and its sum returned; a paid one may be repeated.
    post("API6/cancel_order.php") { c ->
        val o = ownOrder(c)
        if (o.status != 0) return@post "fail"
        o.status = 2
        Store.credit(o.account, o.sum.toDouble(), "withdrawal")
        "success"
    }
    post("API6/repeat_order.php") { c -> ownOrder(c).let { legacyOrder(it.account, it.methodId, it.sum, it.accountText, it.additionalInfo) } }
    post("API6/clans/settings/get_black_list.php") { c ->
        val clan = myClan(user(c, "access_token"), 2)
        toJson(obj("result" to "success", "users" to clan.banned.map(::account).map {
            obj("id" to "${it.id}", "name" to it.name, "pic" to it.pic, "premium" to if (it.isPremium) 1 else 0, "online" to it.online) })).toString()
    }
    post("API6/clans/settings/remove_user_from_clan_black_list.php") { c ->
        myClan(user(c, "access_token"), 2).banned -= c.s("user_id").toInt()
        "success"
    }
    post("API6/minigames/info/get_games.php") { c ->
        user(c, "access_token")
        toJson(obj("status" to "success", "games" to Seed.miniGames.map { (tag, name) -> texts(name) + obj("pic" to Seed.pic("game_$tag"), "tag" to tag) })).toString()
    }
    post("API6/minigames/info/get_tickets.php") { c -> toJson(obj("status" to "success", "tickets" to user(c, "access_token").tickets)).toString() }
    post("API6/minigames/info/get_rockets.php") { c ->
        val me = user(c, "access_token")
        toJson(obj("status" to "success", "pic" to me.pic, "rockets" to me.rockets)).toString()
    }
    get("API6/tops/miniGamesTop.json") { _ ->
        toJson(Store.accounts.sortedByDescending { it.rockets }.take(10).map { obj("id" to "${it.id}", "pic" to it.pic, "name" to it.name,
            "text" to "${it.rockets}", "verif" to 0, "premium" to if (it.isPremium) 1 else 0, "online_status" to it.online) }).toString()
    }
    get("API6/minigames/{page}") { c ->
        val me = Store.byToken(c.ex.requestURI.rawQuery?.substringAfter("access_token=") ?: "") ?: throw Http(403, "unknown token")
        val name = Seed.miniGames[c.p("page").substringBefore(".php").substringBefore("_")] ?: throw Http(404, "no such game")
        Reply(200, "text/html; charset=utf-8", "<html><body><h1>$name</h1><p>${me.name}: ${me.tickets} tickets</p></body></html>".toByteArray())
    }
    // Clans as the older clan screen reads them.
    fun legacyClan(c: Clan) = obj("id" to "${c.id}", "name" to c.name, "description" to c.description, "pic" to c.pic,
        "members" to c.members.size, "total_trophy" to c.trophy + c.members.sumOf { it.trophy }, "wins" to "${c.wins}", "need_trophy" to 0,
        "total_stars" to c.members.sumOf { it.seasonStars }, "premium" to c.premiumDays, "boosted" to c.recommended,
        "message_ban_timer" to (c.lastMessage?.plusDays(1)?.let { java.time.Duration.between(now(), it).toHours().coerceAtLeast(0) } ?: 0))
    fun legacyMember(a: Account) = obj("id" to "${a.id}", "name" to a.name, "pic" to a.pic,
        "permission" to a.clanPermission, "trophy" to a.trophy, "premium" to a.premiumDays, "online" to a.online, "stars" to "${a.seasonStars}",
        "is_new_member" to a.joinedClan.plusDays(3).isAfter(now()))
    fun legacyMembers(c: Clan) = c.members.sortedBy { it.clanPermission }.map(::legacyMember)
    fun shownClan(c: Call) = Store.clans.find { "${it.id}" == c.s("clan_id") && !it.draft }
    post("API6/clans/get_clans.php") { c ->
        user(c, "access_token")
        toJson(Store.clans.filter { !it.draft }.sortedWith(compareBy<Clan> { it.recommended }.thenBy { it.premiumDays > 0 }
            .thenBy { it.trophy }).map(::legacyClan)).toString()
    }
    post("API6/clans/get_clan_by_id.php") { c ->
        val me = user(c, "access_token")
        val clan = me.clan?.takeIf { "${it.id}" == c.s("clan_id") } ?: return@post toJson(obj("result" to "not_in_clan")).toString()
        toJson(obj("result" to "success", "clan_permission" to me.clanPermission, "clan" to legacyClan(clan), "members" to legacyMembers(clan))).toString()
    }
    post("API6/clans/get_another_clan_by_id.php") { c ->
        user(c, "access_token")
        val clan = shownClan(c) ?: return@post toJson(obj("result" to "no_clan")).toString()
        toJson(obj("result" to "success", "clan" to legacyClan(clan), "members" to legacyMembers(clan))).toString()
    }
    post("API6/clans/get_clan_members.php") { c ->
        val me = user(c, "access_token")
        val clan = shownClan(c) ?: return@post toJson(obj("result" to "no_clan")).toString()
        toJson(obj("result" to "success", "in_current_clan" to (me.clan == clan), "members" to legacyMembers(clan))).toString()
    }
    post("API6/clans/join.php") { c ->
        val me = user(c, "access_token")
        val clan = shownClan(c) ?: return@post "no_clan"
        when {
            me.clan != null -> "in_clan"
            me.id in clan.banned -> "banned"
            clan.members.size >= Seed.CLAN_MAX -> "full"
            else -> { join(me, clan, 0); "success" }
        }
    }
    post("API6/clans/leave.php") { c -> leave(user(c, "access_token")); "success" }
    // Member management and clan settings of the older clan screen.
    fun managed(c: Call): Pair<Account, Account> {
        val me = user(c, "access_token")
        val a = account(c.s("member_id").toInt())
        if (a.clan != myClan(me, 2) || a.clanPermission >= me.clanPermission) throw Http(403, "not allowed")
        return me to a
    }
    fun changed(ok: Boolean, a: Account) = toJson(obj("result" to if (ok) "success" else "not_allowed", "new_permission" to a.clanPermission)).toString()
    post("API6/clans/promote_member.php") { c ->
        val (me, a) = managed(c)
        val ok = a.clanPermission + 1 < me.clanPermission
        if (ok) a.clanPermission++
        changed(ok, a)
    }
    post("API6/clans/demote_member.php") { c -> managed(c).second.let { a -> val ok = a.clanPermission > 0; if (ok) a.clanPermission--; changed(ok, a) } }
    post("API6/clans/ban_member.php") { c ->
        val a = managed(c).second
        a.clan!!.banned += a.id
        leave(a)
        toJson(obj("result" to "success")).toString()
    }
    post("API6/clans/settings/boost.php") { c ->
        val me = user(c, "access_token")
        val clan = myClan(me, 2)
        val ok = !clan.recommended && me.balance >= Seed.CLAN_PROMOTION_PRICE
        if (ok) { Store.pay(me, Seed.CLAN_PROMOTION_PRICE, "clan_promotion"); clan.promotedUntil = now().plusDays(1) }
        toJson(obj("result" to if (ok) "success" else "error")).toString()
    }
    post("API6/clans/settings/send_changes_request.php") { c ->
        val clan = myClan(user(c, "access_token"), 2)
        val text = c.s("description").trim()
        if (text.length in 10..200) clan.descriptionRequest = text
        toJson(obj("result" to if (text.length in 10..200) "success" else "error")).toString()
    }
    post("API6/clans/settings/make_clan_message.php") { c ->
        val me = user(c, "access_token")
        val clan = myClan(me, 2)
        val text = c.s("message").trim()
        if (text.length <= 10 || !canMakeMessage(me)) return@post toJson(obj("result" to "error")).toString()
        sendClanMessage(me, clan, text)
        toJson(obj("result" to "success", "message_ban_timer" to 24)).toString()
    }
    // The clan's war or game as clan/event/get holds it, in the older screen's ClanWar, ClanGame, LastClanWar and LastClanGame.
    post("API6/clans/wars/get_clan_event.php") { c ->
        val clan = user(c, "access_token").clan
        val e = clan?.let(::clanEvent)
        val next = "${java.time.Duration.between(now(), nextClanEvent()).toHours()}"
        val hours = e?.millisLeft()?.div(3_600_000)
        // The members' stars in it, as ClanGameMember and UserClanWarResult (with the paid cash and keys: none here) decode them.
        fun results(e: ClanEvent, clan: Clan) = clan.members.map { a -> obj("id" to "${a.id}", "name" to a.name, "pic" to a.pic, "isPremium" to a.isPremium,
            "isOnline" to a.online, "stars" to e.stars(a), "cash" to 0, "keys" to 0) }
        toJson(when {
            clan == null || e == null -> obj("result" to "NO_LAST_EVENT", "data" to obj(), "nextClanWarHours" to next)
            e.ended == null && e.war -> e.other(clan).let { other -> obj("result" to "CLAN_WAR", "data" to obj("clanPic1" to clan.pic,
                "clanPic2" to other.pic, "clanName1" to clan.name, "clanName2" to other.name, "clanPoints1" to e.stars(clan),
                "clanPoints2" to e.stars(other), "clan1Id" to "${clan.id}", "clan2Id" to "${other.id}", "endHours" to "$hours",
                "conditions" to Seed.CLAN_EVENT_RULES) + bank(e)) }
            e.ended == null -> e.bank.let { (cash, keys, boost) -> obj("result" to "CLAN_GAME", "data" to obj("cashReward" to cash, "keysReward" to keys,
                "adBoostReward" to boost, "rules" to Seed.CLAN_EVENT_RULES, "members" to e.ranked().mapIndexed { i, it ->
                    clanInGame(e, it) + ("rewardPart" to Seed.clanGameParts.getOrElse(i) { 0 }) }, "users" to results(e, clan), "hoursLeft" to hours)) }
            e.war -> e.other(clan).let { other -> obj("result" to "LAST_CLAN_WAR", "data" to obj("ownClanPic" to clan.pic,
                "enemyClanPic" to other.pic, "ownClanPoints" to e.stars(clan), "enemyClanPoints" to e.stars(other), "winStatus" to e.won(clan),
                "users" to results(e, clan)), "nextClanWarHours" to next) }
            else -> obj("result" to "LAST_CLAN_GAME", "data" to obj("ownClanPic" to clan.pic, "ownClanPoints" to e.stars(clan),
                "place" to e.place(clan), "users" to results(e, clan)), "nextClanWarHours" to next)
        }).toString()
    }
    // The war's top: the members of both clans by their stars in it.
    get("API6/clans/wars/{top}") { c ->
        val clan = Store.clan(c.p("top").removePrefix("clan_war_top_").removeSuffix(".json").toIntOrNull() ?: throw Http(404, "no such top"))
        val e = clanEvent(clan) ?: throw Http(404, "no war")
        toJson(e.clans.flatMap { it.members }.sortedByDescending(e::stars).map { legacyMember(it) + ("text" to "${e.stars(it)} ⭐️") }).toString()
    }
}
