/*
 * Renders one withdrawal order as a clickable glass row: an avatar loaded from the pic string with
 * a status badge on it, then the account, the formatted sum and an optional hint line. Clicking a
 * row whose order succeeded opens a dropdown menu. Its single item closes the menu and calls
 * onRepeat. Whether the menu is open is kept in remembered local state, so it survives
 * recomposition but resets when the widget leaves composition.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.ultraShape
import coil3.compose.AsyncImage

@Composable
fun WithdrawalOrderWidget(
    modifier: Modifier = Modifier,
    pic: String,
    status: Int,
    account:String,
    currencyCode: String?,
    sum: Int,
    additionalInfo: String?,
    onRepeat: () -> Unit,
    canRepeat: Boolean = true
) {
    // Starts false; only the row click sets it to true, and dismissing the menu or clicking its
    // item sets it back to false.
    var menuExpanded by remember { mutableStateOf(false) }

    // The row and the DropdownMenu share this Box, so the menu is positioned against the same
    // parent as the row.
    Box{
        // Clicks on orders with status 0 or 2, or with canRepeat false, change nothing.
        GlassRow(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            onClick = {
                if(status == 1 && canRepeat) menuExpanded = true // Только если заказ разрешён
            }, content = {
                Box(
                    Modifier.size(50.dp)
                ) {
                    AsyncImage(
                        model = pic,
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.surface),
                        contentScale = ContentScale.Crop
                    )
                    // The 40dp avatar sits at the top-start of the 50dp box, and this 25dp badge
                    // overlaps its bottom-right corner.
                    Box(modifier = Modifier
                        .size(25.dp)
                        .align(Alignment.BottomEnd)){
                        // Status 0 shows a loading indicator, 1 a success icon and 2 a fail icon;
                        // any other value leaves the badge empty.
                        when(status){
                            0->{
                                LoadingIndicator()
                            }
                            1->{
                                Image(painter = painterResource(R.drawable.success_ic), null)
                            }
                            2->{
                                Image(painter = painterResource(R.drawable.fail_ic), null)
                            }
                        }
                    }
                }
                Spacer14H()
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextForTitleInButton(text = account)
                    // AppState.formatCash builds the sum text from the currency code and the sum,
                    // and the code may be null.
                    TextForButton(text = AppState.formatCash(currencyCode, sum))
                    // A null additionalInfo omits the hint line entirely.
                    additionalInfo?.let { info ->
                        TextForHint(text = info)
                    }
                }
            })
        // The menu is composed only for status 1, so it can never show for pending or failed
        // orders.
        if(status==1) {
            DropdownMenu(
                expanded = menuExpanded,
                onDismissRequest = { menuExpanded = false },
                shape = ultraShape,
                tonalElevation = 0.dp,
                shadowElevation = 0.dp
            ) {
                // The item closes the menu before calling onRepeat.
                DropdownMenuItem(
                    text = { TextForHint(text = "Повторить заказ") },
                    onClick = {
                        menuExpanded = false
                        onRepeat()
                    }
                )
            }
        }
    }
}


@Preview(showBackground = true)
@Composable
fun WithdrawalOrderWidget_Preview(){
    DordaNixTheme{
        // canRepeat is false here, so clicking the preview row never opens the menu even though
        // status is 1.
        WithdrawalOrderWidget(pic = "ic_launcher_foreground",
            status = 1,
            account = "Steam",
            currencyCode ="RUB",
            sum = 150,
            onRepeat = {},
            additionalInfo = "sample-info",
            canRepeat = false
        )
    }
}
