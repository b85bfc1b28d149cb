/*
 * Draws a fixed-size outlined button that shows the task's category name, or a placeholder when
 * none is set, and reports a toggled expanded flag when clicked. The caller owns the expanded
 * state and passes it back in, so the button itself keeps no state.
 */
package cyvetro.code.taskvine.ui.screens.dialogs.editTask

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cyvetro.code.taskvine.helpers.localCustomColors

/**
 * Icon and text are tinted with the theme's primary text colour, matching the border.
 */
@Composable
fun CategoryButton(taskCategory: String, expanded: Boolean, onExpandedChange: (Boolean) -> Unit) {

    // Theme
    val colors = localCustomColors.current

    // Each click reports the opposite of the current value.
    Button(
        onClick = { onExpandedChange(!expanded) },
		modifier = Modifier.size(120.dp, 40.dp),
		shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.outlinedButtonColors(
			contentColor          = colors.primaryText
        ),
		border = BorderStroke(1.dp, colors.primaryText),
    ) {
		// Fills the button's content area and centres the icon and label together.
		Row (
			modifier = Modifier.fillMaxSize(),
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.CenterVertically
		){
			// The negative x offset moves the icon 15 dp left only when drawn, so the layout still
			// reserves its original slot.
			Icon(
				imageVector = Icons.AutoMirrored.Filled.List,
				contentDescription = "Category Icon",
				modifier = Modifier.size(20.dp).offset(x = (-15).dp),
				tint = colors.primaryText
			)
			// An empty category shows "Category", and "Work" shows "Work". requiredSize keeps the
			// label at 120 by 20 dp even when the button's padding leaves less room.
			Text(
				text = taskCategory.ifEmpty { "Category" },
				modifier = Modifier.requiredSize(120.dp,20.dp),
				color = colors.primaryText,
				fontSize = 12.sp,
				textAlign = TextAlign.Center,
			)
		}
    }
}
