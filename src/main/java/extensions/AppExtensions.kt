package extensions

import android.util.Log
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object AppExtensions {
    /** Reports an exception the app caught but cannot handle. */
    @JvmStatic
    fun reportException(error: Throwable) {
        Log.e("AppExtensions", "caught exception", error)
    }

    /** Writes the files that exist into a new zip archive, each under its own name. */
    @JvmStatic
    fun zipFiles(zipFile: File, files: List<File>) {
        // use closes the archive and the file stream even when copying throws, and an existing
        // zipFile is overwritten.
        ZipOutputStream(zipFile.outputStream().buffered()).use { zip ->
            for (file in files.filter { it.isFile }) {
                zip.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
    }
}
