/*
 * Appends trailing spaces to a string, with a count set by which localized weekday name the given
 * day matches.
 */
package eu.dralarex.dralarex.utils

import android.content.Context

import eu.dralarex.dralarex.R

object StringUtils {

    /**
     * The day is lowercased with the default locale and compared exactly against each weekday
     * resource, so a resource containing capitals never matches. The padding is the matched name's
     * length plus one. A day that matches nothing still gives value 0, and the inclusive loop then
     * adds one space.
     */
    fun addEspaceIntoString(current: String, day: String, context: Context): String {
        val value =
            if (day.toLowerCase() == context.getString(R.string.general_day_monday)) context.getString(R.string.general_day_monday).length
            else if (day.toLowerCase() == context.getString(R.string.general_day_tuesday)) context.getString(R.string.general_day_tuesday).length
            else if (day.toLowerCase() == context.getString(R.string.general_day_wednesday)) context.getString(R.string.general_day_wednesday).length
            else if (day.toLowerCase() == context.getString(R.string.general_day_thursday)) context.getString(R.string.general_day_thursday).length
            else if (day.toLowerCase() == context.getString(R.string.general_day_friday)) context.getString(R.string.general_day_friday).length
            else if (day.toLowerCase() == context.getString(R.string.general_day_saturday)) context.getString(R.string.general_day_saturday).length
            else if (day.toLowerCase() == context.getString(R.string.general_day_sunday)) context.getString(R.string.general_day_sunday).length
            else 0

        // Built by concatenation, creating a new string on each pass.
        var space = ""

        // The range is inclusive and each pass adds one space: a value of 3 gives 4 spaces.
        for (index in 0..value){
            space = "$space "
        }
        return  current + space
    }
}
