package app.ui.listeners2

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.CustomEditTextBoxBaseBinding
import app.databinding.MessagesFragmentBaseBinding
import app.model5.ReportStatus
import app.prefs.SessionStore
import app.valtatro.KeyboardAdapter
import app.valtatro.LicensePlateTopBarCollector
import app.reportedit2.ReportTagAdapter
import app.settings.IdentifyContainerCoroutine
import app.signup.SignUpRegistrationJob
import app.signup.SignUpViewModel
import app.signup.UserDetailsCollector
import app.ui.dialog.dismissOnCancel
import app.ui.dialog.GeneralPopupDialog
import com.pridalor.R
import com.pridalor.ui.camera.VideoRecordingActivity
import com.pridalor.ui.camera.VideoRecordingFragment
import com.pridalor.ui.chat.ChatWithOperatorActivity
import com.pridalor.ui.customComponents.compnents.dashboard.TopToolbar
import com.pridalor.ui.customComponents.compnents.general.SLCustomDatePicker
import com.pridalor.ui.customComponents.slCustomSpinner.SLCustomSpinner
import com.pridalor.ui.dashboard.DashboardActivity
import com.pridalor.ui.dashboard.home.HomeFragment
import com.pridalor.ui.dashboard.reports.completion.LicensePlateCaptureFragment
import com.pridalor.ui.dashboard.reports.viewOnly.ReportViewOnlyFragment
import com.pridalor.ui.login.SLTermsOfServiceActivity
import com.pridalor.ui.login.onBoarding.OnBoardingActivity
import com.pridalor.ui.login.signup.SignUpActivity
import com.pridalor.ui.login.signup.SignUpFragment
import com.pridalor.ui.settings.SettingsContactUsFragment
import com.pridalor.ui.settings.SettingsMainFragment
import java.util.Calendar
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import utils.formatLicensePlate
import utils.isValidIdNumber
import com.google.i18n.phonenumbers.PhoneNumberUtil
import loginui.TermsOfServiceJob
import app.text.StringUtils

/**
 * One click listener for several screens' buttons; actionId picks the action, and target is the
 * screen, view or binding that action works on.
 */
class ScreenClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    /**
     * Each actionId expects its own target type, and a mismatch throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (actionId) {
            21 -> {
                val fragment = target as SignUpFragment
                val binding = fragment.getBinding()
                // Every check runs even after one fails, so all invalid fields show their errors
                // at once.
                var isValid = true
                val phoneNumber = binding.signUpFragmentPhone.customEditText.text.toString()
                val phoneUtil = PhoneNumberUtil.getInstance()
                // Only valid Israeli numbers are accepted
                val isValidPhone = try {
                    // With region IL, a number in national format is read as Israeli. A number
                    // from another country in plus format parses but fails the region check.
                    val parsedNumber = phoneUtil.parse(phoneNumber, "IL")
                    phoneUtil.isValidNumber(parsedNumber) &&
                            phoneUtil.getRegionCodeForNumber(parsedNumber) == "IL"
                } catch (e: Exception) {
                    // Unparseable input, such as letters or empty text, throws
                    // NumberParseException and counts as invalid.
                    false
                }
                if (!isValidPhone) {
                    binding.signUpFragmentPhone.setError(fragment.getString(R.string.sign_up_phone_error))
                    isValid = false
                }
                val email = binding.signUpFragmentEmail.customEditText.text.toString()
                // The pattern wants one @ and a domain ending in a dot and two or more letters.
                // matches() covers the whole text, so leading or trailing spaces fail.
                val emailPattern: Pattern = Pattern.compile(
                    "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"
                )
                if (!emailPattern.matcher(email).matches()) {
                    binding.signUpFragmentEmail.setError(fragment.getString(R.string.sign_up_email_error))
                    isValid = false
                }
                if (binding.signUpFragmentNameAndLastname.customEditText.text == null || binding.signUpFragmentNameAndLastname.customEditText.text?.isEmpty() == true) {
                    binding.signUpFragmentNameAndLastname.setError(null)
                    isValid = false
                }
                val idNumber = binding.signUpFragmentId.customEditText.text.toString()
                if (!isValidIdNumber(idNumber)) {
                    binding.signUpFragmentId.setError(fragment.getString(R.string.sign_up_id_error))
                    isValid = false
                }
                // Only when every check passed. The settingsUpdate entry point sends the changed
                // details; any other entry point registers.
                if (isValid) {
                    fragment.getSignUpActivity().baseBottomMenuBinding.loadingView.showProgress()
                    if (fragment.viewModel.entryPoint == SignUpViewModel.Origin.settingsUpdate) {
                        fragment.getBinding()
                        fragment.lifecycleScope.launch(block = UserDetailsCollector(fragment))
                    } else {
                        val currentBinding = fragment.getBinding()
                        fragment.lifecycleScope.launch(block = SignUpRegistrationJob(fragment, currentBinding))
                    }
                }
            }
            22 -> {
                val fragment = target as SettingsContactUsFragment
                // SENDTO with a mailto: URI limits the chooser to mail apps.
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("helpdesk@mail.example"))
                // With neither a name nor an id stored, the mail goes without a subject. Otherwise
                // the subject is the name and the id joined by a space.
                if (SessionStore.Session.getDeviceUserName().isNullOrEmpty() &&
                    SessionStore.Session.getDeviceUserId().isNullOrEmpty()) {
                    fragment.startActivity(emailIntent)
                    return
                }
                emailIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "${SessionStore.Session.getDeviceUserName()} ${SessionStore.Session.getDeviceUserId()}"
                )
                fragment.startActivity(emailIntent)
            }
            5 -> {
                val fragment = target as VideoRecordingFragment
                (fragment.activity as VideoRecordingActivity).recorder?.stop()
            }
            6 -> {
                val topToolbar = target as TopToolbar
                topToolbar.listener?.onFilterPressed()
            }
            7 -> {
                val datePicker = target as SLCustomDatePicker
                // Show the date picker dialog
                if (datePicker.activityCompat != null) {
                    // Defaults to today only when nothing is selected; the calendar is kept on the
                    // picker.
                    if (datePicker.selectedCalendar == null) {
                        datePicker.selectedCalendar = Calendar.getInstance()
                    }
                    val year = datePicker.selectedCalendar!![Calendar.YEAR]
                    // Calendar.MONTH is 0-based, which is what DatePickerDialog expects, so it is
                    // passed unchanged.
                    val month = datePicker.selectedCalendar!![Calendar.MONTH]
                    val day = datePicker.selectedCalendar!![Calendar.DAY_OF_MONTH]

                    // Show the DatePickerDialog
                    val datePickerDialog = DatePickerDialog(datePicker.context, R.style.my_dialog_theme, datePicker.DateSetListener(), year, month, day)

                    // The bounds are epoch milliseconds; a null bound leaves that side open.
                    datePicker.maxDate?.let {
                        datePickerDialog.datePicker.maxDate = it.toLong()
                    }
                    datePicker.minDate?.let {
                        datePickerDialog.datePicker.minDate = it.toLong()
                    }
                    datePickerDialog.show()
                }
            }
            8 -> {
                val binding = target as CustomEditTextBoxBaseBinding
                binding.editText.requestFocus()
            }
            9 -> {
                val dialog = target as GeneralPopupDialog
                dialog.dismissOnCancel()
            }
            12 -> {
                val activity = target as DashboardActivity
                activity.dashboardViewModel.
                actions.value = DashboardActivity.ActionType.ACTION_START_DRIVING
            }
            13 -> {
                val homeFragment = target as HomeFragment
                val operationalReport = homeFragment.homeViewModel.reportSummary
                // A missing summary counts as zero, which opens the fix list.
                val reportsToCompleteCount = operationalReport?.reportsToCompleteCount ?: 0

                if (reportsToCompleteCount > 0) {
                    homeFragment.dashboardActivity.openReportStatus(ReportStatus.NEED_TO_COMPLETE_REPORT_STATUS)
                } else {
                    homeFragment.dashboardActivity.openReportStatus(ReportStatus.FIX_REPORT_STATUS)
                }
            }
            14 -> {
                val messagesFragmentBinding = target as MessagesFragmentBaseBinding
                messagesFragmentBinding.searchEditText.setText("")
            }
            15 -> {
                val licensePlateCaptureFragment = target as LicensePlateCaptureFragment
                view.isClickable = false // Disable button
                view.isFocusable = false // Disable button
                // Same steps as the fragment's own save handler; the button view is handed to the
                // collector.
                licensePlateCaptureFragment.slValtaTroActivity.binding.loadingView.showProgress()
                val viewLifecycleOwner = licensePlateCaptureFragment.viewLifecycleOwner
                // Uses the view's lifecycle scope, so the collection is cancelled when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch { LicensePlateTopBarCollector(licensePlateCaptureFragment, view).collect() }
            }
            16 -> {
                val keyboardAdapter = target as KeyboardAdapter
                val viewModel = keyboardAdapter.viewModel
                // An empty plate has nothing to delete, and substring(0, -1) would throw.
                if (StringUtils.isEmpty(viewModel.licensePlate)) {
                    return
                }

                // Remove the last typed character
                viewModel.licensePlate.substring(0, viewModel.licensePlate.length - 1)
                    .also { viewModel.licensePlate = it }
                // Falls back to the unformatted text when formatLicensePlate returns null.
                viewModel.licensePlateLiveData.value =
                    formatLicensePlate(viewModel.licensePlate) ?: viewModel.licensePlate
            }
            17 -> {
                val holder = target as ReportTagAdapter.ReportTagViewHolder
                // The checked state lives on the holder; the style is updated to match it.
                holder.checked = !holder.checked
                holder.updateStyle(holder.checked)
            }
            18 -> {
                // Access the fragment
                val reportViewOnlyFragment = target as ReportViewOnlyFragment

                // Create and configure the intent
                val chatIntent = Intent(reportViewOnlyFragment.activity, ChatWithOperatorActivity::class.java).apply {
                    putExtra("BaseMenuShowAnimation", true)
                    // A null reportId is sent as -1.
                    putExtra("CHAT_REPORT_ID_KEY", reportViewOnlyFragment.viewModel.reportId ?: -1)
                }

                // Start the chat activity
                reportViewOnlyFragment.requireActivity().startActivity(chatIntent)
            }
            19 -> {
                val activity = target as SLTermsOfServiceActivity
                val binding = activity.binding
                binding.loadingView.showProgress()
                activity.lifecycleScope.launch(block = TermsOfServiceJob(activity))
            }
            20 -> {
                val activity = target as OnBoardingActivity
                val sharedPreferencesEditor = SessionStore.prefs.edit()
                // apply() writes to disk in the background but updates the in-memory value at
                // once, so the flag holds as the activity finishes.
                sharedPreferencesEditor.putBoolean("OnBoardingShown", true)
                sharedPreferencesEditor.apply()
                val intent = Intent(activity, SignUpActivity::class.java)
                activity.startActivity(intent)
                // finish() removes onboarding from the back stack, so back does not return to it.
                activity.finish()
            }
            else -> {
                // Every actionId not listed above lands here, so the target must be a
                // SettingsMainFragment.
                val fragment = target as SettingsMainFragment
                fragment.lifecycleScope.launch { IdentifyContainerCoroutine(fragment).invoke() }
            }
        }
    }
}
