package app.prefs

import android.content.SharedPreferences

/**
 * The settings toggles, read from the app's one preferences file (SessionStore).
 */
object ChatPrefsManager {
    val prefs: SharedPreferences get() = SessionStore.prefs
}
