/*
 * Shows a fixed-size outlined button with an alarm icon and a reminder label, and asks for the
 * notification-posting permission when tapped. The caller owns the permission launcher and handles
 * its Boolean result, so this composable neither schedules nor stores reminders.
 */
package cyvetro.code.taskvine.ui.screens.dialogs.editTask

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cyvetro.code.taskvine.helpers.localCustomColors

/**
 * reminderText is shown as given, and a tap only launches the POST_NOTIFICATIONS request.
 */
@Composable
fun ReminderButton(
    reminderText: String,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    // This one color from the composition local tints the text, the border, the icon and the
    // label, so changing it restyles the whole button.
    val customColors = localCustomColors.current
    Button(
        onClick = { permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) },
        modifier = Modifier.size(width = 120.dp, height = 40.dp),
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = customColors.primaryText
        ),
        border = BorderStroke(1.dp, customColors.primaryText),
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The -15 dp offset moves only where the icon is drawn, so the Row still reserves its
            // full 20 dp slot.
            Icon(
                imageVector = Icons.Filled.Alarm,
                contentDescription = "Reminder Icon",
                modifier = Modifier
                    .size(20.dp)
                    .offset(x = (-15).dp),
                tint = customColors.primaryText
            )
            // requiredSize ignores the button's constraints, so the label box stays 120 by 20 dp
            // and centered even inside the narrower padded content area.
            Text(
                text = reminderText,
                modifier = Modifier.requiredSize(width = 120.dp, height = 20.dp),
                color = customColors.primaryText,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
