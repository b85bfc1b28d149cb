/*
 * Draws one dropdown row as a full-width box that responds to both taps and long presses. The
 * caller's content sits at the start, centred vertically.
 */
package cyvetro.code.taskvine.ui.component

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A menu row like DropdownMenuItem that also reports long presses. */
@Composable
fun CustomDropdownMenuItem(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // Padding comes after combinedClickable, so the padded area also responds to touch.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        text()
    }
}
