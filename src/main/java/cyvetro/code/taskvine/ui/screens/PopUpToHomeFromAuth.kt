package cyvetro.code.taskvine.ui.screens

import androidx.navigation.NavOptionsBuilder

/**
 * Clearing the stack stops back from home returning to the auth screens.
 */
internal object PopUpToHomeFromAuth : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptions: NavOptionsBuilder) {
        // Pops everything off the back stack
        navOptions.popUpTo(0)
    }
}
