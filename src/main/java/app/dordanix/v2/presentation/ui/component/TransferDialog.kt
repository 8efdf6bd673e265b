/*
 * Shows a money-transfer bottom sheet with an avatar, a status badge and a prompt, plus the
 * available limit, an amount field and a confirm button. TransferDialog decides whether the sheet
 * exists, adds a firework animation on SUCCESS, and hands the content to TransferDialogView. All
 * state is hoisted: the caller owns the visibility flag, the status, the amount text and the
 * button's enabled flag. Edits come back through onChange and confirmation through onConfirm.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.screen.state.OrderInDialogStatus
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import coil3.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun TransferDialog(
  state: Boolean,
  sumLimit: Int,
  onDismiss: () -> Unit,
  onChange: (String) -> Unit,
  pic: String?,
  transferStatus: OrderInDialogStatus,
  sumValue: String,
  buttonEnabled: Boolean,
  onConfirm: () -> Unit,
) {
  // Nothing is composed while state is false, so the caller's flag alone controls whether the
  // sheet exists.
  if (state) {
    ModalBottomSheet(
      onDismissRequest = onDismiss,
      containerColor = MaterialTheme.colorScheme.background,
    ) {
      // Box draws its children in order, so the animation composed first sits behind the Column
      // content.
      Box(contentAlignment = Alignment.TopStart) {
          if(transferStatus == OrderInDialogStatus.SUCCESS) {
          val composition by rememberLottieComposition(
            LottieCompositionSpec.Asset("firework_2.lottie")
          )
          // matchParentSize takes the Box's size after the Column is measured, so the animation
          // covers the content area without enlarging it.
          LottieAnimation(
            composition = composition,
            modifier = Modifier
              .matchParentSize()
          )
        }
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 50.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // A null pic becomes an empty string because TransferDialogView takes a non-null image
          // model.
          TransferDialogView(
            sumLimit = sumLimit,
            pic = pic.orEmpty(),
            transferStatus = transferStatus,
            sumValue = sumValue,
            buttonEnabled = buttonEnabled,
            onConfirm = onConfirm,
            onChange = onChange,
          )
        }
      }
      Spacer14V()
    }
  }
}

@Composable
fun TransferDialogView(
  sumLimit: Int,
  pic: String,
  transferStatus: OrderInDialogStatus,
  sumValue: String,
  onChange: (String) -> Unit,
  buttonEnabled: Boolean,
  onConfirm: () -> Unit,
) {
  // The 80 dp box is larger than the 70 dp avatar, so the 35 dp badge at BottomEnd spans 45 to 80
  // dp and overlaps the avatar's edge by 25 dp.
  Box(
    modifier = Modifier.size(80.dp),
    contentAlignment = Alignment.TopStart
  ) {
    AsyncImage(
      model = pic,
      contentDescription = null,
      modifier = Modifier
        .size(70.dp)
        .clip(CircleShape)
        .background(MaterialTheme.colorScheme.surface),
      contentScale = ContentScale.Crop
    )
    // For any status other than SUCCESS the slot stays empty, so the badge fades in or out as the
    // status changes.
    AnimatedContent(
      targetState = transferStatus,
      modifier = Modifier
        .size(35.dp)
        .align(Alignment.BottomEnd),
      content = {
        if (it == OrderInDialogStatus.SUCCESS) {
          Icon(
            modifier = Modifier
              .size(35.dp),
            imageVector = Icons.AutoMirrored.Rounded.Send,
            contentDescription = null,
            tint = Color.Green,
          )
        }
      }
    )
  }
  Spacer14V()
  TextForOtherName(
    modifier = Modifier.padding(horizontal = 17.dp),
    text = stringResource(R.string.choose_transfer_amount),
    align = TextAlign.Center,
  )
  Spacer14V()
  // For any status other than IDLE, this return leaves out the limit, the field and the button, so
  // only the avatar and the prompt remain.
  if (transferStatus != OrderInDialogStatus.IDLE) return
  TextForTitleInButton(
    text = stringResource(R.string.available_for_transfer, AppState.formatCash(null, sumLimit)),
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 17.dp)
  )
  Spacer7V()
  // The field always shows sumValue, so typed text appears only after the caller updates it from
  // onChange. The Decimal keyboard sets only the keyboard layout.
  StyledOutlinedTextField(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 17.dp),
    value = sumValue,
    onValueChange = onChange,
    keyboardType = KeyboardType.Decimal,
    placeholder = { Text(text = "0") },
  )
  Spacer14V()
  // Whether the button is enabled comes only from buttonEnabled; this view never compares sumValue
  // with sumLimit.
  StyledButton(
    onClick = onConfirm,
    enabled = buttonEnabled,
  ) {
    Text(text = stringResource(R.string.transfer))
  }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun TransferDialogView_Preview() {
  DordaNixTheme {
  }
}
