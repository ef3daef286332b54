package app.valtatro

/**
 * Notifies the dialog's listener that the stage was confirmed and dismisses the dialog.
 */
class StageLicenseFixAction(private val dialog: ReportFinalStageFragmentDialog) {
    /**
     * Does the same as StageCheckAgainAction: confirms the stage, then dismisses.
     */
    operator fun invoke() {
        // With a null stageListener the notice is skipped; the dialog is dismissed either way.
        dialog.stageListener?.onStageConfirmed()
        dialog.dismiss()
    }

}
