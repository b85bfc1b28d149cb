package cyvetro.code.taskvine

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.google.firebase.auth.FirebaseAuth
import cyvetro.code.taskvine.helpers.PreferenceHelper
import cyvetro.code.taskvine.ui.screens.GoogleSignInResultHandler
import cyvetro.code.taskvine.viewmodel.AuthViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun submit(mode: String, email: String, password: String) {
        compose.onAllNodesWithText(mode)[0].performClick()
        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onAllNodesWithText(mode)[1].performClick()
        compose.waitForIdle()
    }

    @Test
    fun signUpThenRestartThenLogOut() {
        launchApp(welcomeShown = false).use { scenario ->
            submit("Sign Up", "new@example.com", "secret1")
            compose.waitForText("Today")
            assertEquals("Account created and logged in successfully.", ShadowToast.getTextOfLatestToast())
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed(); assertTrue(it.isFinishing) }
        }
        launchApp(welcomeShown = false).use {
            compose.waitForText("Today")
            compose.onNodeWithText("Profile").performClick()
            compose.waitForText("new@example.com")
            compose.onNodeWithText("Log Out").performClick()
            compose.waitForText("Sign in with Google")
        }
    }

    @Test
    fun signInFailuresKeepTheDialogOpen() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("old@example.com", "secret1")
        FirebaseAuth.getInstance().signOut()
        launchApp(welcomeShown = false).use {
            submit("Log In", "old@example.com", "wrong-one")
            compose.onNodeWithText("Incorrect password.").assertExists()
            compose.onNodeWithText("Email").performTextClearance()
            compose.onAllNodesWithText("Log In")[1].performClick()
            compose.onNodeWithText("Please enter both email and password.").assertExists()
            compose.onNodeWithText("Email").performTextInput("old@example.com")
            compose.onNodeWithText("Password").performTextClearance()
            compose.onNodeWithText("Password").performTextInput("secret1")
            compose.onAllNodesWithText("Log In")[1].performClick()
            compose.waitForText("Today")
            assertEquals("You have successfully logged in.", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun googleSignIn() {
        // A device without a credential service, so with no Google account provider.
        Shadow.extract<ShadowContextImpl>((appContext as Application).baseContext).removeSystemService("credential")
        launchApp(welcomeShown = false).use { scenario ->
            compose.onNodeWithText("Sign in with Google").performClick()
            compose.waitUntil { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Google Sign-In Failed", ShadowToast.getTextOfLatestToast())
            scenario.onActivity { activity ->
                val navController = NavHostController(activity).apply {
                    navigatorProvider.addNavigator(ComposeNavigator())
                    graph = createGraph("welcome") { composable("welcome") {}; composable("home") {} }
                }
                ViewModelProvider(activity)[AuthViewModel::class.java].signInWithGoogleIdToken(
                    "google-id-token", GoogleSignInResultHandler(PreferenceHelper(activity), navController, activity)
                )
                ShadowLooper.idleMainLooper()
                assertEquals("home", navController.currentDestination?.route)
                assertEquals(null, navController.previousBackStackEntry)
                assertTrue(PreferenceHelper(activity).isWelcomeScreenShown())
            }
        }
    }
}
