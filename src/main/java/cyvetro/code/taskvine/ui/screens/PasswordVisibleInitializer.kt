/*
 * Each invoke returns a new MutableState holding false, so every caller gets its own flag rather
 * than a shared one.
 */
package cyvetro.code.taskvine.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PasswordVisibleInitializer : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
