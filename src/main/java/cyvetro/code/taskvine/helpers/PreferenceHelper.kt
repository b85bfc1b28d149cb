/*
 * Keeps the welcome flag and the chosen theme name in one private shared preferences file. Writes
 * use apply, so they return at once and are saved to disk in the background.
 */
package cyvetro.code.taskvine.helpers

import android.content.Context

class PreferenceHelper(context: Context) {
    private val preferences = context.getSharedPreferences("appPreferences", Context.MODE_PRIVATE)

    fun isWelcomeScreenShown(): Boolean = preferences.getBoolean("welcomeScreenShown", false)

    fun setWelcomeScreenShown() {
        preferences.edit().putBoolean("welcomeScreenShown", true).apply()
    }

    // One of "green", "light" and "dark".
    fun getTheme(): String = preferences.getString("theme", "green") ?: "green"

    fun setTheme(theme: String) {
        preferences.edit().putString("theme", theme).apply()
    }
}
