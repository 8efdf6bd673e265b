/*
 * Lists a poll question's title and one tappable row per option, each reporting its option id
 * through onClick. Two state inputs drive each row. The selected id puts a check icon on the
 * chosen row while the poll is open. isCompleted hides that check and shows every option's
 * percentage rating instead. The preview renders it completed with no options.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.ui.res.painterResource
import app.dordanix.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dordanix.v2.domain.model.PollQuestion
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun QuestionView(
    modifier: Modifier = Modifier,
    isCompleted: Boolean,
    data: PollQuestion,
    onClick: (optionId: Int) -> Unit = { }
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(data.title)

        Spacer7V()

        // Each option also gets a trailing Spacer7V, so the list ends with one after the last row.
        for (option in data.options) {
            StyledRow(onClick = { onClick(option.id) }) {
                // The weight of 1f lets the option text take the width left over once the icon and
                // rating are placed.
                TextForTitleInButton(Modifier.weight(1f), option.text)
                Spacer7H()

                // Adding !isCompleted means the check and the rating are never visible together.
                // For example, with selectedOptionId 3 and the poll open, row 3 shows the check.
                // Once the poll is completed, the check fades out as the ratings fade in.
                val selected = data.selectedOptionId == option.id && !isCompleted
                AnimatedVisibility(
                    selected,
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    Icon(
                        painterResource(R.drawable.check_24px),
                        contentDescription = "Selected",
                        tint = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.size(18.dp)
                    )
                }

                // Only an enter animation is given, so the rating keeps the default exit.
                AnimatedVisibility(isCompleted, enter = fadeIn() + scaleIn()) {
                    // Show the option's rating once the poll is completed
                    TextForOrangeReward(text = "${option.rating}%")
                }
            }
            Spacer7V()
        }
    }
}

@Preview(showBackground = true, name = "Stateless component")
@Composable
fun QuestionView_Preview() {
    DordaNixTheme {
        // With an empty options list, only the title and one spacer render here.
        QuestionView(
            isCompleted = true,
            data = PollQuestion(0, "What state has a higher life expectancy?", null, listOf())
        ) {

        }
    }
}
