package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.deeplink.DeepLinkData
import app.model5.ReportStatus
import app.notifications.PageName
import com.pridalor.ui.dashboard.DashboardActivity
import com.pridalor.ui.settings.SLSettingsActivity
import deeplink.ReportEditDeepLinkCoroutine
import kotlinx.coroutines.launch

/**
 * Opens the page a notification names: the reports to complete (and the report itself when it
 * carries an id), the user settings or home; a web address opens in the browser.
 */
fun DashboardActivity.openDeepLink(deepLink: DeepLinkData) {
    // A page name matching none of these opens no page here.
    when (deepLink.pageName) {
        PageName.REPORTS_TO_COMPLETE_PAGE.pageName -> {
            openReportStatus(ReportStatus.NEED_TO_COMPLETE_REPORT_STATUS)
            // Opens the report only when the link carries an id; the coroutine is tied to this
            // activity's lifecycle, so it is cancelled when the activity is destroyed.
            deepLink.reportId?.let { lifecycleScope.launch { ReportEditDeepLinkCoroutine(this@openDeepLink, it).openReportEdit() } }
        }
        PageName.USER_SETTINGS_PAGE.pageName -> startActivity(Intent(this, SLSettingsActivity::class.java))
        PageName.HOME_PAGE_PAGE.pageName -> selectAction(DashboardActivity.ActionType.ACTION_HOME)
    }
    // Runs whatever the page name is, so a link with both a page and a web address opens both.
    deepLink.webSiteUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
}
