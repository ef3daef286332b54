/*
 * Pairs each of the three pages with the string key stored in pageName.
 */
package app.notifications

enum class PageName(val pageName: String) {
    REPORTS_TO_COMPLETE_PAGE("reportsToComplete"),
    USER_SETTINGS_PAGE("userSettings"),
    HOME_PAGE_PAGE("homePage")
}
