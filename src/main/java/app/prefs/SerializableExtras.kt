/*
 * Reads typed Serializable extras on both sides of API level 33. From that level it uses the typed
 * getSerializable overloads, and below it the untyped ones followed by a class check. Each getter
 * returns null when the holder or key is missing or the value has another class.
 */
package app.prefs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.auth.model.GetUserDetailsData
import app.deeplink.DeepLinkData
import java.io.Serializable

object SerializableExtras {
    fun getRegisteredUserData(bundle: Bundle?): Serializable? {
        // A null bundle short-circuits the safe call and returns null.
        if (Build.VERSION.SDK_INT >= 33) {
            return bundle?.getSerializable(
                "registeredUserData",
                GetUserDetailsData::class.java
            )
        } else {
            val dto = bundle?.getSerializable("registeredUserData")
            // The class must match exactly, so a subclass of GetUserDetailsData gives null here,
            // while the typed call from level 33 accepts it.
            if (dto?.javaClass == GetUserDetailsData::class.java) {
                return GetUserDetailsData::class.java.cast(dto)
            }
        }
        return null
    }

    fun getBroadcastNotificationData(intent: Intent): Serializable? {
        if (Build.VERSION.SDK_INT >= 33) {
            return intent.getSerializableExtra(
                "BroadCastNotificationData",
                DeepLinkData::class.java
            ) as DeepLinkData?
        } else {
            val dto = intent.getSerializableExtra("BroadCastNotificationData")
            // The same exact class match, so on older levels only DeepLinkData itself is returned.
            if (dto?.javaClass == DeepLinkData::class.java) {
                return DeepLinkData::class.java.cast(dto)
            }
        }
        return null
    }
}
