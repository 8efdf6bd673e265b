/*
 * Feeds each bonuses-enabled value to a collector bound to this view model.
 */
package app.dordanix.v2.presentation.screen.viewmodel

private suspend fun EarningScreenViewModel.collectBonusesEnabled() {
    dataStoreUseCase.isBonusesEnabled().collect(BonusesEnabledCollector(this))
}
