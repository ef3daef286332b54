package app.valtatro;

import android.view.View;

import com.pridalor.ui.dashboard.reports.completion.ValtaTroActivity;

import coroutines.LifecycleScopes;
import extensions.AppExtensions;
import runtime.Intrinsics;

/**
 * Action 0 reports full data; 1 and other values start stage coroutines in the dialog's lifecycle
 * scope.
 */
public final class ValtaTroClickListener implements View.OnClickListener {
    public final int action;
    public final ReportFinalStageDialog dialog;
    public ValtaTroClickListener(ReportFinalStageDialog finalStageDialog, int i) {
        this.action = i;
        this.dialog = finalStageDialog;
    }
    @Override
    public final void onClick(View view) {
        int i = this.action;
        ReportFinalStageDialog dialog = this.dialog;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ReportFinalStageDialog.StageListener stageListener = dialog.listener2;
                if (stageListener != null) {
                    // Result goes to the listener before dismiss; no listener means the choice is
                    // lost.
                    stageListener.onCompletionStatusChosen(ValtaTroActivity.ResultState.FULL_DATA);
                }
                dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Tied to the dialog's lifecycle, so the work stops once the dialog is destroyed.
                AppExtensions.launch(LifecycleScopes.lifecycleScope(dialog), null, null, new StageCheckAgainCoroutine(dialog, null), 3);
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                AppExtensions.launch(LifecycleScopes.lifecycleScope(dialog), null, null, new StageLicenseFixCoroutine(dialog, null), 3);
                return;
        }
    }
}
