package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.CustomEditTextBoxBaseBinding;

import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox;

import kotlin.jvm.internal.Intrinsics;

/**
 * Touch handler that lets the focused EditText keep touch events away from a scrolling parent.
 */
public final class EditTextTouchListener implements View.OnTouchListener {

    public final CustomEditTextBoxBaseBinding binding;

    public EditTextTouchListener(CustomEditTextBoxBaseBinding mBinding) {
        this.binding = mBinding;
    }

    // It prevents view scrolling conflict and allow smooth scrolling of text inside EditText
      @Override
      public final boolean onTouch(View view, MotionEvent event) {
                int i = SLCustomEditTextBox.DEFAULT_INDEX;
                CustomEditTextBoxBaseBinding this_apply = binding;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");

                if (this_apply.editText.hasFocus()) {
                    // While the field has focus the parent is asked not to intercept, so a drag
                    // scrolls the text instead of the container.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // The low byte is the masked action; for action code 8 parent interception is
                    // allowed again and the event is consumed.
                    if ((event.getAction() & 0xff) == 8) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
              // Returning false leaves normal EditText touch handling in place.
              return false;
        }
}
