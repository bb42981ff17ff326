/*
 * Checks UiAction, which is built from an integer kind and a MutableValue and invoked with no
 * arguments. Each test judges an action by the state it leaves, the line it prints or the value it
 * returns. Tests that touch global state restore it in finally blocks so other tests see it
 * unchanged: the default locale, System.out and the shared LanguageEvents listeners.
 */
package app.ui.action

import com.planproductive.nopox.features.blockerPage.data.SettingPageItemModel
import entry.EntryValue
import events.LanguageEvents
import flow.FlowStep
import functions.ValueHandler
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.Locale
import result.ResultValue
import state.MutableValue
import wrapper.CallbackHolder
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertSame
import kotlin.test.assertTrue

class UiActionTest {
    /**
     * Returns the state after the action and drops whatever the invocation returns.
     */
    private fun run(kind: Int, value: Any?) = MutableValue(value).also { UiAction(kind, it)() }

    /** Runs [kind] on [value] and returns what it printed and the state it left. */
    private fun logged(kind: Int, value: Any?): Pair<String, Any?> {
        val out = ByteArrayOutputStream()
        val system = System.out
        System.setOut(PrintStream(out))
        try {
            // Reads the output before finally restores System.out; trim drops println's newline.
            return run(kind, value).value.let { out.toString().trim() to it }
        } finally {
            System.setOut(system)
        }
    }

    @Test
    fun setsAndClearsTheAppLanguage() {
        val earlier = Locale.getDefault()
        var calls = 0
        // The trailing Unit makes the lambda a () -> Unit, which the listener list requires.
        val listener = { calls++; Unit }
        LanguageEvents.INSTANCE.listeners += listener
        try {
            run(0, "fr-CA,en")
            assertEquals(Locale.CANADA_FRENCH, Locale.getDefault())
            assertEquals(1, calls)
            run(0, "")
            assertEquals(earlier, Locale.getDefault())
            // The count stays at one, so clearing the languages is expected to send no
            // notification.
            assertEquals(1, calls)
        } finally {
            LanguageEvents.INSTANCE.listeners -= listener
            Locale.setDefault(earlier)
        }
    }

    @Test
    fun clearsASettingsItemsText() {
        for (kind in listOf(1, 3)) {
            assertEquals(SettingPageItemModel("", true), run(kind, SettingPageItemModel("Block", true)).value)
        }
    }

    @Test
    fun flipsAndSwitchesOffAFlag() {
        for (kind in listOf(2, 12, 13)) {
            assertEquals(true, run(kind, false).value)
            assertEquals(false, run(kind, true).value)
        }
        // These kinds are checked only from true and are expected to give false.
        for (kind in listOf(4, 20)) assertEquals(false, run(kind, true).value)
    }

    @Test
    fun wrapsAHandlerInACallback() {
        val handled = mutableListOf<Any?>()
        // Kind 5 is expected to return a CallbackHolder around the handler held in the state.
        val holder = UiAction(5, MutableValue(ValueHandler { handled += it }))() as CallbackHolder
        holder("a")
        holder(2)
        assertEquals(listOf<Any?>("a", 2), handled)
    }

    @Test
    fun logsTheFormsEvents() {
        assertEquals("login_account_page: forgot_password" to true, logged(6, false))
        assertEquals("sign_in_sign_up_page: sign_up_using_email" to true, logged(7, false))
        assertEquals("sign_in_sign_up_page: login_using_email" to true, logged(8, false))
        assertEquals("streak_page: widget_info" to false, logged(14, true))
    }

    @Test
    fun logsThePremiumPagesClicks() {
        for (kind in listOf(18, 19, 21, 22, 23, 24, 25, 26, 27, 28, -1)) {
            // Kinds 21 to 24 are expected to leave false and the others true. Each starts from the
            // opposite value, so kind 22 starts at true and must end at false, and a kind that
            // left the state untouched would fail.
            val on = kind !in 21..24
            val (line, state) = logged(kind, !on)
            assertTrue(line.matches(Regex("premium_page: \\w+_clicked")), line)
            assertEquals(on, state)
        }
    }

    @Test
    fun readsTheStateBackAsItsType() {
        val result = ResultValue("done")
        assertSame(result, UiAction(9, MutableValue(result))())
        val list = listOf(1)
        assertSame(list, UiAction(10, MutableValue(list))())
        assertEquals(null, UiAction(10, MutableValue(null))())
        assertEquals(true, UiAction(11, MutableValue(true))())
        // Kinds 9 and 11 are expected to throw on a null state, while kind 10 returns null.
        for (kind in listOf(9, 11)) assertFailsWith<NullPointerException> { UiAction(kind, MutableValue(null))() }
    }

    @Test
    fun movesAFlowToItsQuestionStep() {
        assertEquals(FlowStep.QUESTION, run(15, null).value)
    }

    @Test
    fun requiresAnEntry() {
        for (kind in listOf(16, 17)) {
            val entry = EntryValue("code")
            assertSame(entry, UiAction(kind, MutableValue(entry))())
            val failure = assertFailsWith<IllegalStateException> { UiAction(kind, MutableValue(null))() }
            // This is the default message of Kotlin's checkNotNull.
            assertEquals("Required value was null.", failure.message)
        }
    }
}
