/*
 * The single constant holds one shared list, and its listeners run in the order they were added.
 */
package events

/** Tells its listeners that the app's languages changed. */
enum class LanguageEvents {
    INSTANCE;

    val listeners = mutableListOf<() -> Unit>()

    fun notifyChanged() = listeners.forEach { it() }
}
