package app.model5

/**
 * The operator's decision on a completed report (reportDecisionCode).
 */
enum class DecisionType(val code: Int, val decisionText: String) {
    POLICE_READY_REPORT(1, "Sent to the police"),
    KNOWN_REPORT(2, "Warning letter sent"),
    SERIOUS_KNOWN_REPORT(3, "Serious - warning letter sent"),
    DISQUALIFIED_REPORT(4, "Disqualified"),
}
