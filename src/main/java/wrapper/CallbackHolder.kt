/*
 * Implements (Any?) -> Unit, so a holder is called like a function and passes each value to the
 * handler.
 */
package wrapper

import functions.ValueHandler

/** A callback that hands each value it is called with to [handler]. */
class CallbackHolder(private val handler: ValueHandler) : (Any?) -> Unit {
    override fun invoke(value: Any?) = handler.handle(value)
}
