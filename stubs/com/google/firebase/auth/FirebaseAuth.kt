// Stand-in for Firebase Authentication (not served by any registry here): the members the app
// calls, keeping the accounts made through it in memory.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Base64
import org.json.JSONObject

class FirebaseUser(val uid: String, val email: String?)

class AuthResult(val user: FirebaseUser?)

class AuthCredential internal constructor(internal val idToken: String?)

object GoogleAuthProvider {
    /**
     * The access token is ignored, and the credential keeps only the ID token.
     */
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential(idToken)
}

open class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
class FirebaseAuthWeakPasswordException(c: String, m: String) : FirebaseAuthException(c, m)
class FirebaseAuthUserCollisionException(c: String, m: String) : FirebaseAuthException(c, m)
class FirebaseAuthInvalidUserException(c: String, m: String) : FirebaseAuthException(c, m)
class FirebaseAuthInvalidCredentialsException(c: String, m: String) : FirebaseAuthException(c, m)

class FirebaseAuth {
    /** E-mail to password. */
    private val accounts = mutableMapOf<String, String>()

    var currentUser: FirebaseUser? = null
        private set

    /**
     * The e-mail doubles as the user ID here, whereas Firebase assigns its own uid.
     */
    fun createUserWithEmailAndPassword(email: String, password: String) = complete(email, email) {
        require(email.isNotEmpty() && password.isNotEmpty()) { "Given String is empty or null" }
        if (password.length < 6) {
            throw FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "Password too short")
        }
        if (email in accounts) {
            throw FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "Email in use")
        }
        accounts[email] = password
    }

    fun signInWithEmailAndPassword(email: String, password: String) = complete(email, email) {
        require(email.isNotEmpty() && password.isNotEmpty()) { "Given String is empty or null" }
        when (accounts[email]) {
            password -> Unit
            null -> throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "No such user")
            else -> throw FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "Wrong password")
        }
    }

    /** The user is keyed by the ID token; the e-mail is the "email" claim of a JWT's payload. */
    fun signInWithCredential(credential: AuthCredential) = complete("google:${credential.idToken}", emailOf(credential.idToken)) {
        // Only an empty token is rejected, so any non-empty token signs in, unlike Firebase, which
        // verifies the token with its servers.
        if (credential.idToken.isNullOrEmpty()) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "Empty ID token")
        }
    }

    private fun emailOf(idToken: String?) = idToken?.split('.')?.takeIf { it.size == 3 }?.let {
        runCatching { JSONObject(String(Base64.getUrlDecoder().decode(it[1]))).optString("email") }.getOrNull()?.ifEmpty { null }
    }

    fun signOut() {
        currentUser = null
    }

    /** A failing check fails the task and leaves the current user as it was. */
    private fun complete(uid: String, email: String?, check: () -> Unit): Task<AuthResult> = try {
        check()
        currentUser = FirebaseUser(uid, email)
        // The returned task is already complete, unlike Firebase, whose tasks finish
        // asynchronously.
        Tasks.forResult(AuthResult(currentUser))
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}
