/*
 * Reports whether any network known to ConnectivityManager currently uses a VPN transport.
 */
package io.torsalio.sdk.playtime.internal.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public abstract class NetworkManager {
    public static boolean isVpnActive (Context context) {
        boolean result = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        Network[] networks = connectivityManager.getAllNetworks();

        // Networks whose capabilities come back null are skipped, and the first VPN match returns
        // true immediately.
        for (Network network : networks) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);

            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return true;
            }
        }

        return result;
    }
}
