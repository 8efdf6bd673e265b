// Stand-in for the app's server: other users' profiles, gifts and transfers, posts and comments, the global chat.
package dordanix.server

import dordanix.server.Store.account
import dordanix.server.Store.alert
import dordanix.server.Store.credit
import dordanix.server.Store.pay
import dordanix.server.Store.user

const val TRANSFER_LIMIT = 1000

fun transferredToday(a: Account) = -Store.ledger.filter { it.account == a && it.kind == "transfer" && it.amount < 0 && it.time.toLocalDate() == today() }.sumOf { it.amount }

fun post(p: Post, me: Account) = obj("id" to p.id, "text" to p.text, "pic" to p.pic, "user" to userTop(p.user), "likes" to p.likes.size,
    "comments" to p.comments.size, "time" to p.time, "isLiked" to (me.id in p.likes))

fun findPost(c: Call, me: Account) = Store.posts.find { it.id == c.i("postId") && (it.published || it.user == me || me.chatPermission > 0) }
    ?: throw Http(404, "no such post")

fun moderator(a: Account) = a.also { if (it.chatPermission <= 0) throw Http(403, "moderators only") }

/** A new message in [to]; one banned from the chats gets 403 but for the support chat. */
fun write(to: MutableList<Msg>, c: Call, a: Account, text: String?, pic: String?, type: String = if (pic != null) "PIC" else "TEXT"): Msg {
    if (a.chatBanned && to !== a.support) throw Http(403, "banned")
    if (pic == null && text.isNullOrBlank()) throw Http(400, "empty message")
    val reply = (c.inull("replyTo") ?: c.sn("reply_to")?.toIntOrNull())?.let { r -> to.find { it.id == r } }
    return Msg(Store.id(), a, text?.trim(), pic, type, reply).also { to += it }
}

fun deleteMsg(from: MutableList<Msg>, id: Int, a: Account, moderates: Boolean) {
    val m = from.find { it.id == id } ?: throw Http(404, "no such message")
    if (m.user != a && !moderates) throw Http(403, "not yours")
    from -= m
}

fun socialRoutes() {
    // Before {profileId}/get/{t}, which would take "gift" for a profile id.
    get("user/profile/gift/get/{t}") { c -> user(c, "t"); Seed.gifts }
    get("user/profile/{profileId}/get/{t}") { c ->
        val me = user(c, "t")
        val a = account(c.pi("profileId"))
        val clan = a.clan
        obj("name" to a.name, "pic" to a.pic, "isPremium" to a.isPremium, "isOnline" to a.online, "tag" to a.tag,
            "stickers" to a.stickers.map { obj("pic" to it.first, "description" to it.second) }, "likesCount" to a.likedBy.size,
            "trophy" to a.trophy, "isSubscribed" to (me.id in a.subscribers), "refs" to a.referrals.map { userTop(it) },
            "clanInfo" to clan?.let { obj("id" to it.id, "name" to it.name, "pic" to it.pic, "isPremium" to (it.premiumDays > 0), "permission" to a.clanPermission) },
            "refCount" to a.referrals.size, "canSendMoney" to (a != me), "transferLimit" to TRANSFER_LIMIT - transferredToday(me).toInt(),
            "title" to if (a.isPremium) "Premium" else null, "tgChannel" to null)
    }
    get("user/profile/{profileId}/subscribe/{t}") { c ->
        val me = user(c, "t")
        val a = account(c.pi("profileId"))
        if (a == me) throw Http(409, "own profile")
        if (!a.subscribers.remove(me.id)) a.subscribers += me.id
        me.id in a.subscribers
    }
    get("user/profile/stats/{profileId}/get/{t}") { c ->
        user(c, "t")
        val a = account(c.pi("profileId"))
        obj("partnerStats" to Store.partnerStats(a), "refStats" to Store.refStats(a), "earningStats" to Store.earnings(a))
    }
    post("user/profile/gift/send") { c ->
        val me = user(c)
        val a = account(c.i("profileId"))
        val gift = Seed.gifts.getOrNull(c.i("index")) ?: throw Http(404, "no such gift")
        pay(me, (gift["price"] as Int).toDouble(), "gift")
        a.stickers += gift["pic"] as String to "From ${me.name}"
        alert(a, "A gift", "${me.name} sent you a gift", "profile", "${me.id}", me)
        "ok"
    }
    post("user/profile/premiumPass/send") { c ->
        val me = user(c)
        val a = account(c.i("profileId"))
        val days = c.i("days")
        pay(me, Seed.premiumPlans[days] ?: throw Http(404, "no such plan"), "premium_gift")
        a.premiumDays += days
        alert(a, "Premium pass", "${me.name} gave you $days days of premium", "premium", null, me)
        "ok"
    }
    post("user/profile/like/send") { c ->
        val me = user(c)
        val a = account(c.i("profileId"))
        if (a == me || me.id in a.likedBy) throw Http(409, "already liked")
        pay(me, Seed.LIKE_PRICE, "like")
        a.likedBy += me.id
        a.trophy++
        "ok"
    }
    post("user/profile/report/send") { c -> user(c); account(c.i("profileId")).reports += c.s("text"); "ok" }
    post("user/profile/transfer") { c ->
        val me = user(c)
        val a = account(c.i("profileId"))
        val sum = c.i("sum")
        if (a == me || sum <= 0 || sum > me.balance || sum > TRANSFER_LIMIT - transferredToday(me)) return@post false
        credit(me, -sum.toDouble(), "transfer")
        credit(a, sum.toDouble(), "transfer")
        if (a.push["balance_push"] == true) alert(a, "Transfer", "${me.name} sent you $sum", "profile", "${me.id}", me)
        true
    }
    get("user/profile/{profileId}/invite/{t}") { c ->
        val me = user(c, "t")
        val clan = me.clan ?: throw Http(409, "no clan")
        val a = account(c.pi("profileId"))
        if (me.clanPermission < 2) throw Http(403, "not allowed")
        if (a.clan != null) throw Http(409, "already in a clan")
        alert(a, "Clan invitation", "${me.name} invites you to ${clan.name}", "clan_invite", "${clan.id}", me)
        "ok"
    }

    post("og/post/create") { c ->
        val me = user(c)
        if (Store.posts.any { it.user == me && !it.published }) throw Http(406, "a post is waiting for moderation")
        val pic = c.files["image"]?.let { Store.saveFile(c, it) }
        val text = c.form["text"]?.trim()?.takeIf { it.isNotEmpty() }
        if (pic == null && text == null) throw Http(400, "empty post")
        Store.posts += Post(Store.id(), me, text, pic).apply { published = me.chatPermission > 0 }
        "ok"
    }
    get("og/postsForModeration/get/{t}") { c ->
        moderator(user(c, "t"))
        Store.posts.filter { !it.published }.map { obj("id" to it.id, "text" to it.text, "pic" to it.pic) }
    }
    post("og/post/move") { c ->
        moderator(user(c))
        val p = Store.posts.find { it.id == c.i("postId") && !it.published } ?: throw Http(404, "no such post")
        if (c.b("status")) {
            p.published = true
            credit(p.user, 5.0, "og_post")
            alert(p.user, "Your post", "Your post is published", "og_comment", "${p.id}")
        } else Store.posts -= p
        "ok"
    }
    post("og/post/get2") { c ->
        val me = user(c)
        Store.pageBy(Store.posts.filter { it.published }, c) { it.id }.map { post(it, me) }
    }
    post("og/post/getOne") { c -> user(c).let { post(findPost(c, it), it) } }
    post("og/post/like") { c ->
        val me = user(c)
        val p = findPost(c, me)
        if (p.user == me || !p.likes.add(me.id)) throw Http(406, "can't like")
        credit(p.user, 1.0, "og_like")
        "ok"
    }
    post("og/post/delete") { c ->
        val me = user(c)
        val p = findPost(c, me)
        if (p.user != me && me.chatPermission <= 0) throw Http(403, "not yours")
        Store.posts -= p
        "ok"
    }
    post("og/post/report") { c -> user(c).let { findPost(c, it).reports += c.s("reason") }; "ok" }
    post("og/comment/get2") { c -> Store.page(findPost(c, user(c)).comments, c).map(::message) }
    post("og/comment/send") { c ->
        val me = user(c)
        val p = findPost(c, me)
        write(p.comments, c, me, c.s("comment"), null)
        if (p.user != me) alert(p.user, "New comment", "${me.name} commented on your post", "og_comment", "${p.id}", me)
        "ok"
    }
    fun comment(c: Call) = Store.posts.firstNotNullOfOrNull { p -> p.comments.find { it.id == c.i("commentId") }?.let { p to it } }
        ?: throw Http(404, "no such comment")
    post("og/comment/report") { c -> comment(c).second.reportedBy += user(c).id; "ok" }
    post("og/comment/delete") { c ->
        val me = user(c)
        val (p, m) = comment(c)
        deleteMsg(p.comments, m.id, me, me.chatPermission > 0 || p.user == me)
        "ok"
    }

    post("globalChat/get") { c ->
        if (user(c).chatBanned) throw Http(403, "banned")
        Store.page(Store.globalChat, c).map(::message)
    }
    get("globalChat/rules/{lang}") { c -> obj("rules" to (Seed.rules[c.p("lang")] ?: Seed.rules["en"]), "index" to Seed.RULES_INDEX) }
    post("globalChat/message/sendText") { c -> write(Store.globalChat, c, user(c), c.s("message"), null); "ok" }
    post("globalChat/message/sendSticker") { c -> write(Store.globalChat, c, user(c), null, Seed.pic("sticker_" + c.s("message"))); "ok" }
    post("globalChat/message/sendPic") { c ->
        val me = user(c)
        write(Store.globalChat, c, me, null, Store.saveFile(c, c.files["image"]))
        "ok"
    }
    post("globalChat/message/delete") { c ->
        val me = user(c)
        deleteMsg(Store.globalChat, c.i("messageId"), me, me.chatPermission > 0)
        "ok"
    }
    post("globalChat/message/report") { c ->
        val me = user(c)
        (Store.globalChat.find { it.id == c.i("messageId") } ?: throw Http(404, "no such message")).reportedBy += me.id
        "ok"
    }
    post("globalChat/message/unReport") { c ->
        moderator(user(c))
        (Store.globalChat.find { it.id == c.i("messageId") } ?: throw Http(404, "no such message")).reportedBy.clear()
        "ok"
    }
    post("globalChat/rules/warn") { c -> warn(moderator(user(c)), account(c.i("userId"))); "ok" }
    post("globalChat/rules/ban") { c -> moderator(user(c)); account(c.i("userId")).chatBanned = true; "ok" }
}

/** A third warning bans from the chat. */
fun warn(by: Account, a: Account) {
    a.warns++
    if (a.warns >= 3) a.chatBanned = true
    alert(a, "Warning", "A moderator warned you (${a.warns} of 3)", "chat", null, by)
}
