package app.entrance

/**
 * The dashboard page whose entrance is reported to the server for the nav-bar badge counts.
 */
enum class EntranceType(val entranceCode: Int) {
    /**
     * entranceCode is the number the server gets; keep each page's number when adding or
     * reordering pages.
     */
    HOME_PAGE_ENTRANCE(1),
    MESSAGES_PAGE_ENTRANCE(2),
    REPORTS_PAGE_ENTRANCE(3)
}
