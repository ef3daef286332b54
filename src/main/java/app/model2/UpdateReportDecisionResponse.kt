package app.model2

import app.chat.response.BaseResponse

/**
 * Answer to UpdateReportDecision: the envelope only, statusCode "1" on success.
 */
class UpdateReportDecisionResponse : BaseResponse()
