/*
 * Holds two lambdas with a RowScope receiver that fill a row with an icon, a spacer and resource
 * text, plus a preview composable. The lambdas can only be invoked where a RowScope is available,
 * such as inside a Row. The preview builds a ProfileViewCommonInfoScreenState from fixed local
 * values and renders ProfileViewCommonInfoScreenView with it.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.dordanix.R
import app.dordanix.v2.domain.model.TgChannelPublicInfo
import app.dordanix.v2.presentation.screen.state.ProfileViewCommonInfoScreenState
import app.dordanix.v2.presentation.ui.component.Image35
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton

// Content of the clan row: icon followed by a title
val clanRowContent: @Composable RowScope.() -> Unit = {
    Image35(painter = painterResource(R.drawable.clan_ic))
    Spacer7H()
    TextForTitleInButton(text = stringResource(R.string.pavloffme_812))
}

// Content of the mail row: icon followed by a title and a hint
val mailRowContent: @Composable RowScope.() -> Unit = {
    Image35(painter = painterResource(R.drawable.mail_ic))
    Spacer7H()
    Column {
        // The title and the hint stack vertically in this Column, while the icon and the Column
        // sit side by side in the enclosing row.
        TextForTitleInButton(text = stringResource(R.string.pavloffme_955))
        TextForHint(text = stringResource(R.string.pavloffme_956))
    }
}

val profileViewCommonInfoScreenPreview = @Composable {
    val name = "Alex"
    val nickName = "sampleuser"
    val id = 123
    val is_following = true
    val duel_rating = "Super Developer"
    // Only the first field carries sample text; the other three are empty strings or zero.
    val channelInfo = TgChannelPublicInfo("Some name", "", 0, "")

    // The local names map onto differently named state fields: nickName becomes tag, is_following
    // becomes subscribed and duel_rating becomes title.
    val state = ProfileViewCommonInfoScreenState(
        name = name,
        tag = nickName,
        subscribed = is_following,
        profileId = id,
        title = duel_rating,
        tgChannel = channelInfo,
    )

    ProfileViewCommonInfoScreenView(
        state = state
    )
}
