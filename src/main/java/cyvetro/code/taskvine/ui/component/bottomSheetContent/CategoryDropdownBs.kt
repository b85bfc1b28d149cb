/*
 * Renders a category picker: an outlined button shows the current category, or a placeholder when
 * none is set, and toggles a dropdown that lists every entry of categoryList followed by a create
 * entry. The composable keeps no state of its own; expansion and selection belong to the caller
 * and change only through the callbacks. Tapping a category reports it and then closes the menu,
 * long-pressing reports it without closing, and dismissing closes it. The create entry only calls
 * onDialogOpen and leaves expanded as it is, so closing the menu at that point is up to the
 * caller.
 */
package cyvetro.code.taskvine.ui.component.bottomSheetContent

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cyvetro.code.taskvine.helpers.localCustomColors
import cyvetro.code.taskvine.ui.component.CustomDropdownMenuItem

/**
 * The button just asks for the opposite of the current expanded value, for example false leads to
 * onDropdownExpand(true), so nothing opens unless the caller stores that value and passes it back
 * in as expanded.
 */
@Composable
fun CategoryDropdownBs(
    expanded: Boolean,
    taskCategory: String,
    categoryList: List<String>,
    onTaskCategoryChange: (String) -> Unit,
    onDialogOpen: () -> Unit,
    onDropdownExpand : (Boolean) -> Unit,
    onLongPressCategory : (String) -> Unit,

    ) {

    // access theme colors
    val colors = localCustomColors.current

    // layout
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // select category
        Button(
            onClick = { onDropdownExpand(!expanded) },
            modifier = Modifier
                .size(width = 120.dp, height = 40.dp),
            shape = RoundedCornerShape(5.dp),
            border = BorderStroke(1.dp, colors.primaryText),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = colors.primaryText,
            )
        ) {
            // The row fills the fixed 120 by 40 dp button so the icon and the label are centred
            // together as one group.
            Row(
                Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Offset moves only where the icon is drawn, not its layout slot, so it sits 15 dp
                // left of its centred position while the label keeps its place.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.List,
                    contentDescription = "Category Icon",
                    modifier = Modifier
                        .size(20.dp)
                        .offset(x = (-15).dp),
                    tint = colors.primaryText
                )

                // requiredSize holds the label at 120 by 20 dp even when the row offers less room,
                // so a long name does not grow the button; an empty category shows the placeholder
                // instead.
                Text(
                    text = taskCategory.ifEmpty { "Category" },
                    modifier = Modifier.requiredSize(width = 120.dp, height = 20.dp),
                    color = colors.primaryText,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        // category dropdown
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                onDropdownExpand(false)
            },
            modifier = Modifier
                .background(colors.secondaryBackground)
                .width(150.dp)
        ) {

            // categories
            categoryList.forEach { category ->
                CustomDropdownMenuItem(
                    text = {
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each name is shown exactly as given, and duplicate names become
                            // separate items that report the same string.
                            Text(category, color = colors.primaryText)
                        }
                    },
                    onClick = {
                        onTaskCategoryChange(category)
                        onDropdownExpand(false)
                    },
                    onLongClick = {
                        onLongPressCategory(category)
                    }
                )
            }

            // create category
            DropdownMenuItem(
                text = { Text("Create Category", color = colors.accent) },
                onClick = { onDialogOpen() }
            )
        }
    }
}
