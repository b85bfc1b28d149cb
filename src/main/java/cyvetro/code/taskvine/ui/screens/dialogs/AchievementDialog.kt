package cyvetro.code.taskvine.ui.screens.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import cyvetro.code.taskvine.helpers.localCustomColors

@Composable
fun AchievementDialog(title: String, onDismiss: () -> Unit) {
    val colors = localCustomColors.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Great!", color = colors.accent) } },
        title = { Text("Achievement Unlocked!") },
        text = { Text(title) },
        containerColor = colors.cardBackground,
        titleContentColor = colors.primaryText,
        textContentColor = colors.secondaryText
    )
}
