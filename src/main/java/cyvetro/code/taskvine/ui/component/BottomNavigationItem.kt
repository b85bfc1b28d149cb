/*
 * Pairs a display name, icon and route for one navigation entry.
 */
package cyvetro.code.taskvine.ui.component

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavigationItem(
    val name: String,
    val icon: ImageVector,
    val route: String
)
