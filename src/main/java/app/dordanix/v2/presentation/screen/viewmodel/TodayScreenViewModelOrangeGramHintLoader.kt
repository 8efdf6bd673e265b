/*
 * Collects the stored flag saying whether the hint was shown, and hands each value to the hint
 * collector.
 */
package app.dordanix.v2.presentation.screen.viewmodel

internal class TodayScreenViewModelOrangeGramHintLoader(
    @JvmField val self: TodayScreenViewModel,
) {
    suspend fun run() {
        self.dataStoreUseCase.isOrangeGramHintShowed().collect(TodayScreenViewModelOrangeGramHintCollector(self))
    }
}
