/*
 * Checks that a task's reminder alarm is set for its reminder time, and that a fired alarm posts
 * one notification and marks the task. No notification may appear when reminders are off or the
 * task was completed or deleted. idleUntil polls while moving the main looper on, because database
 * work runs on other threads and posts back. Tasks are read from the app's database by the alarm
 * intent's taskId extra, and notifications are read by title from the shadow NotificationManager.
 */
package cyvetro.code.taskvine

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import cyvetro.code.taskvine.viewmodel.TaskViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (and its clock) until [done] holds, for up to 20 s: background work posts back to it. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        // check throws IllegalStateException with "timed out" once the 20 s are spent.
        check(System.currentTimeMillis() < end) { "timed out" }
        // Moves the looper's clock by 20 ms and then sleeps 20 ms of real time, letting background
        // threads progress between passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val alarms = shadowOf(appContext.getSystemService(AlarmManager::class.java))
    private val titles
        get() = shadowOf(appContext.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getString(Notification.EXTRA_TITLE) }
    private lateinit var vm: TaskViewModel

    /**
     * A missing taskId extra gives id 0. A task that is not found, or a null intent, throws.
     */
    private fun task(i: Intent?) = runBlocking {
        (appContext as TaskApp).databaseInitializer.database.taskDao().getTaskById(i!!.getIntExtra("taskId", 0))!!
    }

    // Adds tasks due in a minute through the app's view model; their alarms' intents by title.
    private fun addTasks(app: ActivityScenario<MainActivity>, vararg titles: String): Map<String, Intent> {
        app.onActivity { vm = ViewModelProvider(it)[TaskViewModel::class.java] }
        titles.forEach { vm.addTask(it, "Note", "", System.currentTimeMillis() + 60_000, false) }
        // Inserts are asynchronous, so this waits until one alarm per title exists.
        idleUntil { alarms.scheduledAlarms.size == titles.size }
        return alarms.scheduledAlarms.associate {
            val intent = shadowOf(it.operation).savedIntent
            // Each alarm must fire exactly at its task's stored reminder time.
            assertEquals(task(intent).reminderTime, it.triggerAtTime)
            // The map is keyed by title, so the titles must be distinct.
            task(intent).titleTask to intent
        }
    }

    @Test
    fun dueReminderPostsOneNotificationAndMarksTask() = launchApp().use {
        val intent = addTasks(it, "Call Ann")["Call Ann"]
        alarms.fireAlarm(alarms.peekNextScheduledAlarm())
        idleUntil { task(intent).isNotified }
        assertEquals(listOf("Call Ann"), titles)
    }

    @Test
    fun noNotificationWhenRemindersOffOrTaskCompletedOrDeleted() = launchApp().use {
        val intents = addTasks(it, "Done", "Gone", "Muted", "Due")
        vm.setTaskCompleted(task(intents["Done"]), true)
        vm.deleteTask(task(intents["Gone"]))
        // Two alarms left (Muted and Due) show that completing and deleting removed their alarms.
        idleUntil { alarms.scheduledAlarms.size == 2 }
        val prefs = appContext.getSharedPreferences("reminderSettings", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("isReminderEnabled", false).commit()
        // Muted's intent is sent directly while reminders are off, and the looper runs it before
        // the setting is restored.
        appContext.sendBroadcast(intents["Muted"])
        shadowOf(Looper.getMainLooper()).idle()
        prefs.edit().putBoolean("isReminderEnabled", true).commit()
        // Stale intents of the done and deleted tasks, then the due one.
        listOf("Done", "Gone", "Due").forEach { appContext.sendBroadcast(intents[it]) }
        idleUntil { task(intents["Due"]).isNotified }
        assertEquals(listOf("Due"), titles)
        // The muted task must stay unmarked.
        assertEquals(false, task(intents["Muted"]).isNotified)
    }
}
