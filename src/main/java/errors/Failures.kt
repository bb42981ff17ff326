/*
 * fail throws IllegalStateException; its Nothing type lets callers use it as any expression.
 */
package errors

/** Raises the app's failures. */
object Failures {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
