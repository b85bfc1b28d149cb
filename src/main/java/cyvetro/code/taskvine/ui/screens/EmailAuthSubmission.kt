/*
 * Starts an email sign-up or sign-in through AuthViewModel. The result is routed into an
 * AuthResultHandler built from the caller's context, navigation and screen states. The mode flag
 * is read once here to pick the call, and again by the handler when the result arrives.
 */
package cyvetro.code.taskvine.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import cyvetro.code.taskvine.helpers.PreferenceHelper
import cyvetro.code.taskvine.viewmodel.AuthViewModel

internal fun submitEmailAuth(
    authViewModel: AuthViewModel,
    emailInput: String,
    passwordInput: String,
    context: Context,
    preferenceHelper: PreferenceHelper,
    navController: NavController,
    isSignUpModeState: MutableState<Boolean>,
    showEmailDialogState: MutableState<Boolean>,
    authErrorMessageState: MutableState<String?>,
) {
    // A new handler per submit holds the same MutableState instances the caller passed in, so its
    // writes reach the caller's state.
    val handler = AuthResultHandler(
        context = context,
        preferenceHelper = preferenceHelper,
        navController = navController,
        isSignUpModeState = isSignUpModeState,
        showEmailDialogState = showEmailDialogState,
        authErrorMessageState = authErrorMessageState,
    )
    // Inputs go to either call exactly as given, with no trimming or validation here.
    if (readSignUpMode(isSignUpModeState)) {
        authViewModel.signUpWithEmail(emailInput, passwordInput, handler)
    } else {
        authViewModel.signInWithEmail(emailInput, passwordInput, handler)
    }
}
