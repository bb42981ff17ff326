/*
 * Logs under the page's eventName, so PREMIUM lines start with "premium_page: ".
 */
package tracking

import analytics.EventLogger
import pages.AnalyticsPage

/** Logs a page's events through [EventLogger] under the page's event name. */
object PageEvents {
    fun log(page: AnalyticsPage, event: String) = EventLogger.logEvent(page.eventName, event)
}
