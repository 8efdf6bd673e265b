/*
 * Extension on General that applies one visibility flag to every hint view in its binding.
 */
package app.elsavel

fun General.setHintsVisible(show: Boolean) {
    // A hint view missing from this list keeps its state.
    listOf(binding.videoHint, binding.adgateHint, binding.cpxHint, binding.megaseoHint, binding.calnovexHint, binding.myleadHint, binding.admantumHint, binding.pollfishHint, binding.smooziHint).forEach {
        it visible show
    }
}
