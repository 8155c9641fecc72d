/*
 * Language code strings that match SpokenName's en, nl and fr fields.
 */
package eu.dralarex.beparklibrary.models.project

object LanguageConstants {

    const val LANGUAGE_EN : String = "en"
    const val LANGUAGE_NL : String = "nl"
    const val LANGUAGE_FR : String = "fr"

}
