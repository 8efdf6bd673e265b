/*
 * Shows a profile screen built with Compose: a top bar, an animated balance badge, a horizontal
 * row and a four-column grid of coins. The data come from view model flows. usersProfileInfo feeds
 * the balance texts and marketCoins feeds the grid, and each is collected as Compose state
 * starting from null. onCreate calls vm.onCreate first. views then registers a disabled back
 * callback, launches a coroutine that collects the view model flows while resumed, and sets the
 * content.
 */
package app.dordanix.activities

import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import app.dordanix.R
import app.dordanix.database.DatabaseExchangeRate
import app.dordanix.database.DatabaseMarketCoin
import app.dordanix.models.ProfileViewerActivityModel
import app.dordanix.ui.theme.DordaNixTheme
import coil.compose.rememberAsyncImagePainter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileViewerActivity : androidx.activity.ComponentActivity() {

    private val vm: ProfileViewerActivityModel by viewModels()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        vm.onCreate()
        views()
    }

    /**
     * Stacks the balance badge, the row and the grid top to bottom in a full-size column inside
     * the app theme. The Preview annotation lets the IDE render it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Preview(showSystemUi = true)
    @Composable
    private fun Views() {

        DordaNixTheme() {

            Column(
                modifier = Modifier
                    .fillMaxSize(),
            ) {

                TopAppBar(
                    title = {
                        Text(text = stringResource(R.string.profile_viewer))
                    },
                )

                ProfileBalance()
                ProfileRow()
                ProfileListed()

            }

        }

    }

    /**
     * Reads usersProfileInfo as state with an initial null. The badge therefore first draws with
     * "0" texts and recomposes on each emission.
     */
    @Composable
    private fun ProfileBalance() {

        val money = vm.usersProfileInfo.collectAsState(null).value

        DataBalance(
            modifier = Modifier
                .fillMaxWidth(),
            money = money,
        )

    }

    /**
     * Draws a spinning double ring behind a static round label. The ring box rotates, while the
     * text column is centered over it and does not rotate.
     */
    @Composable
    private fun DataBalance(modifier: Modifier, money: DatabaseExchangeRate?,) {

        // The angle goes from 0 to 360 degrees over 2000 ms at constant speed and restarts from 0
        // each cycle. This gives one full turn every two seconds; for example, the ring is at 90
        // degrees at 500 ms.
        val balance = rememberInfiniteTransition().animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable (

                animation = tween(2000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,

            ),
        )

        Box(
            modifier = Modifier.then(modifier),
        ) {

            Box(
                modifier = Modifier
                    .rotate(balance.value ),
            )
            {
                // Two concentric 1 dp circular borders: the outer one is inset 6 dp and the inner
                // one a further 4 dp. Both sweep gradients run from black at both ends through
                // yellow and cyan, with the inner ring swapping the two colors. Rotation therefore
                // carries the color bands around the circle.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .padding(6.dp)
                        .border( BorderStroke(1.dp, Brush.sweepGradient(Pair(0f, Color.Black), Pair(0.25f, Color.Yellow), Pair(0.5f, Color.Cyan), Pair(0.75f, Color.Yellow), Pair(1f, Color.Black)), ), CircleShape )
                        .padding(4.dp)
                        .border( BorderStroke(1.dp, Brush.sweepGradient(Pair(0f, Color.Black), Pair(0.25f, Color.Cyan), Pair(0.5f, Color.Yellow), Pair(0.75f, Color.Cyan), Pair(1f, Color.Black)), ), CircleShape ),
                )
            }

            // The padding before and after clip insets the filled circle 12 dp from the column's
            // edge. The background uses the theme background color with its own circle shape so
            // the label covers the ring beneath it.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(6.dp)
                    .clip(CircleShape)
                    .padding(6.dp)
                    .background(DordaNixTheme.colors.background, CircleShape),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Text(
                    text = stringResource(R.string.amount),
                )

                // Shows "0" when money, its balance or the ad value is null; the dollar text below
                // falls back the same way.
                Text(
                    text = money?.balance?.ad ?: "0",
                    style = DordaNixTheme.type.title1,
                )

                Row() {

                    Text(
                        text = stringResource(R.string.equivalent),
                        modifier = Modifier.padding(horizontal = 10.dp),
                    )

                    Text(
                        text = money?.balance?.dollar ?: "0",
                        modifier = Modifier.padding(horizontal = 10.dp),
                    )

                }


            }


        }

    }

    /**
     * A horizontal lazy row whose only items are four 10 dp wide spacers.
     */
    @Composable
    private fun ProfileRow() {

        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
        ) {

            item {
                Spacer(modifier = Modifier.width(10.dp))
            }

            item {
                Spacer(modifier = Modifier.width(10.dp))
            }

            item {
                Spacer(modifier = Modifier.width(10.dp))
            }

            item {
                Spacer(modifier = Modifier.width(10.dp))
            }

        }

    }

    /**
     * Collects marketCoins as state starting from null. A null list is replaced by an empty list,
     * so the grid renders with no cells, and items fill four fixed columns.
     */
    @Composable
    private fun ProfileListed() {

        val money = vm.marketCoins.collectAsState(null).value

        LazyVerticalGrid(
            modifier = Modifier
                .fillMaxSize().padding(0.dp),
            columns = GridCells.Fixed(4),)
        {

            items(items = money ?: emptyList()) { item ->

                ProfileListedItem(
                    modifier = Modifier.padding(10.dp),
                    item = item,
                )

            }

        }

    }

    /**
     * One coin cell: a 50 dp image loaded asynchronously by Coil from item.picture, beside a
     * weighted column of three texts in 18, 14 and 12 sp. The texts show the coin name, the ad
     * value with an AD suffix, and the amount followed by the coin name; for example, amount 2 of
     * coin X reads "2 X".
     */
    @Composable
    private fun ProfileListedItem(modifier: Modifier, item: DatabaseMarketCoin) {

        Row(
            modifier = modifier,
        ) {

            Image(
                modifier = Modifier.size(50.dp),
                painter = rememberAsyncImagePainter(item.picture),
                contentScale = ContentScale.FillWidth,
                contentDescription = null,
            )

            Column(
                modifier = Modifier
                    .padding(10.dp)
                    .weight(1f),
            ) {

                Text(
                    text = item.coin,
                    style = DordaNixTheme.type.tabTextSmall,
                    fontSize = 18.sp,
                    modifier = Modifier.padding(bottom = 5.dp),
                )

                Text(
                    text = "${item.ad} AD",
                    style = DordaNixTheme.type.tabTextSmall,
                    fontSize = 14.sp,
                )

                Text(
                    text = "${item.amount} ${item.coin}",
                    style = DordaNixTheme.type.tabTextSmall,
                    fontSize = 12.sp,
                )

            }

        }

    }

    private fun views() {

        // The callback is added disabled, so the dispatcher skips it and falls through to the
        // default back handling.
        onBackPressedDispatcher.addCallback(this, false) {

        }

        // launchWhenResumed suspends the block whenever the lifecycle drops below resumed. Each
        // flowWithLifecycle also limits collection to the started state, cancelling and restarting
        // the upstream flow. The collected values are discarded. The three collects run one after
        // another in the same coroutine, so each starts only after the previous flow completes.
        lifecycle.coroutineScope.launchWhenResumed {
            vm.dordanixMarketInfo.flowWithLifecycle(lifecycle).collect {  }
            vm.usersProfileInfo.flowWithLifecycle(lifecycle).collect {  }
            vm.marketCoins.flowWithLifecycle(lifecycle).collect {  }
        }

        setContent {
            Views()
        }

    }

}
