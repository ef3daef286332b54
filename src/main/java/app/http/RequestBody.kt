/*
 * Base for request bodies: subclasses give a media type and write their bytes to an okio sink, and
 * a length of -1 means unknown.
 */
package app.http

import java.io.IOException
import okio.BufferedSink

abstract class RequestBody {
    abstract fun contentType(): MediaType?

    @Throws(IOException::class)

    open fun contentLength(): Long = -1

    @Throws(IOException::class)
    abstract fun writeTo(sink: BufferedSink)

    companion object {

    }
}
