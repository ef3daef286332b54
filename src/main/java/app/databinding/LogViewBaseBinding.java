/*
 * Declares the single text field of the shake log item layout and a factory that inflates it under
 * an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridalor.R;

public abstract class LogViewBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TextView logText;

    public LogViewBaseBinding(Object _bindingComponent, View _root, TextView logText) {
        super(_bindingComponent, _root, 0);
        this.logText = logText;
    }

    @NonNull
    public static LogViewBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the view takes the parent's layout parameters but
        // is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.shake_log_item, root, attachToRoot, null);
    }
}
