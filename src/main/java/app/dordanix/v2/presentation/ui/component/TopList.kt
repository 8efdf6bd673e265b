/*
 * Shows a ranked list of UserTop entries in two layouts: a horizontal row of user squares and a
 * vertical column of user cards. The horizontal row records each item's measured height in a state
 * map and derives the tallest one. Once it has a height, it pins the row and every item to that
 * height so the cards line up. It can auto-scroll once to the current user's entry, and it shows
 * an animated back-to-start control while the row is scrolled past its first item. Both lists
 * number entries from 1 by position and use userId as the lazy item key, so userIds must be unique
 * within items.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.UserTop
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@Composable
fun HorizontalTopList(
    modifier: Modifier = Modifier,
    items: List<UserTop>,
    profileOnClick: (Int) -> Unit,
    needToShowPlace: Boolean = true,
    autoScrollToUserPlace: Boolean = true,
) {
    // An empty list draws nothing and creates no state or scroll effect.
    if (items.isEmpty()) return

    // Maps item index to its last measured height in pixels, filled by the onGloballyPositioned
    // callback on each item; entries are only overwritten here, never removed.
    val itemHeights = remember { mutableStateMapOf<Int, Int>() }

    // Recomputed only when the map changes; 0 means nothing has been measured yet, and heights of
    // 120 and 140 give 140.
    val maxHeightPx by remember {
        derivedStateOf { itemHeights.values.maxOrNull() ?: 0 }
    }

    val density = LocalDensity.current
    val maxHeightDp = with(density) { maxHeightPx.toDp() }

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so it runs once when this composable enters composition; later changes to
    // items or autoScrollToUserPlace do not run it again.
    LaunchedEffect(Unit) {
        scope.launch {
            if (!autoScrollToUserPlace) return@launch

            // The scroll starts one second after the row first enters composition.
            delay(1.seconds)
            // indexOfFirst gives -1 when the current user is absent, and then no scroll happens; a
            // user in place 7 gives index 6, which is scrolled to the row's start.
            val index = items.indexOfFirst { it.userId == AppState.userId }
            if (index != -1) {
                listState.animateScrollToItem(index)
            }
        }
    }

    Column(
        Modifier.fillMaxWidth(),
    ) {
        // Reading the index through derivedStateOf recomposes this Column only when the first
        // visible item changes, not on every pixel of scrolling.
        val firstVisibleItemIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }

        // Visible only while the row is scrolled past item 0; tapping it scrolls back to item 0,
        // which hides it again.
        AnimatedVisibility(firstVisibleItemIndex != 0) {
            val infiniteTransition = rememberInfiniteTransition()
            // Moves between 0 and 5 dp over 600 ms each way and reverses, so the arrow keeps
            // nudging sideways.
            val arrowMove by infiniteTransition.animateValue(
                initialValue = 0.dp,
                targetValue = 5.dp,
                typeConverter = Dp.VectorConverter,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 600),
                    repeatMode = RepeatMode.Reverse,
                ),
            )

            StyledRow(
                modifier = Modifier
                    .padding(horizontal = 17.dp)
                    .padding(bottom = 7.dp),
                onClick = remember(scope, listState) {
                    {
                        scope.launch {
                            listState.animateScrollToItem(0)
                        }
                    }
                },
            ) {
                Icon(
                    painter = painterResource(R.drawable.arrow_back_24px),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .offset(x = arrowMove),
                    tint = MaterialTheme.colorScheme.secondary.copy(.7f),
                )

                Spacer7H()

                Text(
                    text = stringResource(R.string.pavloffme_796),
                    color = MaterialTheme.colorScheme.secondary.copy(.7f),
                )
            }
        }

        // Until any item reports a height, the row wraps its content; after that, the row and each
        // item are forced to the tallest measured height.
        LazyRow(
            modifier = if (maxHeightPx > 0) {
                modifier.height(maxHeightDp)
            } else {
                modifier
            },
            state = listState,
            contentPadding = PaddingValues(horizontal = 17.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            itemsIndexed(items, key = { _, user -> user.userId }) { i, u ->
                UserSquare(
                    modifier = Modifier
                        .then(if (maxHeightPx > 0) Modifier.height(maxHeightDp) else Modifier)
                        .onGloballyPositioned {
                            // Keyed by position rather than userId, so a new item at an old index
                            // overwrites that index's stored height.
                            itemHeights[i] = it.size.height
                        },
                    onClick = remember(profileOnClick, u) { { profileOnClick(u.userId) } },
                    pic = u.pic,
                    false,
                    name = u.name,
                    text = u.text,
                    isOnline = u.isOnline,
                    userId = u.userId,
                    isPremium = u.isPremium,
                    place = if (needToShowPlace) {
                        // Places are 1-based: index 0 is shown as place 1.
                        i + 1
                    } else {
                        null
                    },
                )
            }
        }
    }


}

@Composable
fun VerticalTopList(
    modifier: Modifier = Modifier,
    items: List<UserTop>,
    profileOnClick: (Int) -> Unit,
    needToShowPlace: Boolean = true,
    rewards: List<String>? = null,
    footer: @Composable LazyItemScope.() -> Unit = {},
    header: @Composable LazyItemScope.() -> Unit = {},
) {
    // The header and footer are each a single lazy item placed before and after the ranked
    // entries.
    LazyColumn(
        modifier = modifier,
    ) {
        item { header() }

        itemsIndexed(items, key = { _, user -> user.userId }) { i, u ->
            UserSquareHorizontal(
                modifier = Modifier
                    .padding(horizontal = 17.dp)
                    .padding(bottom = 7.dp),
                onClick = if (AppState.userId == u.userId) null else remember(profileOnClick, u) { { profileOnClick(u.userId) } },
                pic = u.pic,
                false,
                name = u.name,
                text = u.text,
                isOnline = u.isOnline,
                userId = u.userId,
                isPremium = u.isPremium,
                place = if (needToShowPlace) {
                    i + 1
                } else {
                    null
                },
                reward = rewards?.get(i),
            )
        }

        item { footer() }
    }
}
