/*
 * Defines the app's eight named palette slots and a composition local that screens read through
 * current; it falls back to the green palette when no theme provides one.
 */
package cyvetro.code.taskvine.helpers

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import cyvetro.code.taskvine.ui.theme.greenCustomColors

data class CustomColors(
    val primaryText: Color,
    val secondaryText: Color,
    val thirdText: Color,
    val primaryBackground: Color,
    val secondaryBackground: Color,
    val cardBackground: Color,
    val accent: Color,
    val highlight: Color
)

val localCustomColors = staticCompositionLocalOf { greenCustomColors }
