/*
 * Holds fixed composable lambdas for the poll screen: a toast row, a text for a row slot, a
 * loading placeholder item, a trailing list item and a sample rendering of PollScreenView. Each
 * lambda is built once as a field of this object, so callers reuse the same instance across
 * recompositions instead of creating a new one. Only the toast lambda reads shared state, taking
 * its picture and text from AppState.mainNavigationState at the moment it composes. The rest
 * depend only on resources and literal sample data.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.PollQuestion
import app.dordanix.v2.domain.model.PollQuestionOption
import app.dordanix.v2.presentation.screen.state.PollScreenState
import app.dordanix.v2.presentation.ui.component.Image35
import app.dordanix.v2.presentation.ui.component.LoadingIndicatorMini
import app.dordanix.v2.presentation.ui.component.Spacer14V

internal object `ComposableSingletons$PollScreenKt` {

    /**
     * Lays out a picture and a text side by side, centered in one row, with a 10 dp start gap
     * before the text. Both resource ids are read from AppState.mainNavigationState on every
     * composition, so they must point at existing drawable and string resources whenever this
     * runs.
     */
    internal val `lambda$1103499823`: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Image35(
                    painter = painterResource(AppState.mainNavigationState.toastPicRes)
                )
                Text(
                    text = stringResource(AppState.mainNavigationState.toastTextRes),
                    modifier = Modifier.padding(start = 10.dp)
                )
            })
    }

    /**
     * Its receiver is RowScope, so it fits only where a row content slot is expected, such as
     * inside a button. It shows one string resource at 16 sp.
     */
    internal val `lambda$_68496550`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.pavloffme_941),
            fontSize = 16.sp
        )
    }

    /**
     * Loading placeholder for one lazy list item. It fills the item with the background color and
     * stacks LoadingIndicatorMini, a vertical spacer and a text, centered on both axes.
     */
    internal val `lambda$1698209608`: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.background)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                LoadingIndicatorMini()

                Spacer14V()

                Text(
                    text = stringResource(id = R.string.pavloffme_939)
                )
            }
        )
    }

    /**
     * Closes the list with a fixed spacer and a spacer as tall as the bottom system-bar inset, so
     * the last row can scroll clear of the navigation bar.
     */
    internal val `lambda$_718434268`: @Composable LazyItemScope.() -> Unit = {
        Spacer14V()
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }

    /**
     * Renders PollScreenView from literal data with no outside state: two questions, each with
     * three options counted at 75. The third PollScreenState argument is passed as false.
     */
    internal val `lambda$_2028799749`: @Composable () -> Unit = {
        PollScreenView(
            state = PollScreenState(
                title = "Самый первый опрос",
                questions = listOf(
                    PollQuestion(
                        id = 1,
                        title = "Тестовый вопрос большой большой большой большой большой"
                                + " большой большой вопрос",
                        count = 1,
                        options = listOf(
                            PollQuestionOption(id = 1, title = "Вариант 1", count = 75),
                            PollQuestionOption(id = 2, title = "Вариант 2", count = 75),
                            PollQuestionOption(id = 2, title = "Вариант 3", count = 75)
                        )
                    ),
                    PollQuestion(
                        id = 2,
                        title = "Тестовый вопрос большой большой большой большой большой"
                                + " большой большой вопрос",
                        count = 2,
                        options = listOf(
                            PollQuestionOption(id = 1, title = "Вариант 1", count = 75),
                            PollQuestionOption(id = 2, title = "Вариант 2", count = 75),
                            PollQuestionOption(id = 3, title = "Вариант 3", count = 75)
                        )
                    )
                ),
                false
            )
        )
    }
}
