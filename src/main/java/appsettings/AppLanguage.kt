/*
 * Saves the earlier default locale only on the first non-empty call, so several language changes
 * in a row still restore the locale from before all of them.
 */
package appsettings

import java.util.Locale
import language.LanguageTagList

/** Makes the app's first language the JVM's default locale; an empty list brings back the earlier default. */
object AppLanguage {
    private var before: Locale? = null

    fun setLanguages(languages: LanguageTagList) {
        val first = languages.locales.firstOrNull()
        if (first != null) {
            if (before == null) before = Locale.getDefault()
            Locale.setDefault(first)
        } else {
            // With nothing saved, an empty list leaves the default as it is.
            before?.let { Locale.setDefault(it) }
            before = null
        }
    }
}
