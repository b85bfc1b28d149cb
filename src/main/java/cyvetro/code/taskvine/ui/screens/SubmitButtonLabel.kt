/*
 * Draws caller-supplied label text in a caller-supplied colour. Unlike the Cancel label, the
 * wording varies, and the RowScope receiver confines calls to a Row's content.
 */
package cyvetro.code.taskvine.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun RowScope.SubmitButtonLabel(
    submitButtonText: String,
    buttonTextColor: Color,
) {
    Text(
        text = submitButtonText,
        color = buttonTextColor,
    )
}
