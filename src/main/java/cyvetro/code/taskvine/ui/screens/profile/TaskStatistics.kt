package cyvetro.code.taskvine.ui.screens.profile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import cyvetro.code.taskvine.helpers.localCustomColors

@Composable
fun TaskStatistics(completedTasks: Int, pendingTasks: Int, overdueTasks: Int) {
    val colors = localCustomColors.current
    ProfileCard("Task Statistics") {
        Row(Modifier.fillMaxWidth()) {
            listOf(
                "Completed" to completedTasks,
                "Pending" to pendingTasks,
                "Overdue" to overdueTasks
            ).forEach { (label, count) ->
                Text("$label: $count", Modifier.weight(1f), colors.secondaryText, textAlign = TextAlign.Center)
            }
        }
        TaskStatisticsPieChart(
            completedTasks.toFloat(),
            pendingTasks.toFloat(),
            overdueTasks.toFloat()
        )
    }
}
