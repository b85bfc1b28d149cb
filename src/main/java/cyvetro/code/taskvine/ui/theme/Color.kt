/*
 * Defines the app's fixed palette of opaque colours, each written as a hex literal with a 0xFF
 * alpha. The pie chart takes its slice colours FernGreen, MossGreen and DeepNavy from here.
 */
package cyvetro.code.taskvine.ui.theme

import androidx.compose.ui.graphics.Color

val TimberWolf = Color(0xFFDAD7CD)
val Sage = Color(0xFFA3B18A)
val FernGreen = Color(0xFF588157)
val HunterGreen = Color(0xFF3A5A40)
val BrunswickGreen = Color(0xFF344E41)
val Artichoke = Color(0xFF8F9779)
val AshGray = Color(0xFFB2BEB5)
val Khaki = Color(0xFFB6AD90)
val CamouflageGreen = Color(0xFF78866B)
val ArmyGreen = Color(0xFF4B5320)
val OffWhite = Color(0xFFF0F0F0)
val Ivory = Color(0xFFFFFFF0)
val LightBeige = Color(0xFFEEE8D5)
val SoftYellow = Color(0xFFFFFBCC)
val LightGray = Color(0xFFD3D3D3)
val DarkCharcoal = Color(0xFF333333)
val DeepNavy = Color(0xFF2C3E50)
val OliveDrab = Color(0xFF6B8E23)
val DarkOliveGreen = Color(0xFF556B2F)
val MossGreen = Color(0xFF8A9A5B)
val LaurelGreen = Color(0xFFC4CBB7)
val Pistachio = Color(0xFF93C572)
