package cyvetro.code.taskvine

import android.content.Context
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import cyvetro.code.taskvine.helpers.PreferenceHelper

val appContext: Context get() = ApplicationProvider.getApplicationContext()

/** Starts the app as the launcher does; with welcomeShown, as on a start after signing in. */
fun launchApp(welcomeShown: Boolean = true): ActivityScenario<MainActivity> {
    if (welcomeShown) PreferenceHelper(appContext).setWelcomeScreenShown()
    return ActivityScenario.launch(appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)!!)
}

/** Room delivers on its own threads, so the screen is waited for rather than idled. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) = waitUntil(5_000) {
    onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
}
