/*
 * Extension on General that applies visible false to each bonus view in its binding.
 */
package app.elsavel

fun General.hideBonuses() {
    listOf(
        "unityads" to binding.unityadsBonus,
        "adgate" to binding.adgateBonus,
        "cpx" to binding.cpxBonus,
        "megaseo" to binding.megaseoBonus,
        "calnovex" to binding.calnovexBonus,
        "mylead" to binding.myleadBonus,
        "admantum" to binding.admantumBonus,
        "pollfish" to binding.pollfishBonus,
        "megaseo" to binding.smooziBonus,
    ).forEach {
        // Only each pair's view is used, so both views paired with the label megaseo still get
        // false.
        it.second visible false
    }
}
