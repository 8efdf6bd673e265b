/*
 * Stores SDK values in one shared preferences file; each setter opens its own editor and uses
 * apply, which updates memory at once and writes to disk in the background.
 */
package io.torsalio.sdk.playtime.internal.managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in one private preferences file named "TorsaLio_OfferWall".
 */
public class PreferenceManager {
    public final SharedPreferences preferences;

    public PreferenceManager(Context context) {
        this.preferences = context.getSharedPreferences("TorsaLio_OfferWall", Context.MODE_PRIVATE);
    }

    public final void setAgreementAccepted() {
        preferences.edit().putBoolean("AGREEMENT_STATE", true).apply();
    }

    public final void putString(String key, String value) {
        preferences.edit().putString(key,value).apply();
    }
}
