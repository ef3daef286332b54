/*
 * Stores session values in one private SharedPreferences file, named by a string resource and
 * opened once when the object is first used. These are access and refresh tokens, a device UUID,
 * user id and name, boolean flags and the FCM token. The outer object's functions delegate either
 * to static companion functions of Session or to its shared instance session. Every write goes
 * through the KTX edit block, which applies changes asynchronously by default.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.pridalor.R
import com.pridalor.SLApplication
import java.util.UUID

object SessionStore {
    /**
     * Evaluated on first access to SessionStore, so SLApplication.appContext must already be set
     * by then.
     */
    private val _prefs: SharedPreferences = SLApplication.appContext.getSharedPreferences(
        SLApplication.appContext.resources.getString(R.string.shared_preferences),
        Context.MODE_PRIVATE
    )

    val session = Session()

    /** The one preferences file. */
    val prefs: SharedPreferences get() = _prefs

    /**
     * A getter, so each read goes to preferences and the first read may create the UUID.
     */
    val deviceUuid: String get() = Session.getDeviceUuid()

    fun getAccessToken(): String? = Session.getAccessToken()

    fun saveAccessToken(value: String) = session.saveAccessToken(value)

    fun saveRefreshToken(value: String) = session.saveRefreshToken(value)

    fun saveFlag(key: String, value: Boolean) = Session.saveFlag(key, value)

    fun saveFCMTokenToSettings(context: Context, value: String) = Session.saveFcmToken(context, value)

    class Session {
        companion object {
            fun getAccessToken(): String? = _prefs.getString("ACCESS_TOKEN", null)
            fun getDeviceUuid(): String {
                // On the first call a random UUID is generated, saved and returned, and later
                // calls return the stored value.
                return _prefs.getString("DeviceUUID", null) ?: kotlin.run {
                    val uuid = UUID.randomUUID().toString()

                    _prefs.edit {
                        putString("DeviceUUID", uuid)
                    }

                    return uuid
                }
            }

            fun getDeviceUserId(): String? {
                return _prefs.getString("DeviceUSERID", null)
            }

            fun getRefreshToken(): String? = _prefs.getString("REFRESH_TOKEN", null)

            fun getDeviceUserName(): String? {
                return _prefs.getString("DeviceUSERNAME", null)
            }


            /**
             * Opens the file by the same resource name through the given context rather than
             * through _prefs.
             */
            fun saveFcmToken(context: Context, value: String) {
                context.getSharedPreferences(
                    context.resources.getString(R.string.shared_preferences),
                    Context.MODE_PRIVATE
                ).edit {
                    putString("fcm_Token", value)
                }
            }

            /**
             * The key is stored exactly as given, so callers choose and must reuse the same key to
             * read it back.
             */
            fun saveFlag( key: String, value: Boolean) {
                _prefs.edit {

                    putBoolean(key, value)
                }
            }

        }

        // @Synchronized locks on the Session instance, which guards only these two instance
        // writers.
        @Synchronized
        fun saveAccessToken(value: String) {
            _prefs.edit {
                putString("ACCESS_TOKEN", value)
            }
        }

        @Synchronized
        fun saveRefreshToken(value: String) {
            _prefs.edit {
                putString("REFRESH_TOKEN", value)
            }
        }

    }
}
