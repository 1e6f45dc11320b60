/*
 * Holds the single text view of the item_chat_macro layout and offers the static entry points that
 * produce a binding for it. The inflate overloads without a component pass DataBindingUtil's
 * default component to their deprecated counterparts. Those call ViewDataBinding.inflateInternal
 * with R.layout.item_chat_macro, and bind wraps a view already inflated from that layout.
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
 * Binding for item_chat_macro: one row of the chat macro list, holding the macro text.
 */
public abstract class ItemChatMacroBinding extends ViewDataBinding {
  @NonNull
  public final TextView macroTextView;

  /**
   * ItemChatMacroBindingImpl supplies the view from its slot 1 and a local field count of 0, since
   * the layout observes nothing.
   */
  protected ItemChatMacroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView macroTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.macroTextView = macroTextView;
  }

  @NonNull
  public static ItemChatMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout parameters to the inflated row, and with attachToRoot true
    // the row is also added to it.
    return ViewDataBinding.<ItemChatMacroBinding>inflateInternal(inflater, R.layout.item_chat_macro, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMacroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the row comes back detached and the layout_ attributes
    // on its root are not applied.
    return ViewDataBinding.<ItemChatMacroBinding>inflateInternal(inflater, R.layout.item_chat_macro, null, false, component);
  }

  /**
   * The view must be the root of item_chat_macro, or the cast below fails.
   */
  public static ItemChatMacroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatMacroBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatMacroBinding)bind(component, view, R.layout.item_chat_macro);
  }
}
