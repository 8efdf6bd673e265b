/*
 * Runs the withdrawal form screen for one payout method, which is decoded from the navigation
 * route together with the required task count. UI events come in through onEvent and rewrite an
 * immutable Compose state held in stateHolder. Each field edit is followed by a check that enables
 * or disables the send button. ON_START and ON_STOP open and close a coroutine that loads the
 * currency code and the saved account. A send request goes to MakeWithdrawalUseCase, and its
 * outcome comes back as status and message fields in state, along with sound, a haptic event and,
 * after a success, a review signal.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.WithdrawalMethod
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.MakeWithdrawalUseCase
import app.dordanix.v2.domain.use_case.ReviewUseCase
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.OrderInDialogStatus
import app.dordanix.v2.presentation.screen.state.WithdrawalScreenEvent
import app.dordanix.v2.presentation.screen.state.WithdrawalScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

@HiltViewModel
class WithdrawalScreenViewModel @Inject constructor(
    private val dataStoreUseCase: DataStoreUseCase,
    private val soundUseCase: SoundUseCase,
    private val makeWithdrawalUseCase: MakeWithdrawalUseCase,
    private val reviewUseCase: ReviewUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The route carries the method as a JSON string, so this decode runs once when the view model
     * is built and fails construction if the string does not parse as WithdrawalMethod.
     */
    val method = savedStateHandle.toRoute<AppNavigationScreen.Withdrawal>()
        .let { Json.Default.decodeFromString<WithdrawalMethod>(it.method) }

    val needTasksToComplete = savedStateHandle.toRoute<AppNavigationScreen.Withdrawal>()
        .needTasks

    /**
     * Starts from the method's static fields; account, sum and selection fields keep their
     * WithdrawalScreenState defaults until events fill them.
     */
    private val stateHolder = mutableStateOf(
        WithdrawalScreenState(
            pic = method.pic,
            description = method.description,
            hintText = method.hint,
            inputType = method.inputType,
            prefix = method.prefix,
            additionalInfo = method.additionalInfo,
            minSum = method.minSum,
            needToCompleteTasks = needTasksToComplete
        )
    )
    /**
     * Reads and writes go through a Compose MutableState, so each assignment of a new copy
     * recomposes readers of state.
     */
    var state: WithdrawalScreenState
        get() = stateHolder.value
        private set(value) {
            stateHolder.value = value
        }

    /**
     * With no replay and no buffer, emit suspends until current collectors take the value, and a
     * value emitted while nothing collects is dropped.
     */
    private val _hapticEvent = MutableSharedFlow<HapticFeedbackType>()
    val hapticEvent = _hapticEvent.asSharedFlow()
    private val _needToTakeReview = MutableSharedFlow<Unit>()
    val needToTakeReview = _needToTakeReview.asSharedFlow()

    /**
     * Holds the ON_START loader so that ON_STOP can cancel it and both child coroutines under it.
     */
    private var dataCollecting: Job? = null

    fun onEvent(event: WithdrawalScreenEvent) {
        when (event) {
            is WithdrawalScreenEvent.DismissAdditionalInfoDialog -> {
                state = state.copy(additionalInfoDialogState = false)
                checkForConfirmButtonState()
            }
            is WithdrawalScreenEvent.LifecycleEvent -> {
                when (event.event) {
                    androidx.lifecycle.Lifecycle.Event.ON_START -> {
                        // A new job starts on each ON_START, and the previous one is cancelled at
                        // ON_STOP, so at most one loader runs while the screen is visible.
                        dataCollecting = viewModelScope.launch(Dispatchers.IO) {
                            launch {
                                // Keeps collecting, so a currency change in storage updates the
                                // screen until the job is cancelled.
                                dataStoreUseCase.getCurrencyCode().collect {
                                    withContext(Dispatchers.Main) {
                                        state = state.copy(currencyCode = it)
                                    }
                                }
                            }
                            launch {
                                // Reads one snapshot of the stored map and looks up this method's
                                // id; the result is null if nothing was saved for it.
                                val account = dataStoreUseCase.getWithdrawalData().first()[method.id]
                                withContext(Dispatchers.Main) {
                                    state = state.copy(savedAccount = account)
                                }
                            }
                        }
                    }
                    androidx.lifecycle.Lifecycle.Event.ON_STOP -> {
                        dataCollecting?.cancel()
                        dataCollecting = null
                    }
                    else -> {}
                }
            }
            is WithdrawalScreenEvent.OnChangeAccount -> {
                // The value is trimmed before it is stored, so a typed " 555 " becomes "555" both
                // in state and in storage.
                val value = event.newValue.trim()
                state = state.copy(account = value)
                checkForConfirmButtonState()
                // An empty field is not saved, so clearing the input keeps the last stored account
                // for this method.
                if (value.isNotEmpty()) {
                    viewModelScope.launch(Dispatchers.IO) {
                        dataStoreUseCase.saveWithdrawalData(method.id , value)
                    }
                }
            }
            is WithdrawalScreenEvent.OnChangeAdditionalInfo -> {
                state = state.copy(additionalInfoSelected = event.index)
                checkForConfirmButtonState()
            }
            is WithdrawalScreenEvent.OnChangeSum -> {
                state = state.copy(sumSelected = event.sum)
                checkForConfirmButtonState()
            }
            is WithdrawalScreenEvent.SavedAccountOnClick -> {
                // Copies the stored account into the input field and then re-runs validation,
                // because the account field feeds the send button check.
                state = state.copy(account = state.savedAccount!!)
                checkForConfirmButtonState()
            }
            is WithdrawalScreenEvent.SelectAdditionalInfoOnClick -> {
                state = state.copy(additionalInfoDialogState = true)
            }
            is WithdrawalScreenEvent.SendOnClick -> {
                // Sets stage before the request starts; clearState sets it back to false.
                state = state.copy(stage = true)
                makeWithdrawal()
            }
            is WithdrawalScreenEvent.CreateNewOrderOnClick -> {
                clearState()
            }
            is WithdrawalScreenEvent.RequestReview -> {
                reviewUseCase.request(event.activity)
            }
        }
    }

    /**
     * Checks run in order, and the first failure disables the button. For example, a method with
     * additionalInfo whose selection is still null stays disabled even when an account and a sum
     * are set. The button is enabled only when every check passes.
     */
    private fun checkForConfirmButtonState() {
        if (state.additionalInfo != null && state.additionalInfoSelected == null) {
            state = state.copy(sendButtonState = false)
            return
        }
        if (state.account.isBlank()) {
            state = state.copy(sendButtonState = false)
            return
        }
        if (state.sumSelected == null) {
            state = state.copy(sendButtonState = false)
            return
        }
        state = state.copy(sendButtonState = true)
    }

    private fun makeWithdrawal() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val at = AppState.accessToken
                // With prefix "+" and account "555", the request gets "+555"; with no prefix it
                // gets "555".
                val account = state.prefix?.let {
                    it + state.account.trim()
                } ?: state.account.trim()
                val additionalInfo = state.additionalInfoSelected
                // The sum is read from state when the coroutine runs, not when the button was
                // pressed.
                val count = state.sumSelected!!
                val methodId = method.id
                val isSuccess = makeWithdrawalUseCase.invoke(
                    token = at,
                    methodId = methodId,
                    sum = count,
                    account = account,
                    additionalInfo = additionalInfo
                )
                withContext(Dispatchers.Main) {
                    if (!isSuccess) {
                        soundUseCase.playFailedSound()
                        _hapticEvent.emit(HapticFeedbackType.Reject)
                    } else {
                        soundUseCase.playSuccess2Sound()
                        _hapticEvent.emit(HapticFeedbackType.Confirm)
                        // The status is assigned only after this delay and the review emission, so
                        // the dialog shows the result about 1.5 seconds after the success sound.
                        delay(1500L)
                        _needToTakeReview.emit(Unit)
                    }
                    state = state.copy(
                        status = if (isSuccess) OrderInDialogStatus.SUCCESS else OrderInDialogStatus.FAILED,
                        errorResId = if (isSuccess) {
                            // The success message depends on method.isInstant, and the failure
                            // message is shared with the exception paths below.
                            if (method.isInstant) R.string.pavloffme_807
                            else R.string.pavloffme_981
                        } else {
                            R.string.pavloffme_808
                        }
                    )
                }
            } catch (e: Exception) {
                // HTTP failures are mapped by code: 406 gets its own message, and every other code
                // gets the general failure message.
                if (e is KtorHttpException) {
                    withContext(Dispatchers.Main) {
                        soundUseCase.playFailedSound()
                        _hapticEvent.emit(HapticFeedbackType.Reject)
                        state = state.copy(
                            status = OrderInDialogStatus.FAILED,
                            errorResId = when (e.code) {
                                406 -> R.string.pavloffme_809
                                else -> R.string.pavloffme_808
                            }
                        )
                    }
                } else {
                    // Any other exception plays the failure sound and emits Reject before
                    // switching to Main to update state.
                    soundUseCase.playFailedSound()
                    this@WithdrawalScreenViewModel._hapticEvent.emit(HapticFeedbackType.Reject)
                    withContext(Dispatchers.Main) {
                        state = state.copy(
                            status = OrderInDialogStatus.FAILED,
                            errorResId = R.string.pavloffme_808
                        )
                    }
                }
            }
        }
    }

    /**
     * Resets the form for a new order while keeping the method, currency and additional-info
     * options from the current state.
     */
    private fun clearState() {
        viewModelScope.launch(Dispatchers.Main) {
            // Reloads the saved account because OnChangeAccount may have stored a newer value
            // during this session.
            val account = dataStoreUseCase.getWithdrawalData().first()[method.id]
            state = state.copy(
                stage = false,
                sendButtonState = false,
                status = OrderInDialogStatus.LOADING,
                errorResId = null,
                sumSelected = null,
                account = "",
                savedAccount = account,
                additionalInfoDialogState = false,
                additionalInfoSelected = null
            )
        }
    }
}
