/*
 * Renders a home-screen widget with Glance that shows three sample tasks, each with its title and
 * reminder time, below a header row holding a Refresh button and a "Reminders" label.
 * provideGlance builds the task list and passes it to TaskVineContent, which sets up the theme,
 * scaffold, header and scrolling list. Pressing the button runs RefreshWidgetAction, which
 * re-renders every placed instance of this widget.
 */
package cyvetro.code.taskvine.ui.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Button
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.components.Scaffold
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import java.text.SimpleDateFormat
import java.util.Locale
import cyvetro.code.taskvine.model.Task

// Main widget class
class HelloWorldWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            // remember keeps this list across recompositions, so the clock is read once when the
            // content is first composed; the offsets of 3600000 and 7200000 ms put the reminders
            // at now, one hour ahead and two hours ahead.
            val tasks = remember { listOf(
                Task(
                    titleTask = "Sample Task 1",
                    plotTask = "Sample description 1",
                    reminderTime = System.currentTimeMillis(),
                    isNotified = false,
                    userId = 1
                ),
                Task(
                    titleTask = "Sample Task 2",
                    plotTask = "Sample description 2",
                    reminderTime = System.currentTimeMillis() + 3600000,
                    isNotified = false,
                    userId = 1
                ),
                Task(
                    titleTask = "Sample Task 3",
                    plotTask = "Sample description 3",
                    reminderTime = System.currentTimeMillis() + 7200000,
                    isNotified = false,
                    userId = 1
                )
            ) } // Example tasks
            TaskVineContent(tasks = tasks)
        }
    }
}

@Composable
private fun TaskVineContent(tasks: List<Task>) {
    GlanceTheme {
        Scaffold(
            backgroundColor = GlanceTheme.colors.widgetBackground
        ) {
            // fillMaxSize with 16 dp padding makes the column span the whole widget area, inset on
            // every side.
            Column(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .padding(16.dp)
            ) {
                Row(
                    modifier = GlanceModifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // actionRunCallback passes the click to RefreshWidgetAction.onAction with no
                    // action parameters.
                    Button(text = "Refresh", onClick = actionRunCallback<RefreshWidgetAction>())
                    Text(
                        text = "Reminders",
                        style = TextStyle(
                            fontSize = 18.sp,
                            color = GlanceTheme.colors.primary
                        )
                    )

                }
                Spacer(modifier = GlanceModifier.height(20.dp))
                LazyColumn {
                    // Each task gets one row; with an empty list the header still shows above an
                    // empty list.
                    items(tasks) { task ->
                        Row(
                            modifier = GlanceModifier
                                .fillMaxWidth().padding(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = task.titleTask,
                                style = TextStyle(fontSize = 16.sp)
                            )
                            // defaultWeight makes this spacer take all leftover width, which
                            // pushes the time text to the right edge of the row.
                            Spacer(modifier = GlanceModifier.defaultWeight())
                            // A new formatter is built for each row on every composition, giving
                            // hours and minutes, then the day and abbreviated month name in the
                            // device locale.
                            val dateFormat = SimpleDateFormat("HH:mm, dd MMM", Locale.getDefault())

                            // SimpleDateFormat.format treats the Long as epoch milliseconds and
                            // renders it in the default time zone.
                            Text(
                                text = dateFormat.format(task.reminderTime),
                                style = TextStyle(fontSize = 11.sp)
                            )
                        }
                    }
                }
            }
        }
    }
}
