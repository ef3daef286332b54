package app.model5

/**
 * Why the volunteer disqualifies a report (reportRejectionReasonCode); OTHER asks for free text.
 */
enum class DisqualificationReason(val code: Int, val disqualificationText: String) {
    /**
     * code is the value sent as reportRejectionReasonCode, so the numbers matter, not the
     * constants' order.
     */
    UNCLEAR_LICENSE_PLATE(1, "Licence plate not readable"),
    UNIDENTIFIED_FELONY(2, "Offence not visible in the video"),
    ACCIDENTALLY_UPLOADED_OR_TEST(3, "Uploaded by mistake or a test"),
    OTHER(4, "Other"),
}
