/*
 * Turns a final-stage option into a result. The action code, fixed at construction, either reports
 * FULL_DATA through the dialog's stage listener and dismisses, or builds a new step action around
 * the dialog and invokes it at once.
 */
package app.valtatro;

import android.view.View;

import com.pridalor.ui.dashboard.reports.completion.ValtaTroActivity;


/**
 * Action 0 reports full data; 1 and other values run the check-again and licence-fix steps.
 */
public final class ValtaTroClickListener implements View.OnClickListener {
    public final int action;
    public final ReportFinalStageFragmentDialog dialog;
    public ValtaTroClickListener(ReportFinalStageFragmentDialog finalStageDialog, int action) {
        this.action = action;
        this.dialog = finalStageDialog;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ReportFinalStageFragmentDialog.StageListener stageListener = dialog.getStageListener();
                // With no listener set, the status is dropped, but the dialog still closes.
                if (stageListener != null) {
                    stageListener.onCompletionStatusChosen(ValtaTroActivity.ResultState.FULL_DATA);
                }
                dialog.dismiss();
                return;
            case 1:
                // This listener does not dismiss the dialog in these two branches.
                new StageCheckAgainAction(dialog).invoke();
                return;
            default:
                new StageLicenseFixAction(dialog).invoke();
                return;
        }
    }
}
