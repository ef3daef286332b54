package app.material.radio;

import app.compat.ButtonTintHelper;
import app.extensions.AppExtensions;
import app.overlay.RadioButtonStyles;
import app.resources.ColorStateListLoader;
import app.theme.TypedArrayObtainer;
import app.util.FileUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.pridalor.R;

/**
 * RadioButton that can swap its tint for one built from the theme's activated, surface and
 * on-surface colors.
 */
public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Row order must match the colors array built in getMaterialThemeColorsTintList, because a
     * ColorStateList pairs rows with colors by index.
     */
    public static final int[][] checkedStates;
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    static {
        // enabled/checked, enabled/unchecked, disabled/checked, disabled/unchecked
        int[] enabledChecked = new int[]{16842910, 16842912};
        int[] enabledUnchecked = new int[]{16842910, -16842912};
        int[] disabledChecked = new int[]{-16842910, 16842912};
        // The fourth row is disabled/unchecked; a ColorStateList uses the first row that matches,
        // so this order sets which color wins.
        checkedStates = new int[][]{enabledChecked, enabledUnchecked, disabledChecked, new int[]{-16842910, -16842912}};
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The context is wrapped before super runs so the default style applies to the AppCompat
        // setup as well.
        super(RadioButtonStyles.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        Context context2 = getContext();
        TypedArray attributes = TypedArrayObtainer.obtainStyledAttributes(context2, attributeSet, AppExtensions.materialRadioButtonAttrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // An explicit tint in the attributes is applied here and takes priority over theme colors
        // when the view is attached.
        if (attributes.hasValue(0)) {
            ButtonTintHelper.setButtonTintList(this, ColorStateListLoader.getColorStateList(context2, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        // The TypedArray must be recycled, and only after both attributes have been read.
        attributes.recycle();
    }

    /**
     * Built once and cached; a theme change after the first call is not picked up.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            int activatedColor = FileUtils.getColor(this, R.attr.colorControlActivated);
            int onSurfaceColor = FileUtils.getColor(this, R.attr.colorOnSurface);
            int surfaceColor = FileUtils.getColor(this, R.attr.colorSurface);
            // Enabled checked is fully opaque; enabled unchecked is 0.54 and both disabled states
            // are 0.38 of the color laid over the surface color.
            int[] colors = new int[]{FileUtils.layer(1.0f, surfaceColor, activatedColor), FileUtils.layer(0.54f, surfaceColor, onSurfaceColor), FileUtils.layer(0.38f, surfaceColor, onSurfaceColor), FileUtils.layer(0.38f, surfaceColor, onSurfaceColor)};
            this.materialTintList = new ColorStateList(checkedStates, colors);
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied only while no other button tint is set, so a tint set before
        // attach is kept.
        if (this.useMaterialThemeColors && ButtonTintHelper.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false clears the button tint entirely and does not restore any tint that was set
     * before.
     */
    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            ButtonTintHelper.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            ButtonTintHelper.setButtonTintList(this, null);
        }
    }
}
