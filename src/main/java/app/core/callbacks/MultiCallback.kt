package app.core.callbacks

import android.content.Context
import android.database.Cursor
import android.util.Base64
import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.ArrayList

// Shared callback object; [type] selects which behaviour each implemented method performs.
class MultiCallback(val type: Int) : h3.k_2.a_2.a_3, s3.g_2.a_2, e6.o_2.a_2, s8.f_2.a_2, OnSuccessListener<Any>, l2.n_2.a_2, ViewPager2.PageTransformer {
    /**
     * The extractor class is looked up by name at runtime, so it only resolves when that module is
     * on the classpath; otherwise Class.forName throws.
     */
    override fun b(): Constructor<*> =
        Class.forName("androidx.media3.decoder.midi.MidiExtractor")
            .asSubclass(h3.n_2::class.java)
            .getConstructor()

    override fun e(context: Context): String {
        return when (type) {
            8 -> {
                // A missing applicationInfo gives an empty string rather than null.
                context.applicationInfo?.targetSdkVersion?.toString() ?: ""
            }
            else -> {
                // Features are checked in this order and the first match wins, so a device
                // reporting several types is classed by the earliest one; no match yields an empty
                // string.
                when {
                    context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                    context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                    context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                    context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                    else -> ""
                }
            }
        }
    }

    override fun f(t1: Int, t2: Int, t3: Int, t4: Int, t5: Int): Boolean {
        return false
    }

    override fun apply(obj: Any?): Any? {
        return when (type) {
            // Reads only the first row's first column; an empty cursor gives 0.
            3 -> {
                val cursor = obj as Cursor
                if (cursor.moveToNext()) {
                    cursor.getLong(0)
                } else {
                    0L
                }
            }
            4 -> {
                // Always throws, wrapping the given cause; this branch never returns a value.
                throw f6.a_2("Timed out while trying to acquire the lock.", obj as Throwable)
            }
            5 -> {
                val cursor = obj as Cursor
                val backendNames = ArrayList<Any?>()
                while (cursor.moveToNext()) {
                    val builder = x5.s_2.a()
                    builder.b(cursor.getString(1))
                    builder.c(h6.a_2.b(cursor.getInt(2)))
                    val string = cursor.getString(3)
                    // A null column stays null instead of being decoded; non-null text is Base64
                    // with default flags.
                    builder.b = if (string == null) null else Base64.decode(string, 0)
                    backendNames.add(builder.a())
                }
                backendNames
            }
            6 -> {
                val cursor = obj as Cursor
                // True when the query returned at least one row; the cursor position is not moved.
                cursor.count > 0
            }
            7 -> {
                // Concatenates the blobs of all rows into one array
                val cursor = obj as Cursor
                // Blobs are gathered first so the total size is known before the single result
                // array is allocated; no rows give an empty array.
                val arrayList = ArrayList<ByteArray>()
                var length = 0
                while (cursor.moveToNext()) {
                    val blob = cursor.getBlob(0)
                    arrayList.add(blob)
                    length += blob.size
                }
                val result = ByteArray(length)
                var numBytesCopied = 0
                for (i in arrayList.indices) {
                    val chunk = arrayList[i]
                    // Chunks are appended in row order, e.g. blobs of 3 and 5 bytes fill offsets
                    // 0-2 and 3-7.
                    System.arraycopy(chunk, 0, result, numBytesCopied, chunk.size)
                    numBytesCopied += chunk.size
                }
                result
            }
            else -> {
                val report = obj as q8.b_2
                val encoder = p8.w_2.a
                val byteArrayOutputStream = ByteArrayOutputStream()
                // An IOException during encoding is ignored, so whatever bytes were written before
                // the failure are returned.
                try {
                    encoder.a(report, byteArrayOutputStream)
                } catch (e: IOException) {
                }
                byteArrayOutputStream.toByteArray()
            }
        }
    }

    override fun transformPage(view: View, position: Float) {
        var translationXValue = 0f
        // The page view's grandparent must be the ViewPager2, or the cast throws.
        val mParent = view.parent.parent
        val vp = mParent as ViewPager2
        // Offset grows linearly with page distance: with type 4 a page at position 1.5 shifts by
        // -12 pixels.
        val offset = position * -(0 + type * 2).toFloat()
        if (vp.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // In right-to-left layouts the horizontal shift is mirrored so pages move the same way
            // visually.
            if (ViewCompat.getLayoutDirection(vp) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                translationXValue = -offset
            } else {
                translationXValue = offset
            }
            view.translationX = translationXValue
        } else {
            view.translationY = offset
        }
    }

    override fun onSuccess(obj: Any?) {
        val locationSettingsResponse = obj as LocationSettingsResponse
    }

    /**
     * Passes this callback's type code to the listener.
     */
    override fun a(obj: Any?) {
        val listener = obj as i2.b0_2.c_2
        listener.a0(type)
    }
}
