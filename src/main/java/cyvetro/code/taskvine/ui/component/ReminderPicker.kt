/*
 * Turns a two-step pick into one reminder instant: a date dialog, then a time dialog, then
 * combineDateAndTime. That function reads the picked day in UTC and rebuilds it at the chosen hour
 * and minute in the local zone. formatReminder renders stored reminders for cards and the add
 * sheet.
 */
package cyvetro.code.taskvine.ui.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private val utc = TimeZone.getTimeZone("UTC")

/**
 * Each call creates its own SimpleDateFormat, so no formatter is shared between threads; it
 * formats in the device's default zone.
 */
fun formatReminder(millis: Long): String =
    SimpleDateFormat("HH:mm, dd MMM", Locale.getDefault()).format(Date(millis))

/** The day of [utcDateMillis] (a DatePicker value, UTC midnight) at [hour]:[minute] in [zone]. */
fun combineDateAndTime(
    utcDateMillis: Long,
    hour: Int,
    minute: Int,
    zone: TimeZone = TimeZone.getDefault()
): Long {
    // Example: picking 5 March gives 5 March 00:00 UTC; with hour 9, minute 30 and a zone at
    // UTC+2, the result is 09:30 local time, which is 07:30 UTC. Reading the day in a zone behind
    // UTC would instead give 4 March.
    val day = Calendar.getInstance(utc).apply { timeInMillis = utcDateMillis }
    return Calendar.getInstance(zone).apply {
        // clear zeroes the seconds and milliseconds, so the result falls exactly on the minute.
        clear()
        set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), hour, minute)
    }.timeInMillis
}

/** While [show], asks a date then a time; the last OK calls [onPicked], then [onDismiss]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReminderPickerDialogs(show: Boolean, onDismiss: () -> Unit, onPicked: (Long) -> Unit) {
    // Keyed on show, so reopening the picker forgets the last date and starts again at the date
    // step.
    var pickedDate by remember(show) { mutableStateOf<Long?>(null) }
    if (!show) return
    val now = Calendar.getInstance()
    val date = pickedDate
    if (date == null) {
        // The picker reads days in UTC; the offset preselects the local today.
        val today = now.timeInMillis + now.timeZone.getOffset(now.timeInMillis)
        val dateState = rememberDatePickerState(initialSelectedDateMillis = today)
        // OK stores the selected date, which switches this composable to the time step; if no date
        // is selected it stays null and the date step remains.
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = { pickedDate = dateState.selectedDateMillis }) { Text("OK") }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
        ) {
            DatePicker(state = dateState)
        }
    } else {
        val timeState = rememberTimePickerState(
            initialHour = now.get(Calendar.HOUR_OF_DAY),
            initialMinute = now.get(Calendar.MINUTE),
            is24Hour = true
        )
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    onPicked(combineDateAndTime(date, timeState.hour, timeState.minute))
                    onDismiss()
                }) { Text("OK") }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
            text = { TimePicker(state = timeState) }
        )
    }
}
