/*
 * Exposes the views of the live_chat_fragment layout and provides the static inflate and bind
 * entry points for it. Each inflate overload without a component forwards DataBindingUtil's
 * default component to a deprecated overload. That overload calls ViewDataBinding.inflateInternal
 * on R.layout.live_chat_fragment, so the resource system picks the variant for the current
 * configuration and the matching binding fills the fields. Callers must null-check each @Nullable
 * field before use.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.braterex.twice.R;

/**
 * Binding for live_chat_fragment. One abstract type serves both variants: the nullable fields
 * exist in only one of them (the emoji views, chatDivider and the root id in the default
 * variant; sunflowerButton, view3 and view4 in the landscape one), and the other passes null.
 */
public abstract class LiveChatFragmentBinding extends ViewDataBinding {
  @Nullable
  public final View chatDivider;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final AppCompatEditText editText;

  @Nullable
  public final AppCompatImageButton emojiButton;

  @Nullable
  public final AppCompatImageButton emojiClose;

  @Nullable
  public final ConstraintLayout emojiDisplayLayout;

  @Nullable
  public final ImageView emojiImageView;

  @Nullable
  public final RecyclerView emojiLayout;

  /**
   * Refers to a view with the id liveChatFragment and is null in the variant without that id. The
   * binding's root view is still available through getRoot in either variant.
   */
  @Nullable
  public final ConstraintLayout liveChatFragment;

  @NonNull
  public final AppCompatImageButton macroButton;

  @NonNull
  public final AppCompatImageButton macroCloseButton;

  @NonNull
  public final ConstraintLayout macroLayout;

  @NonNull
  public final RecyclerView macroRecyclerView;

  @NonNull
  public final TextView recentChatTextView;

  @NonNull
  public final AppCompatImageButton scrollDownButton;

  @NonNull
  public final AppCompatImageButton sendButton;

  @Nullable
  public final AppCompatImageButton sunflowerButton;

  @NonNull
  public final View view;

  @Nullable
  public final View view3;

  @Nullable
  public final View view4;

  protected LiveChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View chatDivider,
      RecyclerView chatRecyclerView,
      AppCompatEditText editText,
      AppCompatImageButton emojiButton,
      AppCompatImageButton emojiClose,
      ConstraintLayout emojiDisplayLayout,
      ImageView emojiImageView,
      RecyclerView emojiLayout,
      ConstraintLayout liveChatFragment,
      AppCompatImageButton macroButton,
      AppCompatImageButton macroCloseButton,
      ConstraintLayout macroLayout,
      RecyclerView macroRecyclerView,
      TextView recentChatTextView,
      AppCompatImageButton scrollDownButton,
      AppCompatImageButton sendButton,
      AppCompatImageButton sunflowerButton,
      View view,
      View view3,
      View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatDivider = chatDivider;
    this.chatRecyclerView = chatRecyclerView;
    this.editText = editText;
    this.emojiButton = emojiButton;
    this.emojiClose = emojiClose;
    this.emojiDisplayLayout = emojiDisplayLayout;
    this.emojiImageView = emojiImageView;
    this.emojiLayout = emojiLayout;
    this.liveChatFragment = liveChatFragment;
    this.macroButton = macroButton;
    this.macroCloseButton = macroCloseButton;
    this.macroLayout = macroLayout;
    this.macroRecyclerView = macroRecyclerView;
    this.recentChatTextView = recentChatTextView;
    this.scrollDownButton = scrollDownButton;
    this.sendButton = sendButton;
    this.sunflowerButton = sunflowerButton;
    this.view = view;
    this.view3 = view3;
    this.view4 = view4;
  }

  @NonNull
  public static LiveChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // In a Fragment's onCreateView, attachToRoot must be false, because the fragment manager adds
    // the returned view itself.
    return ViewDataBinding.<LiveChatFragmentBinding>inflateInternal(inflater, R.layout.live_chat_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LiveChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is detached, and LayoutInflater drops its root's layout_
    // attributes.
    return ViewDataBinding.<LiveChatFragmentBinding>inflateInternal(inflater, R.layout.live_chat_fragment, null, false, component);
  }

  /**
   * The view must be the root of live_chat_fragment, or the cast below fails.
   */
  public static LiveChatFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveChatFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveChatFragmentBinding)bind(component, view, R.layout.live_chat_fragment);
  }
}
