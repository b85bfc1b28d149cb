/*
 * Shows a full-height modal sheet for creating a task. Title, description, category and reminder
 * date are held as remembered Compose state and passed to BottomContent with change callbacks. On
 * save the draft goes to TaskViewModel.addTask and then onTaskAdded runs. Category names come from
 * CategoryViewModel's LiveData, observed as state, and adding or deleting a category calls back
 * into that view model. The reminder flag is read from SharedPreferences.
 */
package cyvetro.code.taskvine.ui.component

import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import cyvetro.code.taskvine.helpers.localCustomColors
import cyvetro.code.taskvine.viewmodel.CategoryViewModel
import cyvetro.code.taskvine.viewmodel.TaskViewModel

@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    taskViewModel: TaskViewModel,
    categoryViewModel: CategoryViewModel,
    onDismiss: () -> Unit,
    onTaskAdded: () -> Unit,
    sharedPreferences: SharedPreferences
) {
    // skipPartiallyExpanded makes the sheet open straight to full height with no half-expanded
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val colors = localCustomColors.current
    val context = LocalContext.current
    // Read once, on first composition, with true as the default when the key is absent; a
    // preference change while the sheet is showing is not picked up.
    var isReminderEnabled by remember {
        mutableStateOf(
            sharedPreferences.getBoolean(
                "isReminderEnabled",
                true
            )
        )
    }

    var taskTitle by remember { mutableStateOf("") }
    var taskDescription by remember { mutableStateOf("") }
    var taskCategory by remember { mutableStateOf("") }
    // Nothing in this function sets this, so every task added from here is passed false.
    var taskCompleted by remember { mutableStateOf(false) }
    // Null means no reminder was chosen.
    var reminderDate by remember { mutableStateOf<Long?>(null) }
    // The initial empty list means categories is empty until the LiveData emits.
    val categoryList by categoryViewModel.categoryList.observeAsState(initial = emptyList())

    val categories = categoryList.map { it.name }

    // Runs on every recomposition, not only when the list changes.
    Log.d("BottomSheet", "Categories observed: $categoryList")

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = colors.secondaryBackground,
        dragHandle = null
    ) {
        BottomContent(
            title = taskTitle,
            description = taskDescription,
            category = taskCategory,
            onTitleChange = { newTitle -> taskTitle = newTitle },
            onDescriptionChange = { newDescription -> taskDescription = newDescription },
            onCategoryChange = { newCategory -> taskCategory = newCategory },
            onReminderDateChange = { selectedDate -> reminderDate = selectedDate },
            onSaveClick = {
                // The task is still saved; the toast only warns that no notification will fire
                if (reminderDate != null && !isReminderEnabled) {
                    Toast.makeText(
                        context,
                        "Reminder is disabled. Please enable it to receive notifications.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                if (taskTitle.isNotEmpty()) {
                    // An empty title adds nothing and skips onTaskAdded, though the reminder toast
                    // above may already have shown. For example, an empty title with a reminder
                    // set and reminders off shows the toast but saves no task.
                    taskViewModel.addTask(
                        taskTitle,
                        taskDescription,
                        taskCategory,
                        reminderDate,
                        taskCompleted
                    )
                    onTaskAdded()
                }
            },
            onAddCategory = { newCategory ->
                if (newCategory.isNotEmpty()) {
                    // Empty names never reach the view model.
                    categoryViewModel.addCategory(newCategory)
                }
            },
            categories = categories,
            onDeleteCategory = { category ->
                categoryViewModel.deleteCategory(category)
            }
        )
    }
}
