/*
 * Pairs a list of preview clans with one suggested Clan, serializable by kotlinx and flattened
 * into an Android Parcel by hand. writeToParcel writes the list size, each ClanSuggestionRandom,
 * then the Clan, and Creator reads them back in that same order, so the two must change together.
 */
package app.dordanix.objects

import android.os.Parcel
import android.os.Parcelable
import app.dordanix.Clan
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class ClanSuggestion(val clanOnPreview: ArrayList<ClanSuggestionRandom>, val clanSuggestion: Clan): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many entries follow; an empty list
        // writes only 0.
        dest.writeInt(this.clanOnPreview.count())
        for(clan in this.clanOnPreview){
            clan.writeToParcel(dest, flags)
        }

        clanSuggestion.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClanSuggestion> = Creator()
    }

    class Creator: Parcelable.Creator<ClanSuggestion>{
        override fun createFromParcel(parcel: Parcel): ClanSuggestion {
            val countOnPreview: Int = parcel.readInt()
            val clanOnPreview: ArrayList<ClanSuggestionRandom> = ArrayList(countOnPreview)
            for(i in 0 until countOnPreview){
                clanOnPreview.add(parcelableCreator<ClanSuggestionRandom>().createFromParcel(parcel))
            }
            // Read after the list entries to match the write order; reading it earlier would
            // misalign every field.
            val clanSuggestion: Clan = parcelableCreator<Clan>().createFromParcel(parcel)

            return ClanSuggestion(clanOnPreview, clanSuggestion)
        }

        override fun newArray(size: Int): Array<ClanSuggestion?> {
            return arrayOfNulls(size)
        }

    }

}
