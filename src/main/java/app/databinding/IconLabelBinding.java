/*
 * Collects the views of a row layout by id lookup, without the data-binding library, so it has no
 * dirty state and nothing to rebind. bind picks one of two constructors by checking the runtime
 * type of the trailing view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pridalor.R;

public final class IconLabelBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView label;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView icon;

    /**
     * The first constructor sets this to a switch and the second to an image view. It is null when
     * the row has no trailing view, because then the second constructor is chosen.
     */
    @Nullable
    public final View trailingView;

    public IconLabelBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView label, @Nullable SwitchMaterial trailingView) {
        this.root = rootLayout;
        this.container = container;
        this.icon = icon;
        this.label = label;
        this.trailingView = trailingView;
    }

    /**
     * Differs from the other constructor in the trailing type and in taking the label last, so
     * calls with typed arguments never make the two overloads ambiguous.
     */
    public IconLabelBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout container, @NonNull ImageView icon, @Nullable ImageView trailingView, @NonNull TextView label) {
        this.root = rootLayout;
        this.container = container;
        this.icon = icon;
        this.trailingView = trailingView;
        this.label = label;
    }

    /**
     * Binds either layout this class stands for: the settings switch row
     * (settings_menu_switch_item), whose trailing view is a switch, or the positive update row
     * (updates_list_positive_ind_item), whose trailing view is the "new" badge.
     */
    @NonNull
    public static IconLabelBinding bind(@NonNull View rootView) {
        View trailing = rootView.findViewById(R.id.icon_label_trailing);
        ConstraintLayout container = rootView.findViewById(R.id.icon_label_container);
        ImageView icon = rootView.findViewById(R.id.icon_label_icon);
        TextView label = rootView.findViewById(R.id.icon_label_text);
        // A switch selects the first constructor; anything else, including null, falls through to
        // the ImageView cast below.
        if (trailing instanceof SwitchMaterial) {
            return new IconLabelBinding((ConstraintLayout) rootView, container, icon, label, (SwitchMaterial) trailing);
        }
        // A null trailing view casts to a null ImageView. A trailing view of any other type throws
        // ClassCastException, as does a root that is not a ConstraintLayout.
        return new IconLabelBinding((ConstraintLayout) rootView, container, icon, (ImageView) trailing, label);
    }
}
