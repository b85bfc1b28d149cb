package cyvetro.code.taskvine.ui.screens.dialogs.editTask

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import cyvetro.code.taskvine.helpers.localCustomColors
import cyvetro.code.taskvine.model.Task
import cyvetro.code.taskvine.ui.component.ReminderPickerDialogs
import cyvetro.code.taskvine.ui.component.formatReminder
import cyvetro.code.taskvine.viewmodel.CategoryViewModel

/** Save hands [onSave] an edited copy; a changed reminder resets isNotified so it can fire. */
@Composable
fun EditTaskDialog(
    task: Task,
    categoryViewModel: CategoryViewModel,
    onDismiss: () -> Unit,
    onSave: (Task) -> Unit,
    onDelete: (Task) -> Unit
) {
    val colors = localCustomColors.current
    val categories by categoryViewModel.categoryList.observeAsState(emptyList())
    var title by remember { mutableStateOf(task.titleTask) }
    var plot by remember { mutableStateOf(task.plotTask) }
    var category by remember { mutableStateOf(task.category) }
    var reminder by remember { mutableStateOf(task.reminderTime) }
    var expanded by remember { mutableStateOf(false) }
    var showPicker by remember { mutableStateOf(false) }
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { showPicker = true }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Edit Task") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                TextField(value = title, onValueChange = { title = it }, label = { Text("Title") })
                TextField(value = plot, onValueChange = { plot = it }, label = { Text("Description") })
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Box {
                        CategoryButton(taskCategory = category, expanded = expanded, onExpandedChange = { expanded = it })
                        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                            categories.forEach {
                                DropdownMenuItem(
                                    text = { Text(it.name) },
                                    onClick = {
                                        category = it.name
                                        expanded = false
                                    }
                                )
                            }
                        }
                    }
                    ReminderButton(
                        reminderText = reminder?.let(::formatReminder) ?: "Reminder",
                        permissionLauncher = permissionLauncher
                    )
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onSave(
                        task.copy(
                            titleTask = title,
                            plotTask = plot,
                            category = category,
                            reminderTime = reminder,
                            isNotified = reminder == task.reminderTime && task.isNotified
                        )
                    )
                },
                enabled = title.isNotBlank(),
                colors = ButtonDefaults.textButtonColors(contentColor = colors.accent)
            ) { Text("Save") }
        },
        dismissButton = {
            TextButton(onClick = { onDelete(task) }) { Text("Delete", color = colors.accent) }
            TextButton(onClick = onDismiss) { Text("Cancel", color = colors.accent) }
        },
        containerColor = colors.cardBackground,
        titleContentColor = colors.primaryText,
        textContentColor = colors.secondaryText
    )

    ReminderPickerDialogs(show = showPicker, onDismiss = { showPicker = false }, onPicked = { reminder = it })
}
