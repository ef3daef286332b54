package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.R;

/**
 * Binding of the shake log screen (shake_logs_layout).
 */
public abstract class LogBinding extends ViewDataBinding {
  @NonNull public final TextView bottomLog;
  @NonNull public final TextView clearLog;
  @NonNull public final TextView closeLog;
  @NonNull public final ImageButton deleteButton;
  @NonNull public final RecyclerView logList;
  @NonNull public final TextView logTitle;
  @NonNull public final EditText searchTextView;
  @NonNull public final TextView shareLog;
  @NonNull public final Switch toggleLog;
  @NonNull public final TextView topLog;

  /**
   * Each view is matched by position only. Seven of the ten are TextViews, so swapping two of them
   * still compiles but fills the wrong field.
   */
  protected LogBinding(Object _bindingComponent, View _root, TextView bottomLog, TextView clearLog,
      TextView closeLog, ImageButton deleteButton, RecyclerView logList, TextView logTitle,
      EditText searchTextView, TextView shareLog, Switch toggleLog, TextView topLog) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    this.bottomLog = bottomLog;
    this.clearLog = clearLog;
    this.closeLog = closeLog;
    this.deleteButton = deleteButton;
    this.logList = logList;
    this.logTitle = logTitle;
    this.searchTextView = searchTextView;
    this.shareLog = shareLog;
    this.toggleLog = toggleLog;
    this.topLog = topLog;
  }

  @NonNull
  public static LogBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached. The root's layout_ attributes stay
    // unapplied until it is added to a container. The last null selects the default binding
    // component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.shake_logs_layout, null, false, null);
  }
}
