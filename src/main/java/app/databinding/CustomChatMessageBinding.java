/*
 * Binds a chat-message row layout whose ids name a blue set and a grey set, each with a container,
 * a text view and a date view, plus a divider. Construction maps the ten ids into an eleven-slot
 * array and passes the needed slots to the base in the base's parameter order. It then clears the
 * root tag, stores the binding on the root and marks it dirty. After that, only a flag guarded by
 * this records pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CustomChatMessageBinding extends CustomChatMessageBindingBase {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Non-zero means a rebind is pending; it is -1 until the constructor's invalidateAll sets it to
   * 1.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.pridalor.R.id.sl_custom_chat_message_extra_divider, 1);
    sViewsWithIds.put(com.pridalor.R.id.sl_custom_chat_message_container_parent, 2);
    sViewsWithIds.put(com.pridalor.R.id.sl_custom_chat_message_container_blue_container, 3);
    sViewsWithIds.put(com.pridalor.R.id.sl_custom_chat_message_container_blue, 4);
    sViewsWithIds.put(com.pridalor.R.id.sl_custom_chat_message_text_blue, 5);
    sViewsWithIds.put(com.pridalor.R.id.sl_custom_chat_message_date_blue, 6);
    sViewsWithIds.put(com.pridalor.R.id.sl_custom_chat_message_container_grey_Container, 7);
    sViewsWithIds.put(com.pridalor.R.id.sl_custom_chat_message_container_grey, 8);
    sViewsWithIds.put(com.pridalor.R.id.sl_custom_chat_message_text_grey, 9);
    sViewsWithIds.put(com.pridalor.R.id.sl_custom_chat_message_date_grey, 10);
  }

  public CustomChatMessageBinding(DataBindingComponent bindingComponent, View root) {
    // 11 slots are ten ids mapped above at 1 to 10 plus slot 0 for the root. Example: the grey
    // date id maps to 10, so that view lands in bindings[10] and is passed as the fifth view
    // argument.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  // bindings holds the views found by mapBindings; index 0 is the root
  private CustomChatMessageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts must match the layout's view types; a missing id leaves its slot, and so the field,
    // null.
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[10]
        , (View) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        );
    // Clears the plain tag on the base's rootLayout view before this binding is stored on root
    // under the dataBinding key.
    this.rootLayout.setTag(null);
    root.setTag(com.pridalor.R.id.dataBinding, this);
    // Called after all fields are set so the scheduled rebind works on a complete binding.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings write it under, so
    // it sees their latest value.
    synchronized(this) {
        if (this.dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every id by returning true without storing the value.
    return true;
  }
}
