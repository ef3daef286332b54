package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the single text view of the log layout, assigned once by the generated subclass.
 */
public abstract class LogViewBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TextView logText;

    /**
     * The 0 passed on means no observable local fields are tracked.
     */
    public LogViewBaseBinding(Object _bindingComponent, View _root, TextView logText) {
        super(_bindingComponent, _root, 0);
        this.logText = logText;
    }

}
