/*
 * Draws items in list order and marks the one at selectedIndex; an index outside the list leaves
 * none selected. Each click hands the item itself, not its index, back to the caller.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dordanix.v2.domain.model.BottomNavigationBarItem
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.materials.HazeMaterials

// The bottom bar of a navigation: one item per screen, the selected one with its filled icon, on a
// glass backdrop of what scrolls beneath it. The caller navigates in onItemClick.
@Composable
fun <T : BottomNavigationBarItem> StyledNavigationBar(
    items: List<T>,
    selectedIndex: Int,
    hazeState: HazeState,
    modifier: Modifier = Modifier,
    onItemClick: (T) -> Unit
) {
    // The container colour must stay transparent, or a solid bar would cover the haze drawn from
    // hazeState as its backdrop.
    NavigationBar(
        modifier = modifier.hazeEffect(hazeState, HazeMaterials.ultraThin(MaterialTheme.colorScheme.surface)),
        containerColor = Color.Transparent
    ) {
        items.forEachIndexed { index, item ->
            val selected = index == selectedIndex
            // Each item takes its icon and title resources from BottomNavigationBarItem. The icon
            // has no content description, so the label carries its meaning.
            NavigationBarItem(
                selected = selected,
                onClick = { onItemClick(item) },
                icon = {
                    Icon(
                        painter = painterResource(if (selected) item.selectedIconRes else item.unselectedIconRes),
                        contentDescription = null
                    )
                },
                label = { Text(stringResource(item.titleRes)) }
            )
        }
    }
}
