/*
 * Collects a gender choice and a date of birth, then submits both with the stored access token.
 * onEvent turns screen events into copies of the Compose state, keeping the raw picked date in a
 * private field and only its formatted text in state. getSelectableDates supplies the date picker
 * with its allowed day and year range. Complete plays a sound and starts the submission, and
 * goBackEvent fires only after the use case returns without throwing.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import android.icu.text.DateFormat
import android.icu.util.Calendar
import android.icu.util.TimeZone
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.use_case.ApplyGenderAndAgeUseCase
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.presentation.screen.state.GenderAndAgeScreenEvent
import app.dordanix.v2.presentation.screen.state.GenderAndAgeScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class GenderAndAgeScreenViewModel @Inject constructor(
    private val soundUseCase: SoundUseCase,
    private val applyGenderAndAgeUseCase: ApplyGenderAndAgeUseCase
) : ViewModel() {

    /**
     * Has no replay and no buffer, so emit suspends until collectors active at that moment have
     * received the value.
     */
    private val _goBackEvent = MutableSharedFlow<Unit>()
    /**
     * Replaced by copy on each change, so every update is a new object that Compose observes; only
     * this class can assign it.
     */
    var state by mutableStateOf(GenderAndAgeScreenState())
        private set

    val goBackEvent: SharedFlow<Unit> = _goBackEvent.asSharedFlow()

    /**
     * Holds the millis from the picker for submission, while state keeps only the display string;
     * null until a date is confirmed.
     */
    private var dateOfBirthInMillis: Long? = null

    fun onEvent(event: GenderAndAgeScreenEvent) {
        when(event) {
            is GenderAndAgeScreenEvent.SelectGender -> state = state.copy(genderIndex = event.newIndex)
            is GenderAndAgeScreenEvent.SelectDateOfBirth -> state = state.copy(selectDateOfBirthDialogState = true)
            is GenderAndAgeScreenEvent.ConfirmDateOfBirthSelection -> {
                // Stored before formatting so applyGenderAndAge submits the exact picked value
                // rather than re-parsing the text.
                dateOfBirthInMillis = event.dateInMillis
                state = state.copy(selectDateOfBirthDialogState = false)
                val formatter = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                // Formats in UTC so the text shows the calendar day the UTC millis denote; in a
                // zone west of UTC, midnight UTC would format as the previous day.
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                state = state.copy(dateOfBirth = formatter.format(dateOfBirthInMillis))
            }
            is GenderAndAgeScreenEvent.Complete -> {
                soundUseCase.playSuccess1Sound()
                applyGenderAndAge()
            }
            is GenderAndAgeScreenEvent.DismissDateOfBirthDialog -> state = state.copy(selectDateOfBirthDialogState = false)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    fun getSelectableDates(): Pair<SelectableDates, IntRange> {
        // Both bounds are UTC midnights, matching the utcTimeMillis values that isSelectableDate
        // is asked about.
        val utcTimeZone = TimeZone.getTimeZone("UTC")

        // Calculate the start of today in UTC for the upper bound
        val todayUtcCalendar = Calendar.getInstance(utcTimeZone)
        todayUtcCalendar.set(Calendar.HOUR_OF_DAY, 0)
        todayUtcCalendar.set(Calendar.MINUTE, 0)
        todayUtcCalendar.set(Calendar.SECOND, 0)
        todayUtcCalendar.set(Calendar.MILLISECOND, 0)
        val yesterdayEndMillisUtc = todayUtcCalendar.timeInMillis

        // Calculate the lower bound in UTC
        val lowerBoundCalendarUtc = Calendar.getInstance(utcTimeZone).apply {
            timeInMillis = yesterdayEndMillisUtc
            // If the current UTC year is Y, the bound becomes January 1 of Y − 120 at 00:00 UTC,
            // and the year range is Y − 120 through Y.
            add(Calendar.YEAR, -120)
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val lowerBoundMillisUtc = lowerBoundCalendarUtc.timeInMillis
        val lowerBoundYear = lowerBoundCalendarUtc.get(Calendar.YEAR)

        val upperBoundYear = todayUtcCalendar.get(Calendar.YEAR)

        val selectableDates = object : SelectableDates {
            @OptIn(ExperimentalMaterial3Api::class)
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // Inclusive at both ends: the lower bound is the first millisecond allowed and the
                // upper bound is midnight UTC at the start of the current day.
                return utcTimeMillis in lowerBoundMillisUtc..yesterdayEndMillisUtc
            }

            @OptIn(ExperimentalMaterial3Api::class)
            override fun isSelectableYear(year: Int): Boolean {
                return year in lowerBoundYear..upperBoundYear
            }
        }

        // The IntRange repeats the year bounds so a caller can pass the same limits as a plain
        // year range.
        return Pair(selectableDates, lowerBoundYear..upperBoundYear)
    }

    private fun applyGenderAndAge() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val accessToken = AppState.accessToken
                // If no gender or date has been chosen, the !! throws inside try, the catch
                // receives it, and no go-back event is emitted.
                val genderIndex = state.genderIndex!!
                val dateOfBirth = dateOfBirthInMillis!!
                applyGenderAndAgeUseCase(accessToken, genderIndex, dateOfBirth)
                // The event has no replay, so it reaches only collectors active at emit time. It is
                // emitted on Main, as the other view models' navigation events are.
                withContext(Dispatchers.Main) { _goBackEvent.emit(Unit) }
            } catch (_: Exception) {}
        }
    }
}
