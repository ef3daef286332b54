package app.valtatro

/**
 * Notifies the dialog's listener that the stage was confirmed and dismisses the dialog.
 */
class StageLicenseFixCoroutine(private val dialog: ReportFinalStageFragmentDialog) {
    /**
     * Does the same as StageCheckAgainCoroutine: confirms the stage, then dismisses.
     */
    operator fun invoke() {
        dialog.listener2?.onStageConfirmed()
        dialog.dismiss()
    }

}
