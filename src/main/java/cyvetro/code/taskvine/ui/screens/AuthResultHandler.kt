/*
 * Handles the outcome of an email sign-up or sign-in call. On success it shows a toast worded by
 * the sign-up flag, marks the welcome screen as shown and navigates home. It then passes false and
 * null to the dialog and error writers. On failure it only stores a message derived from the
 * exception.
 */
package cyvetro.code.taskvine.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import cyvetro.code.taskvine.helpers.PreferenceHelper

internal class AuthResultHandler(
    private val context: Context,
    private val preferenceHelper: PreferenceHelper,
    private val navController: NavController,
    private val isSignUpModeState: MutableState<Boolean>,
    private val showEmailDialogState: MutableState<Boolean>,
    private val authErrorMessageState: MutableState<String?>,
) : (Result<Boolean>) -> Unit {

    override fun invoke(result: Result<Boolean>) {
        // Success is decided only by the absence of an exception; the Boolean inside a successful
        // Result is never checked, so a success carrying false still navigates home.
        val exception = result.exceptionOrNull()

        if (exception == null) {
            // The mode flag is read when the result arrives, not when the request was sent, so the
            // toast follows whatever the flag holds at that moment.
            val message = if (readSignUpMode(isSignUpModeState)) {
                "Account created and logged in successfully."
            } else {
                "You have successfully logged in."
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            preferenceHelper.setWelcomeScreenShown()
            // PopUpToHomeFromAuth pops the entire back stack, leaving home as the only entry.
            navController.navigate("home", PopUpToHomeFromAuth)
            writeShowEmailDialog(showEmailDialogState, false)
            writeAuthErrorMessage(authErrorMessageState, null)
        } else {
            // On failure the navigation and dialog state are left untouched.
            val errorMessage = getAuthErrorMessage(exception)
            writeAuthErrorMessage(authErrorMessageState, errorMessage)
        }
    }
}
