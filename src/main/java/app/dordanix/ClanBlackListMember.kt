package app.dordanix

/**
 * Data class, so equality covers all five fields: the same id with a different online state
 * compares unequal.
 */
data class ClanBlackListMember(
    val id         : String,
    val name       : String,                                                                        // Имя участника в чёрном списке
    val pic        : String,                                                                        // Аватар участника в чёрном списке
    val premium    : Int,                                                                           // Наличие Premium
    val online     : Boolean                                                                        // В сети или не в сети
)
