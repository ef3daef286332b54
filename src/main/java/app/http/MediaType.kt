package app.http

/** The media type of a request body is OkHttp's. */
typealias MediaType = okhttp3.MediaType
