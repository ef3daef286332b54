package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one chat message bubble (sl_custom_chat_message_layout).
 */
public abstract class CustomChatMessageBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Only one of the blue and grey containers is shown at a time. The adapter sets both on every
   * bind.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout slCustomChatMessageContainerBlueContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout slCustomChatMessageContainerGreyContainer;

  /**
   * Each bubble has its own date and text views, so a bind must write to the pair of the visible
   * container.
   */
  @NonNull
  public final android.widget.TextView slCustomChatMessageDateBlue;

  @NonNull
  public final android.widget.TextView slCustomChatMessageDateGrey;

  @NonNull
  public final android.view.View slCustomChatMessageExtraDivider;

  @NonNull
  public final android.widget.TextView slCustomChatMessageTextBlue;

  @NonNull
  public final android.widget.TextView slCustomChatMessageTextGrey;

  /**
   * The blue and grey parameters share types, so a swapped pair still compiles and shows messages
   * in the wrong bubble.
   */
  protected CustomChatMessageBindingBase(Object _bindingComponent, View _root,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.constraintlayout.widget.ConstraintLayout slCustomChatMessageContainerBlueContainer,
      androidx.constraintlayout.widget.ConstraintLayout slCustomChatMessageContainerGreyContainer,
      android.widget.TextView slCustomChatMessageDateBlue,
      android.widget.TextView slCustomChatMessageDateGrey,
      android.view.View slCustomChatMessageExtraDivider,
      android.widget.TextView slCustomChatMessageTextBlue,
      android.widget.TextView slCustomChatMessageTextGrey) {
    // 0 observable local fields, so no field change schedules a rebind.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.slCustomChatMessageContainerBlueContainer = slCustomChatMessageContainerBlueContainer;
    this.slCustomChatMessageContainerGreyContainer = slCustomChatMessageContainerGreyContainer;
    this.slCustomChatMessageDateBlue = slCustomChatMessageDateBlue;
    this.slCustomChatMessageDateGrey = slCustomChatMessageDateGrey;
    this.slCustomChatMessageExtraDivider = slCustomChatMessageExtraDivider;
    this.slCustomChatMessageTextBlue = slCustomChatMessageTextBlue;
    this.slCustomChatMessageTextGrey = slCustomChatMessageTextGrey;
  }
}
