/*
 * Holds one task listing: fixed text, price, id and stats fields, plus Compose MutableState
 * holders that screens change to recompose.
 */
package app.dordanix.objects

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Defaults give each new instance its own state holders, but copy() passes the same MutableState
 * objects, so copies share checked, keyword, menu and pinned state.
 */
data class BurseTaskObject(
    val title:String,
    val message: String,
    val link: String,
    val price: Double,
    val id: String,
    val type: String,
    val adHours: Int,
    var checked: MutableState<Boolean> = mutableStateOf(false),
    var enteredKeyWord: MutableState<String> = mutableStateOf(""),
    var dropDownMenuState: MutableState<Boolean> = mutableStateOf(false),
    val pinned: MutableState<Boolean> = mutableStateOf(false),
    val contactLink: String,
    val rating: Double = 0.0,
    val completed: Int = 0,
    val isCashOutFriendly: Boolean,
)
