/*
 * Checks the home-screen widget that Glance draws for HelloWorldWidgetReceiver. Two widgets bound
 * under the shadow AppWidgetManager get one update broadcast. Each must then show Refresh,
 * Reminders and three sample tasks an hour apart with their times. shown measures and lays out a
 * widget's view at 800 by 800 like a host, collecting its texts until the third row appears. After
 * both widgets are blanked with Glance's loading layout, one tap on Refresh in widget 1 must
 * redraw both.
 */
package cyvetro.code.taskvine

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.RemoteViews
import android.widget.TextView
import androidx.glance.appwidget.R as GR
import cyvetro.code.taskvine.ui.widget.HelloWorldWidgetReceiver
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val awm = shadowOf(AppWidgetManager.getInstance(appContext))

    /**
     * Collects TextView texts depth-first in child order. Other views contribute nothing.
     */
    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    // The widget's texts once Glance has drawn its list, laid out as a host would.
    private fun shown(id: Int): List<String> {
        var shown = emptyList<String>()
        idleUntil {
            shown = texts(awm.getViewFor(id)?.apply {
                measure(makeMeasureSpec(800, EXACTLY), makeMeasureSpec(800, EXACTLY)); layout(0, 0, 800, 800)
            })
            "Sample Task 3" in shown
        }
        return shown
    }

    // Three rows an hour apart from a first reminder drawn between t0 and now; the minute may turn meanwhile.
    private fun assertRows(t0: Long, texts: List<String>) {
        val fmt = SimpleDateFormat("HH:mm, dd MMM", Locale.getDefault())
        val now = System.currentTimeMillis()
        // Scans each second from t0 to now, then now itself, for a time that formats like
        // texts[3], the first row's time. If the widget drew at 10:05:59 and now is 10:06:01, a
        // 10:05 second is found. With no match it falls back to now, and the assertion shows the
        // difference.
        val at = ((t0..now step 1000) + now).firstOrNull { fmt.format(it) == texts.getOrNull(3) } ?: now
        // Rows sit at +0, +1 and +2 hours from that first time.
        val rows = (0..2).flatMap { listOf("Sample Task ${it + 1}", fmt.format(at + it * 3_600_000L)) }
        assertEquals(listOf("Refresh", "Reminders") + rows, texts)
    }

    @Test
    fun placedWidgetsShowSampleRemindersAndRefreshTogether() {
        val cn = ComponentName(appContext, HelloWorldWidgetReceiver::class.java)
        awm.addInstalledProvider(AppWidgetProviderInfo().apply { provider = cn })
        val ids = intArrayOf(1, 2)
        ids.forEach { awm.bindAppWidgetId(it, cn) }
        val t0 = System.currentTimeMillis()
        appContext.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(cn)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        ids.forEach { assertRows(t0, shown(it)) }
        // Blank both, then a tap on Refresh in widget 1 redraws both.
        val refresh = ArrayList<View>().also { awm.getViewFor(1).findViewsWithText(it, "Refresh", View.FIND_VIEWS_WITH_TEXT) }.single()
        AppWidgetManager.getInstance(appContext)
            .updateAppWidget(ids, RemoteViews(appContext.packageName, GR.layout.glance_default_loading_layout))
        // The loading layout holds no text, so widget 2 is blank before the click.
        assertEquals(emptyList<String>(), texts(awm.getViewFor(2)))
        refresh.performClick()
        ids.forEach { assertRows(t0, shown(it)) }
    }
}
