package cyvetro.code.taskvine.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import cyvetro.code.taskvine.helpers.CustomColors
import cyvetro.code.taskvine.helpers.localCustomColors

val greenCustomColors = CustomColors(
    primaryText = BrunswickGreen,
    secondaryText = HunterGreen,
    thirdText = Ivory,
    primaryBackground = TimberWolf,
    secondaryBackground = LaurelGreen,
    cardBackground = AshGray,
    accent = OliveDrab,
    highlight = FernGreen
)

val lightCustomColors = CustomColors(
    primaryText = DarkCharcoal,
    secondaryText = DeepNavy,
    thirdText = Ivory,
    primaryBackground = OffWhite,
    secondaryBackground = Ivory,
    cardBackground = LightBeige,
    accent = OliveDrab,
    highlight = DarkOliveGreen
)

val darkCustomColors = CustomColors(
    primaryText = OffWhite,
    secondaryText = LightGray,
    thirdText = DarkCharcoal,
    primaryBackground = DarkCharcoal,
    secondaryBackground = DeepNavy,
    cardBackground = ArmyGreen,
    accent = Pistachio,
    highlight = Khaki
)

/**
 * theme is "green", "light" or "dark"; anything else falls back to green.
 */
@Composable
fun TaskVineTheme(theme: String, content: @Composable () -> Unit) {
    val customColors = when (theme) {
        "light" -> lightCustomColors
        "dark" -> darkCustomColors
        else -> greenCustomColors
    }
    CompositionLocalProvider(localCustomColors provides customColors) {
        MaterialTheme(
            colorScheme = if (theme == "dark") darkColorScheme() else lightColorScheme(),
            typography = Typography,
            content = content
        )
    }
}
