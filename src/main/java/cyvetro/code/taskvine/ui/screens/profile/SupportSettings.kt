package cyvetro.code.taskvine.ui.screens.profile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cyvetro.code.taskvine.helpers.localCustomColors

@Composable
fun SupportSettings(navController: NavController) {
    val context = LocalContext.current

    fun start(intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No app can handle this", Toast.LENGTH_SHORT).show()
        }
    }

    ProfileCard("Support") {
        SupportRow("Share TaskVine") {
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "I keep my tasks in order with TaskVine.")
            start(Intent.createChooser(send, "Share TaskVine"))
        }
        SupportRow("Send Feedback") {
            start(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, "TaskVine feedback")
            )
        }
        SupportRow("Back to Tasks") {
            navController.navigate("home") {
                popUpTo("home")
                launchSingleTop = true
            }
        }
    }
}

@Composable
private fun SupportRow(text: String, onClick: () -> Unit) {
    Text(
        text,
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        color = localCustomColors.current.primaryText
    )
}
