/*
 * Parses date-time strings and formats dates, building a new SimpleDateFormat in the default
 * locale and time zone on each call.
 */
package eu.dralarex.dralarex.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {

    @Throws(ParseException::class)
    fun createSimpleDateTwelveFromString(d: String): Date {
        // With hh and no AM/PM field, "2020-01-01 12:30:00" parses as 00:30.
        return SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(d)
    }

    fun createSimpleDateTwentyFourFromStringUSA(d: String): Date {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(d)
    }

    fun createSimpleDateTwelveFromTimestamp(t: Long): Date {
        return Date(t)
    }

    fun formatAccessDate(d: Date): String {
        return SimpleDateFormat("dd-MM-yyyy").format(d)
    }

}
