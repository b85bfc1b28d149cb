/*
 * Draws an icon button that flips the password-visibility flag held in the passed MutableState.
 * The icon and its description are derived from that flag on each composition, so they change
 * together after a click.
 */
package cyvetro.code.taskvine.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun PasswordVisibilityToggle(
    passwordVisibleState: MutableState<Boolean>,
) {
    val visibilityIcon = if (readPasswordVisible(passwordVisibleState)) {
        Icons.Filled.Visibility
    } else {
        Icons.Filled.VisibilityOff
    }
    val visibilityDescription = if (readPasswordVisible(passwordVisibleState)) {
        "Hide password"
    } else {
        "Show password"
    }

    // The click reads the flag again and writes its negation, so false becomes true, instead of
    // reusing the value used to pick the icon.
    IconButton(
        onClick = {
            writePasswordVisible(
                passwordVisibleState,
                !readPasswordVisible(passwordVisibleState),
            )
        },
    ) {
        Icon(
            imageVector = visibilityIcon,
            contentDescription = visibilityDescription,
        )
    }
}
