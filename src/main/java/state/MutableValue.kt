package state

/** The state that every [app.ui.action.UiAction] kind reads and replaces. */
class MutableValue(var value: Any?)
