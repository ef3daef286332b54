package app.http

import okhttp3.Cache

/**
 * The upload state handed to the app while an upload session is bound: its tracker is the HTTP
 * cache that is written out or dropped after the app's data changes.
 */
class ServiceState(val uploadTracker: Cache?)
