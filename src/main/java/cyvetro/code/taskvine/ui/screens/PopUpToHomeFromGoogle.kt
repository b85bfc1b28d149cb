package cyvetro.code.taskvine.ui.screens

import androidx.navigation.NavOptionsBuilder

/**
 * Same back stack rule as the email path, kept as a separate object.
 */
internal object PopUpToHomeFromGoogle : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptions: NavOptionsBuilder) {
        // Pops everything off the back stack
        navOptions.popUpTo(0)
    }
}
