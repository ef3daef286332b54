package app.valtatro

/**
 * Notifies the dialog's listener that the stage was confirmed and dismisses the dialog.
 */
class StageCheckAgainAction(private val dialog: ReportFinalStageFragmentDialog) {
    /**
     * Confirms the stage, then dismisses the dialog.
     */
    operator fun invoke() {
        // The listener is told before dismiss; with a null listener the dialog only dismisses.
        dialog.stageListener?.onStageConfirmed()
        dialog.dismiss()
    }
}
