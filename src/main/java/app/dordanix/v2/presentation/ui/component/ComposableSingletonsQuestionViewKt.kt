/*
 * Holds composable lambdas: a check icon tinted with the theme's primary color, a QuestionView
 * filled with a long sample question and three options, and a Scaffold whose content is that
 * question lambda.
 */
@file:Suppress("FunctionName", "NonAsciiCharacters")

package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import app.dordanix.R
import app.dordanix.v2.domain.model.PollQuestion
import app.dordanix.v2.domain.model.PollQuestionOption

import kotlin.collections.listOf

internal object ComposableSingletonsQuestionViewKt {
  /**
   * The contentDescription is null, so the icon carries no text for accessibility services.
   */
  val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(painter = painterResource(R.drawable.check_24px), contentDescription = null, tint =
        MaterialTheme.colorScheme.primary)
  }

  /**
   * Builds three sample options, each with the value 75, and passes them with showResults set to
   * true.
   */
  val `lambda-2`: @Composable (PaddingValues) -> Unit = { paddingValues ->
    val previewOptions: List<PollQuestionOption> =
        listOf(PollQuestionOption(1, "Вариант 1", 75), PollQuestionOption(2, "Вариант 2", 75),
        PollQuestionOption(2, "Вариант 3", 75))

    QuestionView(showResults = true, question = PollQuestion(1,
        "Тестовый вопрос большой большой большой большой большой большой большой вопрос",
        1,
        options = previewOptions))
  }
  val `lambda-3`: @Composable () -> Unit = {
    Scaffold(content = `lambda-2`)
  }
}
