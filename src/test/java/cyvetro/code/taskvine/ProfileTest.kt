/*
 * Checks the profile screen: its task counts and the pie chart fed from them, the first
 * achievement dialog, and the theme and reminder switches with what they store. Tasks are added
 * through the activity's TaskViewModel. The chart is found by walking the window's view tree, and
 * background colours are read from a screenshot of the root. The h1600dp qualifier makes the
 * screen tall enough that every checked node is laid out.
 */
package cyvetro.code.taskvine

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.github.mikephil.charting.charts.PieChart
import cyvetro.code.taskvine.ui.theme.DarkCharcoal
import cyvetro.code.taskvine.ui.theme.OffWhite
import cyvetro.code.taskvine.viewmodel.TaskViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // the whole profile on screen
class ProfileTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun vm(app: ActivityScenario<MainActivity>): TaskViewModel {
        lateinit var vm: TaskViewModel
        // Takes the TaskViewModel held in the activity's ViewModel store, so added tasks reach the
        // screens showing that list.
        app.onActivity { vm = ViewModelProvider(it)[TaskViewModel::class.java] }
        return vm
    }

    /**
     * Depth-first search: the view itself if it is a PieChart, otherwise the first match among a
     * group's children in order, otherwise null.
     */
    private fun find(v: View): PieChart? = v as? PieChart ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::find)

    private fun chart(app: ActivityScenario<MainActivity>): PieChart {
        var chart: PieChart? = null
        app.onActivity { chart = find(it.window.decorView) }
        // Throws if no PieChart is on screen.
        return chart!!
    }

    // The screen's own background colour, left of the node with [text].
    private fun background(text: String): Int {
        val y = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.center.y
        // The pixel at x = 2, on the node's vertical centre line, sits at the left edge away from
        // the text. Root bounds are in the same pixels as the capture.
        return compose.onRoot().captureToImage().asAndroidBitmap().getPixel(2, y.toInt())
    }

    private fun open(tab: String) = compose.onNodeWithText(tab).performClick()

    @Test
    fun statisticsCountDonePendingAndOverdueTasks() = launchApp().use {
        // Against now: Done is completed (1). Open has no reminder and Later is an hour ahead
        // (pending 2). Late is a minute past and open (overdue 1).
        val now = System.currentTimeMillis()
        vm(it).run {
            addTask("Done", "", "", now - 60_000, true)
            addTask("Open", "", "", null, false)
            addTask("Later", "", "", now + 3_600_000, false)
            addTask("Late", "", "", now - 60_000, false)
        }
        open("Profile")
        compose.waitForText("Pending: 2")
        compose.onNodeWithText("Completed: 1").assertExists()
        compose.onNodeWithText("Overdue: 1").assertExists()
        val entries = chart(it).data.dataSet.entries.map { e -> e.label to e.value }
        // The chart's entries are expected in the order Completed, Pending, Overdue, carrying the
        // same counts as the text.
        assertEquals(listOf("Completed" to 1f, "Pending" to 2f, "Overdue" to 1f), entries)
        // New counts while the profile stays open reach the chart too.
        vm(it).addTask("More", "", "", null, false)
        compose.waitForText("Pending: 3")
        // Index 1 is the Pending slice, now 3 after the fifth task.
        assertEquals(3f, chart(it).data.dataSet.entries[1].value)
    }

    @Test
    fun firstCompletionUnlocksFirstStepOnce() = launchApp().use {
        vm(it).run { addTask("A", "", "", null, false); addTask("B", "", "", null, false) }
        compose.waitForText("B")
        compose.onNodeWithContentDescription("Toggle A").performClick()
        // Completing the first task must show the dialog.
        compose.waitForText("Achievement Unlocked!")
        compose.onNodeWithText("First Step").assertExists()
        compose.onNodeWithText("Great!").performClick()
        compose.onNodeWithText("Achievement Unlocked!").assertDoesNotExist()
        // Completing B raises the count to 2 with no second dialog expected.
        compose.onNodeWithContentDescription("Toggle B").performClick()
        open("Profile")
        compose.waitForText("Completed tasks: 2")
        // Exactly one Unlocked badge shows that a second completion unlocks nothing more.
        assertEquals(1, compose.onAllNodesWithText("Unlocked").fetchSemanticsNodes().size)
        open("Home")
        compose.onNodeWithText("Achievement Unlocked!").assertDoesNotExist()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun darkThemeAppliesAtOnceAndAfterRestartAndRemindersSwitchOff() {
        val dark = DarkCharcoal.toArgb()
        launchApp().use {
            open("Profile")
            open("Dark")
            compose.waitForText("Theme changed to Dark")
            assertEquals(dark, background("Preferences"))
            // The chart legend's text colour must follow the theme as well.
            assertEquals(OffWhite.toArgb(), chart(it).legend.textColor)
            open("Reminders")
            compose.waitForText("Reminders disabled")
            val prefs = appContext.getSharedPreferences("reminderSettings", Context.MODE_PRIVATE)
            // The default true is passed so that reading false proves the switch wrote the
            // setting.
            assertEquals(false, prefs.getBoolean("isReminderEnabled", true))
            open("Home")
            assertEquals(dark, background("Today"))
        }
        // A fresh launch must start dark, so the choice is stored.
        launchApp().use { assertEquals(dark, background("Today")) }
    }
}
