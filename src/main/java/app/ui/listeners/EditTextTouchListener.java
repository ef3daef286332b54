package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.CustomEditTextBoxBaseBinding;

/**
 * Touch handler that lets the focused EditText keep touch events away from a scrolling parent.
 */
public final class EditTextTouchListener implements View.OnTouchListener {

    public final CustomEditTextBoxBaseBinding binding;

    public EditTextTouchListener(CustomEditTextBoxBaseBinding binding) {
        this.binding = binding;
    }

    // It prevents view scrolling conflict and allow smooth scrolling of text inside EditText
      @Override
      public final boolean onTouch(View view, MotionEvent event) {
                if (binding.editText.hasFocus()) {
                    // While the field has focus the parent is asked not to intercept, so a drag
                    // scrolls the text instead of the container.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // On a scroll action parent interception is allowed again and the event is
                    // consumed.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
              // Returning false leaves normal EditText touch handling in place.
              return false;
        }
}
