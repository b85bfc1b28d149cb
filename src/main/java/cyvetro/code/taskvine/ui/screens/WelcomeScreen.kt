package cyvetro.code.taskvine.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cyvetro.code.taskvine.R
import cyvetro.code.taskvine.helpers.PreferenceHelper
import cyvetro.code.taskvine.helpers.localCustomColors
import cyvetro.code.taskvine.viewmodel.AuthViewModel

@Composable
fun WelcomeScreen(authViewModel: AuthViewModel, navController: NavController) {
    val context = LocalContext.current
    val preferenceHelper = remember { PreferenceHelper(context) }
    val colors = localCustomColors.current

    val isSignUpModeState = remember { mutableStateOf(true) }
    val showEmailDialogState = remember { mutableStateOf(false) }
    val authErrorMessageState = remember { mutableStateOf<String?>(null) }
    val emailState = remember { mutableStateOf("") }
    val passwordState = remember { mutableStateOf("") }
    val passwordVisibleState = remember { PasswordVisibleInitializer() }

    // Both buttons open the same dialog in their mode, without the last error.
    val openEmailDialog = { signUp: Boolean ->
        isSignUpModeState.value = signUp
        writeAuthErrorMessage(authErrorMessageState, null)
        writeShowEmailDialog(showEmailDialogState, true)
    }
    val closeEmailDialog = { writeShowEmailDialog(showEmailDialogState, false) }
    val buttonColors = ButtonDefaults.buttonColors(colors.accent, colors.thirdText)

    Column(
        modifier = Modifier.fillMaxSize().background(colors.primaryBackground).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("TaskVine", color = colors.primaryText, fontSize = 36.sp, fontWeight = FontWeight.Bold)
        Text("Plan your tasks and watch them grow.", color = colors.secondaryText)
        Button({ openEmailDialog(true) }, Modifier.fillMaxWidth(), colors = buttonColors) {
            Text("Sign Up")
        }
        Button({ openEmailDialog(false) }, Modifier.fillMaxWidth(), colors = buttonColors) {
            Text("Log In")
        }
        OutlinedButton({
            authViewModel.signInWithGoogle(
                context,
                GoogleSignInResultHandler(preferenceHelper, navController, context)
            )
        }, Modifier.fillMaxWidth()) {
            Image(painterResource(R.drawable.google), null, Modifier.padding(end = 8.dp).size(24.dp))
            Text("Sign in with Google", color = colors.primaryText)
        }
    }

    if (showEmailDialogState.value) {
        val isSignUp = readSignUpMode(isSignUpModeState)
        AlertDialog(
            onDismissRequest = closeEmailDialog,
            containerColor = colors.primaryBackground,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = readEmailField(emailState),
                        onValueChange = EmailFieldChangeHandler(emailState),
                        label = { Text("Email") },
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = readPasswordField(passwordState),
                        onValueChange = PasswordFieldChangeHandler(passwordState),
                        label = { Text("Password") },
                        singleLine = true,
                        visualTransformation = if (readPasswordVisible(passwordVisibleState)) {
                            VisualTransformation.None
                        } else {
                            PasswordVisualTransformation()
                        },
                        trailingIcon = { PasswordVisibilityToggle(passwordVisibleState) }
                    )
                    authErrorMessageState.value?.let {
                        Text(it, color = MaterialTheme.colorScheme.error)
                    }
                }
            },
            confirmButton = {
                TextButton(
                    onClick = EmailSignupSubmitAction(
                        onSubmit = { e, p ->
                            submitEmailAuth(
                                authViewModel, e, p, context, preferenceHelper, navController,
                                isSignUpModeState, showEmailDialogState, authErrorMessageState
                            )
                        },
                        emailState,
                        passwordState
                    )
                ) {
                    SubmitButtonLabel(if (isSignUp) "Sign Up" else "Log In", colors.primaryText)
                }
            },
            dismissButton = {
                TextButton(closeEmailDialog) {
                    CancelButtonLabel(colors.primaryText)
                }
            }
        )
    }
}
