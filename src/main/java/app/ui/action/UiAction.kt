/*
 * Runs one of many fixed actions on a single shared MutableValue each time the object is called as
 * a no-argument function, with the action chosen by the integer kind given at construction. Most
 * kinds write to the state, often after logging an analytics event: they toggle or set a Boolean,
 * reset the first field of a SettingPageItemModel, or move to FlowStep.QUESTION. A few kinds only
 * read the state and return it cast to an expected type, and kind 0 passes a language-tag string
 * to AppLanguage. Every branch except 4, 15 and 20 casts state.value, so the stored type must
 * match what the chosen kind expects or the call throws.
 */
package app.ui.action

import analytics.EventLogger
import com.google.protobuf.n3_2
import com.planproductive.nopox.features.blockerPage.data.SettingPageItemModel

import appsettings.AppLanguage

import entry.EntryValue

import errors.Failures

import events.LanguageEvents

import flow.FlowStep

import functions.ValueHandler

import language.LanguageTagList

import pages.AnalyticsPage

import result.ResultValue

import state.MutableValue

import tracking.PageEvents

import wrapper.CallbackHolder

/**
 * Shared handler for several screens' clicks and state reads; [kind] selects the action
 * performed on [state].
 */
class UiAction(private val kind: Int, private val state: MutableValue) : () -> Any? {

    override fun invoke(): Any? {
        // The when result is what invoke returns: kinds 5, 9, 10, 11, 16 and 17 yield a value,
        // while branches ending in an assignment yield Unit, as does kind 0 through its explicit
        // Unit.
        return when (kind) {
            0 -> {
                val value = state.value as String
                // A non-empty string such as "en" is parsed by LanguageTagList.fromTags, while an
                // empty string sets LanguageTagList.EMPTY instead.
                if (value.isNotEmpty()) {
                    AppLanguage.setLanguages(LanguageTagList.fromTags(value))
                } else {
                    AppLanguage.setLanguages(LanguageTagList.EMPTY)
                }
                // The change notification goes out only for a non-empty string, so clearing the
                // languages with "" sends none.
                if (value.isNotEmpty()) {
                    LanguageEvents.INSTANCE.notifyChanged()
                }
                Unit
            }
            1 -> {
                // Copy with only the first field reset to an empty string
                state.value =
                    (state.value as SettingPageItemModel).copy("")
            }
            2 -> {
                // The cast needs a non-null Boolean; a null throws NullPointerException and
                // another type ClassCastException.
                state.value = !(state.value as Boolean)
            }
            3 -> {
                // Same reset as kind 1.
                state.value =
                    (state.value as SettingPageItemModel).copy("")
            }
            4 -> {
                state.value = false
            }
            5 -> {
                // Wraps the stored ValueHandler in a new CallbackHolder and returns it, leaving
                // the state unchanged.
                CallbackHolder(state.value as ValueHandler)
            }
            6 -> {
                // Kinds 6 to 8 log through EventLogger with literal page names before setting the
                // state to true.
                EventLogger.logEvent("login_account_page", "forgot_password")
                state.value = true
            }
            7 -> {
                EventLogger.logEvent("sign_in_sign_up_page", "sign_up_using_email")
                state.value = true
            }
            8 -> {
                EventLogger.logEvent("sign_in_sign_up_page", "login_using_email")
                state.value = true
            }
            9 -> {
                // Returns the state cast to ResultValue, so a null or a value of another type
                // throws here.
                state.value as ResultValue
            }
            10 -> {
                // The nullable cast lets a null state pass through and be returned as null.
                state.value as List<*>?
            }
            11 -> {
                state.value as Boolean
            }
            12 -> {
                state.value = !(state.value as Boolean)
            }
            13 -> {
                state.value = !(state.value as Boolean)
            }
            14 -> {
                // The event is logged before the cast, so a non-Boolean state still records the
                // event and then throws.
                EventLogger.logEvent("streak_page", "widget_info")
                state.value = !(state.value as Boolean)
            }
            15 -> {
                state.value = FlowStep.QUESTION
            }
            16 -> {
                // Returns the stored EntryValue; when it is null, Failures.fail receives a message
                // and n3_2.e() is called before the return.
                val value = state.value as EntryValue?
                if (value == null) {
                    Failures.fail("Required value was null.")
                    n3_2.e()
                }
                value
            }
            17 -> {
                // Same handling as kind 16.
                val value = state.value as EntryValue?
                if (value == null) {
                    Failures.fail("Required value was null.")
                    n3_2.e()
                }
                value
            }
            18 -> {
                EventLogger.logEvent(AnalyticsPage.PREMIUM.eventName, "see_more_less_plans_toggle_clicked")
                state.value = !(state.value as Boolean)
            }
            19 -> {
                PageEvents.log(AnalyticsPage.PREMIUM, "apply_coupon_card_clicked")
                state.value = true
            }
            20 -> {
                // Sets the state to false without logging anything, unlike the coupon dialog kinds
                // 21 to 24.
                state.value = false
            }
            21 -> {
                PageEvents.log(AnalyticsPage.PREMIUM, "apply_coupon_dialog_dismiss_clicked")
                state.value = false
            }
            22 -> {
                PageEvents.log(AnalyticsPage.PREMIUM, "coupon_applied_dialog_dismiss_clicked")
                state.value = false
            }
            23 -> {
                PageEvents.log(AnalyticsPage.PREMIUM, "coupon_dialog_close_clicked")
                state.value = false
            }
            24 -> {
                PageEvents.log(AnalyticsPage.PREMIUM, "coupon_dialog_continue_clicked")
                state.value = false
            }
            25 -> {
                PageEvents.log(AnalyticsPage.PREMIUM, "sale_timer_clicked")
                state.value = true
            }
            26 -> {
                PageEvents.log(AnalyticsPage.PREMIUM, "apply_coupon_clicked")
                state.value = true
            }
            27 -> {
                PageEvents.log(AnalyticsPage.PREMIUM, "sale_banner_clicked")
                state.value = true
            }
            28 -> {
                PageEvents.log(AnalyticsPage.PREMIUM, "sale_end_timer_clicked")
                state.value = true
            }
            else -> {
                // Any kind outside 0 to 28, negative values included, lands here and logs a sale
                // sticker click.
                PageEvents.log(AnalyticsPage.PREMIUM, "sale_sticker_clicked")
                state.value = true
            }
        }
    }
}
