/*
 * Shows a full-height bottom sheet for picking a gift. SendGiftDialog hosts the sheet only while
 * state is true and fills it with SendGiftDialogView. That view shows a header, then a
 * sideways-scrolling gift list or a loading indicator while the list is empty, then a premium row
 * and, only when canSendMoney is true, a transfer row. Every user action goes back to the caller
 * through the callbacks.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.dordanix.R
import app.dordanix.v2.domain.model.ProfileGift
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.legendRarityColors
import app.dordanix.v2.presentation.ui.theme.premiumColors

@Composable
fun SendGiftDialog(
    state: Boolean,
    gifts: List<ProfileGift>,
    currencyCode: String?,
    canSendMoney: Boolean,
    onDismiss: () -> Unit,
    onGiftSelect: (Int) -> Unit,
    onPremiumClick: () -> Unit,
    onTransferClick: () -> Unit
) {
    // The sheet state is remembered outside the if, so it is kept when state toggles;
    // skipPartiallyExpanded makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Dismissing only calls onDismiss, so the caller must set state to false for the sheet to
    // leave composition.
    if (state) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            SendGiftDialogView(
                gifts = gifts,
                currencyCode = currencyCode,
                canSendMoney = canSendMoney,
                onGiftSelect = onGiftSelect,
                onPremiumClick = onPremiumClick,
                onTransferClick = onTransferClick
            )

            Spacer14V()
        }
    }
}

@Composable
fun SendGiftDialogView(
    gifts: List<ProfileGift>,
    currencyCode: String?,
    canSendMoney: Boolean,
    onGiftSelect: (Int) -> Unit,
    onPremiumClick: () -> Unit,
    onTransferClick: () -> Unit
) {
    Text(
        stringResource(R.string.pavloffme_815), Modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp)
    )
    Spacer7V()

    // An empty gift list is treated as still loading, so the spinner shows instead of an
    // empty-state message; AnimatedContent animates the switch once gifts arrive.
    AnimatedContent(gifts.isEmpty()) {
        if (it) Box(Modifier.fillMaxWidth(), Alignment.Center) {
            LoadingIndicatorMini()
        } else LazyRow(
            contentPadding = PaddingValues(horizontal = 17.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Keys come from pic, so each gift's pic must be unique, because LazyRow needs
            // distinct keys. The callback reports the list position, not the gift: tapping the
            // third item calls onGiftSelect(2).
            itemsIndexed(gifts, key = { _, i -> i.pic }) { index, item ->
                ProfileGiftWidget(
                    pic = item.pic,
                    price = item.price,
                    currencyCode = currencyCode,
                    onClick = { onGiftSelect(index) }
                )
            }
        }
    }

    Spacer14V()

    // The premium row is always shown, whatever canSendMoney is, and its animated border uses
    // premiumColors.
    StyledRow(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp)
            .animatedBorder(premiumColors),
        onClick = onPremiumClick
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Dordanix Premium",
                color = MaterialTheme.colorScheme.secondary,
                modifier = Modifier.weight(1f)
            )
            IconV(Icons.ArrowRight)
        }
    }

    // The spacer sits inside the condition, so no extra gap is left when the transfer row is
    // hidden.
    if (canSendMoney) {
        Spacer14V()

        StyledRow(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 17.dp)
                .animatedBorder(legendRarityColors),
            onClick = onTransferClick
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(R.string.transfer_money_section_hint),
                    color = MaterialTheme.colorScheme.secondary,
                    modifier = Modifier.weight(1f)
                )
                IconV(Icons.ArrowRight)
            }
        }
    }
}

@Preview
@Composable
fun SendGiftDialogView_Preview() {
    // The preview passes an empty list, so only the loading indicator shows in the gift area. The
    // positional arguments are gifts, currencyCode and canSendMoney, then onGiftSelect and
    // onPremiumClick, and the trailing lambda is onTransferClick.
    DordaNixTheme {
        SendGiftDialogView(
            emptyList(),
            "USD",
            true,
            {},
            {}
        ) {}
    }
}
