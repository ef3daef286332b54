/*
 * Waits one second, then opens the report edit screen for a deep-linked report.
 */
package deeplink

import android.content.Intent
import app.ui.base.LocaleActivity
import com.pridalor.ui.dashboard.reports.edit.ReportEditActivity
import kotlinx.coroutines.delay

class ReportEditDeepLinkCoroutine(private val context: LocaleActivity, private val reportId: String) {

    suspend fun openReportEdit() {
        delay(1000)
        val intent = Intent(context, ReportEditActivity::class.java)
        // toInt throws NumberFormatException if the id is not numeric.
        intent.putExtra("reportId", reportId.toInt())
        context.startActivity(intent)
    }
}
