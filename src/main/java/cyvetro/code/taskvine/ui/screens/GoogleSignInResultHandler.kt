/*
 * Turns the Boolean result of a Google sign-in into UI effects. Success marks the welcome screen
 * as shown, navigates home with the back stack popped by PopUpToHomeFromGoogle, and shows a toast.
 * Failure only shows a failure toast.
 */
package cyvetro.code.taskvine.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import cyvetro.code.taskvine.helpers.PreferenceHelper

internal class GoogleSignInResultHandler(
    private val preferenceHelper: PreferenceHelper,
    private val navController: NavController,
    private val context: Context,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            preferenceHelper.setWelcomeScreenShown()
            navController.navigate("home", PopUpToHomeFromGoogle)
            Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "Google Sign-In Failed", Toast.LENGTH_SHORT).show()
        }
    }
}
