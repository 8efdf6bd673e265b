// Stand-in for the app's server: the plain seed data that a fresh account needs.
package dordanix.server

object Seed {
    var base = "http://127.0.0.1"
    fun pic(name: String) = "$base/files/$name.png"

    const val REF_PERCENT = 10
    /** A clan's monetization: its share of its members' partner earnings, cashed out by its leader from 5000. */
    const val CLAN_PERCENT = 5
    const val MONETIZATION_MIN = 5000.0
    const val CLAN_PRICE = 300.0
    const val CLAN_PROMOTION_PRICE = 250.0
    const val LIKE_PRICE = 5.0
    const val CLAN_MAX = 50
    const val PAGE = 20
    /** The lowest version code the server accepts and the newest one published. */
    var minVersionCode = 258
    var topVersionCode = 258

    val pushKeys = listOf("news_push", "wins_push", "new_ref_push", "balance_push", "tops_push", "clan_chat_push", "views_push", "ad_push")
    val partnerBonus = linkedMapOf("megaseo" to 0, "og_like" to 0, "og_post" to 0, "series" to 0, "smoozi" to 5, "calnovex" to 0,
        "ad" to 0, "cpx" to 10, "refs" to 0, "torox" to 0, "torsalio" to 5, "pubscale" to 0)
    val partnerCodes = partnerBonus.keys
    /** Codes of partnerBonus that name earning kinds, no partner the app opens: left out of the partner grid. */
    val earningKinds = setOf("og_like", "og_post", "series", "refs")
    val currencies = listOf("RUB" to 1.0, "USD" to 90.0, "EUR" to 98.0)
    val premiumPlans = mapOf(7 to 150.0, 30 to 500.0, 9999 to 54000.0)
    /** The clan premium's plans: days to price, as the app offers them. */
    val clanPremiumPlans = mapOf(30 to 4500.0, 90 to 10000.0, 9999 to 54000.0)
    val promoCodes = mapOf("START" to 300.0, "BONUS" to 100.0, "SPRING" to 50.0)
    val news get() = listOf(obj("pic" to pic("news1"), "link" to "https://rewards.example/news/1", "availableInRuStore" to true),
        obj("pic" to pic("news2"), "link" to "https://rewards.example/news/2", "availableInRuStore" to false))
    val avatars get() = (1..6).map { obj("id" to it, "pic" to pic("avatar$it"), "rarity" to (it - 1) / 2) }
    val gifts get() = listOf(10, 50, 100, 500, 1000).mapIndexed { i, price -> obj("pic" to pic("gift$i"), "price" to price) }
    val dailyTargets = listOf(Triple("Complete 3 partner offers", 3, 10), Triple("Earn from 2 surveys", 2, 15), Triple("Watch 5 videos", 5, 5))
    val dailyTargetPartners = listOf("cpx", "cpx", "ad")

    fun method(id: String, name: String, min: Int, instant: Boolean, input: String, active: Boolean = true, kyc: Boolean = false,
               info: List<String>? = null, prefix: String? = null) = obj("id" to id, "name" to name, "minSum" to min,
        "pic" to pic("pay_$id"), "isInstant" to instant, "additionalInfo" to info, "prefix" to prefix, "inputType" to input,
        "isActive" to active, "description" to "$name, from $min", "hint" to "Account for $name", "needKyc" to kyc)
    val methods get() = listOf(method("phone", "Mobile phone", 100, true, "PHONE", prefix = "+"),
        method("card", "Bank card", 1000, false, "NUMBER", kyc = true),
        method("crypto", "USDT", 500, false, "TEXT", info = listOf("TRC20", "BEP20")),
        method("paypal", "PayPal", 1000, false, "EMAIL", active = false),
        method("dordanix_vpn", "DordaNix VPN", 150, true, "NUMBER"))

    /** Mini games: tag to name. Their pages are plain stand-ins of the web games. */
    val miniGames = mapOf("rocket" to "Rocket", "blocks" to "Blocks")
    /** The older withdraw screen sends the index of its amount chip, of these sums. */
    val withdrawSums = listOf(250, 500, 1000, 2500, 5000, 10000)

    val season get() = obj("text" to "Season 1", "wall" to pic("season1"), "rewards" to listOf(10, 30, 60).map {
        obj("pic" to pic("season_reward$it"), "starsRequired" to it, "description" to "Reward for $it stars") })
    /** A clan war's and a clan game's bank (cash, keys, ad boost %), their rules, and a game's bank share by place. */
    val clanWarBank = Triple(1000, 10, 5)
    val clanGameBank = Triple(3000, 30, 10)
    const val CLAN_EVENT_RULES = "Each partner earning of a member while the event runs is a star for the clan."
    val clanGameParts = listOf(50, 35, 15)
    val quests = listOf(obj("type" to "daily", "text" to "Visit the app", "stars" to 1),
        obj("type" to "refs", "text" to "Invite a friend", "stars" to 5), obj("type" to "clan", "text" to "Join a clan", "stars" to 3))
    val trophyRewards = listOf(10, 50, 100, 500)
    val raffles = mapOf("DAILY" to (1 to 100), "WEEKLY" to (3 to 1000), "REF" to (1 to 500))
    val spinRewards = listOf(1.0, 2.0, 5.0, 10.0, 0.5, 3.0, 20.0, 1.5)
    val vpnPlans = listOf(obj("id" to 1, "days" to 30, "price" to 150, "discount" to null),
        obj("id" to 2, "days" to 90, "price" to 400, "discount" to 10), obj("id" to 3, "days" to 365, "price" to 1400, "discount" to 20))
    val polls = mapOf(1 to ("How do you like the app?" to listOf(
        1 to ("Design" to listOf("Good", "So-so", "Bad")), 2 to ("Rewards" to listOf("Fair", "Too small")))))
    val rules = mapOf("ru" to "Правила чата: уважайте других, без рекламы и спама.",
        "en" to "Chat rules: respect others, no ads and no spam.")
    const val RULES_INDEX = 1
    val update = obj("name" to "26.2.3", "text" to "The current version", "updateLink" to "https://rewards.example/app.apk")
    /** MegaSeo tasks: id, type (0 install, 1 review), store, package. */
    val megaSeoTasks = listOf(Triple(1, 0, "gp" to "com.example.notes"), Triple(2, 1, "gp" to "com.example.weather"),
        Triple(3, 0, "rs" to "com.example.maps"))
    val megaSeoPrice = listOf(17.0, 35.0)
    /** Instruction topics: id to (premium only, title), and each topic's article as (type, text, additional text). */
    val topics = mapOf(1 to (false to "How to earn"), 2 to (false to "How to withdraw"), 3 to (true to "Premium tips"))
    fun article(id: Int) = listOf("title" to topics.getValue(id).second to "", "text" to "Read this topic step by step." to "",
        "pic" to pic("instruction$id") to "Step 1")
}
