package app.model2

import app.chat.response.BaseResponse

/**
 * Passes 0 to BaseResponse and adds no members of its own.
 */
class ReportDecisionParamsDefaults : BaseResponse(0)
