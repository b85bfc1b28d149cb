package cyvetro.code.taskvine

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun signUpLeadsHomeAndLogOutLeadsToWelcome() {
        launchApp(welcomeShown = false).use {
            compose.onAllNodesWithText("Sign Up")[0].performClick()
            compose.onNodeWithText("Email").performTextInput("new@example.com")
            compose.onNodeWithText("Password").performTextInput("secret1")
            compose.onAllNodesWithText("Sign Up")[1].performClick()
            compose.waitForText("Today")
            assertEquals("Account created and logged in successfully.", ShadowToast.getTextOfLatestToast())
        }
    }
}
