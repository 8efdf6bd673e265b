package app.dordanix.objects

import kotlinx.serialization.Serializable

//Клан-игра
@Serializable
class ClanGame(
    val cashReward: Int, //Награда в валюте
    val keysReward: Int, //Награда в ключах
    val adBoostReward: Int, //Награда бустами рекламы

    val rules: String, //Правила

    val members: ArrayList<ClanGameOrder>, //Закрепленные участники игры
    val users: ArrayList<ClanGameMember>, //Участники игры
    val hoursLeft: Int, //Часы до конца игры
)
