/*
 * Holds every backend address the app calls as compile-time string constants on one stateless
 * object, so network code refers to a name instead of building URLs. All but the external
 * offer-wall address append a path to the shared domain constant, so changing that one value
 * retargets the whole set. Callers choose the HTTP method, parameters and parsing. Because const
 * values are inlined into calling code at compile time, a change here takes effect only once the
 * callers are recompiled.
 */
package app.elsavel

/**
 * Silences the IDE spelling inspection for this object, whose identifiers and path strings mix
 * abbreviations and non-dictionary words; it has no effect at runtime.
 */
@Suppress("SpellCheckingInspection")
object Urls {
    // domain
    const val domain = "https://backend.example"

    /**
     * Each constant interpolates domain inside a const val, which Kotlin allows because domain is
     * itself a compile-time constant, so the template is resolved during compilation, not at
     * runtime.
     */
    const val get_user_data = "$domain/API6/getUserData.php"
    const val get_payment_systems = "$domain/API6/Payments/GetPaymentInfo.php"
    const val get_update_data = "$domain/API6/GetUpdateData.php"
    const val get_trophy_and_time = "$domain/API6/TrophyLine/getTimeAndTrophy.php"
    const val get_inbox_count = "$domain/API6/GetInboxCount.php"
    /**
     * Points at a static JSON file rather than a script, so the response is whatever file the
     * server currently holds.
     */
    const val get_news = "$domain/API6/newsData.json"
    const val get_alert_history = "$domain/API6/getAlertsHistory.php"
    const val get_3_last_posts = "$domain/API6/getLast3Posts.php"
    const val get_ad_banner_data = "$domain/API6/GetAdBannerData.php"
    const val get_avatar_list = "$domain/API6/getAvatarsCollections.php"
    const val get_card_bonuses = "$domain/API6/getBonuses.php"
    const val get_championship_score = "$domain/API6/chemp/getScore2.php"
    const val apply_custom_avatar = "$domain/API6/avatars/PostAvatar.php"
    const val update_data_background = "$domain/API6/updateDataBackground.php"
    const val like_post = "$domain/API6/ToLikeThePost.php"
    const val get_orders_history = "$domain/API6/get_user_orders.php"
    const val apply_order = "$domain/API6/sendOrder.php"
    const val repeat_order = "$domain/API6/repeat_order.php"
    const val cancel_order = "$domain/API6/cancel_order.php"
    const val get_partners_bonuses = "$domain/API6/GetBonusesForPartners.php"
    const val get_achievements = "$domain/API6/getAchievCollection.php"
    const val get_friend_data = "$domain/API6/getFriendData.php"
    const val set_friend_by_ref_code = "$domain/API6/setFriend.php"
    const val apply_settings = "$domain/API6/settings.php"
    const val chat_get_rules = "$domain/API6/chat/getRules.php"
    const val chat_get_messages = "$domain/API6/chat/get_messages.php"
    const val chat_send_text_message = "$domain/API6/chat/SendTextMessage.php"
    const val chat_send_image_message = "$domain/API6/chat/SendImageMessage.php"
    const val apply_avatar = "$domain/API6/setAvatar.php"
    const val apply_tag = "$domain/API6/setTag.php"
    const val apply_name = "$domain/API6/changeName.php"
    const val send_like_to_profile = "$domain/API6/postLike.php"
    const val set_age_and_gender = "$domain/API6/SetAgeAndGender.php"
    const val auth_by_google = "$domain/API6/googleSignIn.php"
    const val get_social_activity = "$domain/API6/get_user_social_activity.php"
    /**
     * These tops constants, and GET_MINI_GAMES_TOP further down, all name .json files under
     * API6/tops rather than scripts.
     */
    const val get_top_by_week_refs = "$domain/API6/tops/battleTop.json"
    const val get_top_by_refs = "$domain/API6/tops/refsTop.json"
    const val get_top_by_trophy = "$domain/API6/tops/trophyTop.json"
    const val get_top_by_daily_cash = "$domain/API6/tops/dailyTop.json"
    const val get_top_by_daily_partner = "$domain/API6/tops/champTop.json"
    /**
     * Names a .txt file, unlike the neighbouring JSON and PHP endpoints, so the reader must not
     * assume a JSON body.
     */
    const val get_championship_partner = "$domain/API6/chemp/partner.txt"
    const val get_daily_raffle_data = "$domain/API6/Raffles/getRaffles.php"
    const val get_weekly_raffle_data = "$domain/API6/Raffles/getWeekRaffle.php"
    const val participate_in_daily_raffle = "$domain/API6/Raffles/participate.php"
    const val participate_in_weekly_raffle = "$domain/API6/Raffles/participateWeek.php"
    const val get_ref_raffle_data = "$domain/API6/Raffles/GetRefRaffles.php"
    const val get_ref_raffle_members = "$domain/API6/Raffles/ref_raffle_members.json"
    /**
     * Unlike the other raffle constants, this is only a directory prefix ending in a slash;
     * callers must append a file name to form a usable address, and used bare it requests the
     * directory itself.
     */
    const val get_raffle_members = "$domain/API6/Raffles/"
    const val send_rating_for_task = "$domain/API6/MegaSeo/SendRating.php"
    const val validate_task = "$domain/API6/MegaSeo/checkTask.php"
    const val add_megaseo_cash_by_dordanix_pay = "$domain/API6/MegaSeo/addByMainCash.php"
    const val get_megaseo_cash = "$domain/API6/MegaSeo/getMegaSeoBalance.php"
    const val get_season_data = "$domain/API6/season/GetInfo.php"
    const val get_season_quests = "$domain/API6/season/GetQuests.php"
    const val get_clan_preview = "$domain/API6/clans/get_current_user_clan.php"
    const val get_clan_list = "$domain/API6/clans/get_clans.php"
    const val get_clan_war = "$domain/API6/clans/wars/get_clan_war.php"
    const val join_clan = "$domain/API6/clans/join.php"
    const val leave_clan = "$domain/API6/clans/leave.php"




    // -----------------------
    // CORE / PROFILE
    // -----------------------
    const val GET_PROFILE = "$domain/API6/get_profile.php"
    const val update_only_balance = "$domain/API6/update_only_balance.php"

    // -----------------------
    // PROMO
    // -----------------------
    const val APPLY_PROMO_CODE = "$domain/API6/promocode/apply_promocode.php"

    // -----------------------
    // REFERRAL SYSTEM
    // -----------------------
    const val GET_REF_STATS = "$domain/API6/ref_system/get_ref_stats.php"
    /**
     * The constant name says update but the path is get_updated_data.php, so search by either name
     * when tracing callers.
     */
    const val UPDATE_REF_DATA = "$domain/API6/ref_system/get_updated_data.php"

    // -----------------------
    // SUPPORT CHAT
    // -----------------------
    const val SUPPORT_GET_CHAT_STATUS = "$domain/API6/support/GetChatStatusUser2.php"
    /**
     * The support set mirrors the public chat and clan chat sets (messages, text, images), each
     * under its own directory, so the same action goes to a different script depending on which
     * set a caller uses.
     */
    const val SUPPORT_SEND_MESSAGE = "$domain/API6/support/sendMessage.php"
    const val SUPPORT_GET_MESSAGES = "$domain/API6/support/get_messages.php"
    const val SUPPORT_SEND_IMAGE_MESSAGE = "$domain/API6/support/SendImageMessage.php"
    const val SUPPORT_SEND_RATING = "$domain/API6/support/SendRating.php"

    /**
     * Permission level is fetched per context: support, public chat and clan chat each have a
     * separate endpoint and script.
     */
    const val SUPPORT_GET_PERMISSION_LEVEL = "$domain/API6/support/get_user_permission.php"

    // -----------------------
    // MONETIZATION / CASH
    // -----------------------
    const val GET_MONETIZATION_CASH = "$domain/API6/monetization/get_cash.php"
    const val MONETIZATION_CASH_OUT = "$domain/API6/monetization/cash_out.php"

    // -----------------------
    // CHAT
    // -----------------------
    const val chat_get_permission_level = "$domain/API6/chat/GetPermissionLevel.php"
    const val chat_warn_sender = "$domain/API6/chat/WarnUser.php"
    const val chat_delete_message = "$domain/API6/chat/delete_message.php"
    const val chat_report = "$domain/API6/chat/report_message.php"
    const val chat_block_sender = "$domain/API6/chat/BlockUser.php"

    // -----------------------
    // APP UPDATES / STORE LINKS
    // -----------------------
    const val download_apk_version = "$domain/s/other.php"
    const val download_google_play_version = "$domain/s/google-play.php"
    const val download_beta_version = "$domain/s/dordanixBeta.php"

    // -----------------------
    // MINI GAMES
    // -----------------------
    const val GET_MINI_GAMES = "$domain/API6/minigames/info/get_games.php"
    const val GET_TICKETS = "$domain/API6/minigames/info/get_tickets.php"
    const val GET_ROCKETS = "$domain/API6/minigames/info/get_rockets.php"
    /**
     * Grouped with the mini games but its file lives under API6/tops with the other leaderboard
     * JSON files.
     */
    const val GET_MINI_GAMES_TOP = "$domain/API6/tops/miniGamesTop.json"


    // -----------------------
    // CLANS
    // -----------------------
    const val get_another_clan_by_id = "$domain/API6/clans/get_another_clan_by_id.php"
    const val get_clan_by_id = "$domain/API6/clans/get_clan_by_id.php"
    const val get_clan_members = "$domain/API6/clans/get_clan_members.php"

    // ===== CLAN CHAT =====
    const val clan_chat_get_messages = "$domain/API6/clans/chat/get_messages.php"
    const val clan_chat_send_text_message = "$domain/API6/clans/chat/send_text_message.php"
    const val clan_chat_send_image_message = "$domain/API6/clans/chat/send_image_message.php"
    const val clan_chat_delete_message = "$domain/API6/clans/chat/delete_message.php"
    const val clan_chat_get_permission_level = "$domain/API6/clans/chat/get_permission_level.php"

    // ===== CLAN SETTINGS (ADMIN) =====
    const val SEND_CHANGES_REQUEST = "$domain/API6/clans/settings/send_changes_request.php"
    const val GET_CLAN_CREATION_PERMISSION = "$domain/API6/clans/settings/get_creation_permission.php"
    const val CREATE_CLAN = "$domain/API6/clans/settings/create_clan.php"
    const val BOOST_CLAN = "$domain/API6/clans/settings/boost.php"
    const val GET_CLAN_BLACK_LIST = "$domain/API6/clans/settings/get_black_list.php"
    const val REMOVE_USER_FROM_CLAN_BLACK_LIST = "$domain/API6/clans/settings/remove_user_from_clan_black_list.php"
    const val make_clan_message = "$domain/API6/clans/settings/make_clan_message.php"
    /**
     * Declared under the clan settings header, but this and PROFILE_REPORT point into
     * API6/profile, not API6/clans.
     */
    const val SEND_CLAN_INVITE = "$domain/API6/profile/send_clan_invite.php"
    const val PROFILE_REPORT = "$domain/API6/profile/profile_report.php"

    const val GET_CLAN_INFO_FOR_CHAT = "$domain/API6/clans/chat/get_clan_info_for_chat.php"

    // ===== CLAN MANAGEMENT =====
    const val promote_member = "$domain/API6/clans/promote_member.php"
    const val demote_member = "$domain/API6/clans/demote_member.php"
    const val ban_member = "$domain/API6/clans/ban_member.php"



    // -----------------------
    // USER TASKS (MegaSEO)
    // -----------------------
    const val get_user_tasks = "$domain/API6/MegaSeo/getMyTasks.php"
    const val get_tasks = "$domain/API6/MegaSeo/getTasks.php"

    const val get_user_task_data = "$domain/API6/MegaSeo/GetStats.php"
    const val pause_user_task = "$domain/API6/MegaSeo/setPause.php"
    const val post_user_task = "$domain/API6/MegaSeo/createTask.php"
    /**
     * BOOST_TASK uses a snake_case script name while its siblings use camelCase; copy paths
     * exactly, as any change in spelling or case yields a different address.
     */
    const val BOOST_TASK = "$domain/API6/MegaSeo/boost_task.php"
    const val delete_user_task = "$domain/API6/MegaSeo/deleteTask.php"
    const val extend_user_task = "$domain/API6/MegaSeo/addCount.php"


    // -----------------------
    // ADMANTUM / OFFER WALLS
    // -----------------------
    const val AD_MANTUM_OFFER_WALL = "https://www.admantum.com/offers?appid=YOUR_APP_ID&uid="
    /**
     * Ends in an open id= query parameter, so callers append the id; the appended value becomes
     * part of the query string and must be URL-encoded if it can contain reserved characters.
     */
    const val MY_LEAD_OFFER_WALL = "$domain/mylead.php?id="

    // -----------------------
    // DORDANIX PASS
    // -----------------------
    const val adcoinpass_send_code = "$domain/API6/account/code_sender.php"
    const val adcoinpass_get_free_avatars = "$domain/API6/account/get_free_avatars.php"
    const val adcoinpass_check_code = "$domain/API6/account/code_validator.php"
    /**
     * Uses ${domain} with braces, which yields the same string as the $domain form used elsewhere.
     */
    const val adcoinpass_set_custom_nick_and_avatar = "${domain}/API6/account/set_profile_custom.php"

    // premium and gifts
    const val AD_BOOST_PIC = "$domain/app_res/ad_boost.png"
    const val SUB_PAY_BY_DORDANIX_PAY = "$domain/API6/premium/payByDordaNixPay.php"
    const val send_gift_to_profile = "$domain/API6/SendGift.php"
    const val send_gift_premium_month = "$domain/API6/SendPremiumGift.php"

    // subscriptions
    const val subscribe_to_profile = "$domain/API6/subs/Sub.php"
    const val get_pulse_posts = "$domain/API6/subs/GetSubFeed.php"

    // articles
    const val get_article = "$domain/API6/Instruction/GetArticle.php"
    const val get_article_topics = "$domain/API6/Instruction/GetTopics.php"

    // delete account
    const val cancel_account_deletion = "$domain/API6/account/cancel_account_deletion.php"
}
