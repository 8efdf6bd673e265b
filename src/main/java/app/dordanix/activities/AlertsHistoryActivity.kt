/*
 * Shows the user's alert history as a scrolling list, with a loading indicator until the view
 * model reports it is loaded. Control flows from onCreate into MainScreen, which builds one
 * AlertItem row per entry in vm.alerts. Each row shows either the sender's avatar or an icon
 * chosen by the alert's context, then the title and message. It may also show an action button,
 * again chosen by context. Taps on avatars and buttons leave through openProfile, openClan,
 * shareWithRefLink or direct startActivity calls, so vm is the only state the screen reads and
 * every action starts another activity or an external handler.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.dordanix.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dordanix.NoRippleInteractionSource
import app.dordanix.R
import app.dordanix.bounceClick
import app.dordanix.models.AlertHistoryModel
import app.dordanix.objects.AlertObject
import app.dordanix.openLinkSafe
import app.dordanix.v2.presentation.ui.component.LoadingIndicator
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import coil3.compose.AsyncImage
import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this activity, with ComponentActivity named as the base class in the annotation.
 */
@AndroidEntryPoint(ComponentActivity::class)
class AlertsHistoryActivity : Hilt_AlertsHistoryActivity() {

    /**
     * The view model comes from viewModels(), so it is scoped to this activity and outlives
     * configuration changes; the composables read isLoaded, alerts and localShareRefText from it.
     */
    private val vm: AlertHistoryModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this activity as lifecycle owner makes the callback active only while
        // the activity is started. Back then simply finishes the screen instead of running any
        // other back handling.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        // Everything on screen is composed inside DordaNixTheme, so the colorResource lookups
        // below resolve against the app's resources under that theme.
        setContent {
            DordaNixTheme {
                MainScreen()
            }
        }
    }

    /**
     * Opens a profile by passing the id under the extra key profile_id; only the avatar tap on
     * profile alerts reaches it.
     */
    private fun openProfile(id: String) {
        startActivity(
            Intent(this,ProfileViewerActivity::class.java)
                .putExtra("profile_id",id)
        )
    }

    /**
     * Opens a clan by passing the id under the extra key clan_id; only the avatar tap on
     * clan_invite alerts reaches it.
     */
    private fun openClan(id: String) {
        startActivity(
            Intent(this,ClanActivity::class.java)
            .putExtra("clan_id",id)
        )
    }

    @Composable
    fun MainScreen() {
        // enterAlwaysScrollBehavior collapses the top bar as the list scrolls up and brings it
        // back on any scroll down. rememberTopAppBarState keeps the bar's offset across
        // recompositions.
        val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

        // The nestedScroll connection on the Scaffold is what lets the LazyColumn's scroll events
        // reach the top bar. Without it the bar would stay fixed while the list moves.
        Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = { app.dordanix.mainScreenTopBar(scrollBehavior, this@AlertsHistoryActivity) }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(colorResource(R.color.background))
                    .padding(start = 17.dp, end = 17.dp)
            ) {
                // Until vm.isLoaded becomes true, a centred spinner and label fill the column in
                // place of the list, so alerts is never read during loading.
                if(!vm.isLoaded) {
                    Column(modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.background)),
                        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                        LoadingIndicator()
                        Text(
                            text = getString(R.string.elsavel_s373),
                            modifier = Modifier.padding(top = 14.dp),
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 16.sp,
                            color = colorResource(R.color.button_text)
                        )
                    }
                } else {
                    // LazyColumn composes only the rows currently visible, so AlertItem and its
                    // animations run just for on-screen alerts.
                    LazyColumn(modifier = Modifier) {
                        // Rows are keyed by alert id, so remembered state such as interaction
                        // sources and animations stays with its alert when the list changes.
                        // LazyColumn requires these keys to be unique, so two alerts with the same
                        // id cannot both be shown.
                        items(count = vm.alerts.size,
                            key = { index -> vm.alerts[index].id }) { index ->
                            AlertItem(vm.alerts[index])
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun AlertItem(alert: AlertObject) {
        Row(
            modifier = Modifier.padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Alerts with a picture show a tappable avatar, and alerts without one fall through to
            // a fixed context icon further down.
            if (alert.profilePic != null) {
                // A null profilePremium counts as 0, so only a non-null, non-zero value, for
                // example 1, gets the animated ring.
                if ((alert.profilePremium ?: 0) != 0) {
                    val infiniteTransition = rememberInfiniteTransition(label = "PremiumIconAnimation")

                    // Goes from 0 to 360 degrees linearly over 1000 ms and restarts. Because 360
                    // and 0 are the same orientation, the restart is seamless and the ring turns
                    // once per second.
                    val angle by infiniteTransition.animateFloat(
                        initialValue = 0f,
                        targetValue = 360f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(durationMillis = 1000, delayMillis = 0,easing = LinearEasing)
                        ), label = "PremiumIcon"
                    )

                    // The linear gradient runs between the two premium colours. Rotating the
                    // canvas under it is what makes the colours appear to circle the avatar.
                    val gradient = Brush.linearGradient(
                        colors = listOf(
                            colorResource(R.color.premiumAnimation1),
                            colorResource(R.color.premiumAnimation2)
                        )
                    )

                    // Tapping the avatar opens the profile for profile alerts and the clan for
                    // clan_invite alerts; any other context ignores the tap. For those two
                    // contexts contextData must be non-null, since the !! throws on null.
                    AsyncImage(
                        model = alert.profilePic,
                        contentDescription = null,
                        modifier = Modifier
                            .bounceClick()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                    when (alert.context) {
                                        "profile", "clan_invite" -> {
                                            if (alert.context == "profile") {
                                                // contextData is used here as the profile id passed
                                                // to openProfile.
                                                openProfile(alert.contextData!!)
                                            } else {
                                                // Here contextData is used as the clan id passed to
                                                // openClan.
                                                openClan(alert.contextData!!)
                                            }
                                        }


                                        else -> {}
                                    }
                                })
                            // Rotating gradient ring around premium avatars
                            .drawBehind {
                                // drawBehind sits before size and clip in the chain, so the ring
                                // is drawn in the 55 dp box but is not clipped to the circle.
                                // drawCircle defaults to a radius of half the smaller side around
                                // the centre. The 15-pixel stroke therefore straddles the avatar
                                // edge: the image drawn on top covers its inner 7.5 pixels,
                                // leaving roughly 7.5 pixels of ring showing outside.
                                rotate(angle) {
                                    drawCircle(
                                        brush = gradient,
                                        style = Stroke(15f)
                                    )
                                }
                            }
                            .size(55.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(R.drawable.no_photo),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Non-premium avatars get the same tap routing and size but no ring, so the
                    // premium flag changes only the decoration.
                    AsyncImage(
                        model = alert.profilePic,
                        contentDescription = null,
                        modifier = Modifier
                            .bounceClick()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                    when (alert.context) {
                                        "profile", "clan_invite" -> {
                                            if (alert.context == "profile") {
                                                // Same routing as the premium branch: contextData is
                                                // passed as the profile id.
                                                openProfile(alert.contextData!!)
                                            } else {
                                                // Same routing as the premium branch: contextData is
                                                // passed as the clan id.
                                                openClan(alert.contextData!!)
                                            }
                                        }


                                        else -> {}
                                    }
                                })
                            .size(55.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(R.drawable.no_photo),
                        contentScale = ContentScale.Crop
                    )
                }
            } else {
                // Picks a local drawable by context when there is no picture. Several contexts
                // share icons, such as tops_champ and tops_battle, or clan, clan_invite and
                // clan_chat. Any unlisted context falls back to mail_ic.
                val icon = when (alert.context) {
                    "champ" -> R.drawable.gift_ic
                    "profile" -> R.drawable.ref_ic
                    "clan" -> R.drawable.clan_ic
                    "cashout" -> R.drawable.cashout_ic
                    "cashouted" -> R.drawable.success_ic
                    "premium" -> R.drawable.premium_star
                    "tops_champ" -> R.drawable.tops_context_icon
                    "tops_battle" -> R.drawable.tops_context_icon
                    "chat" -> R.drawable.group_chat_icon
                    "trophy" -> R.drawable.trophy_line_icon
                    "clan_invite" -> R.drawable.clan_ic
                    "clan_chat" -> R.drawable.clan_ic
                    "series" -> R.drawable.fire_ic
                    else -> R.drawable.mail_ic
                }
                // The icon is a plain Image with no click handler, so picture-less alerts are not
                // tappable on the left side.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(55.dp)
                )
            }
            // The 10 dp start padding separates the text column from the 55 dp avatar or icon.
            Column(
                modifier = Modifier
                    .padding(start = 10.dp)
            ) {
                // title is shown as is; it is not null-checked like message.
                Text(text = alert.title, color = colorResource(R.color.BigText), fontSize = 18.sp)
                // A null message renders as an empty line, and the text is dimmed to 80 % alpha to
                // sit below the title.
                Text(text = alert.message.orEmpty(), color = colorResource(R.color.BigText).copy(alpha = 0.8f))
                // The action under the text depends on context. profile alerts get no button, so
                // for them the only navigation is the avatar tap.
                when (alert.context) {
                    "profile" -> {}

                    "clan_chat", "chat" -> {
                        // Both chat contexts open GlobalChatActivity. clan_chat adds the extra
                        // clan as the string "true", not a boolean, so the receiver must read it
                        // as a string.
                        Button(
                            onClick = {
                                if(alert.context == "chat") {
                                    startActivity(
                                        Intent(
                                            this@AlertsHistoryActivity,
                                            GlobalChatActivity::class.java
                                        )
                                    )
                                } else {
                                    startActivity(
                                        Intent(
                                            this@AlertsHistoryActivity,
                                            GlobalChatActivity::class.java
                                        ).putExtra("clan", "true")
                                    )
                                }
                            },
                            modifier = Modifier
                                .bounceClick()
                                .padding(top = 5.dp),
                            shape = RoundedCornerShape(18.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(R.color.RefsText)
                            ),
                            interactionSource = NoRippleInteractionSource()
                        ) {
                            Text(
                                getString(R.string.elsavel_s401),
                                color = Color.White,
                                letterSpacing = 0.sp
                            )
                        }
                    }

                    "tops_battle" -> {
                        // Battle alerts offer only the share action, which goes through
                        // shareWithRefLink.
                        Button(
                            onClick = {
                                shareWithRefLink()
                            },
                            modifier = Modifier
                                .bounceClick()
                                .padding(top = 5.dp),
                            shape = RoundedCornerShape(18.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(R.color.RefsText)
                            ),
                            interactionSource = NoRippleInteractionSource()
                        ) {
                            Text(
                                getString(R.string.elsavel_s417),
                                color = Color.White,
                                letterSpacing = 0.sp
                            )
                        }
                    }

                    "cashouted" -> {
                        // Cash-out alerts stack two buttons vertically: one opens a fixed external
                        // address and the other shares the referral text.
                        Column {
                            // openLinkSafe is given a fixed address and an empty trailing lambda,
                            // so nothing extra happens after the link is handled.
                            Button(
                                onClick = {
                                    openLinkSafe(
                                        this@AlertsHistoryActivity,
                                        "https://rewards-api.example/s/google-play.php"
                                    ) {}
                                },
                                modifier = Modifier
                                    .bounceClick()
                                    .padding(top = 5.dp),
                                shape = RoundedCornerShape(18.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = colorResource(R.color.Green)
                                ),
                                interactionSource = NoRippleInteractionSource()
                            ) {
                                Text(
                                    getString(R.string.elsavel_s376),
                                    color = Color.White,
                                    letterSpacing = 0.sp
                                )
                            }

                            // This button has no top padding, so it sits directly under the first
                            // one.
                            Button(
                                onClick = {
                                    shareWithRefLink()
                                },
                                modifier = Modifier.bounceClick(),
                                shape = RoundedCornerShape(18.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = colorResource(R.color.Green)
                                ),
                                interactionSource = NoRippleInteractionSource()
                            ) {
                                Text(
                                    getString(R.string.elsavel_s416),
                                    color = Color.White,
                                    letterSpacing = 0.sp
                                )
                            }
                        }
                    }

                    else -> {
                        if (alert.link != "") {
                            // Any other context, including ones with no icon mapping, can show a
                            // generic button that hands alert.link to openLinkSafe with an empty
                            // trailing lambda.
                            Button(
                                onClick = {
                                    openLinkSafe(this@AlertsHistoryActivity, alert.link) {}
                                },
                                modifier = Modifier
                                    .bounceClick()
                                    .padding(top = 5.dp),
                                shape = RoundedCornerShape(18.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = colorResource(R.color.RefsText)
                                ),
                                interactionSource = NoRippleInteractionSource()
                            ) {
                                Text(
                                    getString(R.string.elsavel_s374),
                                    color = Color.White,
                                    letterSpacing = 0.sp
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a plain-text ACTION_SEND carrying vm.localShareRefText. It wraps the intent in
     * createChooser, so the user picks a target app each time, under a title taken from a string
     * resource.
     */
    private fun shareWithRefLink() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT, vm.localShareRefText
        )
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.elsavel_s64)))
    }
}
