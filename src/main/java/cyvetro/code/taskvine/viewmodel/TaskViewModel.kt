/*
 * Holds the task list from the DAO as LiveData and derives completed, pending and overdue counts
 * from each list it emits. Each write (add, update, complete, delete) runs in viewModelScope. The
 * DAO call comes first, then the task's reminder is scheduled or cancelled through
 * ReminderScheduler with the application context. Marking a task done also passes the DAO's
 * completed count to the achievement provider.
 */
package cyvetro.code.taskvine.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import cyvetro.code.taskvine.model.Task
import cyvetro.code.taskvine.model.TaskDao
import cyvetro.code.taskvine.reminder.ReminderScheduler

@HiltViewModel
class TaskViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val taskDao: TaskDao,
    private val achievementProvider: AchievementProvider
) : ViewModel() {

    val taskList: LiveData<List<Task>> = taskDao.getAllTasks()

    // The counts are taken when the list emits: an open task is overdue once its reminder time
    // has passed, and pending until then or when it has no reminder.
    val completedTaskCount: LiveData<Int> = taskList.map { tasks -> tasks.count { it.isCompleted } }
    val pendingTaskCount: LiveData<Int> =
        taskList.map { tasks -> tasks.count { !it.isCompleted && !isOverdue(it) } }
    val overdueTaskCount: LiveData<Int> =
        taskList.map { tasks -> tasks.count { !it.isCompleted && isOverdue(it) } }

    fun addTask(
        title: String,
        description: String,
        category: String,
        reminderDate: Long?,
        completed: Boolean
    ) {
        val task = Task(
            titleTask = title,
            plotTask = description,
            category = category,
            reminderTime = reminderDate,
            isCompleted = completed
        )
        viewModelScope.launch {
            val id = taskDao.insertTask(task)
            // The insert's returned id, narrowed with toInt, replaces the task's default id in a
            // copy, so the reminder is scheduled for the stored row.
            ReminderScheduler.schedule(context, task.copy(id = id.toInt()))
        }
    }

    fun updateTask(task: Task) {
        viewModelScope.launch {
            taskDao.updateTask(task)
            ReminderScheduler.schedule(context, task)
        }
    }

    fun setTaskCompleted(task: Task, completed: Boolean) {
        viewModelScope.launch {
            val updated = task.copy(isCompleted = completed)
            taskDao.updateTask(updated)
            // The copy, not the argument, is both stored and scheduled, so both see the new
            // completed flag.
            ReminderScheduler.schedule(context, updated)
            if (completed) {
                // The count is read after the update in the same coroutine, so it includes this
                // task.
                achievementProvider.checkAchievements(taskDao.countCompletedTasks())
            }
        }
    }

    fun deleteTask(task: Task) {
        viewModelScope.launch {
            taskDao.deleteTask(task)
            ReminderScheduler.cancel(context, task)
        }
    }

    /**
     * A task with no reminder is never overdue, and a reminder equal to the current time already
     * counts. For example, a reminder one minute ago gives true, and one an hour ahead gives
     * false.
     */
    private fun isOverdue(task: Task): Boolean =
        task.reminderTime?.let { it <= System.currentTimeMillis() } ?: false
}
