/*
 * Saves and reads settings through DataStoreUseCase, DataStoreRepositoryImpl and DataStoreService
 * on Robolectric's application context, so the real preferences file is written. Each read takes
 * the first value its flow emits, which already holds the writes awaited before it.
 */
package app.dordanix.v2.domain.use_case

import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.data.repository.DataStoreRepositoryImpl
import app.dordanix.v2.data.service.DataStoreService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Saved settings through the real repository and the preferences file. */
@RunWith(RobolectricTestRunner::class)
class DataStoreUseCaseTest {

    private val dataStore = DataStoreUseCase(DataStoreRepositoryImpl(DataStoreService(ApplicationProvider.getApplicationContext())))

    @Test
    fun withdrawalAccountsAreKeptPerMethodAndACurrencyCanBeCleared() = runBlocking {
        dataStore.saveWithdrawalData("phone", "79990001122")
        dataStore.saveWithdrawalData("card", "4000")
        // A second save for "phone" replaces its number; "card" keeps its own entry.
        dataStore.saveWithdrawalData("phone", "79990003344")
        assertEquals(mapOf("phone" to "79990003344", "card" to "4000"), dataStore.getWithdrawalData().first())

        dataStore.saveCurrencyCode("USD")
        assertEquals("USD", dataStore.getCurrencyCode().first())
        // Saving null removes the stored currency, so the next read gives null rather than "USD".
        dataStore.saveCurrencyCode(null)
        assertEquals(null, dataStore.getCurrencyCode().first())
    }
}
