/*
 * Links the platform's widget broadcasts to HelloWorldWidget, returning a new instance each time
 * it is read.
 */
package cyvetro.code.taskvine.ui.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class HelloWorldWidgetReceiver: GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget
        get() = HelloWorldWidget()
}
