/*
 * Builds the home screen: a tab row of tasks fed by the task view model's LiveData, an achievement
 * dialog shown whenever the provider publishes a title, and a floating button that opens a bottom
 * sheet for adding a task. Sheet visibility is local remembered state, while dialog visibility
 * depends only on the provider's title. Button colors come from matching the current custom color
 * set against three known themes.
 */
package cyvetro.code.taskvine.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cyvetro.code.taskvine.helpers.localCustomColors
import cyvetro.code.taskvine.model.TabItems
import cyvetro.code.taskvine.ui.component.BottomSheet
import cyvetro.code.taskvine.ui.component.TabRowSection
import cyvetro.code.taskvine.ui.screens.dialogs.AchievementDialog
import cyvetro.code.taskvine.ui.theme.darkCustomColors
import cyvetro.code.taskvine.ui.theme.greenCustomColors
import cyvetro.code.taskvine.ui.theme.lightCustomColors
import cyvetro.code.taskvine.viewmodel.AchievementProvider
import cyvetro.code.taskvine.viewmodel.CategoryViewModel
import cyvetro.code.taskvine.viewmodel.TaskViewModel

@Composable
fun HomeScreen(
    taskViewModel: TaskViewModel,
    categoryViewModel: CategoryViewModel,
    achievementProvider: AchievementProvider,
) {

    // The list is rebuilt on every recomposition, and its order sets the order of the tabs.
    val tabItems = listOf(
        TabItems(title = "Today"),
        TabItems(title = "Upcoming"),
        TabItems(title = "Completed")
    )

    val customColors = localCustomColors.current
    val context = LocalContext.current

    // The empty-list initial value means the tab row gets an empty list, not null, before the
    // LiveData first emits.
    val taskList by taskViewModel.taskList.observeAsState(emptyList())
    // remember keeps the flag across recompositions, but it is not saved across configuration
    // changes.
    var showAddTodoSheet by remember { mutableStateOf(false) }

    val sharedPreferences = context.getSharedPreferences("reminderSettings", Context.MODE_PRIVATE)

    // Dismiss the dialog
    fun dismissDialog() {
        // This only calls the provider; the dialog goes away only once dialogTitle emits null.
        achievementProvider.resetDialog()
    }

    // Check if there's a title to show
    val achievementTitle by achievementProvider.dialogTitle.observeAsState()

    // Show the dialog if we have an achievement title
    achievementTitle?.let {
        // The dialog is composed outside the Box whenever the title is non-null.
        AchievementDialog(
            title = it,
            onDismiss = { dismissDialog() }
        )
    }

    // Box stacks its children, so the button and sheet below draw over the tab content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(customColors.primaryBackground)
            .padding(4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {

            TabRowSection(
                tabs = tabItems,
                taskList = taskList,
                taskViewModel = taskViewModel,
                categoryViewModel = categoryViewModel

            )
        }


        // The when compares customColors by equality with the three known sets; for example, the
        // dark set gives cardBackground. Any other set falls back to the Material primary color.
        val fabContainerColor = when (customColors) {
            greenCustomColors -> customColors.highlight
            lightCustomColors -> customColors.secondaryText
            darkCustomColors -> customColors.cardBackground
            else -> MaterialTheme.colorScheme.primary
        }

        FloatingActionButton(
            onClick = { showAddTodoSheet = true },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 10.dp, bottom = 20.dp),
            containerColor = fabContainerColor,

            ) {
            // The tint is matched the same way so each theme pairs with its container color, and
            // unknown sets use onPrimary.
            val iconColor = when (customColors) {
                greenCustomColors -> customColors.thirdText
                lightCustomColors -> customColors.primaryBackground
                darkCustomColors -> customColors.primaryText
                else -> MaterialTheme.colorScheme.onPrimary
            }

            Icon(
                Icons.Filled.Add,
                contentDescription = "Add Task",
                tint = iconColor
            )

        }


        // Both dismissing and adding clear the flag, so the next button tap opens a fresh sheet.
        if (showAddTodoSheet) {
            // The sheet exists only while the flag is true, so closing it discards its internal
            // state.
            BottomSheet(
                taskViewModel = taskViewModel,
                categoryViewModel = categoryViewModel,
                onDismiss = { showAddTodoSheet = false },
                onTaskAdded = { showAddTodoSheet = false },
                sharedPreferences = sharedPreferences

            )
        }
    }
}
