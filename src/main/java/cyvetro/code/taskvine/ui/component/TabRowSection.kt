/*
 * Shows tasks in tabs with one card per task, and tasksForTab decides which tab each task belongs
 * to from the current time and the task's reminder. Tapping a card opens the edit dialog for that
 * task, and its checkbox toggles completion through the view model. Saving and deleting both go
 * through the view model and then close the dialog. The selected tab and the task being edited are
 * local remembered state, so both reset when this composable leaves the composition.
 */
package cyvetro.code.taskvine.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cyvetro.code.taskvine.helpers.ExpandableText
import cyvetro.code.taskvine.helpers.localCustomColors
import cyvetro.code.taskvine.model.TabItems
import cyvetro.code.taskvine.model.Task
import cyvetro.code.taskvine.ui.screens.dialogs.editTask.EditTaskDialog
import cyvetro.code.taskvine.viewmodel.CategoryViewModel
import cyvetro.code.taskvine.viewmodel.TaskViewModel
import java.util.Calendar
import java.util.TimeZone

/**
 * Tab 0 (Today): open tasks with no reminder or one before the end of today in [zone].
 * Tab 1 (Upcoming): open tasks due later. Other tabs: completed tasks.
 */
fun tasksForTab(
    tabIndex: Int,
    tasks: List<Task>,
    now: Long = System.currentTimeMillis(),
    zone: TimeZone = TimeZone.getDefault()
): List<Task> {
    // endOfToday is local midnight at the start of tomorrow; setting the day past the end of the
    // month rolls over into the next month. Example: 31 January at 15:00 gives 1 February 00:00.
    val day = Calendar.getInstance(zone).apply { timeInMillis = now }
    val endOfToday = Calendar.getInstance(zone).apply {
        clear()
        set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH) + 1)
    }.timeInMillis
    return when (tabIndex) {
        // A task with no reminder counts as 0, which is always before endOfToday, so it appears on
        // Today while it is open; overdue reminders also stay here.
        0 -> tasks.filter { !it.isCompleted && (it.reminderTime ?: 0L) < endOfToday }
        // The boundary is exact: a reminder at tomorrow 00:00 equals endOfToday and goes to
        // Upcoming, while one a millisecond earlier stays on Today.
        1 -> tasks.filter { !it.isCompleted && (it.reminderTime ?: 0L) >= endOfToday }
        else -> tasks.filter { it.isCompleted }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TabRowSection(
    tabs: List<TabItems>,
    taskList: List<Task>,
    taskViewModel: TaskViewModel,
    categoryViewModel: CategoryViewModel
) {
    val colors = localCustomColors.current
    // Starts on Today; because it is held with remember, it is not kept across activity
    // recreation.
    var selectedTab by remember { mutableIntStateOf(0) }
    // Non-null while the edit dialog is open; it holds the task as it was when its card was
    // tapped.
    var editedTask by remember { mutableStateOf<Task?>(null) }

    Column {
        PrimaryTabRow(
            selectedTabIndex = selectedTab,
            containerColor = colors.primaryBackground,
            contentColor = colors.primaryText
        ) {
            tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = index == selectedTab,
                    onClick = { selectedTab = index },
                    text = { Text(tab.title) },
                    unselectedContentColor = colors.secondaryText
                )
            }
        }
        // The bottom padding keeps the last card clear of the add button.
        LazyColumn(contentPadding = PaddingValues(8.dp, 8.dp, 8.dp, 88.dp)) {
            // The list is filtered again on each recomposition, using the time at that moment.
            // Tasks therefore change tabs when the list or the selected tab changes, not when
            // midnight passes. Keying rows by id keeps each row's state when the list changes.
            items(tasksForTab(selectedTab, taskList), key = { it.id }) { task ->
                TaskCard(task, onClick = { editedTask = task }) { taskViewModel.setTaskCompleted(task, it) }
            }
        }
    }

    // Save and delete pass the task to the view model and then close the dialog straight away,
    // without waiting for the write to finish.
    editedTask?.let { task ->
        EditTaskDialog(
            task = task,
            categoryViewModel = categoryViewModel,
            onDismiss = { editedTask = null },
            onSave = {
                taskViewModel.updateTask(it)
                editedTask = null
            },
            onDelete = {
                taskViewModel.deleteTask(it)
                editedTask = null
            }
        )
    }
}

/**
 * The whole card opens the editor on tap, while the checkbox takes its own taps, so ticking a task
 * does not open the dialog.
 */
@Composable
private fun TaskCard(task: Task, onClick: () -> Unit, onCheckedChange: (Boolean) -> Unit) {
    val colors = localCustomColors.current
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = colors.cardBackground)
    ) {
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The semantic description includes the task title, so screen readers can tell one
            // checkbox from another.
            Checkbox(
                checked = task.isCompleted,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.semantics { contentDescription = "Toggle ${task.titleTask}" },
                colors = CheckboxDefaults.colors(checkedColor = colors.accent, uncheckedColor = colors.primaryText)
            )
            Column(modifier = Modifier.weight(1f)) {
                Text(task.titleTask, color = colors.primaryText, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // A blank description is skipped entirely; likewise, the category and reminder
                // labels appear only when they are set.
                if (task.plotTask.isNotBlank()) {
                    ExpandableText(text = task.plotTask, fontSize = 14.sp, color = colors.secondaryText)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    if (task.category.isNotEmpty()) Text(task.category, color = colors.accent, fontSize = 12.sp)
                    task.reminderTime?.let { Text(formatReminder(it), color = colors.highlight, fontSize = 12.sp) }
                }
            }
        }
    }
}
