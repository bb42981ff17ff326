package entry

/** An entry that a screen requires, carrying one value. */
class EntryValue(val value: Any?)
