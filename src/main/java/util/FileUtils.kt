package util

import android.content.Context
import java.io.File

/**
 * File helpers for the app's own storage.
 */
class FileUtils(val context: Context) {
    companion object {
        /** Replaces the file's content with the given text. */
        fun write(file: File, text: String) {
            // An existing file is truncated first; the text is written as UTF-8.
            file.writeText(text)
        }
    }
}
