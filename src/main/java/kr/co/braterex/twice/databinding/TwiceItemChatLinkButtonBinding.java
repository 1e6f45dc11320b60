/*
 * Declares the typed handle for the link-button chat layout and holds its button as a final field
 * named chatTextView. The static inflate methods and bind hand the layout id to ViewDataBinding
 * and cast the binding it returns to this type. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent().
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.R;

/**
 * Binding for twice_item_chat_link_button: a chat line shown as a button that opens its link.
 */
public abstract class TwiceItemChatLinkButtonBinding extends ViewDataBinding {
  /**
   * A Button, not the TextView of TwiceItemChatBinding; Button extends TextView, so text calls
   * made on either field behave the same.
   */
  @NonNull
  public final Button chatTextView;

  /**
   * The field count is forwarded to ViewDataBinding unchanged, and the one view is stored as is.
   */
  protected TwiceItemChatLinkButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button chatTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTextView = chatTextView;
  }

  @NonNull
  public static TwiceItemChatLinkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is null unless a default component was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceItemChatLinkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwiceItemChatLinkButtonBinding>inflateInternal(inflater, R.layout.twice_item_chat_link_button, root, attachToRoot, component);
  }

  @NonNull
  public static TwiceItemChatLinkButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceItemChatLinkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root's layout_ attributes wait until
    // the caller adds it to a container.
    return ViewDataBinding.<TwiceItemChatLinkButtonBinding>inflateInternal(inflater, R.layout.twice_item_chat_link_button, null, false, component);
  }

  /**
   * The view must be the root of twice_item_chat_link_button, or the cast below fails.
   */
  public static TwiceItemChatLinkButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceItemChatLinkButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is accepted as Object and passed as is to ViewDataBinding.bind with this
    // layout's id.
    return (TwiceItemChatLinkButtonBinding)bind(component, view, R.layout.twice_item_chat_link_button);
  }
}
