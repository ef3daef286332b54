package app.compat

import rc.b_2
import rc.c_2

open class ApiLevelFactory : lc.a_2() {
    final override fun b(): c_2 {
        return when {
            // A null SDK level falls through to the else branch, so only a readable level below 34
            // selects b_2.
            SdkVersion.sdkInt != null && (SdkVersion.sdkInt ?: 0) < 34 -> {
                b_2()
            }
            else -> {
                sc.a_2()
            }
        }
    }

    // SDK_INT read by reflection; null when it can't be read or isn't positive.
    object SdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            // Reflection lets this run where android.os.Build is absent, such as on a plain JVM.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
