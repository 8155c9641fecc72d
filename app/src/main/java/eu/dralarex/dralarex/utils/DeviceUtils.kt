/*
 * Reads facts about the device: manufacturer and model as one string, the network country code,
 * the locale's language and the screen density.
 */
package eu.dralarex.dralarex.utils

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

import java.util.Locale

object DeviceUtils {
    const val MODEL_S9 = "samsung SM-G960F"

    const val LANGUAGE_NL = "nl"
    const val LANGUAGE_FR = "fr"
    const val LANGUAGE_EN = "en"

    const val COUNTRY_BELGIUM = "be"
    const val COUNTRY_FRANCE = "fr"

    val model: String
        get() {
            val manufacturer = android.os.Build.MANUFACTURER
            val model = android.os.Build.MODEL
            return manufacturer + " " + model
        }

    fun getCountryName(context: Context): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Returns the ISO code of the mobile network the device is registered on, not the country
        // of the locale.
        return telephonyManager.networkCountryIso
    }

    fun getCurrentLanguageShortFormat(): String {
        val l = Locale.getDefault().language
        // Any language other than fr, nl or en falls back to fr; a de locale, for example, returns
        // fr.
        return if (l != LANGUAGE_FR && l != LANGUAGE_NL && l != LANGUAGE_EN) LANGUAGE_FR else l
    }

    fun getCurrentLanguageLongFormat(): String {
        return Locale.getDefault().displayLanguage
    }

    fun getDP(context: Context): Float {
        return context.resources.displayMetrics.density
    }


}
