package app.model5

import com.pridalor.R

/**
 * The operator's decision on a completed report (reportDecisionCode).
 */
enum class DecisionType(val code: Int, val decisionText: String) {
    /**
     * code is the reportDecisionCode number; decisionText is a fixed English string, not a string
     * resource.
     */
    POLICE_READY_REPORT(1, "Sent to the police"),
    KNOWN_REPORT(2, "Warning letter sent"),
    SERIOUS_KNOWN_REPORT(3, "Serious - warning letter sent"),
    DISQUALIFIED_REPORT(4, "Disqualified"),
    ;

    companion object {
        /** The decision's icon. */
        @JvmStatic
        fun getIcon(type: DecisionType?): Int? = when (type) {
            POLICE_READY_REPORT -> R.drawable.decision_police_ready_icon
            KNOWN_REPORT -> R.drawable.decision_known_icon
            SERIOUS_KNOWN_REPORT -> R.drawable.decision_serious_known_icon
            DISQUALIFIED_REPORT -> R.drawable.decision_disqualified_icon
            null -> null
        }
    }
}
