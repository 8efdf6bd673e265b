/*
 * Checks that the order history view model reports a failed repeat when its HTTP calls cannot
 * connect. It wires the real client, API repository, data store and sound use cases by hand and
 * points requests at a local port where nothing listens. It then sends the select and confirm
 * events in that order and waits for the repeat state to change.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.di.ApiModule
import app.dordanix.v2.di.DataStoreModule
import app.dordanix.v2.di.SoundModule
import app.dordanix.v2.domain.model.WithdrawalOrder
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetOwnOrdersUseCase
import app.dordanix.v2.domain.use_case.RepeatWithdrawalOrderUseCase
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.idleUntil
import app.dordanix.v2.presentation.screen.state.OrderHistoryScreenEvent
import app.dordanix.v2.presentation.screen.state.OrderInDialogStatus
import io.ktor.client.plugins.defaultRequest
import java.net.ServerSocket
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Repeating an order when the server cannot be reached. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryScreenViewModelTest {

    @Test
    fun aRepeatThatCannotReachTheServerFails() {
        val context = RuntimeEnvironment.getApplication()
        // Binding port 0 takes a free port, and use closes the socket at once, so the port is very
        // likely to refuse connections.
        val closedPort = ServerSocket(0).use { it.localPort }
        val client = ApiModule.provideHttpClient().config { defaultRequest { url("http://127.0.0.1:$closedPort/") } }
        val api = ApiModule.provideApiRepository(ApiModule.provideApiService(context, client, ApiModule.provideMegaSeoHttpClient()))
        val model = OrderHistoryScreenViewModel(GetOwnOrdersUseCase(api),
            DataStoreUseCase(DataStoreModule.provideRepository(DataStoreModule.provideService(context))),
            SoundUseCase(SoundModule.provideRepository(SoundModule.provideService(context))), RepeatWithdrawalOrderUseCase(api))
        model.onEvent(OrderHistoryScreenEvent.RepeatTransaction(WithdrawalOrder(1, "phone", 100, 1, null, "+70000000001")))
        // Confirming follows the RepeatTransaction event, which chose the order to repeat.
        model.onEvent(OrderHistoryScreenEvent.ConfirmRepeatDialog)
        // The test passes only once repeatState reaches FAILED, meaning the connection error was
        // turned into that state.
        idleUntil(30_000) { model.state.repeatState == OrderInDialogStatus.FAILED }
    }
}
