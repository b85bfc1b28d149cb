/*
 * Drives sign-up, log-in, log-out and Google sign-in through the Compose rule under Robolectric,
 * checking the toast and screen each path ends on. The first test launches twice, checking that a
 * second start opens straight on Today with the same account. FirebaseAuth is called directly to
 * seed an existing user. The Google tests either remove the credential system service or install
 * GoogleAccountCredentialManager, a shadow of the framework CredentialManager whose getCredential
 * always answers with one fixed Google ID token credential.
 */
package cyvetro.code.taskvine

import android.app.Application
import android.content.Context
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.FirebaseAuth
import java.util.Base64
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun submit(mode: String, email: String, password: String) {
        // Once the form is open the mode's text appears twice, in tree order. Index 0 is the
        // button that opens the form and index 1 the one in the form that submits it.
        compose.onAllNodesWithText(mode)[0].performClick()
        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onAllNodesWithText(mode)[1].performClick()
        // Lets the click and its recomposition settle before the caller checks the result.
        compose.waitForIdle()
    }

    @Test
    fun signUpThenRestartThenLogOut() {
        // welcomeShown = false leaves the welcome flag unset, unlike a start after signing in.
        launchApp(welcomeShown = false).use { scenario ->
            submit("Sign Up", "new@example.com", "secret1")
            compose.waitForText("Today")
            assertEquals("Account created and logged in successfully.", ShadowToast.getTextOfLatestToast())
            // Back on the home screen must finish the activity, closing the first launch before
            // the second one starts.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed(); assertTrue(it.isFinishing) }
        }
        // Reaching Today with no form on this fresh launch shows that the sign-up from the first
        // launch was kept.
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
        // The account is created and then signed out, so the app opens on the sign-in screen with
        // a known user in place.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("old@example.com", "secret1")
        FirebaseAuth.getInstance().signOut()
        launchApp(welcomeShown = false).use {
            submit("Log In", "old@example.com", "wrong-one")
            compose.onNodeWithText("Incorrect password.").assertExists()
            // With the email cleared, submitting must give the missing-field message while the
            // dialog stays open.
            compose.onNodeWithText("Email").performTextClearance()
            compose.onAllNodesWithText("Log In")[1].performClick()
            compose.onNodeWithText("Please enter both email and password.").assertExists()
            compose.onNodeWithText("Email").performTextInput("old@example.com")
            // The password is cleared first because performTextInput appends, which would give
            // "wrong-onesecret1".
            compose.onNodeWithText("Password").performTextClearance()
            compose.onNodeWithText("Password").performTextInput("secret1")
            compose.onAllNodesWithText("Log In")[1].performClick()
            compose.waitForText("Today")
            assertEquals("You have successfully logged in.", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun googleSignInFailsWithoutAProvider() {
        // A device without a credential service, so with no Google account provider.
        Shadow.extract<ShadowContextImpl>((appContext as Application).baseContext).removeSystemService("credential")
        launchApp(welcomeShown = false).use {
            compose.onNodeWithText("Sign in with Google").performClick()
            // The toast comes from an asynchronous callback, so each wait pass idles the main
            // looper before checking for a toast.
            compose.waitUntil { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Google Sign-In Failed", ShadowToast.getTextOfLatestToast())
            // The Google button still being present shows the app stayed on the sign-in screen.
            compose.onNodeWithText("Sign in with Google").assertExists()
        }
    }

    @Test
    @Config(shadows = [GoogleAccountCredentialManager::class])
    fun googleSignInShowsTheAccountOnTheProfile() {
        launchApp(welcomeShown = false).use { scenario ->
            compose.onNodeWithText("Sign in with Google").performClick()
            compose.waitUntil { ShadowLooper.idleMainLooper(); compose.onAllNodesWithText("Today").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Profile").performClick()
            compose.waitForText(GoogleAccountCredentialManager.EMAIL)
            // The first back press returns from Profile to Today. Only the second, below, finishes
            // the activity.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForText("Today")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed(); assertTrue(it.isFinishing) }
        }
    }
}

/** A device with one Google account: the framework credential service answers with its ID token, a JWT. */
@Implements(CredentialManager::class)
class GoogleAccountCredentialManager {
    @Implementation
    fun getCredential(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>,
    ) {
        // Three base64url parts without padding, joined by dots, give a JWT's
        // header.payload.signature shape. The payload carries EMAIL, which the profile screen is
        // expected to show.
        val jwt = listOf("""{"alg":"RS256"}""", """{"email":"$EMAIL"}""", "signature")
            .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
        val google = GoogleIdTokenCredential.Builder().setId(EMAIL).setIdToken(jwt).build()
        // The response is delivered on the given executor, with the Google credential's type and
        // data bundle wrapped in a framework Credential.
        executor.execute { callback.onResult(GetCredentialResponse(Credential(google.type, google.data))) }
    }

    companion object {
        /**
         * Shared by the shadow and the test that looks for it on the profile.
         */
        const val EMAIL = "someone@gmail.com"
    }
}
