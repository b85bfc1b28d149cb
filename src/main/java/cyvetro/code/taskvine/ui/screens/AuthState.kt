/*
 * Holds small read and write helpers for the welcome screen's MutableState fields, plus the
 * mapping from Firebase auth exceptions to the messages shown in the e-mail dialog. That mapping
 * checks exception types in order and the first match wins; any other error falls back to its own
 * message, or to a fixed text when it has none.
 */
package cyvetro.code.taskvine.ui.screens

import androidx.compose.runtime.MutableState
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException

/**
 * Each helper only reads or sets value; a write triggers recomposition of whatever reads that
 * state, just like a direct assignment.
 */
internal fun readSignUpMode(state: MutableState<Boolean>) = state.value

internal fun writeShowEmailDialog(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun writeAuthErrorMessage(state: MutableState<String?>, value: String?) {
    state.value = value
}

internal fun readEmailField(state: MutableState<String>) = state.value

internal fun writeEmailField(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun readPasswordField(state: MutableState<String>) = state.value

internal fun writePasswordField(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun readPasswordVisible(state: MutableState<Boolean>) = state.value

internal fun writePasswordVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Text shown in the e-mail dialog for a failed sign-up or sign-in. */
fun getAuthErrorMessage(exception: Throwable): String = when (exception) {
    is FirebaseAuthWeakPasswordException -> "Password must be at least 6 characters."
    is FirebaseAuthUserCollisionException -> "An account with this email already exists."
    is FirebaseAuthInvalidUserException -> "No account found with this email."
    is FirebaseAuthInvalidCredentialsException -> "Incorrect password."
    is IllegalArgumentException -> "Please enter both email and password."
    else -> exception.message ?: "Authentication failed."
}
