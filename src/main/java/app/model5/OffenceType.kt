package app.model5

/**
 * The offence a report is about (reportOffenceCode), as the edit screen's offence spinner lists it.
 */
enum class OffenceType(val code: Int, val offenceText: String) {
    /**
     * code matches reportOffenceCode in ReportDetails; the codes run 1 to 6 and the texts are
     * fixed English strings.
     */
    MOBILE_PHONE(1, "Using a mobile phone while driving"),
    SOLID_WHITE_LINE(2, "Crossing a solid white line"),
    RED_LIGHT(3, "Running a red light"),
    HARD_SHOULDER(4, "Driving on the hard shoulder"),
    PEDESTRIAN_RIGHT_OF_WAY(5, "Not giving way to pedestrians"),
    DANGEROUS_OVERTAKING(6, "Dangerous overtaking"),
}
