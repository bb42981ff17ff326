/*
 * The private constructor means lists come only from EMPTY or fromTags. fromTags splits on commas
 * and trims each piece, so "fr-CA, en" gives two locales in that order.
 */
package language

import java.util.Locale

/** The app's languages, as an ordered list of locales. */
class LanguageTagList private constructor(val locales: List<Locale>) {
    companion object {
        val EMPTY = LanguageTagList(emptyList())

        /** Reads comma-separated BCP 47 tags such as "fr-CA,en". */
        fun fromTags(tags: String) = LanguageTagList(tags.split(",").map { Locale.forLanguageTag(it.trim()) })
    }
}
