/*
 * Runs when a task's alarm fires. It checks the reminder setting on the calling thread, then uses
 * goAsync to keep the broadcast alive. A coroutine on the IO pool then loads the task, posts the
 * notification and marks the task as notified.
 */
package cyvetro.code.taskvine.reminder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cyvetro.code.taskvine.R
import cyvetro.code.taskvine.TaskApp

/**
 * Posts a task's reminder when its alarm fires, unless reminders are off, or the task is gone,
 * done or has moved its reminder since the alarm was set.
 */
class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val taskId = intent.getIntExtra(ReminderScheduler.EXTRA_TASK_ID, -1)
        // This is the time the alarm was set for; it is compared with the stored reminder below,
        // so an alarm left over from a moved reminder posts nothing.
        val reminderTime = intent.getLongExtra(ReminderScheduler.EXTRA_REMINDER_TIME, -1)
        val enabled = context.getSharedPreferences("reminderSettings", Context.MODE_PRIVATE)
            .getBoolean("isReminderEnabled", true)
        if (!enabled) return
        // The database is reached through the application object because this receiver has no
        // injection; this relies on the application context being TaskApp.
        val taskDao = (context.applicationContext as TaskApp).databaseInitializer.database.taskDao()
        // goAsync has to be called before onReceive returns; the finish call in the finally block
        // ends the broadcast even when the lookup, notify or update throws.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val task = taskDao.getTaskById(taskId)
                // Example: an alarm is set for time 1000 and the task's reminder is later moved to
                // 2000. The intent still carries 1000 while the stored value is 2000, so no
                // notification is posted.
                if (task != null && !task.isCompleted && task.reminderTime == reminderTime) {
                    val manager = context.getSystemService(NotificationManager::class.java)!!
                    // Creating a channel with an id that already exists does not reset it, so
                    // doing this on every reminder is harmless.
                    manager.createNotificationChannel(
                        NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_HIGH)
                    )
                    val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.notificon)
                        .setContentTitle(task.titleTask)
                        .setContentText(task.plotTask)
                        .setAutoCancel(true)
                        .build()
                    // Because the task id is used as the notification id, a later reminder for the
                    // same task replaces the earlier notification.
                    manager.notify(task.id, notification)
                    taskDao.updateTask(task.copy(isNotified = true))
                }
            } finally {
                pendingResult.finish()
            }
        }
    }

    private companion object {
        const val CHANNEL_ID = "taskReminders"
    }
}
