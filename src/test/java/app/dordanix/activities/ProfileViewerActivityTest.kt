package app.dordanix.activities

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dordanix.R
import app.dordanix.v2.idleUntil
import app.dordanix.v2.showsText
import app.dordanix.v2.signInForOlderScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileViewerActivityTest {

    /** Another user's profile: subscribe and unsubscribe; a like, confirmed, is refused on an empty balance. */
    @Test
    fun subscribesUnsubscribesAndLikesAProfile() {
        val other = signInForOlderScreen("pv-other@mail.example")
        signInForOlderScreen("pv-me@mail.example")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProfileViewerActivity::class.java)
            .putExtra("profile_id", "${other.userId}")
        ActivityScenario.launch<ProfileViewerActivity>(intent).onActivity { a ->
            val b = a.binding
            idleUntil { b.userNameView.text == other.name }
            b.profileSub.performClick()
            idleUntil { b.profileSubText.text == a.getString(R.string.elsavel_s341) }
            b.likeExit.performClick()
            b.profileSub.performClick()
            idleUntil { b.profileSubText.text == a.getString(R.string.elsavel_s340) }
            b.postLike.performClick()
            idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idleUntil { showsText(a.window.decorView, a.getString(R.string.elsavel_s179)) }
        }
    }
}
