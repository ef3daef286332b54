package app.ui.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The popup's buttons: tag 0 confirms, tag 1 cancels, each as the dialog's listener allows.
 */
class PopupClickListener(private val dialog: GeneralPopupDialog, private val tag: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Confirm is launched in the dialog's lifecycleScope, so it ends if the dialog is
        // destroyed. Any tag but 0 cancels.
        if (tag == 0) dialog.lifecycleScope.launch { dialog.dismissOnConfirm() } else dialog.dismissOnCancel()
    }
}
