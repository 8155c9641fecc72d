package eu.dralarex.dralarex.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkUtils {

    /**
     * The active network, or null when the device is offline.
     */
    fun determineInternetConnection(context: Context): NetworkInfo? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.takeIf { it.isConnected }
    }
}
