/*
 * Radio button whose context is wrapped in a Material theme overlay before construction, so its
 * style and theme attributes resolve against the radio-button defaults. The constructor applies
 * any explicit buttonTint and stores the useMaterialThemeColors flag. When the view attaches, that
 * flag is applied only if no button tint is set, so an explicit buttonTint takes precedence.
 * Turning the flag on installs a four-state tint list built from theme colors; turning it off
 * clears the tint.
 */
package app.material.radio;

import androidx.core.widget.CompoundButtonCompat;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.pridalor.R;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * The order of these state sets must match the order of the colors array in
     * getMaterialThemeColorsTintList, because ColorStateList pairs them by index.
     */
    public static final int[][] checkedStates;
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    static {
        // enabled/checked, enabled/unchecked, disabled/checked, disabled/unchecked
        int[] enabledChecked = new int[]{android.R.attr.state_enabled, android.R.attr.state_checked};
        int[] enabledUnchecked = new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked};
        int[] disabledChecked = new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked};
        checkedStates = new int[][]{enabledChecked, enabledUnchecked, disabledChecked, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The overlay-wrapped context is what getContext() returns below, so attributes are read
        // from the themed context.
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        Context themedContext = getContext();
        // Uses the same default attribute and style as the overlay, so a layout that sets neither
        // still gets the radio-button defaults.
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, R.styleable.MaterialRadioButton_buttonTint));
        }
        // Only stored here; it takes effect in onAttachedToWindow.
        this.useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            int activatedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int onSurfaceColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int surfaceColor = MaterialColors.getColor(this, R.attr.colorSurface);
            // Each color is the named theme color laid over the surface color at the given alpha:
            // checked uses full opacity, enabled unchecked uses 0.54, and both disabled states use
            // 0.38.
            int[] colors = new int[]{MaterialColors.layer(surfaceColor, activatedColor, 1.0f), MaterialColors.layer(surfaceColor, onSurfaceColor, 0.54f), MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f), MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f)};
            // Built on the first call and cached, so later calls return the same list.
            this.materialTintList = new ColorStateList(checkedStates, colors);
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Deferred to attach and skipped when a tint already exists, so a buttonTint from
        // attributes or code is never overwritten.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
