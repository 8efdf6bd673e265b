/*
 * Renders one chat message as a bubble row with an optional quoted reply, picture, sender name and
 * time, plus a long-press action menu. MessageView compares the sender's id with AppState.userId:
 * own messages sit at the end with no avatar and a mirrored reply quote, while others get a
 * clickable avatar and a name line. A start-to-end swipe or the menu's reply entry calls
 * replyOnClick, and after a swipe the state is reset so the bubble slides back.
 * MessageDropdownMenu picks its entries from the canDelete, canBan, reported and canReply flags
 * and closes itself before running each callback.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.dordanix.NoRippleInteractionSource
import app.dordanix.R
import app.dordanix.bounceClick
import app.dordanix.formatPostDate
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.Message
import app.dordanix.v2.domain.model.MessageType
import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.mainShape
import app.dordanix.v2.presentation.ui.theme.ultraShape
import coil3.compose.AsyncImage
import kotlinx.coroutines.launch

@Composable
fun MessageView(
	modifier: Modifier = Modifier,
	data: Message,
	canDelete: Boolean = false,
	canBan: Boolean = false,
	profileOnClick: () -> Unit = {},
	deleteOnClick: () -> Unit = {},
	reportOnClick: () -> Unit = {},
	replyOnClick: () -> Unit = {},
	banOnClick: () -> Unit = {},
	warnOnClick: () -> Unit = {},
	unReportOnClick: () -> Unit = {},
	picOnClick: () -> Unit = {},
	isPreview: Boolean = false,
) {
	// Local menu state: a long press toggles it, and dismissing the menu or picking an entry sets
	// it back to false.
	var menuExpanded by remember { mutableStateOf(false) }
	// This flag controls the row arrangement, avatar visibility, bubble and text colors, and the
	// RTL mirroring of the reply quote.
	val isOwn = data.user.userId == AppState.userId
	val context = LocalContext.current
	
	// The threshold is 1% of the swipe distance, so a bubble in a 400 px row counts as dismissed
	// after about 4 px of drag and fires onDismiss almost at once.
	val swipeState = rememberSwipeToDismissBoxState(
		positionalThreshold = { it * 0.01f }
	)
	val scope = rememberCoroutineScope()
	// While the menu is open the bubble grows to 110%, and it animates back to 100% when the menu
	// closes; the value is applied to the SwipeToDismissBox.
	val scale by animateFloatAsState(
		targetValue = if (menuExpanded) 1.1f else 1f
	)
	
	// A reported message gets a red background in mainShape with 10 dp padding, which marks it in
	// the list; other messages get no extra modifier.
	Box(
		modifier = modifier
			.bounceClick()
			.then(if (!data.reported) Modifier else Modifier.background(Color.Red, mainShape).padding(10.dp)),
		contentAlignment = Alignment.TopStart
	) {
		val source = NoRippleInteractionSource()
		// With indication set to null, neither gesture shows a ripple. A tap calls picOnClick only
		// when the message has a picture, so text-only taps do nothing.
		Row(
			modifier = Modifier.fillMaxWidth()
				.combinedClickable(
					interactionSource = source,
					indication = null,
					onClick = {
						if (data.pic != null) picOnClick()
					},
					onLongClick = { menuExpanded = !menuExpanded },
				),
			horizontalArrangement = if (isOwn) Arrangement.End else Arrangement.Start,
			verticalAlignment = Alignment.Bottom
		) {
			
			// The avatar appears only for other users' messages. Its own interaction source with a
			// null indication lets profileOnClick fire without a ripple and separately from the
			// row's gestures.
			if (!isOwn) {
				val source = remember { MutableInteractionSource() }
				AsyncImage(
					model = data.user.pic,
					contentDescription = null,
					modifier = Modifier.clickable(
						interactionSource = source,
						indication = null,
						onClick = profileOnClick
					).size(40.dp).clip(CircleShape).background(
						MaterialTheme.colorScheme.surface
					),
					contentScale = ContentScale.Crop,
				)
				Spacer7H()
			}
			// Only the start-to-end direction is enabled, so the end-to-start branch never
			// triggers a dismissal. The background shows the reply icon only while the target
			// value is StartToEnd.
			SwipeToDismissBox(
				state = swipeState,
				backgroundContent = {
					when(swipeState.dismissDirection) {
						SwipeToDismissBoxValue.StartToEnd -> {
							AnimatedVisibility(
								visible = swipeState.targetValue == SwipeToDismissBoxValue.StartToEnd,
								enter = fadeIn() + scaleIn(),
								exit = fadeOut() + scaleOut()
							) {
								Icon(
									painter = painterResource(R.drawable.reply),
									contentDescription = "答覆",
									tint = colorResource(R.color.global_chat_message_bubble_user),
									modifier = Modifier.fillMaxSize().padding(10.dp)
								)
							}
						}
						else -> {}
					}
				},
				modifier = Modifier.scale(scale),
				enableDismissFromEndToStart = false,
				onDismiss = {
					replyOnClick()
					// Snap the swiped bubble back after triggering a reply
					scope.launch { swipeState.reset() }
				},
			) {
				Column(
					horizontalAlignment = if (isOwn) Alignment.End else Alignment.Start,
				) {
					if (data.replyTo != null) {
						// For own messages the layout direction becomes RTL, so the 3 dp accent
						// bar, which comes first in the Row, is drawn on the right, next to the
						// end-aligned bubble.
						CompositionLocalProvider(LocalLayoutDirection provides if (isOwn) LayoutDirection.Rtl else LayoutDirection.Ltr) {
							Row(
								modifier = Modifier.height(IntrinsicSize.Min)
									.padding(bottom = 7.dp),
								verticalAlignment = Alignment.CenterVertically,
							) {
								// fillMaxHeight works together with the parent's IntrinsicSize.Min
								// height, so the accent bar stretches to the height of the quote
								// column beside it.
								Box(
									modifier = Modifier.fillMaxHeight().background(
										colorResource(R.color.message_background), mainShape
									).width(3.dp),
								)
								Spacer7H()
								Column(
									modifier = Modifier.background(
										colorResource(R.color.message_background), mainShape
									).padding(10.dp),
									horizontalAlignment = Alignment.Start,
								) {
									// Mirrored row plus mirrored name keeps the text readable in RTL
									Row(
										modifier = Modifier.then(if (isOwn) Modifier.graphicsLayer { scaleX = -1f } else Modifier),
										verticalAlignment = Alignment.CenterVertically,
									) {
										TextForOtherName(
											Modifier.then(if (isOwn) Modifier.graphicsLayer { scaleX = -1f } else Modifier),
											data.replyTo.user.name,
											color = colorResource(R.color.global_chat_answer_text),
											isPremiumUser = data.replyTo.user.isPremium
										)
										if (data.replyTo.user.isPremium) {
											Spacer7H()
											PremiumStarLittle()
										}
									}
									// A TEXT reply needs non-null text and a PIC or POST reply
									// needs a non-null pic, because the !! operators throw
									// otherwise.
									when (data.replyTo.type) {
										MessageType.TEXT -> TextForButton(
											modifier = Modifier.widthIn(max = 210.dp),
											text = data.replyTo.text!!,
											color = colorResource(R.color.global_chat_answer_text).copy(
												alpha = 0.8f
											),
											maxLines = 2,
											overflow = TextOverflow.Ellipsis
										)
										
										// PIC and POST replies both show a 70 dp cropped
										// thumbnail, in the same shape as the quote background.
										MessageType.PIC, MessageType.POST -> {
											AsyncImage(
												model = data.replyTo.pic!!,
												contentDescription = null,
												modifier = Modifier.size(70.dp)
													.clip(mainShape)
													.background(
														MaterialTheme.colorScheme.surface, mainShape
													),
												contentScale = ContentScale.Crop,
											)
										}
									}
								}
							}
						}
					}
					// Messages with text get a full bubble with name, picture, body and time. A
					// message with only a picture takes the else branch and is drawn bare, with no
					// bubble, name or time.
					if (data.text != null) {
						Column(
							modifier = Modifier.background(
								colorResource(if (isOwn) R.color.message_background_user else R.color.global_chat_message_bubble),
								mainShape
							).padding(10.dp),
							horizontalAlignment = if (isOwn) Alignment.End else Alignment.Start
						) {
							// The sender's name and the premium star appear only inside other
							// users' bubbles.
							if (!isOwn)
								Row (
									verticalAlignment = Alignment.CenterVertically,
								) {
									TextForOtherName(Modifier, data.user.name, isPremiumUser = data.user.isPremium)
									if (data.user.isPremium) {
										Spacer7H()
										PremiumStarLittle()
									}
								}
							if (data.pic != null) {
								PicInMessage(data.pic)
								Spacer7V()
							}
							// POST bodies go through the HTML text component and all other types
							// through the plain one. Both share the 260 dp width cap and the same
							// color rule.
							if (data.type == MessageType.POST)
								TextForTitleInButtonForHtml(
									modifier = Modifier.widthIn(max = 260.dp),
									htmlText = data.text,
									color = if (isOwn) {
										colorResource(R.color.message_text)
									} else {
										MaterialTheme.colorScheme.secondary.copy(
											alpha = 0.7f
										)
									}
								) else
								TextForTitleInButton(
									modifier = Modifier.widthIn(max = 260.dp),
									text = data.text,
									color = if (isOwn) {
										colorResource(R.color.message_text)
									} else {
										MaterialTheme.colorScheme.secondary.copy(
											alpha = 0.7f
										)
									}
								)
							// Previews show the raw time string, for example "12:00", because
							// formatPostDate needs a real Context conversion that previews skip.
							TextForHint(
								text = if (isPreview) data.time else context.formatPostDate(data.time),
								color = if (isOwn) {
									colorResource(R.color.message_text).copy(alpha = 0.7f)
								} else {
									MaterialTheme.colorScheme.secondary.copy(
										alpha = 0.7f
									)
								}
							)
						}
					} else {
						if (data.pic != null) {
							PicInMessage(data.pic)
						}
					}
				}
			}
		}
		
		// The menu sits inside the outer Box, so it anchors to the message. Only its dismiss
		// callback is wired to local state, and every other action is passed through unchanged.
		MessageDropdownMenu(
			expanded = menuExpanded,
			reported = data.reported,
			canDelete = canDelete,
			canBan = canBan,
			onDismissRequest = { menuExpanded = false },
			reportOnClick = reportOnClick,
			deleteOnClick = deleteOnClick,
			replyOnClick = replyOnClick,
			banOnClick = banOnClick,
			warnOnClick = warnOnClick,
			unReportOnClick = unReportOnClick
		)
	}
}

/**
 * Builds the long-press menu for a message. The same item set is chosen from the flags each time
 * the menu is composed, and every item runs onDismissRequest before its action so the menu closes
 * even if the action opens another screen.
 */
@Composable
fun MessageDropdownMenu(
	expanded: Boolean,
	reported: Boolean = false,
	canDelete: Boolean,
	canBan: Boolean,
	canReply: Boolean = true,
	onDismissRequest: () -> Unit,
	reportOnClick: () -> Unit = {},
	deleteOnClick: () -> Unit = {},
	replyOnClick: () -> Unit = {},
	banOnClick: () -> Unit = {},
	warnOnClick: () -> Unit = {},
	unReportOnClick: () -> Unit = {},
) {
	DropdownMenu(
		expanded = expanded,
		onDismissRequest = onDismissRequest,
		offset = DpOffset(x = 0.dp, y = 14.dp),
		shape = ultraShape,
		tonalElevation = 0.dp,
		shadowElevation = 0.dp
	) {
		// The delete entry and the report entry exclude each other: a user who may delete never
		// sees report, and a user who may not delete sees report instead.
		if (canDelete) {
			DefaultDropdownMenu(
				text = stringResource(R.string.pavloffme_453),
				icon = painterResource(R.drawable.delete),
				onClick = {
					onDismissRequest()
					deleteOnClick()
				}
			)
		} else {
			DefaultDropdownMenu(
				text = stringResource(R.string.pavloffme_575),
				icon = painterResource(R.drawable.report),
				onClick = {
					onDismissRequest()
					reportOnClick()
				}
			)
		}
		// Ban and warn appear together for moderators. The un-report entry appears only when
		// canBan is true and the message is also reported.
		if (canBan) {
			DefaultDropdownMenu(
				text = stringResource(R.string.pavloffme_576),
				icon = painterResource(R.drawable.person_remove),
				onClick = {
					onDismissRequest()
					banOnClick()
				}
			)
			DefaultDropdownMenu(
				text = stringResource(R.string.pavloffme_577),
				icon = painterResource(R.drawable.warning),
				onClick = {
					onDismissRequest()
					warnOnClick()
				}
			)
			if (reported) {
				DefaultDropdownMenu(
					text = stringResource(R.string.pavloffme_579),
					icon = painterResource(R.drawable.report_off_24px),
					onClick = {
						onDismissRequest()
						unReportOnClick()
					}
				)
			}
		}
		// canReply defaults to true, and MessageView does not pass it, so a reply entry is always
		// shown under MessageView.
		if (canReply) {
			DefaultDropdownMenu(
				text = stringResource(R.string.elsavel_s398),
				icon = painterResource(R.drawable.reply),
				onClick = {
					onDismissRequest()
					replyOnClick()
				}
			)
		}
	}
}

/**
 * Each preview passes only data, so every flag and callback keeps its default: no delete or ban
 * rights, and callbacks that do nothing.
 */
@Preview
@Composable
fun MessageView_Text_Preview(
) {
	DordaNixTheme {
		MessageView(
			data = objectMessageText,
		)
	}
}

/**
 * Swapping in the official user with userId 1 makes the message render as own only when
 * AppState.userId equals 1.
 */
@Preview
@Composable
fun MessageView_OwnText_Preview(
) {
	DordaNixTheme {
		MessageView(
			data = objectMessageText.copy(
				user = objectOfficialUser
			),
		)
	}
}

@Preview
@Composable
fun MessageView_TextWithReply_Preview(
) {
	DordaNixTheme {
	
		MessageView(
			data = objectMessageTextWithReplyPost,
		)
	}
}

@Preview
@Composable
fun MessageView_TextWithReplyPic_Preview(
) {
	DordaNixTheme {
		MessageView(
			data = objectMessageTextWithReplyPic,
		)
	}
}

@Preview
@Composable
fun MessageView_OwnTextWithReply_Preview(
) {
	DordaNixTheme {
		
		MessageView(
			data = objectMessageTextWithReplyPost.copy(
				user = objectOfficialUser
			),
		)
	}
}

/**
 * The pic value is handed to Coil as its model, so any model type that AsyncImage accepts works
 * here. FillWidth keeps the aspect ratio within the 260 dp cap.
 */
@Composable
private fun PicInMessage(
	pic: Any,
) {
	AsyncImage(
		model = pic,
		contentDescription = null,
		modifier = Modifier.widthIn(max = 260.dp).clip(mainShape)
			.background(MaterialTheme.colorScheme.surface),
		contentScale = ContentScale.FillWidth
	)
}

// Sample data of the previews above.
private val objectOfficialUser = UserTop(isPremium = true, isOnline = true, userId = 1, name = "Official", text = "", pic = "")

/**
 * The base sample is a TEXT message from userId 2 with a fixed time string, which the previews
 * display unformatted.
 */
private val objectMessageText = Message(
	id = 1,
	user = UserTop(isPremium = false, isOnline = true, userId = 2, name = "Sample User", text = "", pic = ""),
	text = "Hello!",
	type = MessageType.TEXT,
	time = "12:00"
)

/**
 * A POST reply quote built by copying the base sample with a new id, so it keeps the base
 * message's user and time.
 */
private val objectMessageTextWithReplyPost = objectMessageText.copy(
	replyTo = objectMessageText.copy(id = 2, type = MessageType.POST, text = "Post")
)

/**
 * A PIC reply quote: text is null and pic is set to an empty string, so the quote takes the
 * thumbnail branch.
 */
private val objectMessageTextWithReplyPic = objectMessageText.copy(
	replyTo = objectMessageText.copy(id = 3, type = MessageType.PIC, text = null, pic = "")
)
