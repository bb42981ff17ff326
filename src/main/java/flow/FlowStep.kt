package flow

/** The steps of a screen's flow. */
enum class FlowStep { QUESTION }
