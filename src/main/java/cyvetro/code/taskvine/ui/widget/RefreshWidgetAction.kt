/*
 * Handles the widget's Refresh button. After logging the click, it finds every placed
 * HelloWorldWidget instance and asks Glance to re-render each one, not only the instance that was
 * tapped.
 */
package cyvetro.code.taskvine.ui.widget

import android.content.Context
import android.util.Log
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.action.ActionCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshWidgetAction : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        Log.d("WidgetUpdate", "Refresh button clicked")
        // The lookup and the updates run on the IO dispatcher. Each update finishes before the
        // next one starts, and if no instances exist, nothing is updated.
        withContext(Dispatchers.IO) {
            val manager = GlanceAppWidgetManager(context)
            val widgetIds = manager.getGlanceIds(HelloWorldWidget::class.java)
            widgetIds.forEach { id -> HelloWorldWidget().update(context, id) }
        }
    }
}
