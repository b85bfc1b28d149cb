/*
 * Drives the task screens through Compose, and checks tasksForTab directly with a fixed clock and
 * zone. The screens covered are adding with and without a reminder, the Today, Upcoming and
 * Completed tabs, categories, editing, deleting, and the Read more toggle. until polls the whole
 * tree for up to 5 s for a matcher to appear or vanish. inPopup limits a search to nodes inside a
 * popup such as the category menu. Each UI test starts through app, which first waits for Today.
 */
package cyvetro.code.taskvine

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import cyvetro.code.taskvine.model.Task
import cyvetro.code.taskvine.ui.component.tasksForTab
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TasksTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun click(text: String) = compose.onNodeWithText(text).performClick()
    private fun desc(d: String) = compose.onNodeWithContentDescription(d).performClick()
    private fun type(field: String, text: String) = compose.onNodeWithText(field).performTextInput(text)
    /**
     * Matches nodes with the text that have a popup among their ancestors, so a sheet label of the
     * same text is skipped.
     */
    private fun inPopup(text: String) = compose.onAllNodes(hasText(text) and hasAnyAncestor(isPopup()))
    private fun until(m: SemanticsMatcher, present: Boolean = true) =
        compose.waitUntil(5_000) { compose.onAllNodes(m).fetchSemanticsNodes().isNotEmpty() == present }
    private fun gone(text: String) = until(hasText(text), false)
    private fun row(title: String, category: String) = until(hasText(title) and hasText(category))
    private fun app(block: () -> Unit) = launchApp().use {
        compose.waitForText("Today")
        block()
    }
    private fun sheet(title: String) {
        desc("Add Task")
        type("Choose a Title For Your Task!", title)
    }

    @Test
    fun addAndComplete() = app {
        desc("Add Task")
        // Sending with an empty title must leave the sheet open, since the title field is still
        // found next.
        desc("Send Task")
        type("Choose a Title For Your Task!", "Buy milk")
        desc("Send Task")
        compose.waitForText("Buy milk")
        // One toggle shows that the empty-title send added no task.
        compose.onAllNodes(hasContentDescription("Toggle", substring = true)).assertCountEquals(1)
        // With reminders off the sheet warns and still saves.
        appContext.getSharedPreferences("reminderSettings", 0).edit().putBoolean("isReminderEnabled", false).commit()
        sheet("Dentist")
        desc("Set Reminder")
        desc("Switch to text input mode")
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.time
        // Text input mode takes the date as digits MMddyyyy with no separators.
        compose.onNodeWithText("Date").performTextReplacement(SimpleDateFormat("MMddyyyy").format(tomorrow))
        click("OK")
        // Two dialogs are confirmed in turn.
        click("OK")
        desc("Send Task")
        until(hasContentDescription("Send Task"), false)
        assertEquals("Reminder is disabled. Please enable it to receive notifications.", ShadowToast.getTextOfLatestToast())
        click("Upcoming")
        compose.waitForText("Dentist")
        // Buy milk has no reminder, so it stays off Upcoming, and Dentist is due tomorrow, so it
        // is not on Today.
        compose.onNodeWithText("Buy milk").assertDoesNotExist()
        click("Today")
        compose.onNodeWithText("Dentist").assertDoesNotExist()
        // Toggling moves the task out of Today into Completed, and toggling it there moves it
        // back.
        desc("Toggle Buy milk")
        gone("Buy milk")
        click("Completed")
        desc("Toggle Buy milk")
        gone("Buy milk")
        click("Today")
        compose.waitForText("Buy milk")
    }

    @Test
    fun categories() = app {
        sheet("Groceries")
        // The blank name " " is tried first and must add nothing.
        for (name in listOf(" ", "Errands")) {
            click("Category")
            click("Create Category")
            type("Category Name", name)
            click("Add")
        }
        click("Category")
        until(hasText("Errands") and hasAnyAncestor(isPopup()))
        // 4 categories and "Create Category": the blank name added nothing
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isPopup())).assertCountEquals(5)
        inPopup("Errands").onFirst().performClick()
        desc("Send Task")
        row("Groceries", "Errands")
        desc("Add Task")
        click("Category")
        // A long press on a category offers Delete.
        inPopup("Errands").onFirst().performTouchInput { longClick() }
        click("Delete")
        click("Category")
        until(hasText("Errands") and hasAnyAncestor(isPopup()), false)
        // Work, a category present from the start, remains after Errands is deleted.
        inPopup("Work").assertCountEquals(1)
    }

    @Test
    fun editDeleteAndReadMore() = app {
        sheet("Dentist")
        type("Description", "Bring the card.\nAsk about the bill.\nBook the next visit.")
        desc("Send Task")
        compose.waitForText("Read more")
        click("Read more")
        click("Show less")
        compose.waitForText("Read more")
        // Tapping the title opens the edit dialog with its Title field.
        click("Dentist")
        compose.onNodeWithText("Title").performTextReplacement("Dentist visit")
        click("Category")
        compose.waitForText("Work")
        click("Work")
        click("Save")
        row("Dentist visit", "Work")
        click("Dentist visit")
        click("Delete")
        gone("Dentist visit")
    }

    @Test
    fun tabRules() {
        val z = ZoneId.of("Asia/Kolkata")
        // At 23:00 on 31 March in Kolkata, end is the following midnight. Task 1 has no reminder,
        // 2 is due a millisecond before end, and 4 is 48 hours earlier, so all three land on Today
        // (tab 0). Task 3, due exactly at end, goes to Upcoming (tab 1). Task 5 is completed, so
        // it goes to tab 2 whatever its time.
        val now = ZonedDateTime.of(2025, 3, 31, 23, 0, 0, 0, z)
        val end = now.toLocalDate().plusDays(1).atStartOfDay(z).toInstant().toEpochMilli()
        fun t(id: Int, at: Long?, done: Boolean = false) = Task(id, "t$id", reminderTime = at, isCompleted = done)
        val tasks = listOf(t(1, null), t(2, end - 1), t(3, end), t(4, end - 172_800_000), t(5, end, true))
        val tab = { i: Int -> tasksForTab(i, tasks, now.toInstant().toEpochMilli(), TimeZone.getTimeZone(z)).map { it.id } }
        assertEquals(listOf(1, 2, 4), tab(0))
        assertEquals(listOf(3), tab(1))
        assertEquals(listOf(5), tab(2))
    }
}
