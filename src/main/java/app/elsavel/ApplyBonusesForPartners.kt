/*
 * Parses a JSON response of partner percentages and shows or hides each partner's bonus label.
 */
package app.elsavel

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun General.applyBonusesForPartners(response: String){
    // Labels are views, so every change happens on the main thread.
    withContext(Dispatchers.Main){
        val json = JSONObject(response)
        listOf(
            "unityads" to binding.unityadsBonus,
            "adgate" to binding.adgateBonus,
            "cpx" to binding.cpxBonus,
            "megaseo" to binding.megaseoBonus,
            "calnovex" to binding.calnovexBonus,
            "mylead" to binding.myleadBonus,
            "admantum" to binding.admantumBonus,
            "pollfish" to binding.pollfishBonus,
            "megaseo" to binding.smooziBonus
        ).forEach {
            // getInt throws if a key is missing or not numeric; a value of 15 shows " + 15%",
            // while 0 hides the label.
            if(json.getInt(it.first) != 0){
                it.second.visibility = View.VISIBLE
                it.second.text = " + " + json[it.first] + "%"
            }else{
                it.second.visibility = View.GONE
            }
        }
    }
}
