package pages

/** The app's pages, each with the name its analytics events are logged under. */
enum class AnalyticsPage(val eventName: String) { PREMIUM("premium_page") }
