/*
 * Builds the profile screen as a full-size box with the theme background, holding a scrolling list
 * of five sections and a snackbar host pinned to the bottom. Task counts come from the task view
 * model's LiveData and are observed as state, so the statistics section recomposes whenever they
 * change. One snackbar state is created here and given to the preference section, so its messages
 * appear in the host drawn over the list.
 */
package cyvetro.code.taskvine.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cyvetro.code.taskvine.helpers.localCustomColors
import cyvetro.code.taskvine.ui.screens.profile.AchievementSection
import cyvetro.code.taskvine.ui.screens.profile.PreferenceSection
import cyvetro.code.taskvine.ui.screens.profile.ProfileSection
import cyvetro.code.taskvine.ui.screens.profile.SupportSettings
import cyvetro.code.taskvine.ui.screens.profile.TaskStatistics
import cyvetro.code.taskvine.viewmodel.AchievementProvider
import cyvetro.code.taskvine.viewmodel.AuthViewModel
import cyvetro.code.taskvine.viewmodel.TaskViewModel

@Composable
fun ProfileScreen(
    taskViewModel: TaskViewModel,
    authViewModel: AuthViewModel,
    achievementProvider: AchievementProvider,
    navController: NavController,
    onThemeChanged: (String) -> Unit,
    onLogout: () -> Unit
) {
    // remember keeps the same host state across recompositions, so a snackbar that is showing or
    // queued is not lost when counts change.
    val snackbarHostState = remember { SnackbarHostState() }

    // The initial value 0 is shown until the LiveData emits, so statistics start at zero rather
    // than null.
    val completedTasks by taskViewModel.completedTaskCount.observeAsState(0)
    val pendingTasks by taskViewModel.pendingTaskCount.observeAsState(0)
    val overdueTasks by taskViewModel.overdueTaskCount.observeAsState(0)
    val customColors = localCustomColors.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(customColors.primaryBackground)
        ,
        contentAlignment = Alignment.TopStart
    ) {
        // The same value insets the list, spaces the sections and offsets the snackbar from the
        // bottom edge.
        val defaultPadding = 16.dp
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(defaultPadding),
            verticalArrangement = Arrangement.spacedBy(defaultPadding)
        ) {
            item {
                ProfileSection(authViewModel) {
                    // Popping up to "profile" inclusively removes this screen from the back stack,
                    // so pressing back from the welcome screen does not return here.
                    navController.navigate("welcome") {
                        popUpTo("profile") { inclusive = true }
                    }
                }
            }
            item {
                TaskStatistics(
                    completedTasks = completedTasks,
                    pendingTasks = pendingTasks,
                    overdueTasks = overdueTasks
                )
            }
            item {
                PreferenceSection(onThemeChanged, snackbarHostState)
            }
            item {
                AchievementSection(achievementProvider, taskViewModel)
            }
            item {
                SupportSettings(navController)
            }
        }
        // The host comes after the list inside the Box, so it draws above it.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(defaultPadding),
            snackbar = { snackbarData ->
                Snackbar(
                    snackbarData = snackbarData,
                    containerColor = customColors.primaryBackground,
                    contentColor = customColors.primaryText
                )
            }
        )
    }
}
