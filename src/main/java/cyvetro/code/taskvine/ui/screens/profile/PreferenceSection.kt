package cyvetro.code.taskvine.ui.screens.profile

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import cyvetro.code.taskvine.helpers.PreferenceHelper
import cyvetro.code.taskvine.helpers.localCustomColors
import kotlinx.coroutines.launch

@Composable
fun PreferenceSection(onThemeChanged: (String) -> Unit, snackbarHostState: SnackbarHostState) {
    val context = LocalContext.current
    val colors = localCustomColors.current
    val scope = rememberCoroutineScope()
    val reminderPrefs = remember {
        context.getSharedPreferences("reminderSettings", Context.MODE_PRIVATE)
    }
    var theme by remember { mutableStateOf(PreferenceHelper(context).getTheme()) }
    var reminders by remember { mutableStateOf(reminderPrefs.getBoolean("isReminderEnabled", true)) }

    // Replaces any message still showing, so quick changes do not queue up.
    fun show(message: String) {
        snackbarHostState.currentSnackbarData?.dismiss()
        scope.launch { snackbarHostState.showSnackbar(message) }
    }

    ProfileCard("Preferences") {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf("green", "light", "dark").forEach { option ->
                val name = option.replaceFirstChar { it.uppercase() }
                Row(
                    Modifier.selectable(theme == option, role = Role.RadioButton) {
                        theme = option
                        onThemeChanged(option)
                        show("Theme changed to $name")
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = theme == option,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(selectedColor = colors.accent)
                    )
                    Text(name, color = colors.primaryText)
                }
            }
        }
        Row(
            Modifier
                .fillMaxWidth()
                .toggleable(reminders, role = Role.Switch) {
                    reminders = it
                    reminderPrefs.edit().putBoolean("isReminderEnabled", it).apply()
                    show(if (it) "Reminders enabled" else "Reminders disabled")
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Reminders", Modifier.weight(1f), color = colors.primaryText)
            Switch(
                checked = reminders,
                onCheckedChange = null,
                colors = SwitchDefaults.colors(checkedTrackColor = colors.accent)
            )
        }
    }
}
