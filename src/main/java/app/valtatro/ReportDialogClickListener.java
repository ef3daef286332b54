/*
 * Click listener for the final report stage dialog; the action code fixed at construction picks
 * the behaviour. Action 0 dismisses, then tells the stage listener the stage is confirmed. Action
 * 1 switches the dialog to the license number fix stage without dismissing. Action 2 and any other
 * code report DATA_NOT_MATCHING to the listener and then dismiss.
 */
package app.valtatro;

import android.view.View;

import com.pridalor.ui.dashboard.reports.completion.ValtaTroActivity;


public final class ReportDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ReportFinalStageFragmentDialog dialog;
    public ReportDialogClickListener(ReportFinalStageFragmentDialog finalStageDialog, int action) {
        this.action = action;
        this.dialog = finalStageDialog;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Here dismissal comes before the listener call; the DATA_NOT_MATCHING branches do
                // the reverse.
                dialog.dismiss();
                ReportFinalStageFragmentDialog.StageListener stageListener = dialog.getStageListener();
                // With no stage listener set, the confirmation is dropped, but the dialog is
                // already dismissed.
                if (stageListener != null) {
                    stageListener.onStageConfirmed();
                }
                return;
            case 1:
                dialog.showStage(ReportFinalStageFragmentDialog.FinalStage.STAGE_LICENSE_NUMBER_FIX);
                return;
            case 2:
                ReportFinalStageFragmentDialog.StageListener stageListener2 = dialog.getStageListener();
                if (stageListener2 != null) {
                    stageListener2.onCompletionStatusChosen(ValtaTroActivity.ResultState.DATA_NOT_MATCHING);
                }
                dialog.dismiss();
                return;
            default:
                ReportFinalStageFragmentDialog.StageListener stageListener3 = dialog.getStageListener();
                if (stageListener3 != null) {
                    stageListener3.onCompletionStatusChosen(ValtaTroActivity.ResultState.DATA_NOT_MATCHING);
                }
                dialog.dismiss();
                return;
        }
    }
}
