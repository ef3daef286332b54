/*
 * Handles the result of the dashboard's permission request. It starts driving mode when none of
 * the dashboard's required permissions was refused. Otherwise it maps each refused permission to a
 * readable name, drops repeated names and joins them into one phrase. It then shows a popup that
 * lists them. The dashboard activity comes from the owner object, and the view model supplies both
 * the required permission list and the context used for the name strings.
 */
package app.dashboard.permissions;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import com.pridalor.R;
import com.pridalor.ui.dashboard.DashboardActivity;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ui.dialog.GeneralPopupDialog;

/**
 * The activity-result callback of the dashboard's driving permission request.
 */
public final class DashboardPermissionHandler implements ActivityResultCallback<Map<String, Boolean>> {
    /**
     * Cast to DashboardActivity on every result, so it must be that activity.
     */
    public final Object owner;

    public DashboardPermissionHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        DashboardActivity dashboardActivity = (DashboardActivity) this.owner;
        Map map = (Map) result;
        ArrayList deniedPermissions = new ArrayList();
        // Keeps only keys that are in the view model's permission list and were refused; results
        // for other permissions are ignored.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (ArraysKt.contains(dashboardActivity.getDashboardViewModel().getPermissions(), entry.getKey()) && !((Boolean) entry.getValue()).booleanValue()) {
                deniedPermissions.add(entry.getKey());
            }
        }
        // Driving mode starts only when every required permission in the result was granted.
        if (deniedPermissions.isEmpty()) {
            dashboardActivity.startDrivingMode();
            return;
        }
        String title = dashboardActivity.getString(R.string.dashbaord_camera_permissions_error_dialog_title);
        HomeRepository dashboardViewModel = dashboardActivity.getDashboardViewModel();
        // Readable names of the denied permissions; both location permissions share one name.
        ArrayList permissionNames = new ArrayList();
        for (String permission : (ArrayList<String>) deniedPermissions) {
            Context context = dashboardViewModel.getApp();
            String permissionName;
            // A refused permission with no case here maps to null and adds no name.
            switch (permission) {
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                    permissionName = context.getString(R.string.dashboard_permission_location);
                    break;
                case "android.permission.CAMERA":
                    permissionName = context.getString(R.string.dashboard_permission_camera);
                    break;
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    permissionName = context.getString(R.string.dashboard_permission_memory);
                    break;
                case "android.permission.RECORD_AUDIO":
                    permissionName = context.getString(R.string.dashboard_permission_mic);
                    break;
                default:
                    permissionName = null;
                    break;
            }
            if (permissionName != null) {
                permissionNames.add(permissionName);
            }
        }
        // A LinkedHashSet drops repeats but keeps first-seen order. Refused fine and coarse
        // location therefore give a single location name.
        List distinctNames = CollectionsKt.toList(new LinkedHashSet(permissionNames));
        String permissionsText;
        // A single name is used as is, with no separator.
        if (distinctNames.size() == 1) {
            permissionsText = (String) distinctNames.get(0);
        } else {
            // "a, b" followed by the Hebrew "and" joined to the last name
            int last = distinctNames.size() - 1;
            // For names [A, B, C], the inner join gives "A, B", and the outer join places the
            // two-character separator before "C".
            permissionsText = String.join(" \u05d5", String.join(", ", (Iterable) distinctNames.subList(0, last)),
                    (CharSequence) distinctNames.get(last));
        }
        // The joined names fill the format argument of the dialog's sub text.
        String message = dashboardActivity.getString(R.string.dashbaord_camera_permissions_error_dialog_sub_text, permissionsText);
        String buttonText = dashboardActivity.getString(R.string.dashbaord_camera_permissions_error_dialog_button_text);
        // The dialog gets a callback bound to the activity, is shown through its fragment manager,
        // and is tagged so it can be found there.
        new GeneralPopupDialog(title, new DashboardPermissionCallback(dashboardActivity), buttonText, null, null, null, message).show(dashboardActivity.getSupportFragmentManager(), "CameraPermissions dialog");
    }

}
