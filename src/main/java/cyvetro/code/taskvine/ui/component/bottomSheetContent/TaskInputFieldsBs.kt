/*
 * Shows two borderless text fields, a bold title field and a smaller description field, that let
 * the user type a task's title and description. Both fields are controlled: the caller owns both
 * strings, gets every edit through the change callbacks, and the shown text changes only when the
 * caller passes new values back. The caller's FocusRequester is attached to the title field and is
 * asked for focus once, on first composition. Both fields take their colors from textFieldColors,
 * which reads the same composition-local palette.
 */
package cyvetro.code.taskvine.ui.component.bottomSheetContent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cyvetro.code.taskvine.helpers.localCustomColors

/**
 * Emits both fields directly with no layout of its own, so the parent decides how they are
 * arranged; the description field is drawn 16dp higher to close the gap below the title.
 */
@Composable
fun TaskInputFieldsBs(
    taskTitle: String,
    taskDescription: String,
    onTaskTitleChange: (String) -> Unit,
    onTaskDescriptionChange: (String) -> Unit,
    focusRequester: FocusRequester
) {
    val customColors = localCustomColors.current


    // Title input
    TextField(
        value = taskTitle,
        onValueChange = onTaskTitleChange,
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester),
        textStyle = TextStyle(
            color = customColors.primaryText,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        ),
        placeholder = {
            Text(
                text = "Choose a Title For Your Task!",
                color = customColors.primaryText,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        },
        colors = textFieldColors(),
    )

    // Automatically focus the title field when first composed
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once each time the composable enters composition, after the
        // title field's focusRequester modifier is attached, which requestFocus needs.
        focusRequester.requestFocus()
    }

    // Description input with no focus request
    TextField(
        value = taskDescription,
        onValueChange = onTaskDescriptionChange,
        modifier = Modifier
            .fillMaxWidth()
            .offset(y = (-16).dp),
        textStyle = TextStyle(
            color = customColors.highlight,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        ),
        placeholder = {
            Text(
                text = "Description",
                color = customColors.highlight,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
        },
        colors = textFieldColors(),

    )
}

@Composable
private fun textFieldColors(): TextFieldColors {
    val customColors = localCustomColors.current
    // Transparent container and indicator colors remove the filled background and underline so the
    // fields blend into the surface behind them; label colors use primary text, dimmed to 60%
    // alpha when unfocused.
    return TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        focusedLabelColor = customColors.primaryText,
        unfocusedLabelColor = customColors.primaryText.copy(alpha = 0.6f),
    )
}
