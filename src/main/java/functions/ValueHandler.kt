/*
 * As a fun interface it can be written as a lambda, and CallbackHolder wraps one.
 */
package functions

/** A screen's handler of a value, handed in by the caller. */
fun interface ValueHandler {
    fun handle(value: Any?)
}
