/*
 * Handles a choice from a search spinner. It records the item on that spinner, moves focus to the
 * spinner's own focus view and then hides the soft keyboard for the activity's window.
 */
package app.reportedit2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.spinner.SpinnerAdapter
import app.spinner.SpinnerItem
import com.pridalor.ui.customComponents.slCustomSpinner.SLSearchSpinner
import com.pridalor.ui.dashboard.reports.edit.ReportEditFragment

/**
 * Spinner selection listener that stores the selected item and hides the keyboard
 */
internal class KeyboardHidingSpinnerListener(
  private val spinner: SLSearchSpinner,
  private val fragment: ReportEditFragment
) : SpinnerAdapter.SpinnerAdapterListener {

  override fun onItemSelected(item: SpinnerItem?) {
    this.spinner.setSelectedItem(item)

    this.spinner.binding.focusView.requestFocus()

    val activity = this.fragment.requireActivity()
    // Focus moves first, so the keyboard is hidden against the view that now holds focus. A new,
    // unattached View is used when the activity reports no focused view.
    val currentFocusedView = activity.currentFocus ?: View(activity)
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
  }

}
