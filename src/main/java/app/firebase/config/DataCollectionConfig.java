/*
 * Works out a data-collection default once, at construction, and keeps it next to the given
 * Publisher. A value stored in device-protected SharedPreferences, whose file name ends with the
 * given name, wins. Otherwise the app's manifest meta-data key is read, and if neither source has
 * the key the result stays true. Nothing is written back, so later changes to either source are
 * not seen by this object.
 */
package app.firebase.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;
import com.google.firebase.events.Publisher;

public final class DataCollectionConfig {

    public final boolean enabled;
    public final Publisher settings;

    public DataCollectionConfig(Context context, String name, Publisher settings) {
        SharedPreferences prefs;
        boolean enabled = true;
        // Device-protected storage can be read before the user first unlocks the device, so this
        // lookup also works during direct boot.
        Context storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        prefs = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + name, Context.MODE_PRIVATE);
        this.settings = settings;
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // A NameNotFoundException from the package lookup is swallowed, and enabled keeps its
            // default of true.
            try {
                // No stored preference: fall back to the manifest meta-data
                PackageManager pm = storageContext.getPackageManager();
                if (pm != null) {
                    // GET_META_DATA requests meta-data; without it metaData is null and the manifest
                    // value is ignored.
                    ApplicationInfo appInfo = pm.getApplicationInfo(storageContext.getPackageName(), PackageManager.GET_META_DATA);
                    if (appInfo != null) {
                        BaseBundle bundle = appInfo.metaData;
                        if (bundle != null) {
                            if (bundle.containsKey("firebase_data_collection_default_enabled")) {
                                // Bundle.getBoolean returns false when the key maps to a
                                // non-boolean value, so a string such as "true" in the manifest
                                // reads as false.
                                enabled = appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        this.enabled = enabled;
    }
}
