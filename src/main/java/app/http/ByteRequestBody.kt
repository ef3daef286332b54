/*
 * Sends a slice of a byte array as a request body: length bytes from offset, with that count
 * reported as the content length.
 */
package app.http

import okio.BufferedSink

class ByteRequestBody(
    private val contentType: MediaType,
    private val content: ByteArray,
    private val length: Int,
    private val offset: Int,
) : RequestBody() {
    override fun contentType() = contentType

    override fun contentLength() = length.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(content, offset, length)
    }
}
