/*
 * Base for a binding that exposes no child views, only the root, which is passed to the library
 * with zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleRootBaseBinding extends ViewDataBinding {

    public SingleRootBaseBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }

}
