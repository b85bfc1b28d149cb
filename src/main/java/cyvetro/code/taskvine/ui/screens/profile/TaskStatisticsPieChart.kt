/*
 * Draws a three-slice pie chart of completed, pending and overdue task counts by hosting an
 * MPAndroidChart PieChart inside Compose through AndroidView. All chart setup happens inside the
 * view factory. The surrounding key throws the view away and builds a new one whenever a count or
 * the custom colour set changes. Slices show percentages in white text, with a fixed centre label
 * and a bottom-centred circular legend whose text follows the theme's primary text colour.
 */
package cyvetro.code.taskvine.ui.screens.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import cyvetro.code.taskvine.helpers.localCustomColors
import cyvetro.code.taskvine.ui.theme.DeepNavy
import cyvetro.code.taskvine.ui.theme.FernGreen
import cyvetro.code.taskvine.ui.theme.MossGreen

@Composable
fun TaskStatisticsPieChart(completed: Float, pending: Float, overdue: Float) {
    val isChartReady = remember { mutableStateOf(false) }
    val customColors = localCustomColors.current

    // The factory runs once per chart, so new counts or colours need a fresh chart.
    key(completed, pending, overdue, customColors) { AndroidView(
        factory = { context ->
            PieChart(context).apply {
                // Entry order pairs with the colour order below, so Completed takes FernGreen,
                // Pending MossGreen and Overdue DeepNavy.
                data = PieData(
                    PieDataSet(
                        listOf(
                            PieEntry(completed, "Completed"),
                            PieEntry(pending, "Pending"),
                            PieEntry(overdue, "Overdue")
                        ),
                        ""
                    ).apply {
                        setColors(
                            listOf(
                                FernGreen.toArgb(),
                                MossGreen.toArgb(),
                                DeepNavy.toArgb()
                            )
                        )
                        valueTextColor = Color.White.toArgb()
                        valueTextSize = 17f
                        setDrawValues(true)
                    }).apply {
                    setValueTextSize(17f)
                    setValueTextColor(Color.White.toArgb())
                }
                description.isEnabled = false
                centerText = "Task Status"
                setCenterTextSize(18f)
                setCenterTextColor(Color.DarkGray.toArgb())
                // Values are drawn as shares of the total, so counts of 6, 3 and 1 show as 60, 30
                // and 10 percent.
                setUsePercentValues(true)
                // Slice names are not drawn on the slices and appear only in the legend.
                setDrawEntryLabels(false)

                legend.apply {
                    isEnabled = true
                    form = Legend.LegendForm.CIRCLE
                    horizontalAlignment =
                        Legend.LegendHorizontalAlignment.CENTER
                    verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                    orientation = Legend.LegendOrientation.HORIZONTAL
                    // Legend text is the only styling taken from localCustomColors, which is why
                    // those colours are part of the key.
                    textColor = customColors.primaryText.toArgb()
                    textSize = 12f
                }
                isChartReady.value = true
                // Forces a redraw with the data and styling set above.
                invalidate()
            }
        }, modifier = Modifier
            .fillMaxWidth()
            .height(300.dp)
    ) }

    if (isChartReady.value) {
        LaunchedEffect(Unit) {
            isChartReady.value = false
        }
    }
}
