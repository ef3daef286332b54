/*
 * Listens to a popup dialog, always allowing dismiss and cancel, and sends the user to this app's
 * system settings page when the dialog is confirmed.
 */
package app.dashboard.permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.dialog.GeneralPopupDialog
import com.pridalor.ui.dashboard.DashboardActivity

class DashboardPermissionCallback(private val activity: DashboardActivity) :
    GeneralPopupDialog.Listener {
    override suspend fun shouldDismiss(): Boolean {
        return true
    }

    override fun shouldCancel(): Boolean {
        return true
    }

    override fun onDismiss(confirmed: Boolean) {
        if (confirmed) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package URI points the settings screen at this app.
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.setData(uri)
            activity.startActivity(intent)
        }
    }
}
