/*
 * Drives one popup through up to three final report questions, rewriting its title, button texts
 * and click listeners in place for each stage. onStart attaches the close handler and opens at the
 * vehicle confirmation, or at the check-again stage when startsAtCheckAgain is set. Button
 * handlers receive this dialog, and stage results go to stageListener, which is the host activity
 * when one is passed. The vehicle stage reads viewModel.carData and underlines the detected values
 * in its title.
 */
package app.valtatro

import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.pridalor.R
import com.pridalor.ui.dashboard.reports.completion.ValtaTroActivity
import app.ui.dialog.ValtaTroPopupDialog

/**
 * Dialog presenting the user with the final stages of a report:
 *
 *   1. STAGE_VEHICLE_CONFIRMATION — confirms the vehicle color and model detected; goes straight
 *      to STAGE_CHECK_AGAIN when neither is known.
 *   2. STAGE_LICENSE_NUMBER_FIX  — asks about fixing the license number.
 *   3. STAGE_CHECK_AGAIN         — asks the user to check again.
 *
 * If [startsAtCheckAgain] is true the dialog opens directly at [FinalStage.STAGE_CHECK_AGAIN].
 */
class ReportFinalStageFragmentDialog(
    private val viewModel: StreamViewModel,
    activity: ValtaTroActivity? = null,
    private val startsAtCheckAgain: Boolean = false,
) : ValtaTroPopupDialog() {

    enum class FinalStage { STAGE_VEHICLE_CONFIRMATION, STAGE_LICENSE_NUMBER_FIX, STAGE_CHECK_AGAIN }

    /**
     * This assignment compiles only because ValtaTroActivity is a StageListener. Without an
     * activity it is null, and StageCheckAgainAction's notification is skipped.
     */
    val stageListener: StageListener? = activity

    /**
     * Callbacks delivered to the host activity.
     */
    interface StageListener {
        fun onStageConfirmed()
        fun onCompletionStatusChosen(status: ValtaTroActivity.ResultState)
    }

    /**
     * Can be called again to move to another stage; it overwrites only the texts and listeners
     * that the chosen stage sets.
     */
    fun showStage(stage: FinalStage) {
        val binding = dialogBinding
        when (stage) {
            FinalStage.STAGE_VEHICLE_CONFIRMATION -> {
                val carColor = viewModel.carData?.carColor
                val carModel = viewModel.carData?.carModel
                // With neither value known there is nothing to confirm, so the check-again stage
                // is shown instead.
                if (carColor == null && carModel == null) {
                    showStage(FinalStage.STAGE_CHECK_AGAIN)
                    return
                }

                binding.agreeButton.apply { setOnClickListener(ValtaTroClickListener(this@ReportFinalStageFragmentDialog, 0)) }
                // Agree and disagree use different listener classes here, while the other stages
                // give disagree a ReportDialogClickListener with 2.
                binding.disagreeButton.apply { setOnClickListener(ReportDialogClickListener(this@ReportFinalStageFragmentDialog, 1)) }

                binding.titleText.apply {
                    val txt = if (carColor != null && carModel != null) {
                        val vehicleTitle = getString(R.string.report_final_stage_vehicle_confirmation_title, carModel, carColor)
                        // Each span starts at the value's first occurrence in the formatted title
                        // and covers its length. For example, a model "Golf" found at index 12 is
                        // underlined from 12 to 16.
                        val indexOfModel = vehicleTitle.indexOf(carModel)
                        val indexOfColor = vehicleTitle.indexOf(carColor)
                        SpannableString(vehicleTitle).apply {
                            setSpan(UnderlineSpan(), indexOfModel, indexOfModel + carModel.length, 0)
                            setSpan(UnderlineSpan(), indexOfColor, indexOfColor + carColor.length, 0)
                        }
                    } else if (carColor != null) {
                        val txt = getString(R.string.report_final_stage_vehicle_confirmation_title_just_color, carColor)
                        SpannableString(txt).apply {

                            val indexOfColor = txt.indexOf(carColor)
                            setSpan(UnderlineSpan(), indexOfColor, indexOfColor + carColor.length, 0)
                        }

                    } else if (carModel != null) {
                        val txt = getString(R.string.report_final_stage_vehicle_confirmation_title_just_model, carModel)
                        val indexOfModel = txt.indexOf(carModel)

                        SpannableString(txt).apply {
                            setSpan(UnderlineSpan(), indexOfModel, indexOfModel + carModel.length, 0)
                        }
                    } else ""

                    // The final empty-string branch is never taken, because the both-null case
                    // returned earlier.
                    text = txt
                }
            }
            // Button texts are replaced here, unlike in the vehicle stage, which keeps the
            // buttons' current texts.
            FinalStage.STAGE_LICENSE_NUMBER_FIX -> {
                binding.titleText.apply {
                    text = getString(R.string.report_final_stage_license_num_fix_title)
                }
                binding.agreeButton.apply {
                    text = context.getString(R.string.report_final_stage_license_num_fix_agree_button)
                    setOnClickListener { StageLicenseFixAction(this@ReportFinalStageFragmentDialog).invoke() }
                }
                binding.disagreeButton.apply {
                    text = context.getString(R.string.report_final_stage_license_num_fix_disagree_button)
                    // Declining uses the same listener and argument as declining the check-again
                    // stage.
                    setOnClickListener(ReportDialogClickListener(this@ReportFinalStageFragmentDialog, 2))
                }
            }
            FinalStage.STAGE_CHECK_AGAIN -> {
                binding.titleText.apply {
                    text = getString(R.string.report_final_stage_license_check_again_title)
                }
                binding.agreeButton.apply {
                    text = context.getString(R.string.report_final_stage_check_again_agree_button)
                    // Agreeing to check again confirms the stage; declining reports a
                    // data-not-matching result and closes.
                    setOnClickListener { StageCheckAgainAction(this@ReportFinalStageFragmentDialog).invoke() }
                }
                binding.disagreeButton.apply {
                    text = context.getString(R.string.report_final_stage_check_again_disagree_button)
                    setOnClickListener(ReportDialogClickListener(this@ReportFinalStageFragmentDialog, 2))
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        dialogBinding.closeButton.setOnClickListener(ReportDialogClickListener(this, 0))

        // Open at the check-again stage when requested, otherwise at the vehicle confirmation.
        if (startsAtCheckAgain) {
            // onStart runs again whenever the dialog returns to the foreground. The dialog
            // therefore reopens at its starting stage and drops any stage reached since.
            showStage(FinalStage.STAGE_CHECK_AGAIN)
        } else {
            showStage(FinalStage.STAGE_VEHICLE_CONFIRMATION)
        }
    }
}
