/*
 * Supplies fixed composable lambdas for the order history screen. Three take a LazyItemScope
 * receiver and so fit a lazy list's item blocks: a centered mini loading indicator, an empty-state
 * column of image and text, and a bottom spacer. A fourth renders OrderHistoryScreenView with no
 * orders. Because each is a val in an object, it is built once, and every use shares that same
 * lambda instance.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.dordanix.R
import app.dordanix.v2.presentation.screen.state.OrderHistoryScreenState
import app.dordanix.v2.presentation.ui.component.ImageWithSize
import app.dordanix.v2.presentation.ui.component.LoadingIndicatorMini
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton

internal object OrderHistoryScreenSingletons {
    /**
     * The full-width Box lets the indicator sit in the middle of the row rather than at its start
     * edge.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = { ->
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            LoadingIndicatorMini()
        }
    }

    /**
     * Image, then a fixed vertical gap, then text below, all centered on the horizontal axis.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = { ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ImageWithSize(painter = painterResource(R.drawable.sad_orange), size = 70.dp)
            Spacer7V()
            TextForTitleInButton(text = stringResource(R.string.pavloffme_983), textAlign = TextAlign.Center)
        }
    }

    /**
     * The spacer's height equals the bottom system-bar inset, so the last real item can scroll
     * clear of the navigation bar.
     */
    val lambda3: @Composable LazyItemScope.() -> Unit = { ->
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }

    // Preview with an empty order list
    val lambda4: @Composable () -> Unit = { ->
        OrderHistoryScreenView(state = OrderHistoryScreenState(orders = emptyList()))
    }
}
