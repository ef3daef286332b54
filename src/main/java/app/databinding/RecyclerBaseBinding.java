/*
 * Wraps a layout whose only bound view is a RecyclerView and inflates it with no parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pridalor.R;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerBaseBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recyclerViewRoot
        ) {
        // No observed fields are registered.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerViewRoot;
    }

    @NonNull
    public static RecyclerBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached view tree; the caller adds binding.getRoot() to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.reports_recycler_fragment_layout, null, false, null);
    }
}
