/*
 * Sets and clears wake-up alarms for task reminders through AlarmManager. Each alarm targets
 * ReminderReceiver and carries the task id and reminder time as extras. schedule falls back to
 * cancel for any task that should have no alarm.
 */
package cyvetro.code.taskvine.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import cyvetro.code.taskvine.model.Task

/**
 * One alarm per task, keyed by its id, so scheduling again moves the alarm and cancelling drops it.
 */
object ReminderScheduler {
    const val EXTRA_TASK_ID = "taskId"
    const val EXTRA_REMINDER_TIME = "reminderTime"

    fun schedule(context: Context, task: Task) {
        val reminderTime = task.reminderTime
        // A completed task, a missing reminder or a time that has already passed all clear any old
        // alarm instead. Example: a reminder one second in the past is cancelled, not fired at
        // once.
        if (task.isCompleted || reminderTime == null || reminderTime <= System.currentTimeMillis()) {
            cancel(context, task)
            return
        }
        val intent = Intent(context, ReminderReceiver::class.java)
            .putExtra(EXTRA_TASK_ID, task.id)
            .putExtra(EXTRA_REMINDER_TIME, reminderTime)
        // FLAG_UPDATE_CURRENT replaces the extras on an existing pending intent with the same
        // request code, so the receiver sees the new reminder time.
        val pendingIntent = PendingIntent.getBroadcast(
            context, task.id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager(context).setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminderTime, pendingIntent)
    }

    fun cancel(context: Context, task: Task) {
        // Intent matching ignores extras, so this bare intent finds the one that schedule made.
        // FLAG_NO_CREATE returns null when there is no such intent, so cancelling a task that
        // never had an alarm does nothing.
        val pendingIntent = PendingIntent.getBroadcast(
            context, task.id, Intent(context, ReminderReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) ?: return
        alarmManager(context).cancel(pendingIntent)
        pendingIntent.cancel()
    }

    private fun alarmManager(context: Context) =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
}
