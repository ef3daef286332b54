package app.model2

import app.chat.response.BaseResponse

/**
 * Adds no members of its own to BaseResponse.
 */
class UpdateReporterInformationResponse : BaseResponse()
