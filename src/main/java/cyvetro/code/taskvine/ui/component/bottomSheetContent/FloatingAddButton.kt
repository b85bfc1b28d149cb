/*
 * Draws a floating action button with a send icon that runs the caller's callback when tapped.
 */
package cyvetro.code.taskvine.ui.component.bottomSheetContent

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import cyvetro.code.taskvine.helpers.localCustomColors

@Composable
fun FloatingAddButton(onAddTaskClick: () -> Unit) {
    // Reads the custom palette from the current composition.
    val colors = localCustomColors.current
    // The button is filled with the primary text color and the icon takes the card background
    // color.
    FloatingActionButton(
        onClick = onAddTaskClick,
        containerColor = colors.primaryText,
        contentColor =colors.cardBackground
    ) {
        Icon(

            imageVector = Icons.AutoMirrored.Filled.Send,
            contentDescription = "Send Task"
        )
    }
}
