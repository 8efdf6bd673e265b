/*
 * Renders one notification as a row with an avatar or context icon on the left and a title,
 * message and optional action button on the right. The notification's context string decides every
 * variable part: the row's animated border and tap target, the fallback icon, and which button
 * appears with which label and callback. The passed-in callbacks do the actual navigation or
 * sharing, and this function only chooses which one to invoke and with what argument.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.bounceClick
import app.dordanix.v2.domain.model.Notification
import app.dordanix.v2.presentation.ui.theme.premiumColors
import coil3.compose.AsyncImage

/**
 * openChat receives "clan" for the clan chat and null for the general chat; openOGComments
 * receives the integer parsed from contextData.
 */
@Composable
fun AlertItem(
    modifier: Modifier,
    notification: Notification,
    openProfile: () -> Unit,
    openClan: () -> Unit,
    openChat: (String?) -> Unit,
    openLink: (String?) -> Unit,
    openOGComments: (Int) -> Unit,
    shareWithRefLink: () -> Unit,
){
    // Only "clan_invite" rows get the premium animated border and a row-wide tap that calls
    // openClan; for every other context, onClick is null and the caller's modifier is left
    // unchanged.
    GlassRow(
        modifier = modifier
            .then(if (notification.context == "clan_invite") Modifier.animatedBorder(borderColors = premiumColors) else Modifier),
        onClick = if (notification.context == "clan_invite") openClan else null,
    ) {
        // Without a profile, a static icon is picked by context. The three clan contexts share one
        // icon, as do "og" and "og_comment", and "tops_champ" and "tops_battle". Any unlisted
        // context, including "link", falls back to the mail icon.
        if (notification.profile != null)
            // Loads the avatar from profile.pic, showing the no_photo drawable until it arrives.
            // Taps call openProfile only when the context is "profile" and do nothing otherwise,
            // with no ripple since indication is null. Premium profiles get a circular animated
            // border.
            AsyncImage(
                model = notification.profile.pic,
                contentDescription = null,
                modifier = Modifier
                    .bounceClick()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            if (notification.context == "profile") openProfile()
                        }
                    )
                    .then(if (notification.profile.isPremium) Modifier.animatedBorder(borderColors = premiumColors, shape = CircleShape) else Modifier)
                    .clip(CircleShape)
                    .size(55.dp),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(R.drawable.no_photo),
            )
        else
            Image(
                painterResource(
                    when (notification.context) {
                        "profile" -> R.drawable.ref_ic
                        "og" -> R.drawable.orange_gram
                        "chat" -> R.drawable.group_chat_icon
                        "clan" -> R.drawable.clan_ic
                        "clan_invite" -> R.drawable.clan_ic
                        "clan_chat" -> R.drawable.clan_ic
                        "champ" -> R.drawable.gift_ic
                        "premium" -> R.drawable.premium_star
                        "trophy" -> R.drawable.trophy_line
                        "tops_champ" -> R.drawable.tops_context_icon
                        "series" -> R.drawable.fire_ic
                        "tops_battle" -> R.drawable.tops_context_icon
                        "cashout" -> R.drawable.cashout_ic
                        "cashouted" -> R.drawable.success_ic
                        "og_comment" -> R.drawable.orange_gram
                        else -> R.drawable.mail_ic
                    }
                ),
                null,
                modifier = Modifier.size(55.dp),
            )
        Column(Modifier.padding(start = 10.dp)) {
            Text(notification.title)
            TextForButton(text = notification.message)
            // These five contexts always show a button, and its onClick switches on context again
            // to route the tap. "link" and "og_comment" require non-null contextData, and
            // "og_comment" also needs it to be an integer string, so "42" calls
            // openOGComments(42).
            when(notification.context){
                "clan_chat", "chat", "link", "tops_battle", "og_comment" -> StyledOutlinedButton(
                    modifier = Modifier.bounceClick().padding(top = 5.dp),
                    onClick = {
                        when(notification.context){
                            "clan_chat" -> openChat("clan")
                            "chat" -> openChat(null)
                            "link" -> openLink(notification.contextData!!)
                            "tops_battle" -> shareWithRefLink()
                            "og_comment" -> openOGComments(notification.contextData!!.toInt())
                        }
                    },
                ) {
                    // "link", "tops_battle" and "og_comment" each have their own label, while
                    // "clan_chat" and "chat" share the else label.
                    Text(
                        stringResource(
                            when(notification.context){
                                "link" -> R.string.elsavel_s374
                                "tops_battle" -> R.string.elsavel_s417
                                "og_comment" -> R.string.pavloffme_976
                                else -> R.string.elsavel_s401
                            }
                        )
                    )
                }
                else -> {
                    // For every other context, a button appears only when notification.link is
                    // set. It passes that link to openLink, whereas the "link" context passes
                    // contextData instead.
                    if(notification.link != null){
                        StyledOutlinedButton(
                            modifier = Modifier.bounceClick().padding(top = 5.dp),
                            onClick = { openLink(notification.link) }
                        ) {
                            Text(stringResource(R.string.lollllsdel_1794))
                        }
                    }
                }
            }
        }
    }
}
