/*
 * Shows a task with an install step and an optional review step, each with an icon for its status
 * and a reward amount. MegaSeoTaskViewScreen gets the Hilt view model and blurs the content while
 * a toast or the back dialog is visible. It leaves the screen only when the view model's
 * onBackEvent emits. MegaSeoTaskViewScreenView holds no state of its own: it draws
 * MegaSeoTaskViewScreenState and turns clicks, picked image URIs and lifecycle events into
 * MegaSeoTaskViewScreenEvent values sent through onEvent. The view model handles these events and
 * returns a new state.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.taskAppStore
import app.dordanix.v2.domain.model.taskPartPrice
import app.dordanix.v2.presentation.screen.state.MegaSeoTaskViewScreenEvent
import app.dordanix.v2.presentation.screen.state.MegaSeoTaskViewScreenState
import app.dordanix.v2.presentation.screen.viewmodel.MegaSeoTaskViewScreenViewModel
import app.dordanix.v2.presentation.ui.component.DialogWithTwoButtons
import app.dordanix.v2.presentation.ui.component.Image35
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledColumn
import app.dordanix.v2.presentation.ui.component.StyledToast
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.TextForHtml
import app.dordanix.v2.presentation.ui.component.TextForOrangeReward
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.mainShape

import coil3.compose.AsyncImage

import dev.chrisbanes.haze.rememberHazeState

@Composable
fun MegaSeoTaskViewScreen(
    onBack: () -> Unit
) {
    // The state and the event flow below both come from this one view model instance, so the UI
    // and the back navigation stay in step.
    val viewModel = hiltViewModel<MegaSeoTaskViewScreenViewModel>()

    // The target radius is 0.dp only when no toast and no back dialog are showing; otherwise it is
    // 20.dp. For example, opening the dialog animates the blur from 0 to 20 dp over 800 ms, and
    // closing it animates back.
    val blurRadius by animateDpAsState(0.dp.takeIf { !AppState.mainNavigationState.toastNotificationState && !viewModel.state.backDialogState }
        ?: 20.dp, tween(800))

    // System back does not pop the screen directly. It only sends OnBackPressed, and the screen
    // closes only when the view model later emits on onBackEvent.
    BackHandler {
        viewModel.onEvent(MegaSeoTaskViewScreenEvent.OnBackPressed)
    }

    // With the Unit key, collection starts once when the screen enters composition and runs until
    // it leaves. Each emission calls onBack, so every navigation away goes through this path.
    LaunchedEffect(Unit) {
        viewModel.onBackEvent.collect { onBack() }
    }

    // The toast is placed after the screen view in the Box, so it draws on top of the blurred
    // content and stays sharp.
    Box(contentAlignment = Alignment.TopStart) {
        MegaSeoTaskViewScreenView(Modifier.blur(blurRadius), viewModel.state, viewModel::onEvent)
        // Both callback slots get empty lambdas, so toast interactions send nothing back to the
        // view model from here.
        StyledToast(
            Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = 17.dp),
            AppState.mainNavigationState.toastNotificationState,
            {},
            {})
    }
}

/**
 * The default values let the view be called with no arguments. The real screen always passes the
 * view model's state and onEvent.
 */
@Composable
fun MegaSeoTaskViewScreenView(
    modifier: Modifier = Modifier,
    state: MegaSeoTaskViewScreenState = MegaSeoTaskViewScreenState(),
    onEvent: (MegaSeoTaskViewScreenEvent) -> Unit = {}
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val hazeState = rememberHazeState()
    // LocalActivity.current is nullable, and this value is passed as it is into
    // OpenAppStoreOnClick.
    val activity = LocalActivity.current

    // 1. Лаунчер выбора картинки
    val imageLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri ->
        onEvent(MegaSeoTaskViewScreenEvent.PickReviewImage(uri))
    }

    // Confirm is the left button and cancel the right. Tapping outside the dialog sends the same
    // DismissBackDialog event as cancel.
    if (state.backDialogState) {
        DialogWithTwoButtons(
            icon = painterResource(R.drawable.home_outlined),
            title = stringResource(R.string.pavloffme_922),
            message = stringResource(R.string.pavloffme_923),
            rightButtonText = stringResource(R.string.elsavel_CANCEL),
            leftButtonText = stringResource(R.string.elsavel_CONFIRM),
            onRightButtonClick = { onEvent(MegaSeoTaskViewScreenEvent.DismissBackDialog) },
            onLeftButtonClick = { onEvent(MegaSeoTaskViewScreenEvent.ConfirmBackDialogOnClick) },
            onDismissRequest = { onEvent(MegaSeoTaskViewScreenEvent.DismissBackDialog) }
        )
    }

    // The observer is added once for this composition and removed in onDispose. Without the
    // removal it would keep sending lifecycle events after the screen is gone.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(MegaSeoTaskViewScreenEvent.LifecycleEvent(event))
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The top bar title is formatted with state.taskId, and its back arrow sends the same
    // OnBackPressed event as the system back button.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBackBar(
                hazeState = hazeState,
                title = stringResource(R.string.pavloffme_912, state.taskId),
                onBack = { onEvent(MegaSeoTaskViewScreenEvent.OnBackPressed) }
            )
        }
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the top inset of innerPadding is applied, as a spacer inside the scrolling
            // column, so the content can scroll up under the top bar.
            Spacer(Modifier.height(innerPadding.calculateTopPadding()))

            // state.pic is handed to Coil as the model and cropped into a fixed 80 dp square with
            // the main shape.
            AsyncImage(
                model = state.pic,
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .clip(mainShape)
                    .background(MaterialTheme.colorScheme.surface),
                contentScale = ContentScale.Crop
            )

            Spacer14V()

            // A non-null reviewKeywords is what marks the review step as present. The same check
            // controls this heading and the whole review block further down.
            if (state.reviewKeywords != null) {
                Text(
                    stringResource(R.string.pavloffme_913),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 17.dp)
                )
                Spacer7V()
            }

            // animateContentSize smooths the height change when the store row below is removed
            // after installStatus turns true.
            StyledColumn(
                modifier = Modifier
                    .animateContentSize()
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon switches from waiting to success as soon as state.installStatus becomes
                // true.
                Image35(
                    painter = painterResource(if (state.installStatus) R.drawable.success_ic else R.drawable.wait_ic)
                )
                Spacer14V()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The search keywords are wrapped in bold tags before being put into the
                    // format string, so TextForHtml renders them in bold.
                    TextForHtml(
                        Modifier.weight(1f),
                        stringResource(
                            R.string.pavloffme_915,
                            "<b>${state.searchKeywords}</b>"
                        )
                    )
                    Spacer7H()
                    // Index 0 of taskPartPrice is the install reward. It is formatted with the
                    // task's currencyCode and shown with a leading plus sign.
                    TextForOrangeReward(text = "+ ${
                        AppState.formatCash(
                            state.currencyCode,
                            taskPartPrice[0].toDouble()
                        )
                    }")
                }
                // The store hint and its button show only until the install is confirmed.
                if (!state.installStatus) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The app store label comes from the taskAppStore map. The !! throws if
                        // state.appStore has no entry in that map.
                        TextForHint(
                            text = stringResource(taskAppStore[state.appStore]!!)
                        )
                        // The current activity, which may be null, goes into the event so the view
                        // model can open the store from it.
                        TextButton(onClick = { onEvent(MegaSeoTaskViewScreenEvent.OpenAppStoreOnClick(activity)) }) {
                            Text(stringResource(R.string.pavloffme_918))
                        }
                    }
                }
            }

            // Блок отзыва
            if (state.reviewKeywords != null) {
                Spacer14V()

                // This heading introduces the review block, which follows the same layout as the
                // install block.
                Text(
                    stringResource(R.string.pavloffme_914),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 17.dp)
                )
                Spacer7V()

                StyledColumn(
                    modifier = Modifier
                        .animateContentSize()
                        .fillMaxWidth()
                        .padding(horizontal = 17.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The review icon switches on reviewStatus, independently of the install
                    // status.
                    Image35(
                        painter = painterResource(if (state.reviewStatus) R.drawable.success_ic else R.drawable.wait_ic)
                    )
                    Spacer14V()
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The keywords are joined with "; " and bolded, so ["fast", "easy"]
                        // becomes <b>fast; easy</b>. The !! cannot throw here because this block
                        // runs only when reviewKeywords is non-null.
                        TextForHtml(
                            Modifier.weight(1f),
                            stringResource(
                                R.string.pavloffme_916,
                                "<b>${state.reviewKeywords!!.joinToString("; ")}</b>"
                            )
                        )
                        Spacer7H()
                        // Index 1 of taskPartPrice is the review reward, formatted the same way as
                        // the install reward.
                        TextForOrangeReward(text = "+ ${
                            AppState.formatCash(
                                state.currencyCode,
                                taskPartPrice[1].toDouble()
                            )
                        }")
                    }

                    // 2. Логика загрузки картинки
                    if (!state.reviewStatus) {
                        // The upload row disappears once reviewStatus is true, so no new image can
                        // be picked after the review is accepted.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            TextForHint(
                                text = stringResource(R.string.pavloffme_917)
                            )

                            TextButton(onClick = {
                                // Запуск диалога выбора файла
                                imageLauncher.launch("image/*")
                            }) {
                                Text(stringResource(R.string.pavloffme_919))
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun MegaSeoTaskViewScreenView_Preview() {
    DordaNixTheme {
    }
}
