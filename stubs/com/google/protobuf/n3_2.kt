// Stand-in for a helper of an outside library that no served package holds: it only throws.
package com.google.protobuf

/** Stand-in helper that never returns. */
object n3_2 {
    fun e(): Nothing = throw IllegalStateException()
}
