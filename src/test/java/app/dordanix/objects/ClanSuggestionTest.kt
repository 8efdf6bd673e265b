/*
 * Checks ClanSuggestion's Parcelable round trip, with and without preview entries, and the member
 * limit behind Clan.isNotFull. Both parcel tests write, rewind to position 0 and read back through
 * CREATOR; the rewind is needed because reading starts at the current position.
 */
package app.dordanix.objects

import android.os.Parcel
import app.dordanix.Clan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClanSuggestionTest {

    /**
     * Only members and premium vary; the other constructor values stay fixed.
     */
    private fun clan(members: Int, premium: Int) =
        Clan("c1", "Wolves", "desc", "pic.png", members, 120, 50, "3 wins", 7, premium, false)

    @Test
    fun suggestionSurvivesParcelRoundTripWithItsPreviews() {
        val suggestion = ClanSuggestion(
            arrayListOf(ClanSuggestionRandom("a", "a.png"), ClanSuggestionRandom("b", "b.png")),
            clan(members = 10, premium = 0)
        )
        val parcel = Parcel.obtain()
        suggestion.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        // Equality of the whole object covers both the preview list and the clan.
        assertEquals(suggestion, ClanSuggestion.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun emptyPreviewListReadsBackEmpty() {
        val parcel = Parcel.obtain()
        ClanSuggestion(arrayListOf(), clan(members = 1, premium = 0)).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        assertTrue(ClanSuggestion.CREATOR.createFromParcel(parcel).clanOnPreview.isEmpty())
        parcel.recycle()
    }

    @Test
    fun premiumClansHoldTwiceTheMembers() {
        // With premium 0 the limit is 75, so 74 is not full and 75 is; any other premium value,
        // even -1, doubles the limit to 150.
        assertTrue(clan(members = 74, premium = 0).isNotFull)
        assertFalse(clan(members = 75, premium = 0).isNotFull)
        assertTrue(clan(members = 75, premium = -1).isNotFull)
        assertFalse(clan(members = 150, premium = 1).isNotFull)
    }
}
