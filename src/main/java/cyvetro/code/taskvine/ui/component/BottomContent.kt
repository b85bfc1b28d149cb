/*
 * Lays out the add-task sheet: title and description fields, a category dropdown, a reminder
 * button showing the chosen time, and the add button. Dialog visibility is kept as local state
 * here. A long press in the dropdown opens a delete confirmation, its create entry opens a name
 * dialog, and the alarm button opens the date-then-time picker. Every edit goes straight to the
 * caller's callbacks, and saving is left to onSaveClick.
 */
package cyvetro.code.taskvine.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cyvetro.code.taskvine.helpers.localCustomColors
import cyvetro.code.taskvine.ui.component.bottomSheetContent.CategoryDropdownBs
import cyvetro.code.taskvine.ui.component.bottomSheetContent.FloatingAddButton
import cyvetro.code.taskvine.ui.component.bottomSheetContent.TaskInputFieldsBs

/** The caller owns the task fields; the reminder is also kept here to show it on the button. */
@Composable
fun BottomContent(
    title: String,
    description: String,
    category: String,
    onTitleChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onCategoryChange: (String) -> Unit,
    onReminderDateChange: (Long?) -> Unit,
    onSaveClick: () -> Unit,
    onAddCategory: (String) -> Unit,
    categories: List<String>,
    onDeleteCategory: (String) -> Unit
) {
    val colors = localCustomColors.current
    // Remembered so the fields receive the same requester across recompositions.
    val focusRequester = remember { FocusRequester() }
    var expanded by remember { mutableStateOf(false) }
    var showCreate by remember { mutableStateOf(false) }
    // Holds the category waiting for delete confirmation; null means the dialog is closed.
    var toDelete by remember { mutableStateOf<String?>(null) }
    var showPicker by remember { mutableStateOf(false) }
    // Local copy of the picked reminder, used only for the label next to the alarm button; the
    // caller receives the same value through onReminderDateChange.
    var reminder by remember { mutableStateOf<Long?>(null) }

    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        TaskInputFieldsBs(
            taskTitle = title,
            taskDescription = description,
            onTaskTitleChange = onTitleChange,
            onTaskDescriptionChange = onDescriptionChange,
            focusRequester = focusRequester
        )
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Both the create path and the long-press path collapse the menu before setting the
            // flag for their dialog.
            CategoryDropdownBs(
                expanded = expanded,
                taskCategory = category,
                categoryList = categories,
                onTaskCategoryChange = onCategoryChange,
                onDialogOpen = {
                    expanded = false
                    showCreate = true
                },
                onDropdownExpand = { expanded = it },
                onLongPressCategory = {
                    expanded = false
                    toDelete = it
                }
            )
            IconButton(onClick = { showPicker = true }) {
                Icon(Icons.Filled.Alarm, contentDescription = "Set Reminder", tint = colors.primaryText)
            }
            // Shown only after a time has been picked, formatted as hour and minute followed by
            // the day and short month.
            reminder?.let { Text(formatReminder(it), color = colors.primaryText, fontSize = 12.sp) }
            // Takes up the free width, which pushes the add button to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            FloatingAddButton(onAddTaskClick = onSaveClick)
        }
    }

    // The picked time goes to both the label state and the caller.
    ReminderPickerDialogs(show = showPicker, onDismiss = { showPicker = false }) {
        reminder = it
        onReminderDateChange(it)
    }

    if (showCreate) {
        // Remembered inside the if block, so the name resets to empty each time the dialog opens
        // again.
        var name by remember { mutableStateOf("") }
        // The name is trimmed before it reaches onAddCategory, so an all-space entry arrives as an
        // empty string and the caller decides what to do with it.
        SheetDialog("New Category", "Add", onDismiss = { showCreate = false }, onConfirm = {
            onAddCategory(name.trim())
            showCreate = false
        }) {
            TextField(value = name, onValueChange = { name = it }, label = { Text("Category Name") })
        }
    }

    // If the deleted category is the one chosen for this task, the choice is cleared through
    // onCategoryChange, so the task does not keep a removed name.
    toDelete?.let { name ->
        SheetDialog("Delete Category", "Delete", onDismiss = { toDelete = null }, onConfirm = {
            onDeleteCategory(name)
            if (category == name) onCategoryChange("")
            toDelete = null
        }) {
            Text("Delete \"$name\"?")
        }
    }
}

/**
 * Gives the create and delete dialogs one shared shape: Cancel and taps outside both call
 * onDismiss, while the confirm label and the body come from the caller.
 */
@Composable
private fun SheetDialog(
    title: String,
    confirm: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    text: @Composable () -> Unit
) {
    val colors = localCustomColors.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = text,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirm, color = colors.accent) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel", color = colors.accent) } },
        containerColor = colors.cardBackground,
        titleContentColor = colors.primaryText,
        textContentColor = colors.secondaryText
    )
}
