/*
 * Holds the server endpoint URLs that the older chat, clan chat and support screens call. Every
 * endpoint except the withdrawal rules page is built by appending a path to DOMAIN. DOMAIN is read
 * once, when the object is first used, so the endpoints all share one host. Changing the system
 * property after that has no effect on them.
 */
package app.dordanix

object Urls {

    /**
     * Trailing slashes are trimmed in base(), so appending "/API6/..." never yields a double
     * slash.
     */
    val DOMAIN = base("https://api.service.example")

    /**
     * The API host of the older screens: the JVM system property dordanix.api.url when it is set
     * (a stand-in server), else the production host given.
     */
    fun base(host: String): String = System.getProperty("dordanix.api.url")?.trimEnd('/') ?: host
    val chat_send_text_message = "$DOMAIN/API6/chat/SendTextMessage.php"
    val chat_send_image_message = "$DOMAIN/API6/chat/SendImageMessage.php"
    val chat_get_messages = "$DOMAIN/API6/chat/get_messages.php"
    val chat_delete_message = "$DOMAIN/API6/chat/delete_message.php"
    val chat_report = "$DOMAIN/API6/chat/report_message.php"
    val chat_get_permission_level = "$DOMAIN/API6/chat/GetPermissionLevel.php"
    val chat_block_sender = "$DOMAIN/API6/chat/BlockUser.php"
    val chat_warn_sender = "$DOMAIN/API6/chat/WarnUser.php"
    /**
     * This is a compile-time constant on a separate site, so the system property never changes it.
     */
    const val WITHDRAWAL_RULES = "https://www.service-site.example/withdraw"


    /**
     * The clan chat endpoints mirror the global chat set under a clans/chat path.
     */
    val GET_CLAN_INFO_FOR_CHAT = "$DOMAIN/API6/clans/chat/get_clan_info_for_chat.php"
    val clan_chat_send_text_message = "$DOMAIN/API6/clans/chat/send_text_message.php"
    val clan_chat_send_image_message = "$DOMAIN/API6/clans/chat/send_image_message.php"
    val clan_chat_get_messages = "$DOMAIN/API6/clans/chat/get_messages.php"
    val clan_chat_delete_message = "$DOMAIN/API6/clans/chat/delete_message.php"
    val clan_chat_get_permission_level = "$DOMAIN/API6/clans/chat/get_permission_level.php"

    val SUPPORT_GET_PERMISSION_LEVEL = "$DOMAIN/API6/support/get_user_permission.php"
    val SUPPORT_GET_CHAT_STATUS = "$DOMAIN/API6/support/GetChatStatusUser2.php"
    val SUPPORT_GET_MESSAGES = "$DOMAIN/API6/support/get_messages.php"
    val SUPPORT_SEND_MESSAGE = "$DOMAIN/API6/support/sendMessage.php"
    val SUPPORT_SEND_IMAGE_MESSAGE = "$DOMAIN/API6/support/SendImageMessage.php"
    val SUPPORT_SEND_RATING = "$DOMAIN/API6/support/SendRating.php"
}
