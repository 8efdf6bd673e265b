/*
 * Draws a chat screen as a reversed lazy list of paged messages inside a Scaffold, with a back
 * bar, a bottom area and a scroll-to-newest button. The bottom area shows either a rules-accept
 * button or the message input. The draft text, the reply target and the open or closed state of
 * each overlay all live in local remembered state, and every user action goes out through a
 * callback. A snapshotFlow reports the first visible index, and a refresh-load effect scrolls back
 * to index 0 after a send or when the list already sits at the newest item. The image viewer,
 * image sender, ban notice and ban confirmation overlays are drawn after the Scaffold inside
 * MainStyledToastLayout.
 */
package app.dordanix.v2.presentation.ui.component

import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.plus
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.Message
import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * When rulesState is true, the list shows only the rules text and the bottom bar shows the accept
 * button instead of the input. banState opens the ChatBan overlay.
 */
@Composable
fun ChatView(
    modifier: Modifier = Modifier,
    title: String,
    pic: Any,
    messageItems: LazyPagingItems<Message> = flowOf(PagingData.from<Message>(emptyList())).collectAsLazyPagingItems(),
    canUseModeratorPermission: Boolean = true,
    rules: String,
    rulesState: Boolean,
    banState: Boolean,
    onFirstIndexChanged: (Int) -> Unit = {},
    onBack: () -> Unit = {},
    onRulesAccept: () -> Unit = {},
    onTextSend: (text: String, messageId: Int?) -> Unit = { _, _ -> },
    onPicSend: (uri: Uri, messageId: Int?) -> Unit = { _, _ -> },
    profileOnClick: (userId: Int) -> Unit = {},
    messageOnDelete: (id: Int) -> Unit = {},
    messageOnReport: (id: Int) -> Unit = {},
    messageOnUnReport: (id: Int) -> Unit = {},
    userOnBan: (userId: Int) -> Unit = {},
    userOnWarn: (userId: Int) -> Unit = {},
) {
    // This one haze state is shared: the LazyColumn is its source, and the top bar, text field,
    // scroll button, image viewer and image sender all take it.
    val hazeState = rememberHazeState()

    // лист
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // текст
    var text by remember { mutableStateOf("") }
    // Holds the message being replied to; its id is passed to onTextSend or onPicSend, and it is
    // cleared after a send.
    var replyMessage by remember { mutableStateOf<Message?>(null) }

    // прокрутка
    var wasSentMessage by remember { mutableStateOf(false) }
    // With reverseLayout, index 0 is the newest message at the bottom. wasSentMessage above marks
    // a pending send so the next refresh scrolls there.
    var firstVisibleItem by remember { mutableIntStateOf(0) }

    // просмотрщик картинок
    var showImageViewer by remember { mutableStateOf(false) }
    // Holds the message whose picture ImageViewer shows; its user also serves the viewer's profile
    // click.
    var senderPicMessage by remember { mutableStateOf<Message?>(null) }

    // отправка картинки
    var showImageSender by remember { mutableStateOf(false) }
    // Starts as a drawable resource id and is replaced by the picked image. The send handler only
    // sends a Uri, so the starting value is never sent.
    var senderPic by remember { mutableStateOf<Any>(R.drawable.success_ic) }

    // блок пользователя
    var showBanConfirmationDialog by remember { mutableStateOf(false) }
    // Set by a message's ban action before the confirmation opens, and cleared again on close or
    // confirm.
    var selectedUserForBan by remember { mutableStateOf<UserTop?>(null) }

    // размытие при показе тоста
    val animatedToastOffset by animateDpAsState(
        targetValue = if (AppState.mainNavigationState.toastNotificationState) 20.dp else 0.dp,
        animationSpec = tween(durationMillis = 800)
    )

    // проверка скрола
    LaunchedEffect(listState) {
        // Reading layoutInfo makes the flow emit whenever the visible items change. The index is
        // null when the list is empty, and filterNotNull drops that case.
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index
        }
            .filterNotNull()
            .distinctUntilChanged()
            .collect { index ->
                firstVisibleItem = index
                // Because of distinctUntilChanged, indices 2, 2, 3 produce only two calls here.
                onFirstIndexChanged(index)
            }
    }
    // Restarts whenever the refresh LoadState changes, so it runs once per completed or started
    // refresh.
    LaunchedEffect(messageItems.loadState.refresh) {
        // Scrolls only when a refresh has finished and either a message was just sent or the user
        // was already at the newest item. With firstVisibleItem 5 and no send, the position is
        // kept.
        if (messageItems.loadState.refresh is LoadState.NotLoading && (wasSentMessage || firstVisibleItem == 0)) {
            listState.animateScrollToItem(0)
            // Resetting the flag stops later refreshes from forcing a scroll while the user reads
            // history.
            wasSentMessage = false
        }
    }

    MainStyledToastLayout {
        // animatedToastOffset is used as a blur radius. It moves between 0 and 20 dp over 800 ms
        // as the toast state in AppState turns on or off.
        Scaffold(
            modifier = modifier.blur(animatedToastOffset),
            topBar = {
                TopBackBarForChatView(
                    hazeState = hazeState,
                    title = title,
                    pic = pic,
                    onBack = onBack
                )
            },
            bottomBar = {
                AnimatedContent(rulesState) {
                    // AnimatedContent animates between the accept button and the input whenever
                    // rulesState flips.
                    if(it){
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            StyledButton(
                                modifier = Modifier
                                    .navigationBarsPadding()
                                    .padding(horizontal = 7.dp),
                                onClick = onRulesAccept,
                                content = { Text(stringResource(R.string.accept)) }
                            )
                        }
                    }else {
                        // The send button is enabled only when the trimmed draft is non-empty.
                        MessageTextField(
                            modifier = Modifier.padding(horizontal = 17.dp),
                            replyTo = replyMessage,
                            hazeState = hazeState,
                            value = text,
                            onValueChange = { text = it },
                            sendButtonState = text.trim().isNotEmpty(),
                            canPickImage = true,
                            sendOnClick = {
                                if (text.trim().length in 1..1024) {
                                    // Only drafts whose trimmed length is 1 to 1024 are passed on,
                                    // and they are passed untrimmed. The draft and reply target
                                    // are cleared in both cases.
                                    onTextSend(text, replyMessage?.id)
                                    // Sets the flag so the refresh that follows this send scrolls
                                    // to index 0.
                                    wasSentMessage = true
                                }
                                text = ""
                                replyMessage = null
                            },
                            cancelReply = { replyMessage = null },
                            onImagePicked = {
                                senderPic = it
                                showImageSender = true
                            }
                        )
                    }
                }
            },
            floatingActionButton = {
                AnimatedVisibility(
                    visible = firstVisibleItem > 3,
                    enter = scaleIn() + fadeIn(),
                    exit = scaleOut() + fadeOut()
                ) {
                    // Shown once firstVisibleItem exceeds 3. The arrow is rotated 90 degrees, and
                    // the click scrolls to index 0, the newest message.
                    GlassCircleIconButton(
                        modifier = Modifier.rotate(90f),
                        painter = painterResource(R.drawable.arrow_forward_24px),
                        hazeState = hazeState,
                        onClick = { scope.launch { listState.animateScrollToItem(0) } }
                    )
                }
            }
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .hazeSource(hazeState),
                state = listState,
                contentPadding = paddingValues + PaddingValues(bottom = 14.dp),
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // While the rules are shown, no messages are listed.
                if(!rulesState) {
                    // Keying by message id lets animateItem follow each message across page loads.
                    items(
                        count = messageItems.itemCount,
                        key = messageItems.itemKey { it.id },
                        contentType = { "messages" }
                    ) { index ->
                        val message = messageItems[index]

                        // An index can return null while its page is not loaded yet; nothing is
                        // drawn for it.
                        message?.let {
                            // Moderation needs both the flag and a strictly higher chat permission
                            // than the author's. For example, 2 against 1 allows it, while 2
                            // against 2 does not. Authors can still delete their own messages, but
                            // ban needs canEdit.
                            val canEdit = canUseModeratorPermission && AppState.chatPermission > message.user.chatPermission

                            MessageView(
                                modifier = Modifier
                                    .animateItem()
                                    .padding(horizontal = 10.dp),
                                data = message,
                                canDelete = canEdit || it.user.userId == AppState.userId,
                                canBan = canEdit,
                                profileOnClick = { profileOnClick(it.user.userId) },
                                deleteOnClick = { messageOnDelete(it.id) },
                                reportOnClick = { messageOnReport(it.id) },
                                replyOnClick = { replyMessage = message },
                                banOnClick = {
                                    selectedUserForBan = it.user
                                    showBanConfirmationDialog = true
                                },
                                warnOnClick = { userOnWarn(it.user.userId) },
                                unReportOnClick = { messageOnUnReport(it.id) },
                                picOnClick = {
                                    senderPicMessage = message
                                    showImageViewer = true
                                }
                            )
                        }
                    }
                }else{
                    // The rules text is the list's only item while rulesState is true.
                    item { TextForTitleInButton(modifier = Modifier.padding(horizontal = 17.dp),text = rules) }
                }
            }
        }

        // Gets an empty string as its model and a null user when no picture has been opened yet.
        ImageViewer(
            state = showImageViewer,
            hazeState = hazeState,
            model = senderPicMessage?.pic ?: "",
            user = senderPicMessage?.user,
            profileOnClick = {
                showImageViewer = false
                profileOnClick(senderPicMessage!!.user.userId)
            },
            closeOnClick = { showImageViewer = false }
        )

        // Only a Uri from onImagePicked is sent, together with the current reply id. The reply
        // target is then cleared.
        ImageSender(
            state = showImageSender,
            model = senderPic,
            hazeState = hazeState,
            closeOnClick = {
                showImageSender = false
            },
            sendOnClick = {
                if(senderPic is Uri){
                    onPicSend(senderPic as Uri, replyMessage?.id)
                    wasSentMessage = true
                    replyMessage = null
                }
            }
        )

        // Closing the ban notice calls onBack, so it leaves the chat.
        ChatBan(
            state = banState,
            closeOnClick = onBack
        )

        // The confirm handler must call userOnBan before it clears selectedUserForBan. Otherwise
        // the !! would throw.
        BanConfirmation(
            state = showBanConfirmationDialog,
            userName = selectedUserForBan?.name ?: "",
            userPic = selectedUserForBan?.pic ?: "",
            closeOnClick = {
                showBanConfirmationDialog = false
                selectedUserForBan = null
            },
            confirmOnClick = {
                showBanConfirmationDialog = false
                userOnBan(selectedUserForBan!!.userId)
                selectedUserForBan = null
            },
        )
    }
}

/**
 * With rulesState and banState both true, the preview shows the rules text, the accept button and
 * the ban overlay over an empty default message list.
 */
@Preview
@Composable
fun ChatView_Preview(){
    DordaNixTheme {
        ChatView(
            title = "",
            pic = "",
            rulesState = true,
            rules = "Правило энное количество\nПравило энное количество\nПравило энное количество",
            banState = true
        )
    }
}
