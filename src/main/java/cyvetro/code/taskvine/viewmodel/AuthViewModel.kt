package cyvetro.code.taskvine.viewmodel

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

// Placeholder: the real OAuth web client id from the Firebase console goes here.
private const val WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"

@HiltViewModel
class AuthViewModel @Inject constructor(private val auth: FirebaseAuth) : ViewModel() {

    val currentUserEmail: String? get() = auth.currentUser?.email

    fun signUpWithEmail(email: String, password: String, onResult: (Result<Boolean>) -> Unit) {
        auth.createUserWithEmailAndPassword(email, password).report(onResult)
    }

    fun signInWithEmail(email: String, password: String, onResult: (Result<Boolean>) -> Unit) {
        auth.signInWithEmailAndPassword(email, password).report(onResult)
    }

    fun signInWithGoogle(context: Context, onResult: (Boolean) -> Unit) {
        val request = GetCredentialRequest(
            listOf(
                GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(false)
                    .setServerClientId(WEB_CLIENT_ID)
                    .build()
            )
        )
        viewModelScope.launch {
            val idToken = try {
                val credential =
                    CredentialManager.create(context).getCredential(context, request).credential
                if (credential is CustomCredential &&
                    credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
                ) GoogleIdTokenCredential.createFrom(credential.data).idToken else null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // GetCredentialException (cancelled, no account) or bad credential data.
                null
            }
            if (idToken == null) onResult(false) else signInWithGoogleIdToken(idToken, onResult)
        }
    }

    fun signInWithGoogleIdToken(idToken: String, onResult: (Boolean) -> Unit) {
        auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
            .addOnCompleteListener { task -> onResult(task.isSuccessful) }
    }

    fun signOut() {
        auth.signOut()
    }

    private fun Task<AuthResult>.report(onResult: (Result<Boolean>) -> Unit) {
        addOnCompleteListener { task ->
            onResult(
                if (task.isSuccessful) Result.success(true)
                else Result.failure(task.exception ?: Exception("Authentication failed."))
            )
        }
    }
}
