/*
 * Builds a no-argument submit callback that reads the email and password states at call time and
 * passes both to onSubmit.
 */
package cyvetro.code.taskvine.ui.screens

import androidx.compose.runtime.MutableState

internal class EmailSignupSubmitAction(
    private val onSubmit: (String, String) -> Unit,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        // Both values lose leading and trailing whitespace, the password included, so " pw "
        // arrives as "pw".
        onSubmit(
            readEmailField(emailState).trim(),
            readPasswordField(passwordState).trim(),
        )
    }
}
