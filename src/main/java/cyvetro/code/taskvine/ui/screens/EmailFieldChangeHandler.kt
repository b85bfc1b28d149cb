/*
 * Wraps the email MutableState as a (String) -> Unit callback that forwards each edit to
 * writeEmailField.
 */
package cyvetro.code.taskvine.ui.screens

import androidx.compose.runtime.MutableState

internal class EmailFieldChangeHandler(
    private val emailState: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(value: String) {
        writeEmailField(emailState, value)
    }
}
