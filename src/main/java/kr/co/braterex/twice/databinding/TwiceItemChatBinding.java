/*
 * Declares the typed handle for the chat-line layout and holds its text view as a final field. The
 * static inflate methods and bind pass the layout id to ViewDataBinding, which creates the
 * concrete binding for the inflated or given view and returns it cast to this type. Overloads
 * without a component forward with DataBindingUtil.getDefaultComponent().
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.R;

/**
 * Binding for twice_item_chat: one chat line. Both layout variants hold the same single text view.
 */
public abstract class TwiceItemChatBinding extends ViewDataBinding {
  /**
   * Set once, from the view an implementation takes out of its slot 1.
   */
  @NonNull
  public final TextView chatTextView;

  /**
   * The local field count is forwarded to ViewDataBinding unchanged; both implementations shown
   * pass 0.
   */
  protected TwiceItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTextView = chatTextView;
  }

  @NonNull
  public static TwiceItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new root is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwiceItemChatBinding>inflateInternal(inflater, R.layout.twice_item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static TwiceItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied, so the caller adds the
    // returned root to a container.
    return ViewDataBinding.<TwiceItemChatBinding>inflateInternal(inflater, R.layout.twice_item_chat, null, false, component);
  }

  /**
   * The view must be the root of twice_item_chat, or the cast below fails.
   */
  public static TwiceItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (TwiceItemChatBinding)bind(component, view, R.layout.twice_item_chat);
  }
}
