/*
 * Goes through println, so replacing System.out captures each line.
 */
package analytics

/** Records analytics events as one line `page: event` on standard output. */
object EventLogger {
    fun logEvent(page: String, event: String) = println("$page: $event")
}
