package cyvetro.code.taskvine.ui.screens.profile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cyvetro.code.taskvine.helpers.localCustomColors
import cyvetro.code.taskvine.viewmodel.AuthViewModel

@Composable
fun ProfileSection(authViewModel: AuthViewModel, onLogout: () -> Unit) {
    val colors = localCustomColors.current
    ProfileCard("Account") {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Filled.AccountCircle,
                contentDescription = "Account icon",
                modifier = Modifier.size(56.dp),
                tint = colors.primaryText
            )
            Text(
                authViewModel.currentUserEmail ?: "Not signed in",
                Modifier.weight(1f).padding(horizontal = 12.dp),
                color = colors.primaryText
            )
            Button(
                onClick = {
                    authViewModel.signOut()
                    onLogout()
                },
                colors = ButtonDefaults.buttonColors(colors.accent, colors.thirdText)
            ) {
                Text("Log Out")
            }
        }
    }
}
