package app.http

import app.handlers.EmptyHandler

interface RequestHandler {
    fun handle(req: Request, callback: Callback)

    companion object {
        // A shared EmptyHandler for use when no handler is supplied.
        val defaultHandler = EmptyHandler()
    }
}
