/*
 * Draws a fixed "Cancel" text in the caller's colour; the RowScope receiver allows calls only
 * inside a Row's content.
 */
package cyvetro.code.taskvine.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun RowScope.CancelButtonLabel(
    buttonTextColor: Color,
) {
    Text(
        text = "Cancel",
        color = buttonTextColor,
    )
}
