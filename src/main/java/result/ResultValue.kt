package result

/** A result that a screen reads back, carrying one value. */
class ResultValue(val value: Any?)
