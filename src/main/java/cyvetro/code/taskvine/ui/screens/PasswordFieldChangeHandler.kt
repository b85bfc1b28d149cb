/*
 * Adapts the password MutableState into a (String) -> Unit callback that passes each new value to
 * writePasswordField.
 */
package cyvetro.code.taskvine.ui.screens

import androidx.compose.runtime.MutableState

internal class PasswordFieldChangeHandler(
    private val passwordState: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(value: String) {
        writePasswordField(passwordState, value)
    }
}
