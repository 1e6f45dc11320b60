/*
 * Holds typed references to the three views of the fragment_live_chat_tab layout: a close image
 * button and two text views. The inflate overloads without a component add DataBindingUtil's
 * default component. They then call ViewDataBinding.inflateInternal with this layout id, either
 * attaching to a given parent or inflating standalone. The bind overloads wrap an existing tree
 * through ViewDataBinding.bind with the same id and cast the result to this type.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLiveChatTabBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton chatCloseDown;

  @NonNull
  public final AppCompatTextView chatLiveIcon;

  @NonNull
  public final AppCompatTextView chatLiveTitle;

  /**
   * Only stores the views it is given, in the order chatCloseDown, chatLiveIcon, chatLiveTitle.
   * Callers must pass them in that order.
   */
  protected FragmentLiveChatTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton chatCloseDown, AppCompatTextView chatLiveIcon,
      AppCompatTextView chatLiveTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatCloseDown = chatCloseDown;
    this.chatLiveIcon = chatLiveIcon;
    this.chatLiveTitle = chatLiveTitle;
  }

  @NonNull
  public static FragmentLiveChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Common path when a parent is known; it passes the default component on to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentLiveChatTabBinding>inflateInternal(inflater, kr.co.braterex.twice.R.layout.fragment_live_chat_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveChatTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root itself.
    return ViewDataBinding.<FragmentLiveChatTabBinding>inflateInternal(inflater, kr.co.braterex.twice.R.layout.fragment_live_chat_tab, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating a new one.
   */
  public static FragmentLiveChatTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveChatTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because fragment_live_chat_tab is the layout id passed to bind.
    return (FragmentLiveChatTabBinding)bind(component, view, kr.co.braterex.twice.R.layout.fragment_live_chat_tab);
  }
}
